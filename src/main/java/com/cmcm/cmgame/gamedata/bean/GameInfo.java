package com.cmcm.cmgame.gamedata.bean;

import java.util.ArrayList;
import java.util.List;

/** A mini-game as the game lists show it, with what it takes to start it again. */
public class GameInfo {

    private final String gameId;
    private final String name;
    private final String iconUrlSquare;
    private final int mode;
    private final String openGameId;
    private final List<String> typeTagList = new ArrayList<>();

    public GameInfo(String gameId, String name, String iconUrlSquare, int mode, String openGameId) {
        this.gameId = gameId;
        this.name = name;
        this.iconUrlSquare = iconUrlSquare;
        this.mode = mode;
        this.openGameId = openGameId;
    }

    public String getGameId() {
        return gameId;
    }

    public String getName() {
        return name;
    }

    public String getIconUrlSquare() {
        return iconUrlSquare;
    }

    public int getMode() {
        return mode;
    }

    public String getOpenGameId() {
        return openGameId;
    }

    public List<String> getTypeTagList() {
        return typeTagList;
    }
}
