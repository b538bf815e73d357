/*
 * Signs the header JSON of an ad request. SecureVerifyAdHead adds an AES-encrypted access key and
 * an uppercase-hex HMAC that is computed with the secret key over fields read from the same
 * header. Both keys are fetched from IModuleSceneAdService through ModuleService. The encrypted
 * access key is cached in a static field once it has been computed. If either value comes out
 * empty, the header is left unchanged.
 */
package com.obraren.sceneadsdk.base.net;

import android.text.TextUtils;

import com.obraren.sceneadsdk.base.services.IModuleSceneAdService;
import com.obraren.sceneadsdk.base.services.ModuleService;
import com.obraren.sceneadsdk.encode.AESUtils;
import com.obraren.step_obraren.StringCipher;

import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class SecureVerifier {
    private static final String KEY_AK = StringCipher.decrypt("");
    private static final String KEY_SK = StringCipher.decrypt("");
    private static final String MAC_NAME = StringCipher.decrypt("");
    private static final String ENCODING = StringCipher.decrypt("");

    private static String HmacSHA1Encrypt(String encryptKey, String encryptText)
            throws Exception
    {
        byte[] data = encryptKey.getBytes(ENCODING);
        //根据给定的字节数组构造一个密钥,第二参数指定一个密钥算法的名称
        SecretKey secretKey = new SecretKeySpec(data, MAC_NAME);
        //生成一个指定 Mac 算法 的 Mac 对象
        Mac mac = Mac.getInstance(MAC_NAME);
        //用给定密钥初始化 Mac 对象
        mac.init(secretKey);
        byte[] text = encryptText.getBytes(ENCODING);
        //完成 Mac 操作
        byte[] tex = mac.doFinal(text);
        StringBuilder sb = new StringBuilder();
        for (byte b : tex) {
            // Each byte becomes two hex digits: OR-ing 0x100 forces a three-digit string so a
            // leading zero survives. For example, byte 0x0A gives "10a", substring(1, 3) keeps
            // "0a", and the final toUpperCase turns it into "0A".
            String hex = Integer.toHexString(b & 0xFF | 0x100);
            sb.append(hex.substring(1, 3));
        }
        return sb.toString().toUpperCase();
    }

    private static volatile String aesAk;

    public static void SecureVerifyAdHead(JSONObject head)
    {
        String ak = getAesAk();
        String sk = getEncryptData(head);
        // Nothing is added unless both parts exist, so a head ends up either fully signed or
        // untouched.
        if(TextUtils.isEmpty(ak) || TextUtils.isEmpty(sk))return;
        try
        {
            head.put(KEY_AK, ak);
            head.put(KEY_SK, sk);
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    private static String getAesAk(){
        if(aesAk == null){
            synchronized (SecureVerifier.class){
                String ak = getAk();
                try {
                    // When ak is empty or encryption throws, aesAk stays null, so the next call
                    // tries again.
                    aesAk = TextUtils.isEmpty(ak) ? null : AESUtils.encrypt(ak);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return aesAk;
    }

    private static String getAk()
    {
        return ModuleService.getService(IModuleSceneAdService.class).getAk();
    }

    private static String getEncryptData(JSONObject head)
    {
        String sk = getSk();
        if(TextUtils.isEmpty(sk))return null;
        String data = getSignData(head);
        String sd = null;
        try
        {
            // If the HMAC fails, sd stays null, and SecureVerifyAdHead then treats the head as
            // having no signature.
            sd = HmacSHA1Encrypt(sk, data);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return sd;
    }

    private static String getSignData(JSONObject head)
    {

        String optValue = head.optString(StringCipher.decrypt(""));
        String signValue = optValue;
        // Falls back to a second field only when the first is empty and the second is present.
        // That value is AES-decrypted; if decryption throws, the still-encrypted text is signed
        // instead.
        if(TextUtils.isEmpty(signValue) && head.has(StringCipher.decrypt(""))){
            signValue = head.optString(StringCipher.decrypt(""));
            try {
                signValue = AESUtils.decrypt(signValue);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The signed text joins fixed separators with three header fields. The last field is read
        // with optLong, so a missing value adds "0".
        return StringCipher.decrypt("") + head.optString(StringCipher.decrypt("")) +
                StringCipher.decrypt("") + signValue + StringCipher.decrypt("") + head.optLong(StringCipher.decrypt(""));
    }

    private static String getSk()
    {
        return ModuleService.getService(IModuleSceneAdService.class).getSk();
    }
}
