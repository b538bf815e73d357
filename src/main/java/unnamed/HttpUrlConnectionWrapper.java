package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

/**
 * 包装 HttpURLConnection 的响应
 *
 */
public class HttpUrlConnectionWrapper implements HttpResponse {
    private HttpURLConnection connection;

    public HttpUrlConnectionWrapper(HttpURLConnection connection) {
        this.connection = connection;
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() throws IOException {
        return connection.getHeaderFields();
    }

    @Override
    public InputStream getErrorStream2() throws IOException {
        return connection.getErrorStream();
    }

    @Override
    public InputStream getInputStream2() throws IOException {
        return connection.getInputStream();
    }

    @Override
    public int getResponseCode2() throws IOException {
        return connection.getResponseCode();
    }
}
