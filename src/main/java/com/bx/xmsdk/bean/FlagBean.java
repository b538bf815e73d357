package com.bx.xmsdk.bean;

/** Device values the SDK learns as it runs. */
public class FlagBean {
    /** The device's OAID, once the identifier service gave it. */
    public static String oaId;
}
