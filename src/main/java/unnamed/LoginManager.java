package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.cmcm.cmgame.bean.LoginInfoBean;
import com.cmcm.cmgame.bean.RefreshTokenBean;
import com.cmcm.cmgame.bean.UserInfoBean;
import com.cmcm.cmgame.report.u645;
import com.cmcm.cmgame.utils.u10d9;
import com.cmcm.cmgame.utils.u2d8f;
import com.cmcm.cmgame.utils.u30ad;
import com.cmcm.cmgame.utils.u30c9;
import com.cmcm.cmgame.utils.u851;
import com.gm.commonlib.gpvm;
import com.google.gson.Gson;

import okhttp3.Headers;
import okhttp3.RequestBody;

public class LoginManager {
    private final Object lock = new Object();
    private String tmpRestorePayLoad;
    private UserInfoBean userInfo;

    private LoginManager() {
        System.loadLibrary("native-gamesdk");
    }

    public static LoginManager getInstance() {
        return SingletonHolder.instance;
    }

    private void setUserInfo(UserInfoBean userInfo) {
        synchronized (lock) {
            this.userInfo = userInfo;
        }
    }

    private String getTrulyRestorePayload() {
        String restorePayLoad = getRestorePayLoad();
        Log.i("gamesdk_Request", "getTrulyRestorePayload restorePayLoad: " + restorePayLoad + " tmpRestorePayLoad: " + this.tmpRestorePayLoad);
        if (!TextUtils.isEmpty(restorePayLoad)) {
            return restorePayLoad;
        }
        if (!TextUtils.isEmpty(this.tmpRestorePayLoad)) {
            saveRestorePayload(this.tmpRestorePayLoad);
            return this.tmpRestorePayLoad;
        }
        return "";
    }

    private void performAuthLogin() {
        Log.i("gamesdk_Request", "开始AuthLogin");
        String str = ApiUrls.authLoginUrl;
        if (TextUtils.isEmpty(str) || !(str.startsWith("http:") || str.startsWith("https:"))) {
            Log.i("gamesdk_Request", "performAuthLogin error and url: " + str);
            return;
        }
        String buildCommonBody = buildCommonBody();
        u2d8f.χ(str, buildHeaders(buildCommonBody), RequestBody.create(u2d8f.ぴ, buildCommonBody), new u2d8f.u3074() {

            @Override // com.cmcm.cmgame.utils.u2d8f.u3074
            public void ぴ(String str) {
                LoginInfoBean loginInfoBean = new Gson().fromJson(str, LoginInfoBean.class);
                if (loginInfoBean.getRespCommon() != null) {
                    int ret = loginInfoBean.getRespCommon().getRet();
                    if (ret == 0) {
                        Log.i("gamesdk_Request", "AuthLogin成功");
                        if (!loginInfoBean.getUserInfo().getToken().isEmpty()) {
                            LoginManager.this.updateLoginInfo(loginInfoBean);
                            return;
                        }
                        Log.i("gamesdk_Request", "performAuthLogin，token为空");
                        new u645().ⶕ(4, 2, "请求到的数据为空");
                        return;
                    }
                    Log.e("gamesdk_Request", "AuthLogin失败，ret：" + ret);
                    new u645().ⶕ(4, 1, "请求失败");
                    return;
                }
                Log.e("gamesdk_Request", "AuthLogin数据异常");
                new u645().ⶕ(4, 3, "请求异常");
            }

            @Override // com.cmcm.cmgame.utils.u2d8f.u3074
            public void ⁀(Throwable th) {
                Log.e("gamesdk_Request", "请求AuthLogin接口异常了：", th);
                new u645().ⶕ(4, 3, "请求异常");
            }
        });
    }

    private Headers buildHeaders(String str) {
        Headers.Builder builder = new Headers.Builder();
        String stringFromJNI = gpvm.stringFromJNI(str, str.length());
        String str2 = u30ad.Ϋ() + ":YOUR_ACCESS_KEY_SECRET";
        builder.add("X-Md5-Secret", stringFromJNI);
        builder.add("X-Access-Key", str2);
        builder.add("X-Ts", getTimestamp());
        builder.add("X-Cf-Appid", u30ad.Ϋ());
        builder.add("X-Cf-Uid", Long.toString(u30ad.ۃ()));
        return builder.build();
    }

