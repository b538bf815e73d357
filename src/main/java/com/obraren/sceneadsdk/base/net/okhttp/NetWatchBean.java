package com.obraren.sceneadsdk.base.net.okhttp;

/** When each phase of one okhttp call happened (ms), and the request's own stamp. */
public class NetWatchBean {

    private long requestRd;
    private long callStart;
    private long callEnd;
    private long dnsStart;
    private long dnsEnd;
    private long connectStart;
    private long connectEnd;
    private long secureConnectStart;
    private long secureConnectEnd;
    private long requestHeadersStart;
    private long requestHeadersEnd;
    private long requestBodyStart;
    private long requestBodyEnd;
    private long responseHeadersStart;
    private long responseHeadersEnd;
    private long responseBodyStart;
    private long responseBodyEnd;
    private boolean failed;

    private static long now() {
        return System.currentTimeMillis();
    }

    public void saveRequestRd(long time) {
        requestRd = time;
    }

    public void saveCallStart() {
        callStart = now();
    }

    public void saveCallEnd() {
        callEnd = now();
    }

    public void saveCallFail() {
        callEnd = now();
        failed = true;
    }

    public void saveDnsStart() {
        dnsStart = now();
    }

    public void saveDnsEnd() {
        dnsEnd = now();
    }

    public void saveConnectStart() {
        connectStart = now();
    }

    public void saveConnectEnd() {
        connectEnd = now();
    }

    public void saveSecureConnectStart() {
        secureConnectStart = now();
    }

    public void saveSecureConnectEnd() {
        secureConnectEnd = now();
    }

    public void saveRequestHeadersStart() {
        requestHeadersStart = now();
    }

    public void saveRequestHeadersEnd() {
        requestHeadersEnd = now();
    }

    public void saveRequestBodyStart() {
        requestBodyStart = now();
    }

    public void saveRequestBodyEnd() {
        requestBodyEnd = now();
    }

    public void saveResponseHeadersStart() {
        responseHeadersStart = now();
    }

    public void saveResponseHeadersEnd() {
        responseHeadersEnd = now();
    }

    public void saveResponseBodyStart() {
        responseBodyStart = now();
    }

    public void saveResponseBodyEnd() {
        responseBodyEnd = now();
    }
}
