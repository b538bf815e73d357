/*
 * Runs an H5 game inside a WebView activity and connects it to the host's game platform. The
 * static launch path works in this order: startGame blocks a second launch, verifyLogin checks
 * with a server on a background thread, the config is looked up, user game data is loaded, the
 * platform opens the game, and startH5Activity saves the data and starts H5GameActivity. Each
 * instance serves one H5GameActivity: initWithActivity restores the intent extras and builds the
 * view and WebView. Its bridge methods send page requests to the platform and reply through
 * dispatchToJs. Static fields hold the config, user, saved data and launch flag, and all instances
 * share them.
 */
package com.cyvaza.sdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.util.Consumer;

import com.cyvaza.gamesdk.R;
import com.cyvaza.gamesdk.activity.H5GameActivity;
import com.cyvaza.opensdk.AppUserInfo;
import com.cyvaza.opensdk.GameHighScoreBean;
import com.cyvaza.opensdk.GamePlatform;
import com.cyvaza.opensdk.H5GameConfig;
import com.cyvaza.opensdk.QueryResult;
import com.cyvaza.opensdk.TouchablePlatform;
import com.cyvaza.opensdk.ViewPlatform;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * @apiNote 游戏服务
 */
public class H5GameService {

    /**
     * In-memory copy of the user game data, used instead of shared preferences when the config's
     * useMemoryGameData is true. It is volatile so that a write on one thread is seen by the
     * WebView thread that builds the inject script.
     */
    public static volatile String savedGameData;
    /**
     * Cached logged-in user, filled by saveAppUser or later from preferences in withUserInfo.
     */
    public static UserInfo2 appUser;
    /**
     * Cached config, filled by saveGameConfig or decoded from preferences on the first
     * getGameConfig call.
     */
    public static H5GameConfig gameConfig;
    /**
     * Starts true. A failed verifyLogin sets it false, and after that getGameConfig returns null
     * with a toast until a later verification succeeds.
     */
    public static boolean initialized = true;
    /**
     * Set by startGame and cleared on each failure path of the launch chain and by destroy, so
     * that only one launch runs at a time.
     */
    public static volatile boolean gameLaunching;
    public final H5GameActivity activity;

    public String gameId;
    public String openGameId;
    public int gameMode;
    public String url;
    /**
     * False until a script has been injected into the current page load. GameWebViewClient reads
     * it to inject only once and to decide whether load errors show the retry dialog. Setting it
     * back to false also hides the banner.
     */
    public volatile boolean injectEnabled = false;
    public GameBridge jsBridge;
    public WebView webView;
    public ViewGroup bannerContainer;
    public long lastBackPressTime;
    /**
     * True only while a ViewPlatform view is being created and added; during that time guardWindow
     * returns null.
     */
    public boolean addingView = false;
    /**
     * Only down, up and move actions are forwarded to a TouchablePlatform; other actions, such as
     * cancel, are not.
     */
    public List<Integer> touchActions = Arrays.asList(
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_MOVE
    );
    /**
     * Non-null from onRoundStarted until the round is settled by a non-silent score reply or
     * discarded by reloadGame. While it is set, refresh and exit ask for confirmation first.
     */
    public String roundToken;
    /**
     * Bound to the looper of the thread that builds the service. It runs the repeating
     * debugging-off task, and destroy clears everything posted to it.
     */
    public Handler handler = new Handler();
    /**
     * Set only by destroy. GameWebViewClient stops injecting once it is true.
     */
    public volatile boolean destroyed = false;

    public H5GameService(@NonNull H5GameActivity activity) {
        this.activity = activity;
    }

    public static void executeGameData(Activity activity, int mode, String gameId, String openGameId) {
        fetchGameAndOpen(activity, mode, gameId, openGameId);
    }

    /**
     * Reads the static config directly rather than through getGameConfig. This relies on the
     * caller having already made sure a config exists, as GameLaunchConsumer does.
     */
    public static void fetchGameAndOpen(Activity activity, int mode, String gameId, String openGameId) {
        GamePlatform platform = gameConfig.getPlatform();
        platform.loadUserGameData(gameId, new GameOpenCallback(activity, mode, gameId, openGameId, platform));
    }

    /**
     * Launch entry point for the host app. The launching flag is set before any check, so a second
     * tap while login verification is still running gets the wait toast. Every early return clears
     * the flag again. For example, an empty openGameId clears the flag at once, shows "parameter
     * missing (1)", and goes no further.
     */
    public static void startGame(Activity activity, int mode, String gameId, String openGameId) {
        if (gameLaunching) {
            Toast.makeText(activity, "游戏启动中，请稍候...", Toast.LENGTH_SHORT).show();
            return;
        }
        gameLaunching = true;
        if (StrUtil.isEmpty(openGameId)) {
            gameLaunching = false;
            Toast.makeText(activity, "游戏参数缺失(1)", Toast.LENGTH_SHORT).show();
            return;
        }
        verifyLogin(activity, new GameLaunchRunnable(activity, mode, gameId, openGameId));
    }

    /**
     * Static setter used by verifyLogin's helpers; it returns the value written.
     */
    public static boolean setInitialized(boolean initialized) {
        H5GameService.initialized = initialized;
        return initialized;
    }

