/* Stand-in for the Meizu push SDK (com.meizu.cloud.pushsdk), a push service: it shows a pushed message as a notification, through the hooks its builders override. */
package com.meizu.cloud.pushsdk.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Looper;

import com.meizu.cloud.pushsdk.handler.MessageV3;

import java.io.InputStream;
import java.net.URL;

/**
 * The push notification: {@link #show} builds it from a pushed message, lets the builder set its
 * large icon and style, and posts it.
 */
public abstract class u2040 {

    static final String CHANNEL = "push";

    protected final Context \u2040;
    protected final PushNotificationBuilder \u3074;
    private static int nextId = 1;

    public u2040(Context context, PushNotificationBuilder builder) {
        this.\u2040 = context;
        this.\u3074 = builder;
    }

    /** Sets the notification's large icon. */
    protected void \u10d9(Notification.Builder builder, MessageV3 message) {
    }

    /** Sets the notification's expanded style. */
    protected void buildNotificationStyle(Notification.Builder builder, MessageV3 message) {
    }

    protected boolean isOnMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** The icon of the app with the package, as a picture. */
    protected Bitmap \u03c7(Context context, String packageName) {
        try {
            Drawable icon = context.getPackageManager().getApplicationIcon(packageName);
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, icon.getIntrinsicWidth()), Math.max(1, icon.getIntrinsicHeight()),
                    Bitmap.Config.ARGB_8888);
            icon.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            icon.draw(new Canvas(bitmap));
            return bitmap;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The picture at the address, or null. */
    protected Bitmap \u04bb(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    protected Bitmap downloadBitmap(String url) {
        return \u04bb(url);
    }

    /** Builds the message's notification and posts it; answers its id. */
    public int show(MessageV3 message) {
        NotificationManager manager = (NotificationManager) \u2040.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(\u2040, CHANNEL);
        } else {
            builder = new Notification.Builder(\u2040);
        }
        builder.setContentTitle(message.getTitle())
                .setContentText(message.getContent())
                .setSmallIcon(\u2040.getApplicationInfo().icon != 0 ? \u2040.getApplicationInfo().icon : android.R.drawable.stat_notify_chat)
                .setAutoCancel(true);
        \u10d9(builder, message);
        buildNotificationStyle(builder, message);
        int id;
        synchronized (u2040.class) {
            id = nextId++;
        }
        manager.notify(id, builder.build());
        return id;
    }
}
