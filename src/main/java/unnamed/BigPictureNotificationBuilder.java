package unnamed;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.meizu.cloud.pushsdk.handler.MessageV3;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.util.MinSdkChecker;

public class BigPictureNotificationBuilder extends LargeIconPushNotification {

    public BigPictureNotificationBuilder(Context context, PushNotificationBuilder builder) {
        super(context, builder);
    }

    @Override
    protected void buildNotificationStyle(Notification.Builder builder, MessageV3 pushNotification) {
        if (!MinSdkChecker.isSupportNotificationBuild()) {
            return;
        }
        Notification.BigPictureStyle bigPictureStyle = new Notification.BigPictureStyle();
        if (pushNotification.getmNotificationStyle() != null && !isOnMainThread() && !TextUtils.isEmpty(pushNotification.getmNotificationStyle().getExpandableImageUrl())) {
            Bitmap pic = downloadBitmap(pushNotification.getmNotificationStyle().getExpandableImageUrl());
            if (pic != null) {
                bigPictureStyle.setBigContentTitle(pushNotification.getTitle());
                bigPictureStyle.bigPicture(pic);
                builder.setStyle(bigPictureStyle);
            }
        }
    }
}
