package unnamed;

import com.google.gson.JsonObject;

/**
 * 封装的json请求
 */
public class JsonParams {
    protected JsonObject params;

    public JsonParams() {
        this.params = new JsonObject();
    }

    public String toJson() {
        return this.params.toString();
    }
}
