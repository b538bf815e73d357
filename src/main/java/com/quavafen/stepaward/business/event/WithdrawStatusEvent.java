package com.quavafen.stepaward.business.event;

import com.quavafen.stepaward.business.net.bean.account.WithdrawConfig;

/** Whether the withdrawal guide can be used (1) or not (2), with the configuration it shows. */
public class WithdrawStatusEvent {

    private final int status;
    private final WithdrawConfig config;

    public WithdrawStatusEvent(int status) {
        this(status, null);
    }

    public WithdrawStatusEvent(int status, WithdrawConfig config) {
        this.status = status;
        this.config = config;
    }

    public int getStatus() {
        return status;
    }

    public WithdrawConfig getConfig() {
        return config;
    }
}
