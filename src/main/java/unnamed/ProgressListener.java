package unnamed;

/** Hears how many bytes of a stream have been read. */
public interface ProgressListener {

    void onProgress(long bytes);
}
