package net.app;

import android.app.Application;

/** The app's Application: keeps its instance for {@link #get()}. */
public class BaseApp extends Application {

    private static BaseApp instance;

    public static BaseApp get() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
