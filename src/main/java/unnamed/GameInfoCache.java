package unnamed;

import com.cmcm.cmgame.gamedata.bean.GameInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The mini-games opened in this run of the app, by id, in the order they were first opened. */
public final class GameInfoCache {

    private static final Map<String, GameInfo> GAMES = new LinkedHashMap<>();

    private GameInfoCache() {
    }

    public static synchronized void put(GameInfo game) {
        GAMES.put(game.getGameId(), game);
    }

    public static synchronized GameInfo getGameInfo(String gameId) {
        return GAMES.get(gameId);
    }

    /** The ids, as a new list. */
    public static synchronized List<String> getGameIds() {
        return new ArrayList<>(GAMES.keySet());
    }
}
