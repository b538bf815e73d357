/*
 * Reports the result of a rank query to the page as a QueryResult that carries only the success
 * flag. The rank key is used as the event name.
 */
package com.cyvaza.sdk;

import com.cyvaza.opensdk.GamePlatform;
import com.cyvaza.opensdk.QueryResult;

public class RankCallback implements GamePlatform.RankListener {
    public final RankQueryConsumer parent;

    public RankCallback(RankQueryConsumer parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(boolean success) {
        parent.owner.dispatchAdResult(parent.rankKey, new QueryResult().setSuccess(success));
    }
}
