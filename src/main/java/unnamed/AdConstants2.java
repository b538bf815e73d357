package unnamed;

import com.obraren.step_obraren.StringCipher;

/**
 * 广告常量定义
 *
 */
public interface AdConstants2 {

    String logTag = StringCipher.decode("");

    interface Keys {
         String apiKey = StringCipher.decode("");
         String credential = StringCipher.decode("");
    }

}
