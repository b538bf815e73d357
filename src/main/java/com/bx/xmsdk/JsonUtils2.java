/*
 * Wraps one shared Gson instance that converts objects to JSON strings and back.
 */
package com.bx.xmsdk;

import com.google.gson.Gson;

public class JsonUtils2 {

    public Gson gson;

    public JsonUtils2() {
        gson = new Gson();
    }

    /**
     * 单例模式
     */
    public static class SingletonHolder {
        /**
         * Built when SingletonHolder is first loaded, which the JVM does once, and thread-safely,
         * on the first getInstance call.
         */
        public static JsonUtils2 instance = new JsonUtils2();

        public static JsonUtils2 getInstance() {
            return instance;
        }
    }

    public static JsonUtils2 getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Method: object -> json str
     */
    public String toJson2(Object bean) {
        return gson.toJson(bean);
    }

    /**
     * Method: json str -> object
     */
    public <T> T fromJson2(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }


}
