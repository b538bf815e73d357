package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.liulishuo.filedownloader.stream.FileDownloadOutputStream;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One download: it starts once its listener is set (on the main thread's next turn), writes the address's file into the app's
 * download folder, and tells the listener it waits, then each step of progress, or its error.
 */
public class DownloadTask {

    static final String FOLDER = "reward_downloads";
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;
    private final String url;
    private StatusListener listener;
    private volatile boolean cancelled;

    DownloadTask(Context context, String url) {
        this.context = context.getApplicationContext();
        this.url = url;
    }

    /** The file the download writes. */
    public File getFile() {
        String name = String.valueOf(url.hashCode()) + ".apk";
        return new File(new File(context.getExternalFilesDir(null), FOLDER), name);
    }

    public void setStatusListener(StatusListener listener) {
        this.listener = listener;
        MAIN.post(() -> {
            listener.onPending(url);
            new Thread(this::download, "reward-download").start();
        });
    }

    public void cancel() {
        cancelled = true;
    }

    private void download() {
        File file = getFile();
        file.getParentFile().mkdirs();
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                MAIN.post(() -> listener.onError(url));
                return;
            }
            FileDownloadOutputStream out = new RandomAccessFileWriter.Factory().resolve(file);
            try (InputStream in = response.body().byteStream()) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (cancelled) {
                        MAIN.post(() -> listener.onCancel(url));
                        return;
                    }
                    out.write(buffer, 0, read);
                    MAIN.post(() -> listener.onProgress(url));
                }
                out.flushAndSync();
            } finally {
                out.close();
            }
        } catch (IOException e) {
            MAIN.post(() -> listener.onError(url));
        }
    }
}
