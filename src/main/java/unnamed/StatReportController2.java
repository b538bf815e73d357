package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.sceneadsdk.base.net.BaseNetController;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.step_obraren.StringCipher;

import org.json.JSONObject;

abstract class StatReportController2 extends BaseNetController implements StatSender, EventSink {

    private final StatReporter reporter;

    protected StatReportController2(Context context) {
        super(context);

        reporter = new StatReporter(this);
    }

    @Override
    protected final String getFunName() {
        return StringCipher.decrypt("");
    }

    protected final StatRequest.Builder newRequestBuilder() {
        return new StatRequest.Builder(mContext).setResponseListener(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                reporter.handleResponse(response);
            }
        });
    }

    @Override
    public void send(JSONObject stat) {
        newRequestBuilder().setEventType(getEventKey()).setBody(stat)
                .setMethod(Request.Method.POST).setSuccessListener(new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        LogUtils.logd(StringCipher.decrypt(""), StringCipher.decrypt(""));
                    }
                }).setErrorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        LogUtils.logd(StringCipher.decrypt(""), StringCipher.decrypt("") + error.getMessage());
                    }
                }).build().request();
    }

    protected abstract String getEventKey();

    @Override
    public void flush() {
        reporter.flush();
    }

    @Override
    public final void logEvent(String className, JSONObject jsonObject) {
        reporter.logEvent(className, jsonObject);
    }
}
