/*
 * Chain of handlers for launching: doLaunch tries this handler's canLaunch first and, if that
 * returns false, passes the same context and type to nextHandler, until one accepts or the chain
 * ends with false.
 */
package unnamed;

import android.content.Context;

public abstract class AbstractLaunchHandler implements LaunchHandler {



    protected LaunchHandler nextHandler;

    @Override
    public boolean doLaunch(Context context, String type) {

        if (canLaunch(context, type)) {
            return true;
        }
        return nextHandler != null && nextHandler.doLaunch(context, type);

    }

    @Override
    public LaunchHandler getNextLaunchHandle() {
        return nextHandler;
    }

    @Override
    public void setNextLaunchHandle(LaunchHandler next) {
        nextHandler = next;
    }

    public abstract boolean canLaunch(Context context, String type);

}
