package unnamed;

import android.content.Context;

/** The last part of the app's package name, which tells the app's builds apart. */
public final class AppSuffix {

    private AppSuffix() {
    }

    public static String getSuffix(Context context) {
        String name = context.getPackageName();
        return name.substring(name.lastIndexOf('.') + 1);
    }
}
