package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

/** Base of the iQIYI roll loader: the position's id at the network, and the failure report. */
public abstract class BaseAdSource extends AdLoader {

    protected final String portionId;

    protected BaseAdSource(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem,
                           IAdListener adListener, AdWorkerParams params, String positionId) {
        super(context, source, positionConfigItem, adListener, params, positionId);
        portionId = positionId;
    }

    /** The load failed: the next loader is tried. */
    protected void notifyError(int code, String message) {
        loadNext();
        loadFailStat(code + ": " + message);
    }
}
