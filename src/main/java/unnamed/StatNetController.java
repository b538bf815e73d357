package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.Response;
import com.obraren.sceneadsdk.base.net.BaseNetController;
import com.obraren.sceneadsdk.base.net.NetSeverUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.step_obraren.StringCipher;

import org.json.JSONException;
import org.json.JSONObject;

public class StatNetController extends BaseNetController {
    private final String tag = StringCipher.decode("");

    protected StatNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return StringCipher.decode("");
    }


    protected void postJson(@NonNull JSONObject json,
                            Response.Listener<JSONObject> success,
                            Response.ErrorListener fail) {
        String url = getUrl(StringCipher.decode(""), StringCipher.decode(""));
        requestBuilder()
                .Url(url)
                .Json(json)
                .Success(success)
                .Fail(fail)
                .Method(Request.Method.POST)
                .build()
                .request();
    }


    protected void reportEvent(
            int type,
            String appName,
            String packageName,
            String reason,
            String remark,
            Response.Listener<JSONObject> success,
            Response.ErrorListener fail) {
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(),
                StringCipher.decode(""),
                StringCipher.decode(""));
        try {
            JSONObject formData = new JSONObject();
            formData.put(StringCipher.decode(""), type);
            formData.put(StringCipher.decode(""), appName);
            formData.put(StringCipher.decode(""), packageName);
            formData.put(StringCipher.decode(""), reason);
            formData.put(StringCipher.decode(""), remark);


            requestBuilder()
                    .Url(url)
                    .Json(formData)
                    .Success(success)
                    .Fail(fail)
                    .Method(Request.Method.POST)
                    .build()
                    .request();
        } catch (JSONException e) {
            LogUtils.loge(tag, e);
            e.printStackTrace();
        }
    }
}
