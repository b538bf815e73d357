package unnamed;

import android.util.Log;

import org.jetbrains.annotations.NotNull;

public final class AdLogger {

    public static AdLogger INSTANCE = new AdLogger();

    public final void log(@NotNull String tag, @NotNull String message) {
        Log.e("dfz", "LogUtils|log|tag = [" + tag + "], message = [" + message + "]");
    }
}
