package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Whether reports may go up now: a network is connected (for batches too). */
public final class NetworkChecker {

    private NetworkChecker() {
    }

    public static boolean canUpload(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity == null ? null : connectivity.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public static boolean canUploadBatch(Context context) {
        return canUpload(context);
    }
}
