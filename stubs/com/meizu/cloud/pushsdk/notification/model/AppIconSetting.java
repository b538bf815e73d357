/* Stand-in for the Meizu push SDK (com.meizu.cloud.pushsdk), a push service: it shows a pushed message as a notification, through the hooks its builders override. */
package com.meizu.cloud.pushsdk.notification.model;

/** A pushed message's large icon: the app's own, or a picture at an address. */
public class AppIconSetting {

    private boolean defaultLargeIcon;
    private String largeIconUrl;

    public AppIconSetting(boolean defaultLargeIcon, String largeIconUrl) {
        this.defaultLargeIcon = defaultLargeIcon;
        this.largeIconUrl = largeIconUrl;
    }

    public boolean isDefaultLargeIcon() {
        return defaultLargeIcon;
    }

    public String getLargeIconUrl() {
        return largeIconUrl;
    }
}
