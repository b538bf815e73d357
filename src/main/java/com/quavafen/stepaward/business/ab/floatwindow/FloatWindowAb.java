package com.quavafen.stepaward.business.ab.floatwindow;

import android.content.Context;

import com.obraren.tool.network.NetUrlHelper;
import com.obraren.tool.network.NetworkInitializer;
import com.obraren.tool.network.response.IResponse;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The floating button's test: its group comes from the server; its listeners hear each load. */
public final class FloatWindowAb {

    static final String PATH = "ab/floatWindow";
    private static final FloatWindowAb INSTANCE = new FloatWindowAb();

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private Context context;

    private FloatWindowAb() {
    }

    public static FloatWindowAb getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /** Loads the group; the callback, then every listener, hears it. */
    public void load(Listener callback) {
        NetworkInitializer.newRequest(NetUrlHelper.getFullUrl(PATH)).send(new IResponse<FloatWindowABBean>() {
            @Override
            public void onSuccess(FloatWindowABBean data) {
                if (data == null) {
                    return;
                }
                callback.onLoaded(data);
                for (Listener listener : listeners) {
                    listener.onLoaded(data);
                }
            }

            @Override
            public void onFailure(String code, String message) {
            }
        });
    }

    public boolean isBlocked(FloatWindowABBean bean) {
        return bean == null || bean.isBlock();
    }

    public boolean shouldShowFloatBtn(FloatWindowABBean bean) {
        return !isBlocked(bean) && bean.getTimes() > 0;
    }

    public boolean wasShown(FloatWindowABBean bean) {
        return bean != null && bean.isShown();
    }

    public interface Listener {
        void onLoaded(FloatWindowABBean bean);
    }
}
