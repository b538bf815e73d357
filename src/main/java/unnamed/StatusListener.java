package unnamed;

public interface StatusListener {

    void onError(String errorLog);

    void onCancel(String errorLog);

    void onComplete(String errorLog);

    void onProgress(String errorLog);
}
