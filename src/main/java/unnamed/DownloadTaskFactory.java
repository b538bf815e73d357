package unnamed;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

/** Makes the reward downloads. */
public final class DownloadTaskFactory {

    private DownloadTaskFactory() {
    }

    public static DownloadTask create(String url) {
        return new DownloadTask(SceneAdSdk.getApplication(), url);
    }
}
