package com.cyvaza.sdk;

import android.webkit.JavascriptInterface;

import com.cyvaza.gamesdk.activity.H5GameActivity;

/**
 * What the game page calls (as {@code gameBridge_core}, through the bridge script's
 * {@code window.bmh}). The calls come on the web view's thread and run on the screen's; answers go
 * back to the page through {@link H5GameService#dispatchToJs} under the event name the page gave.
 */
public class GameBridge {

    private final H5GameActivity activity;
    private final H5GameService service;

    public GameBridge(H5GameActivity activity, H5GameService service) {
        this.activity = activity;
        this.service = service;
    }

    private void run(Runnable call) {
        activity.runOnUiThread(call);
    }

    @JavascriptInterface
    public void submitScore(String eventName, long score, boolean silent) {
        run(() -> service.submitScore(eventName, score, silent));
    }

    @JavascriptInterface
    public void getHighScore(String eventName) {
        run(() -> service.fetchHighScore(eventName));
    }

    @JavascriptInterface
    public void getUserGameData(String eventName) {
        run(() -> service.loadUserGameData(eventName));
    }

    @JavascriptInterface
    public void saveGameData(String gameData) {
        run(() -> service.saveGameData(gameData));
    }

    /** Whether an ad of the given type is there to offer. */
    @JavascriptInterface
    public void queryRank(String eventName, int rankType) {
        run(() -> service.queryRank(eventName, rankType));
    }

    @JavascriptInterface
    public void showBanner(String eventName, String x, String y) {
        run(() -> service.showBanner(eventName, new BannerConfig(x, y)));
    }

    @JavascriptInterface
    public void hideBanner() {
        run(service::hideBanner);
    }

    @JavascriptInterface
    public void exit() {
        run(service::requestExit);
    }

    @JavascriptInterface
    public void roundStart(String requestId) {
        run(() -> service.onRoundStarted(requestId));
    }

    @JavascriptInterface
    public void reportPlay(String requestId, int gameId) {
        run(() -> service.reportPlay(requestId, gameId));
    }

    @JavascriptInterface
    public void refresh() {
        run(service::refreshGame);
    }
}
