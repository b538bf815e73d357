package com.quavafen.stepaward.business.net.bean.account;

import java.util.List;

/** Which of the phone numbers checked have accounts. */
public class CheckManyUserDto {

    private List<String> registered;

    public List<String> getRegistered() {
        return registered;
    }

    public void setRegistered(List<String> registered) {
        this.registered = registered;
    }
}
