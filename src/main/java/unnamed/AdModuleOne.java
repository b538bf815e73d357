package unnamed;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;

/** One of the ecpm counters that {@link AdPreloadManager} runs; it has nothing to count yet. */
public class AdModuleOne implements AdEcpmListener {

    @Override
    public void load(Callback callback) {
    }

    @Override
    public void loadWithLoader(AdLoader adLoader, Callback callback) {
    }

    @Override
    public int getPriority() {
        return 0;
    }
}
