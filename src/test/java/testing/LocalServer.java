package testing;

import java.io.IOException;
import java.net.InetAddress;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The app's server as the tests play it: 127.0.0.1:18080, where res/values/settings.xml points. */
public final class LocalServer implements AutoCloseable {

    public static final int PORT = 18080;

    public final MockWebServer server = new MockWebServer();

    public LocalServer() throws IOException {
        server.start(InetAddress.getByName("127.0.0.1"), PORT);
    }

    /** Queues a 200 answer in the tool's envelope: {"code":0,"data":data}. */
    public LocalServer answer(String dataJson) {
        return answerRaw("{\"code\":0,\"msg\":\"ok\",\"data\":" + dataJson + "}");
    }

    /**
     * Queues a 200 answer in the ad SDK's secure form: Base64 of {"": data}, the data as text. The
     * SDK's status and data keys are hidden literals, which StringCipher hands back empty; a data
     * text that is not a number reads as status 0, success.
     */
    public LocalServer answerSdk(String dataJson) {
        return answerRaw(sdkBody(dataJson));
    }

    static String sdkBody(String dataJson) {
        String body = new org.json.JSONObject(java.util.Collections.singletonMap("", dataJson)).toString();
        return java.util.Base64.getEncoder().encodeToString(body.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    public LocalServer answerRaw(String body) {
        server.enqueue(new MockResponse().setBody(body));
        return this;
    }

    public RecordedRequest take() throws InterruptedException {
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        if (request == null) {
            throw new AssertionError("no request reached the local server");
        }
        return request;
    }

    /** The next request to the given path, passing over requests to other paths. */
    public RecordedRequest take(String path) throws InterruptedException {
        RecordedRequest request = take();
        while (!path.equals(request.getPath())) {
            request = take();
        }
        return request;
    }

    /** Whether a request to the given path has come, passing over requests to other paths; waits at most a moment. */
    public boolean took(String path) {
        try {
            RecordedRequest request;
            while ((request = server.takeRequest(10, TimeUnit.MILLISECONDS)) != null) {
                if (path.equals(request.getPath())) {
                    return true;
                }
            }
            return false;
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public void close() throws IOException {
        server.shutdown();
    }
}
