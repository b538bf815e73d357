/*
 * Sends the platform's high score to the page as a score-and-timestamp bean, under the event name
 * held by the loader.
 */
package com.cyvaza.sdk;

import com.cyvaza.opensdk.GamePlatform;

public class HighScoreCallback implements GamePlatform.HighScoreListener {
    public final HighScoreLoader parent;

    public HighScoreCallback(HighScoreLoader parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(GamePlatform.HighScore result) {
        parent.owner.reportHighScore(parent.eventName, result.getScore(), result.getTimestamp());
    }
}
