/* Stand-in for the Meizu push SDK (com.meizu.cloud.pushsdk), a push service: it shows a pushed message as a notification, through the hooks its builders override. */
package com.meizu.cloud.pushsdk.notification;

/** The app's notification settings for pushed messages: its large icon (0 for none). */
public class PushNotificationBuilder {

    private int largeIcon;

    public int getmLargIcon() {
        return largeIcon;
    }

    public void setmLargIcon(int largeIcon) {
        this.largeIcon = largeIcon;
    }
}
