package unnamed;

import com.obraren.step_obraren.StringCipher;

/**
 * 常量接口
 */
public interface ConfigKeys2 {
    String CONFIG_KEY_1 = StringCipher.decode("");
    String CONFIG_KEY_2 = StringCipher.decode("");

    String CONFIG_KEY_3 = StringCipher.decode("");
    String CONFIG_KEY_4 = StringCipher.decode("");
    String CONFIG_KEY_5 = StringCipher.decode("");
    String CONFIG_KEY_6 = StringCipher.decode("");
    String CONFIG_KEY_7 = StringCipher.decode("");
    String CONFIG_KEY_8 = StringCipher.decode("");
    String CONFIG_KEY_9 = StringCipher.decode("");
    String CONFIG_KEY_10 = StringCipher.decode("");
}
