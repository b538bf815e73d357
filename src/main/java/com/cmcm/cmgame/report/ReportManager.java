package com.cmcm.cmgame.report;

import com.quavafen.stepaward.base.utils.EventTracker;

import java.util.List;

/** Reports a recommended game's exposure in a list to analytics. */
public final class ReportManager {

    static final String EVENT = "cmgame_list_exposure";
    private static final ReportManager INSTANCE = new ReportManager();

    private ReportManager() {
    }

    public static ReportManager getInstance() {
        return INSTANCE;
    }

    public void reportListExposure(String gameId, List<String> tags, String source, String tabName, String scene,
                                   int gameType, int index) {
        EventTracker.trackPairs(EVENT, "gameId", gameId, "tags", GameReportBuilder.formatTypeTags(tags),
                "source", source, "tab", tabName, "scene", scene, "gameType", String.valueOf(gameType),
                "index", String.valueOf(index));
    }
}
