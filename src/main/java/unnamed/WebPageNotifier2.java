package unnamed;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.step_obraren.StringCipher;

/**
 * Sends the web-page message when either flag is set while the other is already true; the new
 * value is not checked, so setting one flag to false still notifies.
 */
public class WebPageNotifier2 {

    private static boolean sdkReady;

    private static boolean pageLoaded;

    public static void setPageLoaded(boolean pageLoaded) {
        WebPageNotifier2.pageLoaded = pageLoaded;
        if (sdkReady) {
            SceneAdSdk.notifyWebPageMessage(StringCipher.decode("d0lVZEBYRVRUR2ZRVw=="), StringCipher.decode("VFleXUFfcERDXGJVQllbREJYWF0="));
        }
    }

    public static void reset() {
        sdkReady = false;
        pageLoaded = false;
    }

    public static void setSdkReady(boolean sdkReady) {
        WebPageNotifier2.sdkReady = sdkReady;
        if (pageLoaded) {
            SceneAdSdk.notifyWebPageMessage(StringCipher.decode("d0lVZEBYRVRUR2ZRVw=="), StringCipher.decode("VFleXUFfcERDXGJVQllbREJYWF0="));
        }
    }
}
