package unnamed;

/** Told of the app downloads' states and installs; may hold back an install. */
public interface DownloadEventListener {

    void onStateChanged(String appId, String appName, String tag);

    /** A code other than 0 holds the install back. */
    int onInstallCheck(String appName, String pkgName, String posId, boolean isUserStart, boolean isPauseStart);

    void onInstallEvent(String filePath, String appName, String pkgName, int pos, String tag);
}
