package com.quavafen.stepaward.business.net.bean.account;

/** The withdrawal guide of the Mine tab: its group, texts, amount and countdown. */
public class JbbWithdrawAbInfo {

    private String group;
    private String content;
    private String buttonText;
    private float money;
    private long countDownSecs;
    private boolean canWithdraw;

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public long getCountDownSecs() {
        return countDownSecs;
    }

    public void setCountDownSecs(long countDownSecs) {
        this.countDownSecs = countDownSecs;
    }

    public boolean isCanWithdraw() {
        return canWithdraw;
    }

    public void setCanWithdraw(boolean canWithdraw) {
        this.canWithdraw = canWithdraw;
    }
}
