package com.quavafen.stepaward.module.main.bean;

/** The new user's red-packet reward: the amount granted and the ads left that can double it. */
public class NewPeopleReward {

    private String rewardCoid;
    private int surplusAdNum;

    public String getRewardCoid() {
        return rewardCoid;
    }

    public void setRewardCoid(String rewardCoid) {
        this.rewardCoid = rewardCoid;
    }

    public int getSurplusAdNum() {
        return surplusAdNum;
    }

    public void setSurplusAdNum(int surplusAdNum) {
        this.surplusAdNum = surplusAdNum;
    }
}
