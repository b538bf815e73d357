package com.cyvaza.opensdk;

/** The player's best score as the page receives it. */
public class GameHighScoreBean {

    private final long score;
    private final long timestamp;

    public GameHighScoreBean(long score, long timestamp) {
        this.score = score;
        this.timestamp = timestamp;
    }
}
