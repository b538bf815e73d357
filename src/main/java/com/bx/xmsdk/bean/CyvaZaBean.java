package com.bx.xmsdk.bean;

/** The mini-game the campaign page opened: where it was placed, which game, for whom, and the page's callback. */
public class CyvaZaBean {
    public String placeId;
    public String gameId;
    public String userId;
    public String callBack;
}
