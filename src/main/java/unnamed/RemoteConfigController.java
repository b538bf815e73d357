package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import core.guide.service.InsideGuideService;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.sceneadsdk.base.net.BaseNetController;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.step_obraren.StringCipher;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

final class RemoteConfigController extends BaseNetController {
    private static final String TAG = InsideGuideService.TAG + StringCipher.decode("");
    private Response.Listener<AdRequest> listener;

    RemoteConfigController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return StringCipher.decode("");
    }

    @NonNull
    AdRequest parseConfig(@NonNull JSONObject response) {
        LogUtils.logd(TAG,response.toString());
        AdRequest request = new AdRequest();
        request.enabled = response.optBoolean(StringCipher.decode(""), false);
        request.timeout = response.optInt(StringCipher.decode(""), 30);
        request.interval = response.optInt(StringCipher.decode(""), 60 * 60);
        request.maxRetry = response.optInt(StringCipher.decode(""), 5);
        request.preload = response.optBoolean(StringCipher.decode(""), false);
        request.skipSplash = response.optBoolean(StringCipher.decode(""), false);
        request.autoRefresh = response.optBoolean(StringCipher.decode(""), false);
        request.reportEnabled = response.optBoolean(StringCipher.decode(""), false);
        request.debug = response.optBoolean(StringCipher.decode(""), false);

        if (response.isNull(StringCipher.decode(""))) {
            return request;
        }

        JSONArray configs = response.optJSONArray(StringCipher.decode(""));
        if (configs == null || configs.length() == 0) {
            return request;
        }
        ArrayList<ConfigItem> items = new ArrayList<>(configs.length());
        for (int i = 0; i < configs.length(); i++) {
            ConfigItem item = new ConfigItem();

            JSONObject config = configs.optJSONObject(i);
            item.setId(config.optString(StringCipher.decode("")));
            item.setName(config.optString(StringCipher.decode("")));
            item.setValue(config.optString(StringCipher.decode("")));
            item.setUrl(config.optString(StringCipher.decode("")));
            item.setLabel(config.optString(StringCipher.decode(""), null));
            item.setGroup(config.optString(StringCipher.decode(""), null));
            item.setRemark(config.optString(StringCipher.decode(""), null));

            items.add(item);
        }
        request.configItems = items;
        return request;
    }

    void requestConfig(Response.Listener<AdRequest> listener) {
        String url = getUrl(StringCipher.decode(""));
        JSONObject object = new JSONObject();
        this.listener = listener;
        LogUtils.logd(TAG,url);
        requestBuilder()
                .Url(url)
                .Json(object)
                .Success(new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if(response == null)
                            return;
                        AdRequest request = parseConfig(response);
                        if(RemoteConfigController.this.listener != null)
                            RemoteConfigController.this.listener.onResponse(request);
                    }
                })
                .Fail(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        LogUtils.loge(TAG, error.getMessage());
                    }
                })
                .Method(Request.Method.GET)
                .build()
                .request();
    }
}