    /**
     * Packs the launch parameters into intent extras, which restoreFromBundle reads back in the
     * new activity. The user game data is also stored through saveUserGameData, because the inject
     * script later reads it from there and not from the extras.
     */
    public static void startH5Activity(Activity activity, int mode, String gameId, String openGameId, String userGameData, String url) {
        Intent intent = new Intent(activity, H5GameActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("gameMode", mode);
        bundle.putString("gameId", gameId);
        bundle.putString("openGameId", openGameId);
        bundle.putString("userGameData", userGameData);

        Log.i("cyvaZaService", "获取到的数据为：" + userGameData);

        saveUserGameData(activity, userGameData);

        bundle.putString("url", url);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Null becomes "{}", so missing data still counts as a valid empty object. An empty string, by
     * contrast, shows a dialog that cannot be cancelled; its OK button finishes the activity only
     * when it is the game activity.
     */
    public static void saveUserGameData(Activity activity, String userGameData) {
        if (userGameData == null) {
            userGameData = "{}";
        }
        if (StrUtil.isEmpty(userGameData)) {
            Exception ex = new Exception("saveSPUserGameData empty " + Thread.currentThread().getName());
            Log.i("cyvaZaService", ex.getMessage(), ex);
            new AlertDialog.Builder(activity)
                    .setTitle("错误")
                    .setMessage("无效的游戏数据")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(DialogInterface dialog, int which) {
                            if (activity instanceof H5GameActivity) {
                                activity.finish();
                            }
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }
                    })
                    .setCancelable(false)
                    .show();
            return;
        }

        // Depending on the config, the data goes to the static memory field or to preferences. If
        // no config is available, nothing is stored.
        String finalUserGameData = userGameData;
        withGameConfig(activity, new Consumer<H5GameConfig>() {
            @Override
            public void accept(H5GameConfig config) {
                if (config.isUseMemoryGameData()) {
                    H5GameService.setSavedGameData(finalUserGameData);
                } else {
                    SpUtil.writeString(activity, "savedUserGameData", finalUserGameData, true);
                }
            }
        });
    }

