package com.cyvaza.sdk;

/** Where the page wants its banner: x and y as "0", "0.5" or "1" of the screen. */
public class BannerConfig {

    private final String x;
    private final String y;

    public BannerConfig(String x, String y) {
        this.x = x;
        this.y = y;
    }

    public String getX() {
        return x;
    }

    public String getY() {
        return y;
    }
}
