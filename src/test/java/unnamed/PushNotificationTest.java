package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;

import com.meizu.cloud.pushsdk.handler.MessageV3;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.notification.model.NotificationStyle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;
import testing.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    @Test
    public void aPushedMessageShowsItsNotificationWithItsPicture() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        try (LocalServer server = new LocalServer()) {
            server.server.enqueue(new MockResponse().setBody(new Buffer().write(png.toByteArray())));
            MessageV3 message = new MessageV3("Steps doubled today", "Walk now", app.getPackageName(), null,
                    new NotificationStyle("http://127.0.0.1:18080/push/picture.png"));
            BigPictureNotificationBuilder builder = new BigPictureNotificationBuilder(app, new PushNotificationBuilder());

            Thread pushThread = new Thread(() -> builder.show(message));
            pushThread.start();
            pushThread.join(5000);

            NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            assertEquals(1, shadowOf(manager).size());
            Notification shown = shadowOf(manager).getAllNotifications().get(0);
            assertEquals("Steps doubled today", shown.extras.getString(Notification.EXTRA_TITLE));
            assertNotNull(shown.extras.get(Notification.EXTRA_PICTURE));
            assertEquals("/push/picture.png", server.take().getPath());
        }
    }
}
