package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapHttpResponse implements HttpResponse {

    private HashMap<String, Object> data;
    private boolean apcEnabled;

    public MapHttpResponse(HashMap<String, Object> data) {
        this.data = data;
        this.apcEnabled = false;
    }

    public MapHttpResponse(HashMap<String, Object> data, boolean apc) {
        this.data = data;
        this.apcEnabled = apc;
    }

    private byte[] bodyBytes() {
        String body = "{}";
        if (data != null && data.containsKey("body")) {
            body = (String) data.get("body");
        }
        return body.getBytes();
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() throws IOException {
        HashMap<String, List<String>> headers = new HashMap<>();
        String apcEnabledString = String.valueOf(this.apcEnabled);
        ArrayList<String> list = new ArrayList<>();
        list.add(apcEnabledString);
        headers.put("apc", list);
        if (data != null && data.containsKey("headers")) {
            HashMap<String, Object> tmpHeaders = (HashMap<String, Object>) data.get("headers");
            if (tmpHeaders != null) {
                for (Map.Entry<String, Object> entry : tmpHeaders.entrySet()) {
                    if (entry.getValue() instanceof String) {
                        ArrayList<String> l = new ArrayList<>();
                        l.add((String) entry.getValue());
                        headers.put(entry.getKey(), l);
                    } else if (entry.getValue() instanceof List) {
                        headers.put(entry.getKey(), (List<String>) entry.getValue());
                    }
                }
            }
        }
        return headers;
    }

    public HashMap<String, Object> getData() {
        return data;
    }

    @Override
    public InputStream getErrorStream2() throws IOException {
        return new ByteArrayInputStream(bodyBytes());
    }

    @Override
    public InputStream getInputStream2() throws IOException {
        return new ByteArrayInputStream(bodyBytes());
    }

    @Override
    public int getResponseCode2() throws IOException {
        int code = -1;
        if (data != null && data.get("code") != null) {
            code = (int) data.get("code");
        }
        return code;
    }
}
