/* Stand-in for the iQIYI ad SDK, an ad service: it loads blank placeholder ads and reports through its own callbacks. */
package com.mcto.sspsdk;

public final class QySdk {

    private static final QyClient CLIENT = new QyClient();

    private QySdk() {
    }

    public static QyClient getAdClient() {
        return CLIENT;
    }
}
