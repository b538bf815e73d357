package com.obraren.tool.statistics;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataTrackEventCallBack;
import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;
import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.network.NetworkConfig;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.router.ServiceRouter;
import com.obraren.tool.utils.DebugHelper;
import com.obraren.tool.utils.LogUtils2;
import com.obraren.tool.utils.PrefsUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApkChannelReader;
import unnamed.IdentityProvider;
import unnamed.RemoteConfig;
import unnamed.SettingsStore2;
import unnamed.ThreadHelper;

public class SensorsTracker {

    private static final String FIRST_RUN_KEY = StringCipher.decode("");
    private static final String DAY_OF_YEAR_KEY = StringCipher.decode("");
    private static final String TAG = SensorsTracker.class.getSimpleName();
    private static List<LogItem> pendingLogs = new ArrayList<>();
    private static final Pattern EVENT_NAME_PATTERN = Pattern.compile(StringCipher.decode(""),
            Pattern.CASE_INSENSITIVE);

    public static void enableCollection(Context context) {
        SensorsDataAPI.sharedInstance().identify(IdentityProvider.getIdentity(context));
        SensorsDataAPI.sharedInstance().enableDataCollect();
        uploadPendingLogs(context);
    }

    public static void init(final Application application, final boolean needEnableCollectionData, boolean enableLog) {
        SAConfigOptions saConfigOptions = new SAConfigOptions(
                DebugHelper.isDebug() ? ServiceRouter.getInstance().getPayProvider().getDebugServerUrl() : ServiceRouter.getInstance().getPayProvider().getServerUrl());
        saConfigOptions.enableHeatMap(true);
        saConfigOptions.enableLog(enableLog);
        if (!needEnableCollectionData) {
            saConfigOptions.disableDataCollect();
        }
        SensorsDataAPI.sharedInstance(application, saConfigOptions);
        if (needEnableCollectionData) {
            enableCollection(application);
        }

        final String channel = ApkChannelReader.getChannel(application);

        try {
            JSONObject eventJsonObj = new JSONObject();
            eventJsonObj.put(StringCipher.decode(""), ServiceRouter.getInstance().getPayProvider().getAppKey());
            eventJsonObj.put(StringCipher.decode(""), channel);
            eventJsonObj.put(StringCipher.decode(""), AppUtils.getAppName());
            String spKey = FIRST_RUN_KEY;
            if (PrefsUtils.getBoolean(spKey, true)) {
                SensorsDataAPI.sharedInstance().profileSetOnce(eventJsonObj);
                PrefsUtils.putBoolean(spKey, false);
            }
            JSONObject registerJsonObj = new JSONObject();
            registerJsonObj.put(StringCipher.decode(""), ServiceRouter.getInstance().getPayProvider().getAppKey());
            registerJsonObj.put(StringCipher.decode(""), channel);
            registerJsonObj.put(StringCipher.decode(""), !TextUtils.isEmpty(NetworkConfig.getUserToken()));
            registerJsonObj.put(StringCipher.decode(""), ServiceRouter.getInstance().getAdProvider().getPrdId());
            registerJsonObj.put(StringCipher.decode(""), SettingsStore2.getCachedId());
            registerJsonObj.put(StringCipher.decode(""), String.valueOf(AppUtils.getAppVersionCode()));
            registerJsonObj.put(StringCipher.decode(""), channel);
            registerJsonObj.put(StringCipher.decode(""), AppUtils.getAppVersionCode());
            registerJsonObj.put(StringCipher.decode(""), BuildConfig.VERSION_CODE);
            SensorsDataAPI.sharedInstance().registerSuperProperties(registerJsonObj);
        } catch (Exception e) {
        }

        SensorsDataAPI.sharedInstance().setTrackEventCallBack(new SensorsDataTrackEventCallBack() {
            @Override
            public boolean onTrackEvent(String s, JSONObject jsonObject) {
                if (s.equals(StringCipher.decode("")) || s.equals(StringCipher.decode(""))) {
                    if (Calendar.getInstance().get(Calendar.DAY_OF_YEAR) != PrefsUtils.getInt(StringCipher.decode(""), 0)) {
                        RemoteConfig.getInstance(application).refresh();
                        ThreadHelper.postMainDelayed(() -> SensorsDataAPI.sharedInstance().flush(), 300);
                        PrefsUtils.putInt(StringCipher.decode(""), Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
                    }
                }
                return true;
            }
        });

        SensorsDataAPI.sharedInstance().addEventListener(new SAEventListener() {
            @Override
            public void trackEvent(JSONObject jsonObject) {
                try {
                    String eventName = jsonObject.getString(StringCipher.decode(""));
                    if (eventName.equals(StringCipher.decode(""))) {
                        ThreadHelper.postMainDelayed(() -> {
                            SensorsDataAPI.sharedInstance().flush();
                        }, 1000);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void login() {

            }

            @Override
            public void logout() {

            }

            @Override
            public void identify() {

            }

            @Override
            public void resetAnonymousId() {

            }
        });

        SensorsDataAPI.sharedInstance().enableLog(enableLog);

        enableAutoTrack2();
        trackInstallationEvent();

        SensorsDataAPI.sharedInstance().enableReactNativeAutoTrack();
        SensorsDataAPI.sharedInstance().enableHeatMap();
    }

    private static JSONObject toSuperProperties(com.alibaba.fastjson.JSONObject data) {
        JSONObject config = new JSONObject();
        if (data == null) {
            return config;
        }
        for (String key : data.keySet()) {
            if (!isValidEventName(key)) {
                continue;
            }
            try {
                Object value = data.get(key);
                if (value instanceof CharSequence      ||
                        value instanceof Number        ||
                        value instanceof JSONArray     ||
                        value instanceof Boolean       ||
                        value instanceof Date) {
                    if (StringCipher.decode("").equals(key)) {
                        if (value instanceof String) {
                            String str = (String) value;
                            if (str.length() > 16382) {
                                data.put(key, str.substring(0, 16382) + StringCipher.decode(""));
                                pendingLogs.add(new LogItem(key, StringCipher.decode("") + key + StringCipher.decode("") + value.toString() + StringCipher.decode("")));
                            }
                        }
                    } else {
                        if (value instanceof String) {
                            String str = (String) value;
                            if (str.length() > 8191) {
                                data.put(key, str.substring(0, 8191) + StringCipher.decode(""));
                                LogUtils2.log(StringCipher.decode("") + key + StringCipher.decode("") + value.toString() + StringCipher.decode(""));
                                pendingLogs.add(new LogItem(key, StringCipher.decode("") + key + StringCipher.decode("") + value.toString() + StringCipher.decode("")));
                            }
                        }
                    }
                    config.put(key, data.get(key));
                    continue;
                }
                pendingLogs.add(new LogItem(key, StringCipher.decode("") + key + StringCipher.decode("") + value.toString() + StringCipher.decode("")));
            } catch (Exception e) {
                pendingLogs.add(new LogItem(key, StringCipher.decode("") + key + StringCipher.decode("")));
            }
        }
        return config;
    }

    public static void registerBooleanSuperProperty(boolean val) {
        try {
            JSONObject registerJsonObj = new JSONObject();
            registerJsonObj.put(StringCipher.decode(""), val);
            SensorsDataAPI.sharedInstance().registerSuperProperties(registerJsonObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static boolean isValidEventName(String eventName) {
        if (eventName == null || eventName.length() < 1) {
            pendingLogs.add(new LogItem(StringCipher.decode(""), StringCipher.decode("")));
            return false;
        }

        if (!EVENT_NAME_PATTERN.matcher(eventName).matches()) {
            pendingLogs.add(new LogItem(eventName, StringCipher.decode("") + eventName + StringCipher.decode("")));
            return false;
        }

        return true;
    }

    public static void trackSdkEvent(String eventId, String eventName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringCipher.decode(""), eventId);
            if (!StringUtils.isEmpty(eventName)) {
                jsonObject.put(StringCipher.decode(""), eventName);
            }
            jsonObject.put(StringCipher.decode(""), String.valueOf(android.os.Build.VERSION.SDK_INT));
            SensorsDataAPI.sharedInstance().track(StringCipher.decode(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static void trackInstallationEvent() {
        SensorsDataAPI.sharedInstance().trackInstallation(StringCipher.decode(""));
    }

    public static void showX5WebView(WebView webView) {
        if (webView != null) {
            SensorsDataAPI.sharedInstance().showUpX5WebView(webView, true);
        }
    }

    public static void registerStringSuperProperty(String val) {
        try {
            JSONObject registerJsonObj = new JSONObject();
            registerJsonObj.put(StringCipher.decode(""), val);
            SensorsDataAPI.sharedInstance().registerSuperProperties(registerJsonObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static void enableAutoTrack2() {
        try {
            List<SensorsDataAPI.AutoTrackEventType> eventTypeList = new ArrayList<>();
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_START);
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_END);
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_VIEW_SCREEN);
            SensorsDataAPI.sharedInstance().enableAutoTrack(eventTypeList);
            SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void uploadPendingLogs(Context context) {
        if (context == null) return;

        RemoteConfig.getInstance(context.getApplicationContext()).fetch(new IResponse<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onSuccess(com.alibaba.fastjson.JSONObject data) {
                SensorsDataAPI.sharedInstance().registerSuperProperties(toSuperProperties(data));

                ThreadHelper.postMainDelayed(() -> {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        for (LogItem item : pendingLogs) {
                            jsonObject.put(StringCipher.decode(""), item.getKey());
                            jsonObject.put(StringCipher.decode(""), item.getMessage());
                            SensorsTracker.track2(StringCipher.decode(""), jsonObject);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }, 2000);
            }

            @Override
            public void onFailure(String code, String message) {
                LogUtils2.log(StringCipher.decode("") + code + StringCipher.decode("") + message);
            }
        });
    }

    public static void trackAppEvent(String eventId, String eventName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringCipher.decode(""), eventId);
            if (!StringUtils.isEmpty(eventName)) {
                jsonObject.put(StringCipher.decode(""), eventName);
            }
            jsonObject.put(StringCipher.decode(""), String.valueOf(android.os.Build.VERSION.SDK_INT));
            SensorsDataAPI.sharedInstance().track(StringCipher.decode(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void trackCustomEvent(String eventId, String eventName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringCipher.decode(""), eventId);
            jsonObject.put(StringCipher.decode(""), eventName);
            jsonObject.put(StringCipher.decode(""), "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track2(StringCipher.decode(""), jsonObject);
    }

    public static void track2(String id, JSONObject jsonObject) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        SensorsDataAPI.sharedInstance().track(id, jsonObject);
    }

    public static class LogItem {
        private String key;
        private String message;

        public LogItem(String key, String message) {
            this.key = key;
            this.message = message;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }

        public String getKey() {
            return key;
        }
    }
}
