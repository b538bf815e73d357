/*
 * Bridges an H5 game SDK to the app's backend by implementing GamePlatform, keeping its state in
 * static fields shared by every instance: gameBean (the current game session), adBean (cached ad
 * info), adCallback, campaignFragment and the adShowing flag. gameBean and campaignFragment must
 * be set before the ad, data or status calls, because those calls read gameBean.placeId, gameId
 * and userId and open ads through the fragment. queryRank or showRewardAd loads ad info through
 * postGameInfo. showRewardAd then opens the ad page and sets adShowing, and a later reportAdEvent
 * with log type 6, 8 or 11 settles the reward through finishAdReward. onExit passes gameBean back
 * to the page's JS callback and clears the session.
 */
package com.bx.xmsdk;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bx.xmsdk.bean.NFAdBean;
import com.bx.xmsdk.bean.CyvaZaBean;
import com.bx.xmsdk.bean.ResponsBean;
import com.cyvaza.opensdk.GamePlatform;

import java.util.HashMap;
import java.util.Map;

// H5 游戏 SDK 的回调实现：激励广告展示与上报、玩家游戏数据的读取与保存
public class H5GameBridge implements GamePlatform {
    /**
     * Most calls that send placeId, gameId or userId read this directly, so a null value sends
     * them to their catch blocks.
     */
    public static CyvaZaBean gameBean;
    /**
     * Holds the cached ad response, kept only when its hasAdvert is 1, and cleared by onExit.
     */
    public static NFAdBean adBean;
    /**
     * Holds the listener of the ad being shown. finishAdReward calls it once and clears adShowing,
     * so a second 6, 8 or 11 event does nothing.
     */
    public static AdListener adCallback;
    public static CampaignFragment campaignFragment;
    /**
     * Set when showRewardAd opens the ad page and cleared when finishAdReward sees log type 6, 8
     * or 11; onExit does not reset it.
     */
    public static boolean adShowing = false;