    private void guestLogin() {
        Log.d("gamesdk_Request", "get tourist account");
        String str = ApiUrls.guestLoginUrl;
        if (TextUtils.isEmpty(str) || !(str.startsWith("http:") || str.startsWith("https:"))) {
            Log.i("gamesdk_Request", "guestLogin error and url: " + str);
            return;
        }
        String buildCommonBody = buildCommonBody();
        u2d8f.χ(str, buildHeaders(buildCommonBody), RequestBody.create(u2d8f.ぴ, buildCommonBody), new u2d8f.u3074() {

            @Override // com.cmcm.cmgame.utils.u2d8f.u3074
            public void ぴ(String str) {
                LoginInfoBean loginInfoBean = new Gson().fromJson(str, LoginInfoBean.class);
                if (loginInfoBean.getRespCommon() != null) {
                    int ret = loginInfoBean.getRespCommon().getRet();
                    if (ret == 0) {
                        Log.i("gamesdk_Request", "游客登录成功");
                        LoginManager.this.updateLoginInfo(loginInfoBean);
                        return;
                    }
                    Log.e("gamesdk_Request", "游客登录失败，ret：" + ret);
                    new u645().ⶕ(1, 1, "请求失败");
                    return;
                }
                Log.e("gamesdk_Request", "游客登录数据异常");
                new u645().ⶕ(1, 3, "请求异常");
            }

            @Override // com.cmcm.cmgame.utils.u2d8f.u3074
            public void ⁀(Throwable th) {
                Log.e("gamesdk_Request", "游客登录失败", th);
                new u645().ⶕ(1, 3, "请求异常");
            }
        });
    }

    private void saveRestorePayload(String str) {
        if (getCachedUserInfo() != null) {
            getCachedUserInfo().setRestorePayLoad(str);
        }
        u851.Ϻ("key_restore_payload_cache", str);
    }

    private void saveToken(String str) {
        if (getCachedUserInfo() != null) {
            getCachedUserInfo().setToken(str);
        }
        u851.Ϻ("key_biz_token_cache", str);
    }

    private void updateLoginInfo(LoginInfoBean loginInfoBean) {
        synchronized (this.lock) {
            UserInfoBean userInfo2 = loginInfoBean.getUserInfo();
            if (userInfo2 == null || userInfo2.getToken().isEmpty()) {
                Log.e("gamesdk_Request", "更新用户数据，token为空");
                new u645().ⶕ(1, 2, "请求到的数据为空");
                return;
            }
            Log.i("gamesdk_Request", "updateLoginInfo loginInfo: " + userInfo2.getRestorePayLoad());
            setUserInfo(userInfo2);
            u851.Ϻ("key_biz_token_cache", userInfo2.getToken());
            u851.ڊ("key_user_id_cache", userInfo2.getUid());
            u851.Ϻ("key_restore_payload_cache", userInfo2.getRestorePayLoad());
            u851.ᘾ("key_account_is_login", true);
            com.cmcm.cmgame.u68a listener = u30ad.ⶏ();
            if (!TextUtils.isEmpty(userInfo2.getRestorePayLoad()) && listener != null) {
                listener.⁀(userInfo2.getRestorePayLoad());
            }
            LoginStateNotifier.onLoginUpdated();
        }
    }

    private UserInfoBean getCachedUserInfo() {
        UserInfoBean userInfoBean;
        synchronized (this.lock) {
            userInfoBean = this.userInfo;
        }
        return userInfoBean;
    }

    private String getTimestamp() {
        return Long.toString(System.currentTimeMillis() / 1000);
    }

    private String buildCommonBody() {
        return "{\"common\":" + new RequestParamsBuilder().build() + "}";
    }

