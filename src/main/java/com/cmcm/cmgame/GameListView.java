package com.cmcm.cmgame;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cmcm.cmgame.home.holder.QuitGameAdapter;

import java.util.List;

/** A row of games (icon and name); a click starts the game. */
public class GameListView extends RecyclerView {

    private final QuitGameAdapter adapter = new QuitGameAdapter();

    public GameListView(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setAdapter(adapter);
    }

    public void setShowData(List<String> gameIds) {
        adapter.setGames(gameIds);
    }

    public void setGameStartListener(GameStartListener listener) {
        adapter.setOnItemClickListener(listener::onGameStart);
    }
}
