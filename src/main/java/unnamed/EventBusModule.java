package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.model.event.LSEvent;
import com.obraren.step_obraren.StringCipher;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class EventBusModule extends BaseAdPresenter {
    EventBusModule(@NonNull AdStateHolder stateHolder) {
        super(stateHolder);
    }

    @Override
    public void attach(Context context) {
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(LSEvent event) {
        if (event == null) {
            return;
        }

        int what = event.getWhat();

        if (what == 1) {
            reset();
        }
    }

    @Override
    protected boolean checkRequest(AdRequest request) {
        if (!request.isConfigured()) {
            LogUtils.logd(AD_LOG_TAG, StringCipher.decode(""));
            return false;
        }

        if (!request.isOnline()) {
            LogUtils.logd(AD_LOG_TAG, StringCipher.decode(""));
            return false;
        }

        return true;
    }

    @Override
    protected String getPositionId() {
        return StringCipher.decode("");
    }
}
