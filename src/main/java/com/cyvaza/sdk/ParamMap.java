package com.cyvaza.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

/** Request parameters, in the order given. */
public final class ParamMap {

    private ParamMap() {
    }

    /** The parameters from alternating keys and values. */
    public static Map<String, Object> of(Object... keysAndValues) {
        Map<String, Object> params = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            params.put(String.valueOf(keysAndValues[i]), keysAndValues[i + 1]);
        }
        return params;
    }
}