    /**
     * Does nothing unless both gameBean and adBean are set, so ad events sent after onExit clears the
     * session are dropped silently.
     */
    public static void reportAdEvent(String placeId, int logType, int errorCode, String errorMsg) {
        try {
            if (null == gameBean || null == adBean) {
                return;
            }
            // Every event carries the cached adBean.eventReportJson, so events describe the ad
            // loaded last.
            Map<String, Object> params = new HashMap<>();
            params.put("placeId", placeId);
            params.put("appKey", DeviceInfo.getAppKey());
            params.put("consumerId", DeviceInfo.getConsumerId());
            params.put("logType", logType);
            params.put("eventReportJson", adBean.eventReportJson);
            params.put("errorCode", errorCode);
            params.put("errorMsg", errorMsg);
            params.put("cookie", ApiConstants.COOKIE);
            HttpClient.post(ApiConstants.REPORT_AD_URL, params, new HttpCallback() {
                @Override
                public void onError(String url, String msg) {
                    super.onError(url, msg);
                }

                @Override
                public void onSuccess(ResponsBean result) {
                    super.onSuccess(result);
                }
            });
            // Runs once the report is handed to HttpClient, whatever the report's outcome. Only
            // types 6, 8 and 11 change anything there, so events 1, 2 and 10 sent by showRewardAd
            // and queryRank pass through with no effect.
            finishAdReward(placeId, logType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * All identifiers come from gameBean. If gameBean is null the call throws inside the try, and
     * the status is not sent.
     */
    public static void reportGameStatus(String placeId, int status) {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("placeId", gameBean.placeId);
            params.put("gameId", gameBean.gameId);
            params.put("userId", gameBean.userId);
            params.put("appKey", DeviceInfo.getAppKey());
            params.put("consumerId", DeviceInfo.getConsumerId());
            params.put("status", status);
            params.put("cookie", ApiConstants.COOKIE);
            HttpClient.post(ApiConstants.REPORT_GAME_STATUS_URL, params, new HttpCallback() {
                @Override
                public void onError(String url, String msg) {
                    super.onError(url, msg);
                }

                @Override
                public void onSuccess(ResponsBean result) {
                    super.onSuccess(result);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Type 6 grants the reward (status 1, then onRewarded), and types 8 and 11 fail it (status 0,
     * then onFail). adShowing is cleared first, so the outcome is delivered once. Example: after
     * showRewardAd, event 6 gives one onRewarded, and a later event 8 is ignored because adShowing
     * is already false.
     */
    public static void finishAdReward(String placeId, int logType) {
        if (adShowing) {
            if (logType == 6) {
                adShowing = false;
                reportGameStatus(placeId, 1);
                adCallback.onRewarded();
            } else if (logType == 8 || logType == 11) {
                adShowing = false;
                reportGameStatus(placeId, 0);
                adCallback.onFail("奖励暂时发放完了，请稍后再来!");
            }
        }
    }

    /**
     * Sends error code 0 and an empty error message.
     */
    public static void reportSimpleAdEvent(String placeId, int logType) {
        reportAdEvent(placeId, logType, 0, "");
    }


    @Override
    public void showBanner(ViewGroup viewGroup, BannerListener submitScoreListener) {
        // Reports success at once without adding anything to the view group.
        submitScoreListener.onSuccess();
    }

    @Override
    public void submitScore(String rankId, ScoreRequest rankingInfo, ScoreCallback submitRankingListener) {
        Logger.d("MyH5GameListener", "submitRanking");
        // Returns the submitted score with a fixed rank of 100, and nothing is sent to the server.
        submitRankingListener.onSuccess(new ScoreResult().setScore(rankingInfo.getScore()).setRank(100L));
    }

    /**
     * With no cached adBean, ad info is fetched first and events 1, 2 and 10 are reported; with a
     * cached adBean only event 2 is reported, because 1 and 10 were already sent when queryRank loaded it.
     */
    @Override
    public void showRewardAd(int adType, int position, AdListener adListener) {
        Logger.d("MyH5GameListener", "showAd");
        try {
            // Every failure on this path ends in onFail with the same message. That includes a
            // null gameBean, which throws in postGameInfo and reaches the outer catch.
            if (adBean == null) {
                postGameInfo(new HttpCallback() {
                    @Override
                    public void onError(String url, String msg) {
                        super.onError(url, msg);
                        adListener.onFail("奖励暂时发放完了，请稍后再来!");
                    }

                    @Override
                    public void onSuccess(ResponsBean result) {
                        super.onSuccess(result);
                        String data = result.data;
                        if (!TextUtils.isEmpty(data)) {
                            try {
                                NFAdBean bean = JsonUtils2.getInstance().fromJson2(data, NFAdBean.class);
                                // Cached only when the response has an advert, so a response
                                // with no advert leaves the cache empty.
                                if (null != bean && bean.hasAdvert == 1) {
                                    adBean = bean;
                                    // Stamps this load with the current time in milliseconds.
                                    adBean.requestId = String.valueOf(System.currentTimeMillis());
                                    adShowing = true;
                                    adCallback = adListener;
                                    // The page receives adBean serialized back to JSON, including
                                    // the new requestId.
                                    campaignFragment.showAdPage(JsonUtils2.getInstance().toJson2(adBean), "");
                                    reportSimpleAdEvent(gameBean.placeId, 1);
                                    reportSimpleAdEvent(gameBean.placeId, 2);
                                    reportSimpleAdEvent(gameBean.placeId, 10);
                                } else {
                                    adListener.onFail("奖励暂时发放完了，请稍后再来!");
                                }
                            } catch (Exception e) {
                                adListener.onFail("奖励暂时发放完了，请稍后再来!");
                            }
                        } else {
                            adListener.onFail("奖励暂时发放完了，请稍后再来!");
                        }
                    }
                });
            } else {
                // The cached adBean is reused and its requestId is kept.
                adShowing = true;
                adCallback = adListener;
                campaignFragment.showAdPage(JsonUtils2.getInstance().toJson2(adBean), "");
                reportSimpleAdEvent(gameBean.placeId, 2);
            }
        } catch (Exception e) {
            adListener.onFail("奖励暂时发放完了，请稍后再来!");
        }
    }

    @Override
    public void loadUserGameData(String gameId, final DataCallback getDataListener) {
        // The gameId argument is only logged; the request uses gameBean's identifiers.
        Logger.d("MyH5GameListener", "getUserGameData" + gameId);
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("placeId", gameBean.placeId);
            params.put("gameId", gameBean.gameId);
            params.put("userId", gameBean.userId);
            params.put("appKey", DeviceInfo.getAppKey());

            // Only the gameData entry of the response's data object is returned, converted with
            // String.valueOf. An empty data string, a missing entry or an exception while building
            // the request all give onSuccess(null), and only a network error gives onFail.
            HttpClient.get(ApiConstants.GET_GAME_DATA_URL, params, new HttpCallback() {
                @Override
                public void onError(String url, String msg) {
                    super.onError(url, msg);
                    getDataListener.onFail("玩家游戏数据获取失败");
                }

                @Override
                public void onSuccess(ResponsBean result) {
                    super.onSuccess(result);
                    String data = result.data;
                    if (!TextUtils.isEmpty(data)) {
                        Map<String, Object> dataMap = JsonUtils2.getInstance().fromJson2(data, HashMap.class);
                        if (null != dataMap.get("gameData")) {
                            getDataListener.onSuccess(String.valueOf(dataMap.get("gameData")));
                        } else {
                            getDataListener.onSuccess(null);
                        }
                    } else {
                        getDataListener.onSuccess(null);
                    }
                }
            });
        } catch (Exception e) {
            getDataListener.onSuccess(null);
        }
    }

    @Override
    public void openGame(String gameId, OpenCallback openGameListener) {
        Logger.d("MyH5GameListener", "openGame");
        // Answers with gameBean.gameId, whatever gameId is passed.
        openGameListener.onSuccess(gameBean.gameId);
    }

    @Override
    public void saveUserGameData(String gameId, String gameData, SaveCallback saveDataListener) {
        Logger.d("MyH5GameListener", "saveUserGameData:" + gameId + gameData);
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("placeId", gameBean.placeId);
            params.put("gameId", gameBean.gameId);
            params.put("userId", gameBean.userId);
            params.put("appKey", DeviceInfo.getAppKey());
            params.put("consumerId", DeviceInfo.getConsumerId());
            params.put("gameData", gameData);
            // Any response that reaches onSuccess counts as saved; the response body is not
            // checked.
            HttpClient.post(ApiConstants.SAVE_GAME_DATA_URL, params, new HttpCallback() {
                @Override
                public void onError(String url, String msg) {
                    super.onError(url, msg);
                    saveDataListener.onSaved(false, "保存失败,请重试");
                }

                @Override
                public void onSuccess(ResponsBean result) {
                    super.onSuccess(result);
                    saveDataListener.onSaved(true, "保存成功");
                }
            });
        } catch (Exception e) {
            saveDataListener.onSaved(false, "保存失败,请重试");
        }
    }

    @Override
    public void getHighScore(String rankId, HighScoreListener getRankingListener) {
        Logger.d("MyH5GameListener", "getUserScoreRank");
        // Returns fixed values (score 9999, timestamp 100) without calling the server.
        getRankingListener.onResult(new HighScore().setScore(9999L).setTimestamp(100L));
    }

    @Override
    public void onExit() {
        try {
            // The page's callback gets the session as JSON before the session is cleared. Without
            // a callback name or a fragment this step is skipped, but the clearing below still
            // happens.
            if (null != gameBean && !TextUtils.isEmpty(gameBean.callBack)) {
                if (null != campaignFragment) {
                    campaignFragment.jsBridge.invokeCallback(gameBean.callBack, JsonUtils2.getInstance().toJson2(gameBean));
                }
            }
            // Clearing adBean makes the next showRewardAd fetch fresh ad info; adShowing and
            // campaignFragment are left untouched.
            adCallback = null;
            gameBean = null;
            adBean = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showRankDialog(String rankId, RankDialogListener showRankingListener) {
        Logger.d("MyH5GameListener", "showRankDialog");
        // Only shows a notice, and showRankingListener is not called.
        Toast.makeText(campaignFragment.getContext(), "功能暂未开放", Toast.LENGTH_LONG).show();
    }

    /**
     * Requests ad info for the current session. There is no null check here, so gameBean must be
     * set, and callers depend on their own catch blocks.
     */
    public final void postGameInfo(final HttpCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("appKey", DeviceInfo.getAppKey());
        params.put("consumerId", DeviceInfo.getConsumerId());
        params.put("placeId", gameBean.placeId);
        params.put("gameId", gameBean.gameId);
        params.put("userId", gameBean.userId);
        HttpClient.get(ApiConstants.POST_GAME_INFO_URL, params, callback);
    }

    @Override
    public void queryRank(int adType, RankListener adCallback) {
        Logger.d("MyH5GameListener", "checkAd");
        try {
            postGameInfo(new HttpCallback() {
                @Override
                public void onError(String url, String msg) {
                    super.onError(url, msg);
                    adCallback.onResult(false);
                }

                @Override
                public void onSuccess(ResponsBean result) {
                    super.onSuccess(result);
                    boolean hasAd = false;
                    String data = result.data;
                    if (!TextUtils.isEmpty(data)) {
                        try {
                            // Each call replaces the cached adBean, so a later showRewardAd reuses
                            // this bean and reports only event 2.
                            adBean = JsonUtils2.getInstance().fromJson2(data, NFAdBean.class);
                            adBean.requestId = String.valueOf(System.currentTimeMillis());
                            hasAd = adBean.hasAdvert == 1;
                            if (hasAd) {
                                reportSimpleAdEvent(gameBean.placeId, 1);
                                reportSimpleAdEvent(gameBean.placeId, 10);
                            } else {
                                // A bean without an advert is dropped, so showRewardAd will fetch
                                // again.
                                adBean = null;
                            }
                            adCallback.onResult(hasAd);
                        } catch (Exception e) {
                            adCallback.onResult(false);
                        }
                    } else {
                        // An empty data string answers false.
                        adCallback.onResult(hasAd);
                    }
                }
            });
        } catch (Exception e) {
            adCallback.onResult(false);
        }
    }
}
