package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.obraren.sceneadsdk.adcore.ad.loader.bqgame.data.BaoQuGameResponse;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.net.NetRequest;
import com.obraren.sceneadsdk.base.net.NetSeverUtils;
import com.obraren.sceneadsdk.base.net.CallbackUtils;
import com.obraren.sceneadsdk.base.net.ResultCallback;
import com.obraren.step_obraren.StringCipher;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 小游戏数据仓库
 */
public class BaoQuGameRepository {

    private static volatile BaoQuGameRepository instance;
    private Context context;
    private volatile BaoQuGameResponse cachedResponse;
    private volatile float ratio;

    private BaoQuGameRepository() {
        context = SceneAdSdk.getApplication();
    }

    public static BaoQuGameRepository getInstance() {
        if (instance == null) {
            synchronized (BaoQuGameRepository.class) {
                if (instance == null) {
                    instance = new BaoQuGameRepository();
                }
            }
        }
        return instance;
    }

    public boolean hasCachedFlag() {
        return context.getSharedPreferences(StringCipher.decode(""), Context.MODE_PRIVATE)
                .getBoolean(StringCipher.decode(""), false);
    }

    public void saveFlag() {
        context.getSharedPreferences(StringCipher.decode(""), Context.MODE_PRIVATE)
                .edit()
                .putBoolean(StringCipher.decode(""), true)
                .apply();
    }

    public long getLastUpdateTime() {
        return context.getSharedPreferences(StringCipher.decode(""), Context.MODE_PRIVATE)
                .getLong(StringCipher.decode(""), 0);
    }

    public void saveUpdateTime() {
        context.getSharedPreferences(StringCipher.decode(""), Context.MODE_PRIVATE)
                .edit()
                .putLong(StringCipher.decode(""), System.currentTimeMillis())
                .apply();
    }

    public String getCachedId() {
        return context.getSharedPreferences(StringCipher.decode(""), Context.MODE_PRIVATE)
                .getString(StringCipher.decode(""), null);
    }

    public void saveCachedId(String ids) {
        context.getSharedPreferences(StringCipher.decode(""), Context.MODE_PRIVATE)
                .edit()
                .putString(StringCipher.decode(""), ids)
                .apply();
    }

    public BaoQuGameResponse getGameResponse() {
        return cachedResponse;
    }

