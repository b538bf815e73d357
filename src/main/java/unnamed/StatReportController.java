package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;
import com.obraren.sceneadsdk.base.net.BaseNetController;
import com.obraren.sceneadsdk.base.net.NetSeverUtils;
import com.obraren.sceneadsdk.base.net.NetRequest;
import com.obraren.sceneadsdk.base.utils.device.Machine;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.step_obraren.StringCipher;

import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * 上报接口
 */

public class StatReportController extends BaseNetController {

    public StatReportController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return StringCipher.decode("");
    }

    @Override
    protected String getUrl(String path) {
        return NetSeverUtils.getUrl(NetSeverUtils.getHostSdkYingzhong(), getFunName(), path);
    }

    /**
     * 上报useragent
     */
    public void reportUserAgent(Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener) {
        String url = getUrl(StringCipher.decode(""));
        try {
            JSONObject json = new JSONObject();
            String webAgent = Machine.getUserAgentWeb();
            String httpAgent = Machine.getUserAgentHttp();

            if (!TextUtils.isEmpty(webAgent)) {
                json.put(StringCipher.decode(""), URLEncoder.encode(webAgent));
            }
            if (!TextUtils.isEmpty(httpAgent)) {
                json.put(StringCipher.decode(""), URLEncoder.encode(httpAgent));
            }

            NetRequest netRequest = (NetRequest) NetRequest.newBuilder(mContext)
                    .Url(url)
                    .Json(json)
                    .Success(listener)
                    .Fail(errorlistener)
                    .Method(com.android.volley.Request.Method.POST)
                    .build();
            netRequest.request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报错误码和错误信息
     */
    public void reportError(int errorcode, String errormsg) {
        String url = getUrl(StringCipher.decode(""));
        try {
            JSONObject json = new JSONObject();
            json.put(StringCipher.decode(""), errorcode);
            json.put(StringCipher.decode(""), errormsg);

            requestBuilder()
                    .Url(url)
                    .Json(json)
                    .Success(response -> LogUtils.logd(StringCipher.decode(""), StringCipher.decode("") + errorcode + StringCipher.decode("") + errormsg + StringCipher.decode("")))
                    .Fail(error -> LogUtils.logd(StringCipher.decode(""), StringCipher.decode("") + error.getMessage()))
                    .Method(com.android.volley.Request.Method.POST)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报数值
     */
    public void reportValue(int value) {
        String url = getUrl(StringCipher.decode(""));
        try {
            JSONObject json = new JSONObject();
            json.put(StringCipher.decode(""), value);

            requestBuilder()
                    .Url(url)
                    .Json(json)
                    .Success(response -> LogUtils.logd(StringCipher.decode(""), StringCipher.decode("")))
                    .Fail(error -> LogUtils.logd(StringCipher.decode(""), StringCipher.decode("") + error.getMessage()))
                    .Method(com.android.volley.Request.Method.POST)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
