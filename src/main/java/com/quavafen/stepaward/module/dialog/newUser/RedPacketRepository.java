package com.quavafen.stepaward.module.dialog.newUser;

import com.obraren.tool.base.live.Live;
import com.obraren.tool.network.NetUrlHelper;
import com.obraren.tool.network.NetworkInitializer;
import com.obraren.tool.network.response.IResponse;
import com.quavafen.stepaward.module.main.bean.NewPeopleReward;

/** Asks the server for the new user's red packet; the reward or the error comes out of its lives. */
public class RedPacketRepository {

    static final String PATH = "redPacket/newPeople";

    private final Live<NewPeopleReward> rewardLive = new Live<>();
    private final Live<String> liveError = new Live<>();

    public Live<NewPeopleReward> getRewardLive() {
        return rewardLive;
    }

    public Live<String> getLiveError() {
        return liveError;
    }

    public void requestReward(int redEnvelopeType, String ecpm, int doubleFlag) {
        NetworkInitializer.newRequest(NetUrlHelper.getFullUrl(PATH))
                .addParam("redEnvelopeType", redEnvelopeType)
                .addParam("ecpm", ecpm)
                .addParam("doubleFlag", doubleFlag)
                .send(new IResponse<NewPeopleReward>() {
                    @Override
                    public void onSuccess(NewPeopleReward data) {
                        rewardLive.setValue(data);
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        liveError.setValue(message);
                    }
                });
    }
}
