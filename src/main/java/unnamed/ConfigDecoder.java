/*
 * Decrypts a JSON config in which each value is an RSA-encrypted string, using the embedded
 * private key. parseGroups walks every key, decrypts its value through decrypt, and reads four
 * string fields from the decrypted JSON via parseFields, mapping each key to that list.
 * printConfig works only in debug builds: it swaps each value for its decrypted JSON object and
 * logs the whole document. Both entry points catch JSON errors and print their stack traces
 * instead of throwing.
 */
package unnamed;

import android.text.TextUtils;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.encode.RSAUtils;
import com.obraren.step_obraren.StringCipher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigDecoder {

    /**
     * Key material passed unchanged to RSAUtils.decryptByPrivate on every decrypt call, so every
     * value in the config must be encrypted for this one key.
     */
    private static final String PRIVATE_KEY = StringCipher.decode("f3l5cUR2eHN2d3N+clNZRllaXnQLRwB2c2Z0d3ZyYXNyf2tAVlZkWnNXdXVzWHhzdmJxYlRAZFx0Vll/cFx+cWVlVEtYAEF1X2JCRR4IHEEDR9fAJs0yHqP6CPpef7cbH3NAmbPWLPS0PSBcMVd7CcCXAfH+vfTKHteSOYS4yS0ISAFnjeEeZtHSohUKbHJ7lV8DcNhqHKq5WYKpaVewLUgbTnGTNYzGQaq2vlrMhRVTMD3YaRKXXOphRfYMaVhQLoVWqONFvGi2NEpUU7fqBO42MSGvCRIgbsU+fWQwRNT2eQ4pJ9FrJcsMEh3gVbVBRXIJOE5yGRVwBJJ7vt9lLIJqbcUKT5iwlDVpFNUCpRs6HcvNY30sAbJUhrMnCNk3HZ4TFXrsNjYUtW2yDtWIX0rzNUKSK1S5MqGkNbXMQNwcGIrEVrWKWG2dBJWIrLZsGZNNYUcLSswyQWAkgKImP3JPZ7F6eFBPGqjjj1RVCyRjGLm8njFFKIvoZ3WTAT5MWSpYQHEAW7IcO711tKXsuYTWaTWEYrZZivAjPJaoR6DSeud2BIzOt9PMOGLQcKs4dHNHkIi1dYyGb9uHJmE/Z5fjWYEXB6KeAh45GwXkApseWNTHSGwZP0LTLA7ZXR1ZP1YlkUC4RM9ekS5MvNSKohVXXNK/GULHGBbNLFIbGWEdUv4BPeCwRMECk5DIGWxSOQDQW99BDI12p308ALCEGbXLx4hIwABDAMDiQkSLiucuXq1oOP7OnIzXbZLSfIU5b1IRHjsZC2RlrJF6NmspFF0MT70yrRbWKzQRLyi6kJYZDhqlI149EM4GqPhKpOPpDvZtRcG0PIOpNHLZMST7JIgJAQFaLlIaIYq7ScZSc2ZGIGm+S5MwYIS4I05JJi6MRTPvCUMPRChpCLOMDpwQM5FBMamTNKDHRNZkZzxULv5ssTLaBIOUQEqVCS0KIyVWGnIcCrh1KEWjOlE4yIJQg1fdO1obZza2f4V9k1HucvmWTVcxq5ogAlyJfgX7NUPZXX6yxfZ2cng6VW2ZQDFisbtjV6sjRyueS6ZONZQYPbn8J7l9JQQqzVJuUkIkjR2XUG2tY2cvwV0jX1RUPEkhVQiSd8EFBv0BnLMONZMADOZQQVV1P8SPQeNNJokTNDUnUH6qvKmGhYvLnQBEZhUzdmN7XEfMKqm2WkREMZTDV7JMQGZItTBgPPVmk64/DRzfUYtYALFfeLJTXKl2IWDdKbQUfnGYOtG1QsTQTmm7eRONPCBwTHMBLjNgKzS7TfPOI9gUZMf/MJelR81pPvI2PCrvYQUPHRZFZG71SSaHyB91rTZFKoqPDOFYlUpEOaaHOCreZ6H9mNDtQPlDh7EJUh0MH4pMDtYjYvQnWOpldciLxtbUHXC4SoRBD90zF1ezMoLmW7r2PpR1bxeWiGJIQsjPEdORSU1Ou30LaUKotBG+EHUBoW8SE4YQbPRHcSNMSsQ1awnQO6KOOBKGstsccUOjdJLrX1xTHLaNo5mTEXVGMF3mAnAeHrxjcot8srDTLMcJRiuPQTVVTPOcWG3EE4GYVFJIofbOruOZvPKAUeD8PZpTio10vJQDZJcAoOpNVFjDVPfLSZE8H1TBGQsHLP3jBVQ8yxUEjZpcMb8ODSuWP8f8Qbo4A6slmDtGAGQsPGejqElgAB0STvVwH5FdBv6um81pPOgifNb7niLGXK49PINgK6ECPrLLIO5rT2TjeAOSX7zHUdS6OvpXGcYSBEb3MyRQIcDIGtLMD2qXWuLsC2OgJPS4vPH1jyJNtQRTzD57kN1ES8FYGYDBIrUkWujQTXN+B2D8B5C/d5KhRIGgKd9qPDZFR2N2PG14I7RIny3+ZvcesZMxSFE7peUFdOMLNA16h8XFApbfLyf2ZCzxATjWt8dRCDQ6ROAyjfgWRDA2JuOFkAPTrvWLKQcFOH1MCI0tcABCg690wnT3HcNSE2u/OqB3B2zxNJHVDrpWzJF+iNLRMaYLSWPtTCQ7QfiwJU0ki2rNGUgdrbQXM5AhP9idmggFOjURVvlMvZZSnDr7KaA0cJ6uevfjdWmoEHB4hMsFoe1PhES0YlCPNhkcywLvUIL5JHwCKQdTmlHoKMdOi8SChZA0txXMmCtnR3CBQLIPThVYAVgNtjXJL1HBQBnTAXOCYK==");

    public static void printConfig(String data) {
        // Outside debug mode nothing is decrypted or logged.
        if (!SceneAdSdk.isDebug()) {
            return;
        }
        // A null or empty input logs a warning and stops before any JSON parsing.
        if (TextUtils.isEmpty(data)) {
            LogUtils.logw(null, StringCipher.decode("VkleVV9eUhFFVkFAX1pBUhFYRBNcRVxY"));
            return;
        }
        JSONObject config;
        try {
            config = new JSONObject(data);
            Iterator<String> keys = config.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String value = config.optString(key);
                // Empty values are left as they are in the logged output.
                if (TextUtils.isEmpty(value)) {
                    continue;
                }
                String originalValue = decrypt(value);
                // The decrypted text must itself be JSON; the value is replaced in place by the
                // parsed object, so the log shows nested JSON instead of ciphertext.
                JSONObject originJson = new JSONObject(originalValue);
                config.put(key, originJson);
            }
        } catch (JSONException e) {
            // Any parse failure, in the outer document or in one decrypted value, discards all
            // progress, so the log shows an empty object.
            e.printStackTrace();
            config = new JSONObject();
        }
        String configStr = config.toString();
        LogUtils.logi(null, StringCipher.decode("QkJZWkZzVFJYV1d6Q1tcFw==") + configStr);
    }

    /**
     * Returns either exactly four strings in a fixed order or an empty list when origin is not
     * valid JSON, so a consumer can read the fields by position.
     */
    private static List<String> parseFields(String origin) {
        List<String> realGroup = new ArrayList<>();
        try {
            JSONObject obj = new JSONObject(origin);
            // The empty-string default keeps a missing field in its slot. For example, a decrypted
            // object with only the first field still yields a list of four, with the last three
            // empty.
            String firstValue = obj.optString(StringCipher.decode("U0BAfVY="), "");
            String secondValue = obj.optString(StringCipher.decode("U0BAf1dO"), "");
            String thirdValue = obj.optString(StringCipher.decode("U0BAZ1dUQ1RD"), "");
            String fourthValue = obj.optString(StringCipher.decode("U0BAY1dVelRO"), "");
            realGroup.add(firstValue);
            realGroup.add(secondValue);
            realGroup.add(thirdValue);
            realGroup.add(fourthValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return realGroup;
    }


    /**
     * The single decryption step shared by printConfig and parseGroups.
     */
    public static String decrypt(String groupStr) {
        return RSAUtils.decryptByPrivate(groupStr, PRIVATE_KEY);
    }

    /**
     * Every key of the input gets an entry. For example, an input whose key "a" holds ciphertext
     * and whose key "b" holds "" maps "a" to its four fields and "b" to an empty list. Malformed
     * outer JSON leaves the map empty.
     */
    public static Map<String, List<String>> parseGroups(String data) {

        Map<String, List<String>> map = new HashMap<>();
        if (TextUtils.isEmpty(data)) {
            return map;
        }
        try {
            JSONObject config = new JSONObject(data);
            Iterator<String> keys = config.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String encodeStr = config.optString(key);
                // A fresh list for each key, so an empty or undecryptable value still maps to its
                // own empty list.
                List<String> realGroup = new ArrayList<>();
                if (!TextUtils.isEmpty(encodeStr)) {
                    String groupStr = decrypt(encodeStr);
                    // An empty decryption result skips parseFields and leaves the list empty.
                    if (!TextUtils.isEmpty(groupStr)) {
                        realGroup.addAll(parseFields(groupStr));
                    }
                }
                map.put(key, realGroup);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;

    }
}
