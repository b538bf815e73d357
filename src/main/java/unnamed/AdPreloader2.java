package unnamed;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;

/** Runs the ecpm counters for all positions, or for one loaded ad. */
public interface AdPreloader2 {

    void requestAll();

    void preload(AdLoader adLoader);
}
