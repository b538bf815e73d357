/* Stand-in for the lock-screen SDK's listener (com.didi.union): told when the lock page shows. */
package com.didi.union;

import android.content.Context;
import android.content.Intent;

public interface LAListener {

    void lock(Context context, Intent intent, String trigger);
}
