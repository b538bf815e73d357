package com.cm.base.infoc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.cm.base.infoc.base.MyJobService;
import com.cm.base.infoc.report.DeviceInfo;
import com.quavafen.stepaward.StartApp;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.zip.CRC32;

import okhttp3.mockwebserver.RecordedRequest;
import testing.Answers;
import testing.Await;
import testing.LocalServer;
import unnamed.DataStore;

@RunWith(RobolectricTestRunner.class)
public class InfocReportTest {

    /** The report protocol's text: UTF-8 with each byte XORed with 0x88. */
    static byte[] protocolText(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] ^ 0x88);
        }
        return bytes;
    }

    static boolean contains(byte[] data, byte[] part) {
        for (int i = 0; i + part.length <= data.length; i++) {
            if (Arrays.equals(Arrays.copyOfRange(data, i, i + part.length), part)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theLauncherScreensSessionKeptOfflineIsUploadedByTheJobAsAFramedPacket() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        try (LocalServer server = new LocalServer()) {
            server.server.setDispatcher(new Answers("null"));
            Activity activity = StartApp.launch();
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
            Await.until(() -> DataStore.source(app, "batch").files().size() == 1);
            assertFalse(server.took("/infoc/"));

            shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
            Robolectric.buildService(MyJobService.class).create().get().onStartJob(null);

            byte[] packet = null;
            while (packet == null) {
                RecordedRequest request = server.take();
                byte[] body = request.getBody().readByteArray();
                if (contains(body, protocolText(activity.getLocalClassName()))) {
                    packet = body;
                }
            }
            ByteBuffer header = ByteBuffer.wrap(packet).order(ByteOrder.LITTLE_ENDIAN);
            assertEquals(packet.length, header.getShort(0));
            assertEquals(1, header.get(2));
            assertEquals(1, header.getInt(3));
            CRC32 crc = new CRC32();
            crc.update(packet, 13, packet.length - 13);
            assertEquals((int) crc.getValue(), header.getInt(9));
            Await.until(() -> DataStore.source(app, "batch").files().isEmpty());
        }
    }

    @Test
    public void deviceInfoIsReadFromTheDevice() {
        Application app = RuntimeEnvironment.getApplication();
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setNetworkOperator("46001");
        ContentValues values = new DeviceInfo(app).toContentValues();

        assertEquals(Build.BRAND, values.getAsString("_brand"));
        assertEquals(app.getPackageName(), values.getAsString("_package"));
        assertEquals(460, (int) values.getAsShort("_mcc"));
        assertEquals(1, (int) values.getAsShort("_mnc"));
        assertEquals(Build.VERSION.SDK_INT, (int) values.getAsShort("_api_level"));
    }
}
