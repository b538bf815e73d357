package unnamed;

/** Hears whether a report packet was uploaded; a failed one is handed back to be kept. */
public interface UploadListener {

    void onSuccess();

    void onFailure(byte[] data);
}