    public void refreshToken() {
        if (!isLoggedIn()) {
            Log.i("gamesdk_Request", "未登录，不需要刷新token");
            return;
        }
        long lastRefreshTime = u851.һ("key_last_refresh_token", 0L);
        if (lastRefreshTime <= 0 || !u10d9.χ(lastRefreshTime)) {
            Log.i("gamesdk_Request", "开始刷新token");
            String str = ApiUrls.refreshTokenUrl;
            if (TextUtils.isEmpty(str) || !(str.startsWith("http:") || str.startsWith("https:"))) {
                Log.i("gamesdk_Request", "performRefreshToken error and url: " + str);
                return;
            }
            String buildCommonBody = buildCommonBody();
            u2d8f.χ(str, buildHeaders(buildCommonBody), RequestBody.create(u2d8f.ぴ, buildCommonBody), new u2d8f.u3074() {

                @Override // com.cmcm.cmgame.utils.u2d8f.u3074
                public void ぴ(String str) {
                    RefreshTokenBean refreshTokenBean = new Gson().fromJson(str, RefreshTokenBean.class);
                    if (refreshTokenBean.getRespCommon() != null) {
                        int ret = refreshTokenBean.getRespCommon().getRet();
                        if (ret == 0) {
                            if (!TextUtils.isEmpty(refreshTokenBean.getRefreshToken())) {
                                Log.i("gamesdk_Request", "刷新token成功");
                                LoginManager.this.saveToken(refreshTokenBean.getRefreshToken());
                                u851.ڊ("key_last_refresh_token", System.currentTimeMillis());
                                if (!TextUtils.isEmpty(refreshTokenBean.getRestorePayload())) {
                                    LoginManager.this.saveRestorePayload(refreshTokenBean.getRestorePayload());
                                    com.cmcm.cmgame.u68a listener = u30ad.ⶏ();
                                    if (listener != null) {
                                        listener.⁀(refreshTokenBean.getRestorePayload());
                                        return;
                                    }
                                    return;
                                }
                                return;
                            }
                            new u645().ⶕ(2, 2, "请求到的数据为空");
                            return;
                        }
                        Log.e("gamesdk_Request", "刷新token失败，ret：" + ret);
                        new u645().ⶕ(2, 3, "请求异常");
                        return;
                    }
                    Log.e("gamesdk_Request", "刷新token数据异常");
                    new u645().ⶕ(2, 1, "请求失败");
                }

                @Override // com.cmcm.cmgame.utils.u2d8f.u3074
                public void ⁀(Throwable th) {
                    Log.e("gamesdk_Request", "请求刷新token接口异常了：", th);
                    new u645().ⶕ(2, 3, "请求异常");
                }
            });
            return;
        }
        Log.i("gamesdk_Request", "今天刷新token已完成");
    }

    public void setRestorePayload(Boolean inited, String str) {
        if (!TextUtils.isEmpty(str)) {
            Log.i("gamesdk_Request", "setRestorePayload initedSDk: " + inited + " restorePayload: " + str);
            if (!inited) {
                u30c9.⁀();
                clearLoginInfo();
                this.tmpRestorePayLoad = str;
                return;
            }
            String savedRestorePayLoad = u851.ぴ("key_restore_payload_cache", "");
            Log.i("gamesdk_Request", "setRestorePayload initedSDk: true savedRestorePayLoad: " + savedRestorePayLoad);
            if (!str.equals(savedRestorePayLoad)) {
                u30c9.⁀();
                clearLoginInfo();
                saveRestorePayload(str);
                performAuthLogin();
            }
        }
    }

    public void clearLoginInfo() {
        this.userInfo = null;
        u851.Ϻ("key_biz_token_cache", "");
        u851.ڊ("key_user_id_cache", 0L);
        u851.Ϻ("key_restore_payload_cache", "");
        u851.ᘾ("key_account_is_login", false);
        u851.Ϻ("cmcp", "");
        u851.ڊ("cmcp-expire-time", -1L);
    }

    public String getToken() {
        if (getCachedUserInfo() != null) {
            return getCachedUserInfo().getToken();
        }
        return u851.ぴ("key_biz_token_cache", "");
    }

    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(getToken());
    }

    public void ensureLogin() {
        if (!getInstance().isLoggedIn()) {
            if (!TextUtils.isEmpty(getTrulyRestorePayload())) {
                performAuthLogin();
            } else {
                getInstance().guestLogin();
            }
        }
    }

    public long getUserId() {
        if (getCachedUserInfo() != null) {
            return getCachedUserInfo().getUid();
        }
        return u851.һ("key_user_id_cache", 0L);
    }

    public void notifyAccountChanged() {
        LoginStateNotifier.notifyAccountChanged();
    }

    public String getRestorePayLoad() {
        if (getCachedUserInfo() != null) {
            return getCachedUserInfo().getRestorePayLoad();
        }
        return u851.ぴ("key_restore_payload_cache", "");
    }

    private static final class SingletonHolder {
        private static final LoginManager instance = new LoginManager();
    }
}
