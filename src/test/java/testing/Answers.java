package testing;

import androidx.annotation.NonNull;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** A local server that gives every request the same answer in the tool's envelope. */
public final class Answers extends Dispatcher {

    private final String body;

    public Answers(String dataJson) {
        body = "{\"code\":0,\"msg\":\"ok\",\"data\":" + dataJson + "}";
    }

    @NonNull
    @Override
    public MockResponse dispatch(@NonNull RecordedRequest request) {
        return new MockResponse().setBody(body);
    }
}
