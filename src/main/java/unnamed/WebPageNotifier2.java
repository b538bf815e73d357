/*
 * Keeps two static flags and sends the fixed web-page message once for each false-to-true change
 * of one flag while the other is already true. reset clears both flags without sending, so the
 * message can fire again later.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.step_obraren.StringCipher;

/**
 * Sends the web-page message when either flag turns true while the other is already true.
 */
public class WebPageNotifier2 {

    private static boolean sdkReady;

    private static boolean pageLoaded;

    public static void setPageLoaded(boolean pageLoaded) {
        boolean wasLoaded = WebPageNotifier2.pageLoaded;
        WebPageNotifier2.pageLoaded = pageLoaded;
        // For example, setSdkReady(true) followed by setPageLoaded(true) sends once, and a second
        // setPageLoaded(true) sends nothing because the page was already marked loaded.
        if (sdkReady && pageLoaded && !wasLoaded) {
            SceneAdSdk.notifyWebPageMessage(StringCipher.decode("d0lVZEBYRVRUR2ZRVw=="), StringCipher.decode("VFleXUFfcERDXGJVQllbREJYWF0="));
        }
    }

    public static void reset() {
        sdkReady = false;
        pageLoaded = false;
    }

    public static void setSdkReady(boolean sdkReady) {
        boolean wasReady = WebPageNotifier2.sdkReady;
        WebPageNotifier2.sdkReady = sdkReady;
        if (pageLoaded && sdkReady && !wasReady) {
            SceneAdSdk.notifyWebPageMessage(StringCipher.decode("d0lVZEBYRVRUR2ZRVw=="), StringCipher.decode("VFleXUFfcERDXGJVQllbREJYWF0="));
        }
    }
}
