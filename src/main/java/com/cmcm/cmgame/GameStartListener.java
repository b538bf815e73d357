package com.cmcm.cmgame;

/** Hears which game the player chose to start. */
public interface GameStartListener {

    void onGameStart(String gameId);
}
