package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.step_obraren.StringCipher;

final class NetworkAwareLoader extends BaseAdPresenter {

    NetworkAwareLoader(@NonNull AdStateHolder repository) {
        super(repository);
    }

    @Override
    public void attach(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(StringCipher.decode(""));
        context.registerReceiver(new NetworkChangeReceiver(this), filter);
    }

    @Override
    protected boolean checkRequest(AdRequest adRequest) {
        if (!adRequest.hasAdObject()) {
            LogUtils.logd(AD_LOG_TAG, StringCipher.decode(""));
            return false;
        }
        if (!adRequest.hasListener()) {
            LogUtils.logd(AD_LOG_TAG, StringCipher.decode(""));
            return false;
        }

        return true;
    }

    @Override
    protected String getPositionId() {
        return StringCipher.decode("");
    }

    static class NetworkChangeReceiver extends BroadcastReceiver {

        private final BaseAdPresenter loader;

        NetworkChangeReceiver(@NonNull BaseAdPresenter loader) {
            this.loader = loader;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || intent.getAction() == null) {
                return;
            }

            String action = intent.getAction();
            if (StringCipher.decode("").equals(action)) {
                Parcelable parcelableExtra = intent
                        .getParcelableExtra(StringCipher.decode(""));
                if (parcelableExtra instanceof NetworkInfo) {
                    NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
                    NetworkInfo.State state = networkInfo.getState();
                    boolean isConnected = state == NetworkInfo.State.CONNECTED;
                    if (isConnected) {
                        loader.reset();
                    }
                }
            }
        }
    }
}
