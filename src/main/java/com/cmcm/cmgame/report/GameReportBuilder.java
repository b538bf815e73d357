package com.cmcm.cmgame.report;

import android.text.TextUtils;

import com.quavafen.stepaward.base.utils.EventTracker;

import java.util.List;

/** Reports a game item's exposure to analytics. */
public class GameReportBuilder {

    static final String EVENT = "cmgame_game_exposure";

    public static String formatTypeTags(List<String> tags) {
        return tags == null ? "" : TextUtils.join(",", tags);
    }

    public void report(String name, int gameType, int index, String tags, String tabName, int groupIndex,
                       int sourceType, int cardType, int position) {
        EventTracker.trackPairs(EVENT, "name", name, "gameType", String.valueOf(gameType),
                "index", String.valueOf(index), "tags", tags, "tab", tabName, "group", String.valueOf(groupIndex),
                "source", String.valueOf(sourceType), "card", String.valueOf(cardType), "position", String.valueOf(position));
    }
}
