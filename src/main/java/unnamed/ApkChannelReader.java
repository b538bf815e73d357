package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.router.ServiceRouter;
import com.obraren.tool.utils.DebugHelper;
import com.obraren.tool.utils.LogUtils2;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ApkChannelReader {
    private final static String zipPrefixA = StringCipher.decode("");
    private final static String zipPrefixB = StringCipher.decode("");
    private static String zipEntryValue;
    private static String cachedValue;

    private static String channelEntry;
    private static String channel;
    private static String defaultChannel = ServiceRouter.getInstance().getAdProvider().getChannel();

    private static int readIndex = -1;

    /**
     * 读取apk内的文件条目
     */
    public static String readApkEntry(Context context) {
        String apkPath = context.getApplicationInfo().sourceDir;
        String targetZipValue = StringCipher.decode("");

        ZipFile apkFile = null;
        try {
            apkFile = new ZipFile(apkPath);

            Enumeration<? extends ZipEntry> entries = apkFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry zipEntry = entries.nextElement();
                String entryName = zipEntry.getName();

                if (entryName.startsWith(targetZipValue)) {
                    zipEntryValue = entryName;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (apkFile != null) {
                try {
                    apkFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (null == zipEntryValue) {
                zipEntryValue = "";
            }
        }
        return zipEntryValue;
    }

    private synchronized static void loadChannelEntry(Context context) {
        //从apk文件条目中取出渠道信息
        String apkPath = context.getApplicationInfo().sourceDir;
        String meta = StringCipher.decode("");

        ZipFile apkFile = null;
        try {
            apkFile = new ZipFile(apkPath);

            Enumeration<? extends ZipEntry> entries = apkFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry zipEntry = entries.nextElement();
                String entryName = zipEntry.getName();

                if (entryName.startsWith(meta)) {
                    channelEntry = entryName;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (apkFile != null) {
                try {
                    apkFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (null == channelEntry) {
                channelEntry = "";
            }
        }
    }

    public static String getChannel(Context context) {
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }

        if (DebugHelper.isDebug()) {
            String debugChannel = AdSettings.getChannel();
            if (!TextUtils.isEmpty(debugChannel)) {
                LogUtils2.log(StringCipher.decode(""), StringCipher.decode("") + debugChannel);
                return debugChannel;
            }
        }

        channel = ChannelHelper.readChannel(context);
        LogUtils2.log(StringCipher.decode(""), StringCipher.decode("") + channel);
        if (TextUtils.isEmpty(channel)) {
            if (null == channelEntry) {
                loadChannelEntry(context);
            }
            String[] split = channelEntry.split(StringCipher.decode(""), 2);
            if (split.length >= 2) {
                channel = split[1];
            }
            if (TextUtils.isEmpty(channel)) {
                channel = defaultChannel;
            }
            LogUtils2.log(StringCipher.decode(""), StringCipher.decode("") + channel);
        }
        return channel;
    }

    /**
     * 读取渠道上的数据，结果会被缓存
     */
    public static String getChannelValue(Context context) {
        if (!TextUtils.isEmpty(cachedValue)) {
            return cachedValue;
        }

        //先尝试通过ChannelHelper读取
        cachedValue = ChannelHelper.readValue(context, StringCipher.decode(""));
        if (TextUtils.isEmpty(cachedValue)) {
            if (null == zipEntryValue) {
                readApkEntry(context);
            }
            try {
                String[] splits = zipEntryValue.split(StringCipher.decode(""), 2);
                if (splits.length >= 2) {
                    cachedValue = splits[1];
                }
            } catch (Exception e) {
                e.printStackTrace();
                cachedValue=StringCipher.decode("");
            }
        }
        return cachedValue;
    }
}
