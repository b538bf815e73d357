/*
 * Holds twelve string constants, each decoded once by StringCipher.decode when the class loads.
 * Several share the same encoded input and so hold equal values; CONFIG_KEY_A is private and
 * unused here, the rest are public.
 */
package unnamed;

import com.obraren.step_obraren.StringCipher;

public class ConfigKeys {

    private static final String CONFIG_KEY_A = StringCipher.decode("AgAABAIH");
    public static final String CONFIG_KEY_B = StringCipher.decode("AgAABAIH");
    public static final String CONFIG_KEY_C = StringCipher.decode("AgAABAIH");
    public static final String CONFIG_KEY_D = StringCipher.decode("Bg==");
    public static final String CONFIG_KEY_E = StringCipher.decode("AgAABAIH");
    public static final String CONFIG_KEY_F = StringCipher.decode("AgAABAIH");
    public static final String CONFIG_KEY_G = StringCipher.decode("Bg==");
    public static final String CONFIG_KEY_H = StringCipher.decode("AgAABAIH");
    public static final String CONFIG_KEY_I = StringCipher.decode("AgAABAIH");
    public static final String CONFIG_KEY_J = StringCipher.decode("BA==");
    public static final String CONFIG_KEY_K = StringCipher.decode("AQ==");
    public static final String CONFIG_KEY_L = StringCipher.decode("BgAABQU=");
}
