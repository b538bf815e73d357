package unnamed;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class AesUtils {

    /*
    aes加密
    ivStr  密钥
    contentStr 加密内容
    返回十六进制字符串，失败返回null
     */
    public static String encrypt(String ivStr, String contentStr) {
        try {
            byte[] iv = ivStr.getBytes();
            byte[] content = contentStr.getBytes();

            // 创建AES秘密密钥
            SecretKeySpec key = new SecretKeySpec(iv, "AES");

            Cipher cipher = Cipher.getInstance("AES");// 创建密码器
            cipher.init(Cipher.ENCRYPT_MODE, key); // 初始化加密
            byte[] result = cipher.doFinal(content);// 加密数据
            return toHex(result);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * byte数组转为十六进制字符串
     * @param data 字节数组
     */

    private static String toHex(byte[] data){
        if (data == null) {
            return "";
        }
        StringBuffer sb = new StringBuffer(data.length * 2);
        for (int i = 0; i < data.length; i++) {
            sb.append("0123456789ABCDEF".charAt((data[i] >> 4) & 0x0f));
            sb.append("0123456789ABCDEF".charAt(data[i] & 0x0f));
        }
        return sb.toString();
    }
}
