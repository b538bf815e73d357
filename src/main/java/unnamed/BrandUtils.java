package unnamed;

import android.os.Build;

/**
 * 机型工具
 */
public class BrandUtils {

    /** 联想*/
    public static final String LENOVO = "lenovo";
    /** Vivo*/
    public static final String VIVO = "vivo";
    public static final String LETV = "letv";
    /** 华为*/
    public static final String HUAWEI = "huawei";
    /** 魅族*/
    public static final String MEIZU = "meizu";
    public static final String HONOR = "honor";
    /** 小米*/
    public static final String XIAOMI = "xiaomi";
    /** Oppo*/
    public static final String OPPO = "oppo";
    public static final String YULONG = "yulong";
    /** 三星*/
    public static final String SAMSUNG = "samsung";
    /** 中兴*/
    public static final String ZTE = "zte";
    /** 索尼*/
    public static final String SONY = "sony";
    /** LG*/
    public static final String LG = "lg";
    /** 其他*/
    public static final String OTHER = "other1";

    public static boolean isMeizu(){
        return android.os.Build.MANUFACTURER.equalsIgnoreCase(MEIZU);
    }

    public static boolean isXiaomi(){
        return android.os.Build.MANUFACTURER.equalsIgnoreCase(XIAOMI);
    }

    public static boolean isOppo(){
        return android.os.Build.MANUFACTURER.equalsIgnoreCase(OPPO);
    }

    public static boolean isVivo(){
        return android.os.Build.MANUFACTURER.equalsIgnoreCase(VIVO);
    }

    public static boolean isHuawei(){
        return android.os.Build.MANUFACTURER.equalsIgnoreCase(HUAWEI);
    }

    public static boolean isHuaweiNotHonor() {
        return isHuawei() && !Build.BRAND.equalsIgnoreCase(BrandUtils.HONOR);
    }

    public static boolean isHonor() {
        // 厂商为华为且品牌为honor
        return isHuawei() && Build.BRAND.equalsIgnoreCase(BrandUtils.HONOR);
    }

    /**
     * vivo 或 Android 9.0 及以上的 Oppo
     */
    public static boolean isVivoLike() {
        return isVivo() || isOppo() && Build.VERSION.SDK_INT >= 28;
    }

    private static final String MARKER = "\u13ce";

    /**
     * 16进制的字符串 转成 字节
     *
     * @param string 16进制字符串
     * @return 字节数组，输入为null或空时返回null
     */
    public static byte[] hexToBytes(String string) {
        if (string != null) {
            if (string.equals("")) {

            } else {
                string = string.toUpperCase();
                int length = string.length() / 2;
                char[] hexChars = string.toCharArray();
                byte[] d = new byte[length];
                for (int i = 0; i < length; i++) {
                    int pos = i * 2;
                    d[i] = (byte) (hexValue(hexChars[pos]) << 4 | hexValue(hexChars[pos + 1]));
                }
                return d;
            }
        }
        return null;
    }


    /**
     * 十六进制转换为字符串
     */
    public static String hexToString(String hex) {
        byte[] bytes = hexToBytes(hex);
        if (bytes != null) {
            return new String(bytes);
        }

        return null;
    }

    public static final String HEX_CHARS = "0123456789ABCDEF";
    public static byte hexValue(char hex) {
        return (byte) HEX_CHARS.indexOf(hex);
    }



}