    public float getRatio() {
        return ratio;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public void loadGames(ResultCallback<BaoQuGameResponse> callback) {
        if (cachedResponse != null && callback != null) {
            CallbackUtils.dealSuccess(callback, cachedResponse);
        }
        fetchBaseGames(callback);
    }

    public void fetchDetail(ResultCallback<BaoQuGameResponse> callback) {
        String url = NetSeverUtils.getBaseHost() + StringCipher.decode("") + StringCipher.decode("");
        NetRequest
                .requestBuilder(context)
                .Url(url)
                .Method(Request.Method.POST)
                .Success(response -> handleDetailResponse(callback, response))
                .Fail(error -> CallbackUtils.dealError(callback, error.getMessage()))
                .build()
                .request();
    }

    private void handleDetailResponse(ResultCallback<BaoQuGameResponse> callback, JSONObject response) {

        BaoQuGameResponse json = JSON.parseObject(response.toString(), BaoQuGameResponse.class);
        if (json == null) {

            CallbackUtils.dealError(callback, "");

        } else {

            cachedResponse = json;
            CallbackUtils.dealSuccess(callback, json);

        }
    }

    public void submit(String platform, String platformId, ResultCallback<BaoQuGameResponse> callback) {
        String url = NetSeverUtils.getBaseHost() + StringCipher.decode("") + StringCipher.decode("");

        JSONObject params = new JSONObject();
        try {
            params.put(StringCipher.decode(""), platform);
            params.put(StringCipher.decode(""), platformId);
        } catch (JSONException ignore) {}

        NetRequest
                .requestBuilder(context)
                .Json(params)
                .Url(url)
                .Method(Request.Method.POST)
                .Success(response -> handleSubmitResponse(callback, response))
                .Fail(error -> CallbackUtils.dealError(callback, error.getMessage()))
                .build()
                .request();
    }

    private void handleSubmitResponse(ResultCallback<BaoQuGameResponse> callback, JSONObject response) {

        BaoQuGameResponse json = JSON.parseObject(response.toString(), BaoQuGameResponse.class);
        if (json == null) {

            CallbackUtils.dealError(callback, "");

        } else {

            cachedResponse = json;
            CallbackUtils.dealSuccess(callback, json);

        }
    }

    public void fetchConfig(ResultCallback<BaoQuGameResponse> callback) {
        String url = NetSeverUtils.getBaseHost() + StringCipher.decode("") + StringCipher.decode("");
        NetRequest
                .requestBuilder(context)
                .Url(url)
                .Method(Request.Method.POST)
                .Success(response -> handleInfoResponse(callback, response))
                .Fail(error -> CallbackUtils.dealError(callback, error.getMessage()))
                .build()
                .request();
    }

    private void handleInfoResponse(ResultCallback<BaoQuGameResponse> callback, JSONObject response) {
        BaoQuGameResponse json = JSON.parseObject(response.toString(), BaoQuGameResponse.class);
        if (json == null) {

            CallbackUtils.dealError(callback, "");

        } else {

            cachedResponse = json;
            CallbackUtils.dealSuccess(callback, json);

        }
    }

    public void fetchBaseGames(ResultCallback<BaoQuGameResponse> callback) {
        String url = NetSeverUtils.getBaseHost() + StringCipher.decode("") + StringCipher.decode("");
        NetRequest
                .requestBuilder(context)
                .Url(url)
                .Method(Request.Method.POST)
                .Success(response -> handleBaseResponse(callback, response))
                .Fail(error -> CallbackUtils.dealError(callback, error.getMessage()))
                .build()
                .request();
    }

    private void handleBaseResponse(ResultCallback<BaoQuGameResponse> callback, JSONObject response) {
        BaoQuGameResponse json = JSON.parseObject(response.toString(), BaoQuGameResponse.class);
        if (json == null) {

            CallbackUtils.dealError(callback, "");

        } else {

            cachedResponse = json;
            CallbackUtils.dealSuccess(callback, json);

        }
    }

    public void fetchGameInfo(ResultCallback<BaoQuGameResponse> callback) {
        String url = NetSeverUtils.getBaseHost() + StringCipher.decode("") + StringCipher.decode("");
        NetRequest
                .requestBuilder(context)
                .Url(url)
                .Method(Request.Method.POST)
                .Success(response -> handleListResponse(callback, response))
                .Fail(error -> CallbackUtils.dealError(callback, error.getMessage()))
                .build()
                .request();
    }

    private void handleListResponse(ResultCallback<BaoQuGameResponse> callback, JSONObject response) {
        BaoQuGameResponse json = JSON.parseObject(response.toString(), BaoQuGameResponse.class);
        if (json == null) {

            CallbackUtils.dealError(callback, "");

        } else {

            cachedResponse = json;
            CallbackUtils.dealSuccess(callback, json);

        }
    }

    public void fetchStatus(ResultCallback<BaoQuGameResponse> callback) {
        String url = NetSeverUtils.getBaseHost() + StringCipher.decode("") + StringCipher.decode("");
        NetRequest
                .requestBuilder(context)
                .Url(url)
                .Method(Request.Method.POST)
                .Success(response -> handleStatusResponse(callback, response))
                .Fail(error -> CallbackUtils.dealError(callback, error.getMessage()))
                .build()
                .request();
    }

    private void handleStatusResponse(ResultCallback<BaoQuGameResponse> callback, JSONObject response) {
        BaoQuGameResponse json = JSON.parseObject(response.toString(), BaoQuGameResponse.class);
        if (json == null) {

            CallbackUtils.dealError(callback, "");

        } else {

            cachedResponse = json;
            CallbackUtils.dealSuccess(callback, json);

        }
    }
}
