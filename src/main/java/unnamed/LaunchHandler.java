package unnamed;

import android.content.Context;

/** A link of the launch chain: it opens what the launch data names, or hands the data on. */
public interface LaunchHandler {

    boolean doLaunch(Context context, String data);

    LaunchHandler getNextLaunchHandle();

    void setNextLaunchHandle(LaunchHandler next);
}
