package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

/** An HTTP answer: its code, headers and body (or error body). */
public interface HttpResponse {

    Map<String, List<String>> getResponseHeaders() throws IOException;

    InputStream getErrorStream2() throws IOException;

    InputStream getInputStream2() throws IOException;

    int getResponseCode2() throws IOException;
}
