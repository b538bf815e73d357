package unnamed;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;

/**
 * One of the counters that {@link AdPreloadManager} runs: on a request of all ({@link #load}) or for
 * a loaded ad ({@link #loadWithLoader}); what it counts goes to the server with its priority.
 */
public interface AdEcpmListener {

    void load(Callback callback);

    void loadWithLoader(AdLoader adLoader, Callback callback);

    int getPriority();

    interface Callback {
        void onResult(String resultData);
    }
}
