package unnamed;

import android.content.Context;

import com.kwad.sdk.api.KsScene;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

/**
 * Base of the Kuaishou and iQIYI loaders: the Kuaishou scene of the position, how long a splash may
 * wait, and the failure report that moves on to the next loader.
 */
public abstract class AdWorker2 extends AdLoader {

    /** How long (ms) a splash waits for its ad. */
    protected long bestWaiting = 3000;

    protected AdWorker2(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem,
                        IAdListener adListener, AdWorkerParams params, String positionId) {
        super(context, source, positionConfigItem, adListener, params, positionId);
    }

    /** The Kuaishou scene of this position (its id as a number; 0 when it is none). */
    protected KsScene.Builder createSceneBuilder() {
        long posId;
        try {
            posId = Long.parseLong(positionId);
        } catch (NumberFormatException e) {
            posId = 0;
        }
        return new KsScene.Builder(posId);
    }

    protected void reportFailure(int code, String message) {
        loadNext();
        loadFailStat(code + ": " + message);
    }
}
