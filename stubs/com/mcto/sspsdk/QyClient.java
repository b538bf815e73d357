/* Stand-in for the iQIYI ad SDK, an ad service: it loads blank placeholder ads and reports through its own callbacks. */
package com.mcto.sspsdk;

import android.content.Context;

public class QyClient {

    public IQYNative createAdNative(Context context) {
        return new IQYNative(context);
    }
}
