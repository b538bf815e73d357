package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.obraren.tool.network.NetUrlHelper;
import com.obraren.tool.network.NetworkInitializer;
import com.obraren.tool.network.response.IResponse;

/** The app's remote configuration, fetched from its server through the tool's network classes. */
public final class RemoteConfig {

    static final String PATH = "config/remote";
    private static volatile RemoteConfig instance;

    private RemoteConfig() {
    }

    public static RemoteConfig getInstance(Context context) {
        if (instance == null) {
            synchronized (RemoteConfig.class) {
                if (instance == null) {
                    instance = new RemoteConfig();
                }
            }
        }
        return instance;
    }

    public void refresh() {
        fetch(null);
    }

    public void fetch(IResponse<JSONObject> response) {
        NetworkInitializer.newRequest(NetUrlHelper.getFullUrl(PATH)).send(new IResponse<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                if (response != null) {
                    response.onSuccess(data);
                }
            }

            @Override
            public void onFailure(String code, String message) {
                if (response != null) {
                    response.onFailure(code, message);
                }
            }
        });
    }
}
