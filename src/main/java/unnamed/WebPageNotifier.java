package unnamed;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.step_obraren.StringCipher;

/**
 * 网页消息
 */
public class WebPageNotifier {

    private static boolean notified = false;
    private static boolean sdkReady = false;
    private static boolean pageReady = false;

    public static void setSdkReady(boolean sdkReady1) {
        sdkReady = sdkReady1;
        if (sdkReady1 && pageReady && !notified) {
            SceneAdSdk.notifyWebPageMessage(StringCipher.decode(""), "");
            notified = true;
        }
    }

    public static void reset() {
        sdkReady = false;
        pageReady = false;
        notified = false;
    }

    public static void setPageReady(boolean pageReady1) {
        pageReady = pageReady1;
        if (sdkReady && pageReady1 && !notified) {
            SceneAdSdk.notifyWebPageMessage(StringCipher.decode(""), "");
            notified = true;
        }
    }

}
