package unnamed;

/** Hears a download's state; each call names the download (by its address). */
public interface StatusListener {

    void onProgress(String packageName);

    void onCancel(String packageName);

    void onError(String packageName);

    void onPending(String packageName);
}
