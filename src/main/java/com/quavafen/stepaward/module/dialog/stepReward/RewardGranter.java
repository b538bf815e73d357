package com.quavafen.stepaward.module.dialog.stepReward;

import android.app.Activity;

import com.obraren.tool.network.NetUrlHelper;
import com.obraren.tool.network.NetworkInitializer;
import com.obraren.tool.network.response.IResponse;
import com.quavafen.stepaward.business.event.RewardEvent;
import com.quavafen.stepaward.business.event.UserRefreshEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppUtils;

/** Asks the server for the reward the user earned by steps; the screens hear it and reload the coins. */
public class RewardGranter {

    static final String PATH = "step/reward";
    static final String REWARD_TYPE = "step";

    private final Activity activity;

    public RewardGranter(Activity activity) {
        this.activity = activity;
    }

    public void grant(int stepCount, int rewardAmount, String rewardTag) {
        NetworkInitializer.newRequest(NetUrlHelper.getFullUrl(PATH))
                .addParam("steps", stepCount)
                .addParam("coin", rewardAmount)
                .addParam("tag", rewardTag)
                .send(new IResponse<Integer>() {
                    @Override
                    public void onSuccess(Integer coins) {
                        RewardEvent event = new RewardEvent();
                        event.setType(REWARD_TYPE);
                        try {
                            event.setData(new JSONObject().put("coin", coins == null ? rewardAmount : coins));
                        } catch (JSONException ignored) {
                            // a number
                        }
                        EventBus.getDefault().post(event);
                        EventBus.getDefault().post(new UserRefreshEvent(0));
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        AppUtils.showToast(activity, message == null ? code : message);
                    }
                });
    }
}
