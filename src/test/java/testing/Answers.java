package testing;

import androidx.annotation.NonNull;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** A local server that answers in the tool's envelope: the same data for every path but those (by their start) given their own. */
public final class Answers extends Dispatcher {

    private final String body;
    private final Map<String, String> byPath = new ConcurrentHashMap<>();

    public Answers(String dataJson) {
        body = envelope(dataJson);
    }

    private static String envelope(String dataJson) {
        return "{\"code\":0,\"msg\":\"ok\",\"data\":" + dataJson + "}";
    }

    public Answers with(String path, String dataJson) {
        byPath.put(path, envelope(dataJson));
        return this;
    }

    /** Answers the ad SDK's requests to the path in its secure form ({@link LocalServer#answerSdk}). */
    public Answers withSdk(String path, String dataJson) {
        byPath.put(path, LocalServer.sdkBody(dataJson));
        return this;
    }

    @NonNull
    @Override
    public MockResponse dispatch(@NonNull RecordedRequest request) {
        for (Map.Entry<String, String> answer : byPath.entrySet()) {
            if (request.getPath() != null && request.getPath().startsWith(answer.getKey())) {
                return new MockResponse().setBody(answer.getValue());
            }
        }
        return new MockResponse().setBody(body);
    }
}
