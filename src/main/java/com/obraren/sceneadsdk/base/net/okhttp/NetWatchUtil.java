/*
 * Records per-call network timing in a static map keyed by a request key, one NetWatchBean per
 * key. createWatch must run first for a key: it splits the key into tokens, takes the first token
 * that starts with a marker prefix, parses the rest of that token as a long and stores it through
 * saveRequestRd before registering the bean. Each save* method then looks up the bean for its key
 * and passes one call phase to it. Events for a key that was never registered are dropped without
 * notice, and getWatchBean lets callers read the collected bean afterwards.
 */
package com.obraren.sceneadsdk.base.net.okhttp;

import com.obraren.step_obraren.StringCipher;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class NetWatchUtil {

    /**
     * Shared by every static method here; this class never removes entries, and a repeated put for
     * the same key replaces the earlier bean.
     */
    private static Map<String, NetWatchBean> sMap = new HashMap<>();

    /**
     * Calling this again with a key that is already registered starts a fresh bean, so phases
     * recorded on the old one are no longer reachable.
     */
    public static void createWatch(String key) {
        NetWatchBean bean = new NetWatchBean();

        // The false flag keeps the delimiter characters out of the returned tokens.
        StringTokenizer stringTokenizer = new StringTokenizer(key, StringCipher.decrypt("DRY="), false);

        // Take the number behind the first marked token; 0 if none or unparsable
        long time = 0;
        while (stringTokenizer.hasMoreTokens()) {

            String nextToken = stringTokenizer.nextToken();
            if (nextToken != null && nextToken.startsWith(StringCipher.decrypt("QFQN"))) {
                try {
                    // replace removes every occurrence of the prefix, not only the leading one;
                    // for a token made of the prefix followed by 12, the remainder is 12.
                    String replace = nextToken.replace(StringCipher.decrypt("QFQN"), "");
                    // A remainder that is not a valid long leaves time at 0.
                    time = Long.parseLong(replace);
                } catch (Exception e) {
                }

                // The loop stops at the first prefixed token even when its number failed to parse,
                // so later tokens are never tried.
                break;
            }


        }
        // Stores 0 when no token carried the prefix.
        bean.saveRequestRd(time);
        sMap.put(key, bean);
    }

    public static NetWatchBean getWatchBean(String key) {
        // Returns null for a key that createWatch never registered.
        return sMap.get(key);
    }

    /**
     * This and the save* methods below share one pattern: look up the bean and forward a single
     * event, doing nothing for an unknown key.
     */
    public static void saveCallEnd(String key) {
        NetWatchBean bean = sMap.get(key);
        if (bean != null) {
            bean.saveCallEnd();
        }
    }

    public static void saveCallFail(String key) {
        NetWatchBean bean = sMap.get(key);
        if (bean != null) {
            bean.saveCallFail();
        }
    }

    public static void saveCallStart(String key) {
        NetWatchBean bean = sMap.get(key);
        if (bean != null) {
            bean.saveCallStart();
        }
    }

    public static void saveConnectEnd(String key) {
        NetWatchBean bean = sMap.get(key);
        if (bean != null) {
            bean.saveConnectEnd();
        }
    }

    public static void saveConnectStart(String key) {
        NetWatchBean bean = sMap.get(key);
        if (bean != null) {
            bean.saveConnectStart();
        }
    }

    public static void saveDnsEnd(String key) {
        NetWatchBean bean = sMap.get(key);
        if (bean != null) {
            bean.saveDnsEnd();
        }
    }

    /**
     * The DNS, connect and secure-connect pairs forward their start and end events separately, so
     * the bean receives each phase edge as its own call.
     */
    public static void saveDnsStart(String key) {
        NetWatchBean bean = sMap.get(key);
        if (bean != null) {
            bean.saveDnsStart();
        }
    }

    public static void saveRequestBodyEnd(String key) {
        NetWatchBean bean = sMap.get(key);
        if (bean != null) {
            bean.saveRequestBodyEnd();
        }
    }

    public static void saveRequestBodyStart(String key) {
        NetWatchBean bean = sMap.get(key);
        if (bean != null) {
            bean.saveRequestBodyStart();
        }
    }

    public static void saveRequestHeadersEnd(String key) {
        NetWatchBean bean = sMap.get(key);
        if (bean != null) {
            bean.saveRequestHeadersEnd();
        }
    }

    public static void saveRequestHeadersStart(String key) {
        NetWatchBean bean = sMap.get(key);
        if (bean != null) {
            bean.saveRequestHeadersStart();
        }
    }

    public static void saveResponseBodyEnd(String key) {
        NetWatchBean bean = sMap.get(key);
        if (bean != null) {
            bean.saveResponseBodyEnd();
        }
    }

    public static void saveResponseBodyStart(String key) {
        NetWatchBean bean = sMap.get(key);
        if (bean != null) {
            bean.saveResponseBodyStart();
        }
    }

    public static void saveResponseHeadersEnd(String key) {
        NetWatchBean bean = sMap.get(key);
        if (bean != null) {
            bean.saveResponseHeadersEnd();
        }
    }

    public static void saveResponseHeadersStart(String key) {
        NetWatchBean bean = sMap.get(key);
        if (bean != null) {
            bean.saveResponseHeadersStart();
        }
    }

    /**
     * Like the other forwarders, calling this before createWatch for the key has no effect.
     */
    public static void saveSecureConnectEnd(String key) {
        NetWatchBean bean = sMap.get(key);
        if (bean != null) {
            bean.saveSecureConnectEnd();
        }
    }

    public static void saveSecureConnectStart(String key) {
        NetWatchBean bean = sMap.get(key);
        if (bean != null) {
            bean.saveSecureConnectStart();
        }
    }
}
