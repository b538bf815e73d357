/*
 * Passes an IBinder through an Intent by wrapping it in a Bundle under the extra
 * "EXTRA_KEY_BUNDLE", via BundleCompat.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import androidx.core.app.BundleCompat;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class IntentBinderBridge {

    @Nullable
    public static final IBinder getBinderExtra(@NotNull Intent intent, @NotNull String key) {
        IBinder binder;
        // Null when the intent carries no such bundle.
        Bundle bundle = intent.getBundleExtra("EXTRA_KEY_BUNDLE");
        if (bundle != null) {
            binder = BundleCompat.getBinder(bundle, key);
        } else {
            binder = null;
        }
        return binder;
    }

    public static final void putBinderExtra(@NotNull Intent intent, @NotNull String key, @NotNull IBinder binder) {
        // Each call stores a fresh bundle, replacing any earlier one, so only the last key
        // survives.
        Bundle bundle = new Bundle();
        BundleCompat.putBinder(bundle, key, binder);
        intent.putExtra("EXTRA_KEY_BUNDLE", bundle);
    }

}
