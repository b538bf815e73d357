package unnamed;

import android.app.Activity;
import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsContentPage;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

/** The Kuaishou short-video content of a position: its page goes to the worker's content listener. */
public class KsContentLoader extends AdWorker2 {

    public KsContentLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem,
                           IAdListener adListener, AdWorkerParams params, String positionId) {
        super(context, source, positionConfigItem, adListener, params, positionId);
    }

    @Override
    protected void loadAfterInit() {
        KsContentPage page = KsAdSDK.getLoadManager().loadContentPage(createSceneBuilder().build());
        if (page == null) {
            reportFailure(-1, "no content page");
            return;
        }
        if (adListener != null) {
            adListener.onAdLoaded();
        }
        if (getTargetWorker() != null) {
            getTargetWorker().onContentLoaded(page.getFragment());
        }
    }

    @Override
    protected void doShow(Activity activity) {
    }
}
