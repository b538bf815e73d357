package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.obraren.step_obraren.StringCipher;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ApkChannelUtils {

    private static final String CHANNEL_FILE_PREFIX = StringCipher.decode("");
    private static String channelEntry;
    public static String channel;


    public static String getChannel(Context context) {
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }
        channel = ChannelHelper.readChannel(context);

        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }

        if (channelEntry == null) {
            findChannelEntry(context);
        }
        String entryName = channelEntry;
        String[] tmpArr = entryName.split(StringCipher.decode(""));
        if (tmpArr.length >= 2) {
            channel = tmpArr[1];
        } else {
            channel = "";
        }

        try {
            Integer.parseInt(channel);
        } catch (Exception e) {
            channel = "";
        }
        return channel;
    }


    private static synchronized void findChannelEntry(Context context) {
        String sourceDir = context.getApplicationInfo().sourceDir;
        // prefix of the APK entry that carries the channel
        String entryPrefix = StringCipher.decode("");
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(sourceDir);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            String entryName;
            while (entries.hasMoreElements()) {
                entryName = entries.nextElement().getName();
                if (entryName.startsWith(entryPrefix)) {
                    channelEntry = entryName;
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (channelEntry == null) {
                channelEntry = "";
            }
        }
    }
}
