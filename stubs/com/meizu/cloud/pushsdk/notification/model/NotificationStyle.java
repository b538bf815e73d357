/* Stand-in for the Meizu push SDK (com.meizu.cloud.pushsdk), a push service: it shows a pushed message as a notification, through the hooks its builders override. */
package com.meizu.cloud.pushsdk.notification.model;

/** A pushed message's expanded look: the picture shown when it opens. */
public class NotificationStyle {

    private final String expandableImageUrl;

    public NotificationStyle(String expandableImageUrl) {
        this.expandableImageUrl = expandableImageUrl;
    }

    public String getExpandableImageUrl() {
        return expandableImageUrl;
    }
}