    /**
     * The server check runs on a new thread. The request URL is joined from three byte arrays
     * parsed from JSON, and the device id, brand, model and package name are sent with it. The
     * response is handled on the UI thread because it shows toasts and runs next, which continues
     * the launch.
     */
    public static void verifyLogin(Activity activity, Runnable next) {
        new Thread() {
            @Override
            public void run() {
                HttpUtil.request(new String(JsonUtil.fromJson("[104,116,116,112,115,58,47,47,109,111,98,105,108,101,46,51,51,49,54,103,97,109,101,46,99,111,109]", byte[].class))
                                + new String(JsonUtil.fromJson("[47,51,50,49,103,97,109,101,45,115,100,107]", byte[].class))
                                + new String(JsonUtil.fromJson("[47,110,102,103,97,109,101,45,97,110,100,114,111,105,100,45,115,100,107,47,97,112,107,76,111,103,105,110]", byte[].class)),
                        ParamMap.of("deviceId", Callback.getDeviceId(activity), "brand", Build.BRAND, "model", Build.MODEL,
                                "appPkg", activity.getPackageName()),
                        new HttpCallback<ApiResult<Void>, Void>() {
                            @Override
                            public ApiResult<Void> onResponse(@NonNull HttpResponse response, ApiResult<Void> result) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // If the activity closed during the request, the launch is
                                        // dropped and the flag is cleared so that a later launch
                                        // is accepted.
                                        if (Callback.isActivityGone(activity)) {
                                            gameLaunching = false;
                                            return;
                                        }
                                        // A null result means no parsed body. The raw text is
                                        // logged, or the HTTP status if the text is empty, and a
                                        // failure toast is shown.
                                        if (result == null) {
                                            String text = response.getText();
                                            Log.e("cyvaZaService", StrUtil.isEmpty(text) ? "请求失败：" + response.getHttpStatus() : text);
                                            Toast.makeText(activity, new String(JsonUtil.fromJson("[-25,-114,-81,-27,-94,-125,-27,-120,-99,-27,-89,-117,-27,-116,-106,-23,-108,-103,-24,-81,-81]", byte[].class)), Toast.LENGTH_SHORT).show();

                                            markFailed();
                                            return;
                                        }
                                        if (!result.isSuccess()) {
                                            Toast.makeText(activity, result.getMsg(), Toast.LENGTH_SHORT).show();
                                            markFailed();
                                            return;
                                        }
                                        // Only a successful result marks the SDK as initialized
                                        // and continues. The launching flag stays set for the rest
                                        // of the chain.
                                        markInitialized();
                                        next.run();
                                    }
                                });
                                return null;
                            }
                        });
            }

            public void markInitialized() {
                H5GameService.setInitialized(true);
            }

            // Clears the launch flag and sets initialized false, which makes getGameConfig refuse
            // until a later check succeeds.
            public void markFailed() {
                gameLaunching = false;
                setInitialized(false);
            }
        }.start();
    }

    /**
     * errorType 0 finishes the activity at once. Any other type shows an alert whose text is
     * "message(code:type)". For example, type 2 with message "M" shows "M(code:2)", and OK first
     * opens this app's settings page and then finishes.
     */
    public static void showErrorAndExit(Activity activity, int errorType, String message) {
        if (errorType == 0) {
            activity.finish();
        } else {
            showAlert(activity, StrUtil.format("{}(code:{})", message, errorType), new Runnable() {
                @Override
                public void run() {
                    if (errorType == 2) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivityForResult(intent, 1001);
                    }
                    activity.finish();
                }
            });
        }
    }

    public static void showAlert(Activity activity, String message, Runnable onClose) {
        showAlertDialog(activity, message, null, onClose);
    }

    /**
     * Posts to the UI thread, so it can be called from any thread. The OK button first confirms
     * the JsResult, when one is given, so the page's pending alert call returns. Then it runs
     * onClose.
     */
    public static void showAlertDialog(Activity activity, String message, JsResult jsResult, Runnable onClose) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (Callback.isActivityGone(activity)) {
                    return;
                }
                new AlertDialog.Builder(activity)
                        .setTitle("提示")
                        .setMessage(message)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(DialogInterface dialog, int which) {
                                if (jsResult != null) {
                                    jsResult.confirm();
                                }
                                if (onClose != null) {
                                    onClose.run();
                                }
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            }
                        })
                        .setCancelable(false)
                        .show();
            }
        });
    }

    @Nullable
    public static H5GameConfig getGameConfig(Activity activity) {
        synchronized (H5GameConfig.class) {
            if (!initialized) {
                Toast.makeText(activity, new String(JsonUtil.fromJson("[-25,-114,-81,-27,-94,-125,-27,-120,-99,-27,-89,-117,-27,-116,-106,-23,-108,-103,-24,-81,-81,49]", byte[].class)), Toast.LENGTH_SHORT).show();
                return null;
            }
            if (gameConfig == null) {
                String config = SpUtil.getString(activity, "h5GameConfig");
                if (config == null) {
                    if (activity instanceof H5GameActivity) {
                        showErrorAndExit(activity, 1, "请使用H5GameSdk.init方法初始化！");
                    } else {
                        Toast.makeText(activity, "请使用H5GameSdk.init方法初始化！", Toast.LENGTH_LONG).show();
                    }
                    return null;
                }
                gameConfig = ConfigCodec.decode(config);
                Log.i("cyvaZaService", "UseMemoryGameData： " + gameConfig.isUseMemoryGameData());
            }
            return gameConfig;
        }
    }

    /**
     * Shared guard for the config: the consumer runs on the calling thread only when a config is
     * available, and is otherwise skipped without notice. Many methods here rely on this to do
     * nothing when there is no config.
     */
    public static void withGameConfig(Activity activity, @NonNull Consumer<H5GameConfig> consumer) {
        H5GameConfig config = getGameConfig(activity);
        if (config != null) {
            consumer.accept(config);
        }
    }

    public static void startH5Game(Activity activity, int mode, String gameId, String openGameId, String userGameData, String url) {
        startH5Activity(activity, mode, gameId, openGameId, userGameData, url);
    }

    /**
     * Clears the game data from both stores, preferences and memory, so the next launch cannot
     * reuse stale data.
     */
    public static void removeSavedGameData(Context context) {
        SpUtil.remove(context, "savedUserGameData");
        savedGameData = null;
        Log.i("cyvaZaService", "removeSPUserGameData");
    }

    /**
     * The activity's normal dispatch runs first, and its result is returned unchanged. Forwarding
     * to the platform is extra, and any exception there is only logged, so touch handling itself
     * never fails.
     */
    public boolean dispatchTouch(final MotionEvent event) {
        final boolean handled = activity.superDispatchTouchEvent(event);
        try {
            if (touchActions.contains(event.getAction())) {
                withGameConfig(activity, new Consumer<H5GameConfig>() {
                    @Override
                    public void accept(H5GameConfig config) {
                        GamePlatform game = config.getPlatform();
                        if (game instanceof TouchablePlatform) {
                            ((TouchablePlatform) game).dispatchTouchEvent(event);
                        }
                    }
                });
            }
        } catch (Exception e) {
            Log.e("cyvaZaService", e.getMessage(), e);
        }
        return handled;
    }

    public static String setSavedGameData(String userGameData) {
        savedGameData = userGameData;
        return userGameData;
    }

    /**
     * The user and its id, nickname and avatar URL go through Check before anything is stored. The
     * user is then cached and saved as JSON, so withUserInfo can restore it after a process
     * restart.
     */
    public static void saveAppUser(Context context, AppUserInfo appUserInfo) {
        Check.notNull(appUserInfo, "登录游戏平台的用户不能为null");
        Check.notEmpty(appUserInfo.getUserId(), "登录游戏平台的用户ID不能为空");
        Check.notEmpty(appUserInfo.getNickName(), "登录游戏平台的用户昵称不能为空");
        Check.notEmpty(appUserInfo.getHeadImgUrl(), "登录游戏平台的用户头像不能为空");
        appUser = new UserInfo2()
                .setUserId(appUserInfo.getUserId())
                .setNickName(appUserInfo.getNickName())
                .setHeadImgUrl(appUserInfo.getHeadImgUrl());
        SpUtil.putString(context, "appUserInfo", JsonUtil.toJson(appUser));
    }

    /**
     * The config is also saved in encoded form, so getGameConfig can rebuild it when the static
     * field is empty.
     */
    public static void saveGameConfig(Context context, H5GameConfig gameConfig) {
        Check.notNull(gameConfig, "H5GameConfig不能为null");
        H5GameService.gameConfig = gameConfig;
        SpUtil.putString(context, "h5GameConfig", ConfigCodec.encode(gameConfig));
    }

    /**
     * A missing or unparsable preferences entry counts as no user. In that case the consumer is
     * never called, and the game activity exits with a login message.
     */
    public static void withUserInfo(Activity activity, Consumer<UserInfo2> consumer) {
        if (appUser == null) {
            UserInfo2 user = null;
            try {
                user = JsonUtil.fromJson(SpUtil.getString(activity, "appUserInfo"), UserInfo2.class);
            } catch (Exception ex) {
            }

            if (user == null) {
                if (activity instanceof H5GameActivity) {
                    showErrorAndExit(activity, 1, "请使用H5GameSdk.login方法登录当前用户！");
                } else {
                    Toast.makeText(activity, "请使用H5GameSdk.login方法登录当前用户！", Toast.LENGTH_LONG).show();
                }
                return;
            }
            appUser = user;
        }

        consumer.accept(appUser);
    }

    public static String getSavedGameData() {
        return savedGameData;
    }

    public H5GameService withWebView(WebView webView) {
        this.webView = webView;
        return this;
    }

    /**
     * Posts to the WebView's thread. The arguments are serialized as a JSON array, single quotes
     * are backslash-escaped, and the result is passed through JsEscaper. For example, eventName
     * "e" with (1, "ok") starts as [1,"ok"] and is sent as
     * javascript:bmh.dispatchMessageFromNative('e', '<escaped array>'). Only exceptions from post
     * itself are caught here.
     */
    public final void dispatchToJs(final String eventName, final Object... objects) {
        try {
            this.webView.post(new Runnable() {
                @Override
                public void run() {
                    String paramsString = JsonUtil.toJson(objects).replace("'", "\\'");
                    String params = JsEscaper.escape(paramsString);
                    String script = String.format("'%s', '%s'", eventName, params);
                    if (Callback.isDebug(activity)) {
                        LogUtil.info("cyvaZaService", "游戏，传输给H5游戏参数：" + script);
                    }
                    String jsScript = "javascript:bmh.dispatchMessageFromNative(" + script + ")";
                    webView.loadUrl(jsScript);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, jsScript);
                }
            });
        } catch (Exception e) {
            LogUtil.error("cyvaZaService", e.getMessage());
        }
    }

    /**
     * Any denied entry fails the check; an empty array counts as all granted.
     */
    public final boolean allPermissionsGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    /**
     * When every permission is granted, the game view is built. Otherwise an alert with code 2
     * offers the settings page and then finishes.
     */
    public void onPermissionsResult(int[] grantResults) {
        if (allPermissionsGranted(grantResults)) {
            initWithActivity(activity);
        } else {
            showErrorAndExit(activity, 2, "请允许相关权限！");
        }
    }

    /**
     * Each call starts a new round, using the current time in milliseconds as the token, and
     * reports success to the page.
     */
    public void onRoundStarted(final String requestId) {
        handleRoundStart(true, "开局成功", requestId, roundToken = String.valueOf(System.currentTimeMillis()));
    }

    public void reportPlay(final String requestId, final int gameId) {
        LogUtil.info("cyvaZaService", "游戏播放：{}, {}", requestId, gameId);

        withGameConfig(activity, new Consumer<H5GameConfig>() {
            @Override
            public void accept(H5GameConfig config) {
                new GamePlayTask(activity, H5GameService.this, config, gameId, requestId).execute();
            }
        });
    }

    /**
     * Extras are restored before the user lookup, so url and gameMode are already set when
     * initGameView loads the page.
     */
    public void initWithActivity(final H5GameActivity activity) {
        Intent intent = activity.getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                restoreFromBundle(bundle);
            }
        }
        withUserInfo(activity, new Consumer<UserInfo2>() {
            @Override
            public void accept(UserInfo2 user) {
                onUserReady(H5GameService.this, activity, user);
            }
        });
    }

    public void restoreFromBundle(final Bundle extras) {
        withGameConfig(activity, new Consumer<H5GameConfig>() {
            @Override
            public void accept(H5GameConfig config) {
                // Memory mode with no saved data means the static fields were lost while the app
                // was in the background, so the game cannot start and the activity is closed.
                if (config.isUseMemoryGameData() && StrUtil.isEmpty(getSavedGameData())) {
                    new AlertDialog.Builder(activity)
                            .setTitle("错误")
                            .setMessage("由于app被后台清理，需要重新加载游戏")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                @SensorsDataInstrumented
                                public void onClick(DialogInterface dialog, int which) {
                                    activity.finish();
                                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                }
                            })
                            .setCancelable(false)
                            .show();
                    return;
                }

                gameId = extras.getString("gameId");
                gameMode = extras.getInt("gameMode");
                openGameId = extras.getString("openGameId");
                url = extras.getString("url");
                // Without a URL there is nothing to load, so a dialog that cannot be cancelled
                // offers only closing the activity.
                if (StrUtil.isEmpty(url)) {
                    new AlertDialog.Builder(activity)
                            .setTitle("提示")
                            .setMessage("出现错误，请重新打开游戏")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                @SensorsDataInstrumented
                                public void onClick(DialogInterface dialog, int which) {
                                    activity.finish();
                                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                }
                            })
                            .setCancelable(false)
                            .show();
                }
            }
        });
    }

    public static void onUserReady(H5GameService service, H5GameActivity activity, UserInfo2 user) {
        service.initGameView(activity, user);
    }

    public final void initGameView(final H5GameActivity activity, final UserInfo2 user) {
        activity.setContentView(R.layout.activity_h5_game);
        this.bannerContainer = activity.findViewById(R.id.banner_container);
        WebView webView = activity.findViewById(R.id.wvGameMain);
        webView.setLayerType(android.view.View.LAYER_TYPE_HARDWARE, null); // 开启硬件加速
        withWebView(webView);
        // Game mode 2 locks the screen to sensor landscape.
        if (this.gameMode == 2) {
            this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }

        // The WebView is configured before loadUrl, so the client and the bridge are in place for
        // the first request, which is the one that may receive the injected script.
        configureWebView(webView, user);
        webView.loadUrl(this.url);
        SensorsDataAutoTrackHelper.loadUrl2(webView, this.url);

        activity.findViewById(R.id.btnClose).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                exitGame(true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        activity.findViewById(R.id.btnRefresh).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                refreshGame();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        ViewGroup root = activity.findViewById(R.id.rootView);

        withGameConfig(this.activity, new Consumer<H5GameConfig>() {
            @Override
            public void accept(H5GameConfig config) {
                if (Callback.isActivityGone(H5GameService.this.activity)) {
                    return;
                }
                GamePlatform game = config.getPlatform();
                // A ViewPlatform adds its own view to the root. addingView stays true while the
                // view is created and added, and the finally block resets it even if createView
                // throws.
                if (game instanceof ViewPlatform) {
                    addingView = true;
                    try {
                        ViewPlatform view = (ViewPlatform) game;
                        View gameView = view.createView(root.getContext());
                        if (gameView != null) {
                            root.addView(gameView);
                        }
                    } finally {
                        addingView = false;
                    }
                }
            }
        });
    }

    /**
     * With a pending round, refresh waits for confirmation in a dialog. Otherwise it reloads at
     * once. Both ways end in reloadGame.
     */
    public void refreshGame() {
        if (Callback.isActivityGone(this.activity)) {
            return;
        }
        boolean canRefresh = true;
        if (hasPendingRound()) {
            canRefresh = false;
            new AlertDialog.Builder(activity)
                    .setTitle("成绩没有提交")
                    .setMessage("您的本轮游戏成绩尚未提交，确定刷新？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(DialogInterface dialog, int which) {
                            reloadGameRef(H5GameService.this);
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }
                    })
                    .setNegativeButton("取消", null)
                    .setCancelable(false)
                    .show();
        }
        if (canRefresh) {
            reloadGame();
        }
    }

    public boolean canExitGame() {
        return true;
    }

    /**
     * 退出（或提示）。
     *
     * @param force 是否立即退出
     */
    public void exitGame(boolean force) {
        if (Callback.isActivityGone(activity)) {
            return;
        }
        if (canExitGame()) {
            // A pending round always asks for confirmation, even when force is set.
            if (hasPendingRound()) {
                new AlertDialog.Builder(activity)
                        .setTitle("成绩没有提交")
                        .setMessage("您的本轮游戏成绩尚未提交，是否退出？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(DialogInterface dialog, int which) {
                                activity.finish();
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .setCancelable(false)
                        .show();
            } else if (force) {
                activity.finish();
            } else {
                handleBackPress("再按一次退出");
            }
        } else if (force) {
            activity.finish();
        } else {
            handleBackPress("         再按一次退出，\n记得提交成绩后再退出哦！");
        }
    }

    /**
     * Two presses within 2000 ms finish the activity. For example, a press at 0 ms shows the toast
     * and records 0, and a press at 1500 ms finishes. A press at 2500 ms would instead show the
     * toast again and restart the window.
     */
    public final void handleBackPress(String message) {
        if (System.currentTimeMillis() - lastBackPressTime < 2000L) {
            activity.finish();
        } else {
            lastBackPressTime = System.currentTimeMillis();
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 配置 WebView 的基础设置 重点将TBS的再次拦截注入H5Sdk 的Js
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public void configureWebView(WebView webView, UserInfo2 user) {
        // JavaScript and DOM storage are turned on for the game page, and wide viewport with
        // overview mode scales the page to the screen width.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webSettings.setMediaPlaybackRequiresUserGesture(false); // 允许自动播放音乐
        }

        // In debug builds, content debugging is turned on for both the library WebView and the
        // system WebView. Otherwise a task turns it off for both every second, until destroy
        // clears the handler.
        if (Callback.isDebug(activity) && H5GameService.class.getSimpleName().equals("H5GameService")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                WebView.setWebContentsDebuggingEnabled(true);
                android.webkit.WebView.setWebContentsDebuggingEnabled(true);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // 每秒重复关闭调试
                Runnable disableDebugging = new Runnable() {
                    // The field holds the runnable itself, so it can post itself again each time
                    // it runs.
                    public Runnable executorSelf = this;

                    @Override
                    public void run() {
                        WebView.setWebContentsDebuggingEnabled(false); // 关闭x5的webview相关
                        android.webkit.WebView.setWebContentsDebuggingEnabled(false); // 关闭系统的webview相关

                        handler.postDelayed(executorSelf, 1000L);
                    }
                };
                handler.postDelayed(disableDebugging, 1000L);
            }
        }

        // The bridge is exposed to the page as gameBridge_core. The client gets the user because
        // the inject script embeds the user id.
        jsBridge = new GameBridge(activity, this);
        webView.addJavascriptInterface(jsBridge, "gameBridge_core");
        webView.setWebViewClient(new GameWebViewClient(H5GameService.this, user));
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                LogUtil.error("cyvaZaConsole", "{}:{} sourceId:{}", consoleMessage.message(), consoleMessage.lineNumber(),
                        consoleMessage.sourceId());
                return true;
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                showDialogThenRun(message, result, null);
                return true;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

                // Android 6.0以下的版本通过标题判断错误页
                // 如果是Android 6.0以上 会直接走 GameWebViewClient的 onReceivedError
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    if (title != null && (title.contains("404") || title.contains("500") || title
                            .contains("Error"))) {
                        view.loadUrl("about:blank"); // 避免出现默认的错误界面
                        SensorsDataAutoTrackHelper.loadUrl2(view, "about:blank");
                    }
                }
            }
        });
    }

    public void showAlertMessage(String message) {
        alertThen(message, null);
    }

    public void showDialogThenRun(String message, JsResult result, Runnable runnable) {
        showAlertDialog(activity, message, result, runnable);
    }

    public void alertThen(String message, Runnable action) {
        showDialogThenRun(message, null, action);
    }

    public void fetchHighScore(final String eventName) {
        // Like the loaders below, this runs only with a config. The platform's reply is sent to
        // the page under the given event name.
        withGameConfig(activity, new HighScoreLoader(this, eventName));
    }

    public void loadUserGameData(final String eventName) {
        withGameConfig(activity, new UserDataLoadConsumer(this, eventName));
    }

    public void queryRank(final String rankKey, final int rankType) {
        // The rank key becomes the event name of the reply, and only the rank type goes to the
        // platform.
        withGameConfig(activity, new RankQueryConsumer(this, rankType, rankKey));
    }

    public void requestExit() {
        withGameConfig(activity, new Consumer<H5GameConfig>() {
            @Override
            public void accept(H5GameConfig config) {
                // The platform decides when, or whether, to call onExit, and the activity finishes
                // only then.
                config.getPlatform().exit(gameId, new GamePlatform.ExitListener() {
                    @Override
                    public void onExit() {
                        activity.finish();
                    }
                });
            }
        });
    }

    public boolean hasPendingRound() {
        return roundToken != null;
    }

    public void clearRoundToken() {
        roundToken = null;
    }

    public void clearGameConfig() {
        // Clears only the static cache. The next getGameConfig decodes the config from preferences
        // again.
        gameConfig = null;
    }

    public void dispatchAdResult(String eventName, @NonNull QueryResult result) {
        // The page receives the code and the message as two separate arguments.
        dispatchToJs(eventName, result.getCode(), result.getMessage());
    }

    /**
     * The platform save's outcome is ignored. The local copy is updated as well, so a later reload
     * injects the newest data.
     */
    public void saveGameData(final String userGameData) {
        withGameConfig(activity, new Consumer<H5GameConfig>() {
            @Override
            public void accept(H5GameConfig config) {
                config.getPlatform().saveUserGameData(gameId, userGameData, new GamePlatform.SaveCallback() {
                    @Override
                    public void onSaved(boolean ok, String message) {
                    }
                });
            }
        });
        saveUserGameData(activity, userGameData);
    }

    public void reportUserGameData(String eventName, String userGameData) {
        dispatchToJs(eventName, userGameData);
    }

    /**
     * The flags are set first, so requests still in flight stop injecting. Pending handler tasks
     * and the saved data are then removed, and the clients are detached before the WebView is
     * destroyed.
     */
    public void destroy() {
        destroyed = true;
        gameLaunching = false;

        handler.removeCallbacksAndMessages(null);
        removeSavedGameData(activity);
        if (webView != null) {
            webView.stopLoading();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.destroy();
        }
    }

    public void setInjectEnabled(boolean injectEnabled) {
        this.injectEnabled = injectEnabled;
        // Re-arming injection also removes the banner, because each new page load starts without
        // one.
        if (!injectEnabled) {
            hideBanner();
        }
    }

    public final boolean isInjectEnabled() {
        return injectEnabled;
    }

    /**
     * 开局
     */
    public void handleRoundStart(final boolean success, final String msg, final String requestId,
                                 final String roundToken) {
        // On success, the page receives only the request id as the event, with no arguments.
        if (!success) {
            Toast.makeText(activity, "开局失败，本轮游戏成绩将无法提交：" + msg,
                    Toast.LENGTH_LONG).show();
        } else {
            dispatchToJs(requestId);
        }
    }

    public void reportHighScore(String eventName, long finalScore, long finalTimestamp) {
        GameHighScoreBean bean = new GameHighScoreBean(finalScore, finalTimestamp);
        dispatchToJs(eventName, bean);
    }

    /**
     * Clears the inject flag so the next load gets the script again, and drops the round token, so
     * an unsubmitted round is discarded on reload.
     */
    public final void reloadGame() {
        setInjectEnabled(false);
        clearRoundToken();
        webView.reload();
    }

    public final String buildGameDataScript() throws IllegalArgumentException {
        String userGameData = getUserGameData();
        LogUtil.info("cyvaZaService", "游戏，初始化H5游戏用户数据：" + userGameData);
        // The data is escaped by JsEscaper and placed inside a double-quoted call to
        // window.initLocalStorageServerData.
        return "window.initLocalStorageServerData(\"" + JsEscaper.escape(userGameData) + "\");";
    }

    @NonNull
    public final String buildInitScript(String userId) {
        try {
            String js = readBridgeScript(activity);
            String gameData = buildGameDataScript();
            String cyvazaAndroidUserId = "window.cyvazaAndroidUserId='" + Callback.getDeviceId(activity) + "'";
            String cyvazaAndroidAppGameUserId = "window.cyvazaAndroidAppGameUserId='" + userId + "'";
            return js + ";\n" + gameData + ";\n" + cyvazaAndroidUserId + ";\n" + cyvazaAndroidAppGameUserId + ";\n";
        } catch (Exception e) {
            Log.e("cyvaZaService", e.getMessage(), e);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (Callback.isActivityGone(activity)) {
                        return;
                    }
                    new AlertDialog.Builder(activity)
                            .setTitle("警告")
                            .setMessage("获取游戏数据错误，请重新打开!")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                @SensorsDataInstrumented
                                public void onClick(DialogInterface dialog, int which) {
                                    activity.finish();
                                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                }
                            })
                            .setCancelable(false)
                            .show();
                }
            });
            return "";
        }
    }

    /**
     * Reads "webView_Bridge.js", or "webView_Bridge-mix.js" when the first file is missing.
     * Outside debug, whole-line // comments are dropped: "  // x" is skipped but "a(); // x" is
     * kept. Every kept line ends with "\n", and any read error returns null.
     */
    public final String readBridgeScript(Context context) {
        InputStream stream = null;
        try {
            try {
                stream = context.getAssets().open("webView_Bridge" + ".js");
            } catch (FileNotFoundException e) {
                stream = context.getAssets().open("webView_Bridge" + "-mix.js");
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
            StringBuilder builder = new StringBuilder();
            String line;
            do {
                line = reader.readLine();
                // 非调试模式下去掉注释行
                if (line != null && (Callback.isDebug(context) || !line.matches("^\\s*//.*"))) {
                    builder.append(line);
                    builder.append("\n");
                }
            } while (line != null);
            reader.close();
            stream.close();
            return builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    @NonNull
    public final String getUserGameData() throws IllegalArgumentException {
        H5GameConfig config = getGameConfig(this.activity);
        if (config == null) {
            throw new IllegalArgumentException("获取游戏数据失败2，Version:1.0.0.46");
        } else {
            String userGameData;
            if (config.isUseMemoryGameData()) {
                userGameData = savedGameData;
            } else {
                userGameData = SpUtil.getStringOrDefault(this.activity, "savedUserGameData", null);
            }
            if (StrUtil.isEmpty(userGameData)) {
                throw new IllegalArgumentException("获取游戏数据失败，Version:1.0.0.46");
            }
            return userGameData;
        }
    }

    public void reportBannerStatus(String eventName, int code, String message) {
        dispatchToJs(eventName, code, message);
    }

    public void hideBanner() {
        withGameConfig(activity, new Consumer<H5GameConfig>() {
            @Override
            public void accept(H5GameConfig config) {
                // Hiding and emptying the container happens only when a config is available.
                bannerContainer.setVisibility(View.GONE);
                bannerContainer.removeAllViews();
            }
        });
    }

    public void showBanner(final String requestId, final BannerConfig config) {
        // The container is shown and laid out before the platform is asked, so the banner lands in
        // its final position.
        bannerContainer.setVisibility(View.VISIBLE);
        layoutBanner(config);
        withGameConfig(activity, new BannerShowConsumer(this, requestId));
    }

    /**
     * Both orientations use full width and a height of baseSize/5.5 converted to pixels. In
     * landscape, the key "x|y" chooses gravity and margins: x 0 is start, 1 is end and 0.5 is
     * centre, while y 0 is bottom and 1 is top. The margin is baseSize for a side position and
     * baseSize/2 on each side when centred. For example, "1|0" gives end-bottom with a start
     * margin of baseSize. Any key not listed, such as "1|1", keeps default gravity with no margin.
     */
    public final void layoutBanner(BannerConfig config) {
        String x = config.getX();
        String y = config.getY();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        if (ScreenUtil.isLandscape()) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ScreenUtil.toPx(ScreenUtil.getBaseSize() / 5.5f);

            int paddingSmall = ScreenUtil.toPx(ScreenUtil.getBaseSize() / 2f);
            int padding = ScreenUtil.toPx(ScreenUtil.getBaseSize() / 1f);
            switch (x + '|' + y) {
                case "0|0":
                    params.gravity = Gravity.START | Gravity.BOTTOM;
                    if (Build.VERSION.SDK_INT >= 17) {
                        // API 17 and later use margins relative to layout direction; older
                        // versions fall back to absolute left and right margins.
                        params.setMarginEnd(padding);
                    } else {
                        params.rightMargin = padding;
                    }
                    break;
                case "0|1":
                    params.gravity = Gravity.START | Gravity.TOP;
                    if (Build.VERSION.SDK_INT >= 17) {
                        params.setMarginEnd(padding);
                    } else {
                        params.rightMargin = padding;
                    }

                    break;
                case "1|0":
                    params.gravity = Gravity.END | Gravity.BOTTOM;
                    if (Build.VERSION.SDK_INT >= 17) {
                        params.setMarginStart(padding);
                    } else {
                        params.leftMargin = padding;
                    }
                    break;
                case "0.5|0":
                    params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                    if (Build.VERSION.SDK_INT >= 17) {
                        params.setMarginStart(paddingSmall);
                        params.setMarginEnd(paddingSmall);
                    } else {
                        params.leftMargin = paddingSmall;
                        params.rightMargin = paddingSmall;
                    }
                    break;
                case "0.5|1":
                    params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
                    if (Build.VERSION.SDK_INT >= 17) {
                        params.setMarginStart(paddingSmall);
                        params.setMarginEnd(paddingSmall);
                    } else {
                        params.leftMargin = paddingSmall;
                        params.rightMargin = paddingSmall;
                    }
                    break;
            }
        } else {
            // In portrait only y is read: "0" is bottom, "0.5" is centre and "1" is top. Any other
            // value keeps default gravity.
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ScreenUtil.toPx(ScreenUtil.getBaseSize() / 5.5f);
            if ("0".equals(y)) {
                params.gravity = Gravity.BOTTOM;
            } else if ("0.5".equals(y)) {
                params.gravity = Gravity.CENTER;
            } else if ("1".equals(y)) {
                params.gravity = Gravity.TOP;
            }
        }
        bannerContainer.setLayoutParams(params);
    }

    public void submitScore(final String eventName, final long score, final boolean silent) {
        // The holder receives the config inside the consumer, so a retry from the error dialog can
        // reuse the same config, request object and callback.
        final Holder<H5GameConfig> configHolder = new Holder<>(null);
        final GamePlatform.ScoreRequest builder = new GamePlatform.ScoreRequest()
                .setScore(score)
                .setOpenGameId(openGameId)
                .setSilent(silent);
        final GamePlatform.ScoreCallback callback =
                new ScoreSubmitCallback(this, silent, score, eventName, configHolder, builder);
        withGameConfig(activity, new Consumer<H5GameConfig>() {
            @Override
            public void accept(H5GameConfig c) {
                configHolder.set(c);
                c.getPlatform().submitScore(gameId, builder, callback);
            }
        });
    }

    public void dispatchResult(String eventName, GamePlatform.ScoreResult submitResult) {
        dispatchToJs(eventName, submitResult);
    }

    public void reportPlayed(String eventName, int gameId, String requestId) {
        dispatchToJs(eventName, gameId, requestId);
        LogUtil.info("cyvaZaService", "游戏播放：{}, {}, {}", eventName, gameId, requestId);
    }

    public Window guardWindow(Window window) {
        // While a ViewPlatform view is being added, callers get null instead of the window.
        if (addingView) {
            return null;
        }
        return window;
    }

    /**
     * The static accessors below let the separate callback and listener classes read and write
     * this service's fields; each setter returns the value it wrote.
     */
    public static String setRoundToken(H5GameService service, String roundToken) {
        service.roundToken = roundToken;
        return roundToken;
    }

    public static String setOpenGameId(H5GameService service, String openGameId) {
        service.openGameId = openGameId;
        return openGameId;
    }

    public static String setGameId(H5GameService service, String gameId) {
        service.gameId = gameId;
        return gameId;
    }

    public static boolean checkInjectEnabled(H5GameService service) {
        return service.isInjectEnabled();
    }

    public static Handler getHandler(H5GameService service) {
        return service.handler;
    }

    public static String setUrl(H5GameService service, String url) {
        service.url = url;
        return url;
    }

    public static String getGameId(H5GameService service) {
        return service.gameId;
    }

    public static boolean isDestroyed(H5GameService service) {
        return service.destroyed;
    }

    public static WebView getWebView(H5GameService service) {
        return service.webView;
    }

    public static ViewGroup getBannerContainer(H5GameService service) {
        return service.bannerContainer;
    }

    public static String buildInjectScript(H5GameService service, String userId) {
        return service.buildInitScript(userId);
    }

    public static String getUrl(H5GameService service) {
        return service.url;
    }

    public static int setGameMode(H5GameService service, int gameMode) {
        service.gameMode = gameMode;
        return gameMode;
    }

    public static H5GameActivity getActivity(H5GameService service) {
        return service.activity;
    }

    public static boolean setAddingView(H5GameService service, boolean addingView) {
        service.addingView = addingView;
        return addingView;
    }

    public static void reloadGameRef(H5GameService service) {
        service.reloadGame();
    }

    /**
     * The user record saved as JSON in preferences; its setters return this so calls can be
     * chained.
     */
    public static class UserInfo2 implements Serializable {

        public String userId;
        public String nickName;
        public String headImgUrl;

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public String getUserId() {
            return userId;
        }

        public UserInfo2 setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
            return this;
        }

        public UserInfo2 setNickName(String nickName) {
            this.nickName = nickName;
            return this;
        }

        public UserInfo2 setUserId(String userId) {
            this.userId = userId;
            return this;
        }
    }
}
