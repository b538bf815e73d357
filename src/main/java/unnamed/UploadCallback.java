package unnamed;

/** Hears an upload's end: it went up, or failed (0 no network, 1 the post failed). */
public interface UploadCallback {

    void onSuccess();

    void onFailure(int code);
}
