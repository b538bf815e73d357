package unnamed;

public interface StatCallback {
    void onStart(String assetPath);
    void onProgress(String assetPath, double progress);
    void onSuccess(String assetPath);
    void onFailure(String assetPath);
}
