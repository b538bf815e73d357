package com.cyvaza.opensdk;

import android.view.ViewGroup;

/**
 * What the host app gives the game SDK through {@link H5GameConfig}: its players' saved data,
 * scores, ads and ranks. The game screen calls it for the page; each answer comes back through the
 * listener it is given.
 */
public interface GamePlatform {

    void loadUserGameData(String gameId, DataCallback callback);

    void openGame(String gameId, OpenCallback callback);

    void saveUserGameData(String gameId, String gameData, SaveCallback callback);

    void submitScore(String gameId, ScoreRequest request, ScoreCallback callback);

    void getHighScore(String gameId, HighScoreListener listener);

    /** Whether there is an ad (of the given type) for the page to offer. */
    void queryRank(int rankType, RankListener listener);

    void showBanner(ViewGroup container, BannerListener listener);

    void showRewardAd(int adType, int position, AdListener listener);

    void showRankDialog(String rankId, RankDialogListener listener);

    /** Ends the game session. */
    void onExit();

    /** Ends the game session, then lets the game screen close. */
    default void exit(String gameId, ExitListener listener) {
        onExit();
        listener.onExit();
    }

    interface DataCallback {
        void onSuccess(String data);

        void onFail(String message);
    }

    interface OpenCallback {
        void onSuccess(String result);

        void onFail(String message);
    }

    interface SaveCallback {
        void onSaved(boolean ok, String message);
    }

    interface ScoreCallback {
        void onSuccess(ScoreResult result);

        void onFail(String message);

        void onError(String message);
    }

    interface HighScoreListener {
        void onResult(HighScore result);
    }

    interface RankListener {
        void onResult(boolean success);
    }

    interface BannerListener {
        void onSuccess();

        void onFail(String message);
    }

    interface AdListener {
        void onRewarded();

        void onFail(String message);
    }

    /** Hears the rank dialog (the platform may answer nothing). */
    interface RankDialogListener {
    }

    interface ExitListener {
        void onExit();
    }

    /** A score to submit. */
    class ScoreRequest {
        private long score;
        private String openGameId;
        private boolean silent;

        public ScoreRequest setScore(long score) {
            this.score = score;
            return this;
        }

        public ScoreRequest setOpenGameId(String openGameId) {
            this.openGameId = openGameId;
            return this;
        }

        public ScoreRequest setSilent(boolean silent) {
            this.silent = silent;
            return this;
        }

        public long getScore() {
            return score;
        }
    }

    /** A submitted score and its rank, as the page receives it. */
    class ScoreResult {
        private long score;
        private long rank;

        public ScoreResult setScore(long score) {
            this.score = score;
            return this;
        }

        public ScoreResult setRank(long rank) {
            this.rank = rank;
            return this;
        }
    }

    /** The player's best score and when it was made. */
    class HighScore {
        private long score;
        private long timestamp;

        public HighScore setScore(long score) {
            this.score = score;
            return this;
        }

        public HighScore setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public long getScore() {
            return score;
        }

        public long getTimestamp() {
            return timestamp;
        }
    }
}
