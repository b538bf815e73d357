package com.obraren.sceneadsdk.base.net.okhttp;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/** Records the phases of each call of {@link OkhttpNetRequest}'s client with {@link NetWatchUtil}, keyed by its URL. */
public class NetworkOkhttpListener extends EventListener {

    private static final EventListener.Factory FACTORY = call -> new NetworkOkhttpListener();

    public static EventListener.Factory get() {
        return FACTORY;
    }

    private static String key(Call call) {
        return call.request().url().toString();
    }

    @Override
    public void callStart(@NonNull Call call) {
        NetWatchUtil.createWatch(key(call));
        NetWatchUtil.saveCallStart(key(call));
    }

    @Override
    public void dnsStart(@NonNull Call call, @NonNull String domainName) {
        NetWatchUtil.saveDnsStart(key(call));
    }

    @Override
    public void dnsEnd(@NonNull Call call, @NonNull String domainName, @NonNull List<InetAddress> addresses) {
        NetWatchUtil.saveDnsEnd(key(call));
    }

    @Override
    public void connectStart(@NonNull Call call, @NonNull InetSocketAddress address, @NonNull Proxy proxy) {
        NetWatchUtil.saveConnectStart(key(call));
    }

    @Override
    public void secureConnectStart(@NonNull Call call) {
        NetWatchUtil.saveSecureConnectStart(key(call));
    }

    @Override
    public void secureConnectEnd(@NonNull Call call, Handshake handshake) {
        NetWatchUtil.saveSecureConnectEnd(key(call));
    }

    @Override
    public void connectEnd(@NonNull Call call, @NonNull InetSocketAddress address, @NonNull Proxy proxy, Protocol protocol) {
        NetWatchUtil.saveConnectEnd(key(call));
    }

    @Override
    public void requestHeadersStart(@NonNull Call call) {
        NetWatchUtil.saveRequestHeadersStart(key(call));
    }

    @Override
    public void requestHeadersEnd(@NonNull Call call, @NonNull Request request) {
        NetWatchUtil.saveRequestHeadersEnd(key(call));
    }

    @Override
    public void requestBodyStart(@NonNull Call call) {
        NetWatchUtil.saveRequestBodyStart(key(call));
    }

    @Override
    public void requestBodyEnd(@NonNull Call call, long byteCount) {
        NetWatchUtil.saveRequestBodyEnd(key(call));
    }

    @Override
    public void responseHeadersStart(@NonNull Call call) {
        NetWatchUtil.saveResponseHeadersStart(key(call));
    }

    @Override
    public void responseHeadersEnd(@NonNull Call call, @NonNull Response response) {
        NetWatchUtil.saveResponseHeadersEnd(key(call));
    }

    @Override
    public void responseBodyStart(@NonNull Call call) {
        NetWatchUtil.saveResponseBodyStart(key(call));
    }

    @Override
    public void responseBodyEnd(@NonNull Call call, long byteCount) {
        NetWatchUtil.saveResponseBodyEnd(key(call));
    }

    @Override
    public void callEnd(@NonNull Call call) {
        NetWatchUtil.saveCallEnd(key(call));
    }

    @Override
    public void callFailed(@NonNull Call call, @NonNull IOException ioe) {
        NetWatchUtil.saveCallFail(key(call));
    }
}
