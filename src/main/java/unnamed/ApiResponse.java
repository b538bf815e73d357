package unnamed;

import java.util.HashMap;

public class ApiResponse {

    private final int code;
    private final String message;
    private final HashMap<String, String> headers;

    //进行参数扩展
    private final HashMap<String, Object> extras;

    public ApiResponse(int code, String message,
                       HashMap<String, String> headers,
                       HashMap<String, Object> extras) {
        this.code = code;
        this.message = message;
        this.headers = headers;
        this.extras = extras;
    }

    public String getMessage() {
        return message;
    }

    public HashMap<String, Object> getExtras() {
        return extras;
    }

    public HashMap<String, String> getHeaders() {
        return headers;
    }

    public int getCode() {
        return code;
    }

}
