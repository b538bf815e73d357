/*
 * Dispatches messages from a web page to native actions; each message is a JSON object holding a
 * type string and an optional data object. handle reads the type, returns at once if it is empty,
 * and walks an if-else chain comparing it with decoded constants. Branches open ARouter pages,
 * post EventBus events, change stored state, log tracking events or reply to the page through
 * SceneAdSdk. openPage sends logged-out users to a route carrying the URL, and logged-in users to
 * a web page built from the encoded URL. Exceptions inside handle are caught and logged.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.stepaward.business.event.CountEvent;
import com.quavafen.stepaward.business.event.PageEvent;
import com.quavafen.stepaward.business.event.RewardEvent;
import com.quavafen.stepaward.business.event.TabSwitchEvent;
import com.quavafen.stepaward.business.event.RefreshEvent;
import com.quavafen.stepaward.business.event.LogoutEvent;
import com.quavafen.stepaward.business.event.ToggleEvent;
import com.quavafen.stepaward.base.utils.EventTracker;
import com.quavafen.stepaward.business.utils.LoginUtils;
import com.quavafen.stepaward.business.utils.SignState;
import com.quavafen.stepaward.business.web.WebActions;
import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.utils.LogUtils2;
import com.obraren.tool.utils.PrefsUtils;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.support.functions.WinningDialog.GeneralWinningDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class JsBridgeHandler {

    /**
     * Log tag shared by the counter, reply and error logs in this class.
     */
    private static final String TAG = StringCipher.decode("");

    /**
     * The data object is fetched once and may be null. A branch that tests data != null is skipped
     * when data is absent, and unguarded branches throw into the catch instead.
     */
    public static void handle(Context context, JSONObject jsonObject) {
        try {
            String type = jsonObject.optString(StringCipher.decode(""));
            // A missing or empty type ends handling with no action, so the data object is never
            // read.
            if (TextUtils.isEmpty(type)) {
                return;
            }

            JSONObject data = jsonObject.optJSONObject(StringCipher.decode(""));
            if (type.equals(StringCipher.decode(""))) {
                // The default of an empty string means openPage gets an empty url rather than null
                // when the key is missing.
                String url = data.optString(StringCipher.decode(""), "");
                openPage(context, url);
                return;
            } else if (type.equals(StringCipher.decode(""))) {
                ARouter.getInstance().build(StringCipher.decode("")).navigation();
                return;
            } else if (type.equals(StringCipher.decode(""))) {
                // optInt gives 0 when the key is missing, so the tab event then carries 0.
                EventBus.getDefault().post(new TabSwitchEvent(data.optInt(StringCipher.decode(""))));
                return;
            } else if (type.equals(StringCipher.decode("")) && data != null) {
                // Copies four ints, a boolean and a string from data into the route extras;
                // missing keys become 0, false and an empty string through the opt defaults.
                ARouter.getInstance().build(StringCipher.decode("")).withInt(StringCipher.decode(""), data.optInt(StringCipher.decode(""))).withInt(StringCipher.decode(""), data.optInt(StringCipher.decode(""))).withInt(StringCipher.decode(""), data.optInt(StringCipher.decode(""))).withInt(StringCipher.decode(""), data.optInt(StringCipher.decode(""))).withBoolean(StringCipher.decode(""), data.optBoolean(StringCipher.decode(""))).withString(StringCipher.decode(""), data.optString(StringCipher.decode(""))).navigation();
                return;
            } else if (type.equals(StringCipher.decode(""))) {
                // A missing int key becomes Integer.MAX_VALUE rather than 0, and a missing text
                // key passes null to the route.
                int extraInt = data.optInt(StringCipher.decode(""), Integer.MAX_VALUE);
                String extraText = data.optString(StringCipher.decode(""), null);
                ARouter.getInstance().build(StringCipher.decode("")).withInt(StringCipher.decode(""), extraInt).withString(StringCipher.decode(""), extraText).navigation();
                return;
            } else if (type.equals(StringCipher.decode(""))) {
                ConfigManager.setEnabled(true);
                return;
            } else if (type.equals(StringCipher.decode("")) && data != null) {
                boolean flag = data.optBoolean(StringCipher.decode(""));
                ToggleEvent event = new ToggleEvent();
                // The event carries the inverse of the sent flag: true becomes false, and a
                // missing flag, which optBoolean reads as false, becomes true.
                event.setValue(flag ? false : true);

                EventBus.getDefault().post(event);
                return;
            } else if (type.equals(StringCipher.decode(""))) {
                // Clearing is the default: SignState.clear runs unless the page explicitly sends
                // false, while signed is reset to false in every case.
                boolean shouldClear = data.optBoolean(StringCipher.decode(""), true);
                if (shouldClear) {
                    SignState.clear();
                }
                SignState.signed = false;
                return;
            } else if (type.equals(StringCipher.decode(""))) {
                RewardEvent event = new RewardEvent();
                // The event's type is the matched type string itself, and the whole data object is
                // passed along unparsed.
                event.setType(type);
                event.setData(data);
                EventBus.getDefault().post(event);
                return;
            } else if (type.equals(StringCipher.decode(""))) {
                ARouter.getInstance().build(StringCipher.decode("")).withString(StringCipher.decode(""), data.optString(StringCipher.decode(""), "")).navigation();
                return;
            } else if (type.equals(StringCipher.decode(""))) {
                // Missing int keys become -1 and missing strings become empty before they go into
                // the route extras.
                ARouter.getInstance().build(StringCipher.decode("")).withInt(StringCipher.decode(""), data.optInt(StringCipher.decode(""), -1)).withInt(StringCipher.decode(""), data.optInt(StringCipher.decode(""), -1)).withString(StringCipher.decode(""), data.optString(StringCipher.decode(""), "")).withString(StringCipher.decode(""), data.optString(StringCipher.decode(""), "")).navigation();
                return;
            } else if (type.equals(StringCipher.decode(""))) {
                ARouter.getInstance().build(StringCipher.decode("")).withString(StringCipher.decode(""), data.optString(StringCipher.decode(""), "")).navigation();
                return;
            } else if (type.equals(StringCipher.decode(""))) {
                ARouter.getInstance().build(StringCipher.decode("")).withLong(StringCipher.decode(""), data.optLong(StringCipher.decode(""), 0)).navigation();
                return;
            } else if (type.equals(StringCipher.decode(""))) {
                ARouter.getInstance().build(StringCipher.decode("")).withString(StringCipher.decode(""), data.optString(StringCipher.decode(""), "")).navigation();
                return;
            } else if (type.equals(StringCipher.decode(""))) {
                // Only positive counts post an event; a missing key, zero or a negative value is
                // dropped without notice.
                int count = data.optInt(StringCipher.decode(""), 0);
                if (count > 0) {
                    CountEvent event = new CountEvent();
                    event.setCount(count);
                    EventBus.getDefault().post(event);
                }
                return;
            } else if (type.equals(StringCipher.decode(""))) {
                EventBus.getDefault().post(new PageEvent(1));
                return;
            } else if (type.equals(StringCipher.decode(""))) {
                // Tracking needs a non-empty event name; without one the message is ignored.
                String event = data.optString(StringCipher.decode(""), "");
                if (TextUtils.isEmpty(event)) {
                    return;
                }

                String params = data.optString(StringCipher.decode(""));
                // Params arrive as a JSON string: an empty string gives an empty object, while
                // malformed text throws JSONException into the outer catch, so nothing is tracked.
                JSONObject jsonParams = TextUtils.isEmpty(params) ? new JSONObject() : new JSONObject(params);
                EventTracker.trackEvent(event, jsonParams);
                return;
            } else if (type.equals(StringCipher.decode(""))) {
                String event = data.optString(StringCipher.decode(""), "");
                if (TextUtils.isEmpty(event)) {
                    return;
                }

                String params = data.optString(StringCipher.decode(""));
                // There is no empty check here, so an absent or empty params string makes the
                // constructor throw, and the event goes untracked but is logged by the catch.
                JSONObject jsonParams = new JSONObject(params);
                // Replace the sent timestamp with the elapsed seconds since the stored one
                if (jsonParams.has(StringCipher.decode(""))) {
                    long timestamp = GlobalTimestamp.getTimestamp();
                    if (timestamp == 0) {
                        // A stored value of 0 means there is no reference time, so 0 is written
                        // instead of a difference.
                        jsonParams.put(StringCipher.decode(""), 0L);
                    } else {
                        // For example, a sent value of 1,000,000 and a stored 997,500 give 2,500
                        // ms, which integer division turns into 2; Math.abs makes the order of the
                        // two values irrelevant.
                        long interval = jsonParams.getLong(StringCipher.decode("")) - timestamp;
                        interval = Math.abs(interval);
                        interval = interval / 1000;
                        jsonParams.put(StringCipher.decode(""), interval);
                    }
                }
                EventTracker.trackEvent(event, jsonParams);
                return;
            } else if (type.equals(StringCipher.decode(""))) {
                BackgroundManager.setActive(true);
                return;
            } else if (type.equals(StringCipher.decode(""))) {
                EventBus.getDefault().post(new RefreshEvent());
                return;
            } else if (type.equals(StringCipher.decode(""))) {
                EventBus.getDefault().post(new LogoutEvent());
                return;
            } else if (type.equals(StringCipher.decode(""))) {
                ToggleManager.setEnabled(true);
                return;
            } else if (type.equals(StringCipher.decode(""))) {
                // getInt requires the key, so a missing one throws into the catch; a value of 1
                // opens the winning dialog as an activity, and any other value routes to a page
                // with a string from data.
                if (data.getInt(StringCipher.decode("")) == 1) {
                    Intent intent = new Intent();
                    intent.setClass(context, GeneralWinningDialog.class);
                    intent.putExtra(StringCipher.decode(""), data.optString(StringCipher.decode("")));
                    // FLAG_ACTIVITY_NEW_TASK lets the dialog start from a context that may not be
                    // an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    AppUtils.startActivitySafely(context, intent);
                } else {
                    ARouter.getInstance().build(StringCipher.decode("")).withString(StringCipher.decode(""), data.optString(StringCipher.decode(""))).navigation();
                }
                return;
            } else if (type.equals(StringCipher.decode(""))) {
            } else if (type.equals(StringCipher.decode(""))) {
                WebActions.run();
                return;
            } else if (type.equals(StringCipher.decode(""))) {
                FragmentFactory.getInstance().getNavigator().openFirst(context);
                return;
            } else if (type.equals(StringCipher.decode(""))) {
                FragmentFactory.getInstance().getNavigator().openSecond(context);
                return;
            } else if (type.equals(StringCipher.decode(""))) {
                FragmentFactory.getInstance().getDropManager().addDrop(context);
                return;
            } else if (type.equals(StringCipher.decode(""))) {
                // In this branch the route gets 1 as its int extra, alongside the long from data,
                // which defaults to 0.
                long longValue = data.optLong(StringCipher.decode(""), 0L);
                ARouter.getInstance().build(StringCipher.decode("")).withInt(StringCipher.decode(""), 1).withLong(StringCipher.decode(""), longValue).navigation();
                return;
            } else if (type.equals(StringCipher.decode(""))) {
                // Adds to a stored int: a stored 5 and an increment of 3 store 8. getInt throws
                // when the increment key is missing, which leaves the total unchanged, and sums
                // past Integer.MAX_VALUE wrap to negative under int arithmetic.
                int increment = data.getInt(StringCipher.decode(""));
                int total = PrefsUtils.getInt(StringCipher.decode(""), 0);
                total += increment;
                PrefsUtils.putInt(StringCipher.decode(""), total);
                LogUtils2.log(TAG, StringCipher.decode("") + increment);
                return;
            } else if (type.equals(StringCipher.decode(""))) {
                // Reads a stored int, defaulting to 0, and replies to the page by posting it as a
                // one-field JSON string through SceneAdSdk.
                int total = PrefsUtils.getInt(StringCipher.decode(""), 0);
                JSONObject json = new JSONObject();
                json.put(StringCipher.decode(""), total);
                SceneAdSdk.notifyWebPageMessage(StringCipher.decode(""), json.toString());
                LogUtils2.log(TAG, StringCipher.decode("") + total);
                return;
            } else if (type.equals(StringCipher.decode(""))) {
                // Both keys are read with throwing getters, so playback starts only when the page
                // sends both a string and a boolean.
                AudioPlayerManager.play(data.getString(StringCipher.decode("")),
                        data.getBoolean(StringCipher.decode("")));
                return;
            } else if (type.equals(StringCipher.decode(""))) {
                AudioPlayerManager.playCached(data.getString(StringCipher.decode("")));
                return;
            } else if (type.equals(StringCipher.decode(""))) {
                ARouter.getInstance().build(StringCipher.decode("")).withInt(StringCipher.decode(""), 23).navigation();
                return;
            } else if (type.equals(StringCipher.decode(""))) {
                // The flag defaults to false when absent.
                boolean enabled = data.optBoolean(StringCipher.decode(""), false);
                SettingsUtils.setFlag(enabled);
                return;
            } else if (type.equals(StringCipher.decode(""))) {
                // This branch and the next two have no return, so after them control reaches the
                // separate type check that follows the chain.
                int value = data.optInt(StringCipher.decode(""), 0);
                SettingsUtils.setCount(value);
            } else if (type.equals(StringCipher.decode(""))) {
                JSONObject json = new JSONObject();
                // Replies to the page with the current access and refresh tokens from UserSession,
                // serialized as a JSON string.
                json.put(StringCipher.decode(""), UserSession.getAccessToken());
                json.put(StringCipher.decode(""), UserSession.getRefreshToken());
                SceneAdSdk.notifyWebPageMessage(StringCipher.decode(""), json.toString());
            } else if (type.equals(StringCipher.decode(""))) {
                String target = data.optString(StringCipher.decode(""), "");
                String entranceTag = data.optString(StringCipher.decode(""), "");
                // The target is set before the tag is compared, so it is set even when no entrance
                // opens.
                EntranceLauncher.setTarget(context, target);
                if (entranceTag.equals(StringCipher.decode(""))) {
                    EntranceLauncher.openEntrance(context, StringCipher.decode(""), target, entranceTag);
                }
            }
            // This check sits outside the chain, so only types whose branch did not return, or
            // that matched no branch, reach it; it opens an entrance using three data strings,
            // each defaulting to empty.
            if (type.equals(StringCipher.decode(""))) {
                EntranceLauncher.openEntrance(context, data.optString(StringCipher.decode(""), ""), data.optString(StringCipher.decode(""), ""), data.optString(StringCipher.decode(""), ""));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception from a branch, including a null data object or a missing key read with
            // a get method, ends here and is printed and logged, and the caller receives nothing
            // back.
            LogUtils2.log(TAG, StringCipher.decode("") + e.toString());
        }
    }

    /**
     * Logged-out users go to a route carrying the URL; logged-in users get a web page whose
     * address is a fixed prefix followed by the URL-encoded url.
     */
    public static void openPage(Context context, String url) {
        if (!LoginUtils.isLoggedIn()) {

            if (TextUtils.isEmpty(url)) {
                // A null or empty url is put into the route extra as an empty string.
                url = "";
            }
            ARouter.getInstance().build(StringCipher.decode("")).withString(StringCipher.decode(""), url).navigation();
        } else {
            // A null context ends the logged-in path with nothing opened; the logged-out path
            // above never reads context.
            if (context == null) {
                return;
            }

            String finalUrl;
            try {
                // Encoding turns characters such as & and = into percent escapes, so the whole url
                // stays one value after the prefix.
                finalUrl = StringCipher.decode("") + URLEncoder.encode(url, StringCipher.decode(""));
                WebLauncher.open(context, finalUrl, false, StringCipher.decode(""));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }
}
