package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import core.guide.service.InsideGuideService;

/**
 * One trigger of the inside guide: {@link #attach} registers what fires it; when it fires,
 * {@link #reset} checks the guide's settings and shows the guide at the trigger's ad position.
 */
abstract class BaseAdPresenter {

    static final String TAG = InsideGuideService.TAG;
    static final String AD_LOG_TAG = InsideGuideService.TAG;

    private final AdStateHolder holder;

    BaseAdPresenter(@NonNull AdStateHolder holder) {
        this.holder = holder;
    }

    public abstract void attach(Context context);

    void reset() {
        AdRequest request = holder.getConfig();
        if (request != null && checkRequest(request)) {
            holder.show(getPositionId());
        }
    }

    /** Whether the guide may show now; a failing check logs why. */
    protected abstract boolean checkRequest(AdRequest request);

    protected abstract String getPositionId();
}
