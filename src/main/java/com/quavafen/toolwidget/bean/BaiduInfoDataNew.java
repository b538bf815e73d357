package com.quavafen.toolwidget.bean;

/** One item of the hot-news list that the news widget shows: its title, picture and heat. */
public class BaiduInfoDataNew {

    private String hotTitle;
    private String hotImage;
    private double hotCount;

    public String getHotTitle() {
        return hotTitle;
    }

    public void setHotTitle(String hotTitle) {
        this.hotTitle = hotTitle;
    }

    public String getHotImage() {
        return hotImage;
    }

    public void setHotImage(String hotImage) {
        this.hotImage = hotImage;
    }

    public double getHotCount() {
        return hotCount;
    }

    public void setHotCount(double hotCount) {
        this.hotCount = hotCount;
    }
}
