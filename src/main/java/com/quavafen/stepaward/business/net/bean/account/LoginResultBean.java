package com.quavafen.stepaward.business.net.bean.account;

/** The server's answer to a login. */
public class LoginResultBean {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
