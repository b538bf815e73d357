package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens a web page of the app's server in the device's browser. */
public final class WebLauncher {

    private WebLauncher() {
    }

    public static void open(Context context, String url, boolean fullScreen, String title) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppUtils.startActivitySafely(context, intent);
    }
}
