/*
 * Callback whose completion does nothing; it only keeps the client it was given.
 */
package com.cm.base.infoc.base;

import unnamed.Callback;

final class EmptyCallback implements Callback {
    final InfocClient client;

    EmptyCallback(InfocClient client) {
        this.client = client;
    }

    @Override
    public final void onComplete() {
    }
}
