package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.obraren.sceneadsdk.adcore.plugin.data.PluginListBean;

public class PluginFactory {

    public static Plugin create(Context context, PluginListBean pluginData, @NonNull String pid) {
        return new PluginImpl(context, pluginData, pid);
    }
}
