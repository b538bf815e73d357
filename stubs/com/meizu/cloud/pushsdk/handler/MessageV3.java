/* Stand-in for the Meizu push SDK (com.meizu.cloud.pushsdk), a push service: it shows a pushed message as a notification, through the hooks its builders override. */
package com.meizu.cloud.pushsdk.handler;

import com.meizu.cloud.pushsdk.notification.model.AppIconSetting;
import com.meizu.cloud.pushsdk.notification.model.NotificationStyle;

/** A pushed message: its texts, the app it is for, and its icon and style. */
public class MessageV3 {

    private String title;
    private String content;
    private String uploadDataPackageName;
    private AppIconSetting appIconSetting;
    private NotificationStyle notificationStyle;

    public MessageV3(String title, String content, String packageName, AppIconSetting appIconSetting,
                     NotificationStyle notificationStyle) {
        this.title = title;
        this.content = content;
        this.uploadDataPackageName = packageName;
        this.appIconSetting = appIconSetting;
        this.notificationStyle = notificationStyle;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUploadDataPackageName() {
        return uploadDataPackageName;
    }

    public AppIconSetting getmAppIconSetting() {
        return appIconSetting;
    }

    public NotificationStyle getmNotificationStyle() {
        return notificationStyle;
    }
}
