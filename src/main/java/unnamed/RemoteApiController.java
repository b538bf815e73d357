/*
 * Network controller that sends JSON requests through BaseNetController's requestBuilder, each to
 * a URL from getUrl with a decoded path. Results reach the caller's Volley listeners. An exception
 * while building the body or request is only logged, so neither listener is then called.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.obraren.sceneadsdk.base.net.BaseNetController;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.step_obraren.StringCipher;

import org.json.JSONObject;

public class RemoteApiController extends BaseNetController {

    /**
     * Uses the runtime class name, so a subclass logs under its own name.
     */
    private final String TAG = getClass().getSimpleName();

    public RemoteApiController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return StringCipher.decode("");
    }

    public void fetchConfig(Response.Listener<JSONObject> success, Response.ErrorListener mErrorListener) {
        String url = getUrl(StringCipher.decode(""));
        try {
            JSONObject mJsonBody = new JSONObject();
            // Sent as GET, with an empty JSON body attached.
            requestBuilder().Url(url).Json(mJsonBody).Success(success).Fail(mErrorListener).Method(Request.Method.GET).build().request();

        } catch (Exception e) {
            LogUtils.loge(TAG, e);
            e.printStackTrace();
        }
    }

    public void submitRecord(int bizType, int bizVal, String bizKey, Response.Listener<JSONObject> success, Response.ErrorListener mErrorListener) {
        String url = getUrl(StringCipher.decode(""));
        try {
            // Always sends all three fields with PUT, including a zero or negative bizVal.
            JSONObject mJsonBody = new JSONObject();
            mJsonBody.put(StringCipher.decode(""), bizType);
            mJsonBody.put(StringCipher.decode(""), bizVal);
            mJsonBody.put(StringCipher.decode(""), bizKey);
            requestBuilder().Url(url).Json(mJsonBody).Success(success).Fail(mErrorListener).Method(Request.Method.PUT).build().request();
        } catch (Exception e) {
            LogUtils.loge(TAG, e);
            e.printStackTrace();
        }
    }

    /**
     * bizVal 仅在大于 0 时提交
     */
    public void submitRecordOptional(int bizType, int bizVal, String bizKey, Response.Listener<JSONObject> success, Response.ErrorListener mErrorListener) {
        String url = getUrl(StringCipher.decode(""));
        try {
            JSONObject mJsonBody = new JSONObject();
            mJsonBody.put(StringCipher.decode(""), bizType);
            // bizVal is left out when zero or negative: 0 or -5 omit the key, while 3 sends it.
            // The request then goes out as POST rather than PUT.
            if (bizVal > 0) {
                mJsonBody.put(StringCipher.decode(""), bizVal);
            }
            mJsonBody.put(StringCipher.decode(""), bizKey);
            requestBuilder().Url(url).Json(mJsonBody).Success(success).Fail(mErrorListener).Method(Request.Method.POST).build().request();

        } catch (Exception e) {
            LogUtils.loge(TAG, e);
            e.printStackTrace();
        }
    }
}
