package com.bx.xmsdk.bean;

/** The server's ad for a game: whether there is one, its ad position, and what its reports carry. */
public class NFAdBean {
    public int hasAdvert;
    public String positionId;
    public String eventReportJson;
    public String requestId;
}
