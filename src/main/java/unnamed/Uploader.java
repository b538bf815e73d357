package unnamed;

import com.cm.base.infoc.base.InfocClient;
import com.quavafen.stepaward.R;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads report packets, one at a time on its own thread, to the report server (the setting
 * {@code infoc_server_url}); encrypted packets go to its {@code encrypt} path.
 */
public final class Uploader {

    static final String ENCRYPTED_PATH = "encrypt";
    private static final MediaType BINARY = MediaType.get("application/octet-stream");
    private static final Uploader INSTANCE = new Uploader();

    public final Executor executor = Executors.newSingleThreadExecutor();
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    private Uploader() {
    }

    public static Uploader getInstance() {
        return INSTANCE;
    }

    boolean post(byte[] data, boolean encrypted) {
        String url = InfocClient.getInstance().context.getString(R.string.infoc_server_url) + (encrypted ? ENCRYPTED_PATH : "");
        Request request = new Request.Builder().url(url).post(RequestBody.create(data, BINARY)).build();
        try (Response response = client.newCall(request).execute()) {
            return response.isSuccessful();
        } catch (IOException e) {
            Logger2.log("upload failed: " + e.getMessage());
            return false;
        }
    }

    /** Uploads one packet now. */
    public final class UploadRunnable implements Runnable {
        private final byte[] data;
        private final UploadListener listener;

        public UploadRunnable(byte[] data, UploadListener listener) {
            this.data = data;
            this.listener = listener;
        }

        @Override
        public void run() {
            if (post(data, false)) {
                listener.onSuccess();
            } else {
                listener.onFailure(data);
            }
        }
    }

    /** Uploads the kept packets, deleting each that went up, then tells the callback. */
    public void enqueue(DataStore.Source source, Callback callback) {
        executor.execute(() -> {
            for (File file : source.files()) {
                try {
                    if (post(DataStore.Source.read(file), false)) {
                        file.delete();
                    }
                } catch (IOException e) {
                    Logger2.logException(e);
                }
            }
            if (callback != null) {
                callback.onComplete();
            }
        });
    }

    public void enqueueEncrypted(byte[] data, UploadListener listener) {
        executor.execute(() -> {
            if (post(data, true)) {
                listener.onSuccess();
            } else {
                listener.onFailure(data);
            }
        });
    }
}
