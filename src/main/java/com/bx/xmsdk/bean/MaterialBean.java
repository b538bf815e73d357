package com.bx.xmsdk.bean;

/** One ad material of the SDK server (its callers pass it on whole). */
public class MaterialBean {
    public String id;
    public String title;
    public String imageUrl;
    public String linkUrl;
}
