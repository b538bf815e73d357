/*
 * Base presenter that holds a view and the application context, registers with the default
 * EventBus when enabled, and on detachView marks itself destroyed, drops both references,
 * unregisters and calls destroy().
 */
package unnamed;

import android.content.Context;

import com.quavafen.stepaward.base.activity.IBaseView;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public abstract class BasePresenter2<T extends IBaseView> implements BasePresenter {
    protected T view;
    protected Context context;
    protected boolean destroyed;

    public BasePresenter2(Context context, T view) {
        WeakReference<T> viewWeakReference = new WeakReference(view);
        this.view = viewWeakReference.get();
        this.context = context.getApplicationContext();
        // isEventBusEnabled is called from this constructor, so an override runs before subclass
        // fields are initialised and must not depend on them.
        if (isEventBusEnabled()) {
            EventBus.getDefault().register(this);
        }
    }

    protected void runOnMainThread(Runnable runnable) {
        ThreadHelper.postMain(runnable);
    }

    public void detachView() {
        destroyed = true;
        this.view = null;
        this.context = null;
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this);
        }
        destroy();
    }

    protected boolean isEventBusEnabled() {
        return false;
    }
}
