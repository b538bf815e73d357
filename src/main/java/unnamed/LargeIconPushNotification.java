/*
 * Sets the large icon of a push notification by overriding the კ hook of the push SDK's
 * notification base class. When the message's icon setting asks for the default icon, it uses
 * ぴ.getmLargIcon() as a resource if that is non-zero, and otherwise the bitmap χ returns for the
 * message's upload package name. Otherwise it fetches the icon through һ from the setting's URL,
 * but only off ⁀'s main thread. On failure it falls back to χ.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.meizu.cloud.pushinternal.DebugLogger;
import com.meizu.cloud.pushsdk.handler.MessageV3;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.notification.model.AppIconSetting;

public class LargeIconPushNotification extends com.meizu.cloud.pushsdk.notification.u2040 {
    public LargeIconPushNotification(Context context, PushNotificationBuilder pushNotificationBuilder) {
        super(context, pushNotificationBuilder);
    }

    /**
     * The builder is left unchanged when the message has no icon setting, or when it names a URL
     * icon and this runs on the main thread.
     */
    @Override
    protected void კ(Notification.Builder builder, MessageV3 messageV3) {
        Bitmap bitmap;
        AppIconSetting appIconSetting = messageV3.getmAppIconSetting();
        if (appIconSetting != null) {
            if (appIconSetting.isDefaultLargeIcon()) {
                // A null ぴ or a zero resource id sends the lookup to χ instead of decoding a
                // resource.
                if (ぴ == null || ぴ.getmLargIcon() == 0) {
                    bitmap = χ(⁀, messageV3.getUploadDataPackageName());
                } else {
                    bitmap = BitmapFactory.decodeResource(⁀.getResources(), ぴ.getmLargIcon());
                }
                builder.setLargeIcon(bitmap);
            } else if (Thread.currentThread() != ⁀.getMainLooper().getThread()) {
                // downloading the icon is only done off the main thread
                Bitmap largeIcon = һ(appIconSetting.getLargeIconUrl());
                // A null result from һ falls through to the χ fallback below. A successful
                // download returns early, so that fallback cannot overwrite it.
                if (largeIcon != null) {
                    DebugLogger.i("AbstractPushNotification", "On other Thread down load largeIcon image success");
                    builder.setLargeIcon(largeIcon);
                    return;
                }
                builder.setLargeIcon(χ(⁀, messageV3.getUploadDataPackageName()));
            }
        }
    }
}
