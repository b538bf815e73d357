package unnamed;

import com.obraren.step_obraren.StringCipher;

public interface Keys {

    final String PREF_KEY_PRIMARY = StringCipher.decrypt("");

    final String PREF_KEY_SECONDARY = StringCipher.decrypt("");
}
