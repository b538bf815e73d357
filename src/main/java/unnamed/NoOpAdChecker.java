/*
 * Launch handler that refuses every launch: canLaunch always returns false.
 */
package unnamed;

import android.content.Context;

public class NoOpAdChecker extends AbstractLaunchHandler {

    @Override
    public boolean canLaunch(Context context, String path) {
        return false;
    }

}
