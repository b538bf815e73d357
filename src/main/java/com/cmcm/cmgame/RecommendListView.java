package com.cmcm.cmgame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cmcm.cmgame.gamedata.bean.GameInfo;
import com.cmcm.cmgame.home.holder.BaseGameViewHolder;

import java.util.ArrayList;
import java.util.List;

import unnamed.GameInfoCache;
import unnamed.ImageLoader;
import unnamed.VisibilityMonitor;

/**
 * A column of recommended games; each reports its exposure once it is on screen, and a click starts
 * the game.
 */
public class RecommendListView extends RecyclerView {

    static final String SCENE = "quit_recommend";

    private final List<String> games = new ArrayList<>();
    private GameStartListener listener;

    public RecommendListView(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Adapter<GameHolder>() {
            @NonNull
            @Override
            public GameHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new GameHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.cmgame_sdk_view_quit_game_for_horizontal, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull GameHolder holder, int position) {
                holder.bind(games.get(position), position);
            }

            @Override
            public int getItemCount() {
                return games.size();
            }
        });
    }

    public void setShowData(List<String> gameIds) {
        games.clear();
        games.addAll(gameIds);
        getAdapter().notifyDataSetChanged();
    }

    public void setGameStartListener(GameStartListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        VisibilityMonitor.getInstance().notifyVisible();
    }

    final class GameHolder extends BaseGameViewHolder {
        private final ImageView iconView;
        private final TextView nameView;
        private int index;

        GameHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.cmgame_sdk_icon_iv);
            nameView = itemView.findViewById(R.id.cmgame_sdk_name_tv);
        }

        void bind(String gameId, int index) {
            this.index = index;
            gameInfo = GameInfoCache.getGameInfo(gameId);
            if (gameInfo == null) {
                iconView.setImageDrawable(null);
                nameView.setText("");
                itemView.setOnClickListener(null);
                return;
            }
            ImageLoader.loadImage(iconView.getContext(), gameInfo.getIconUrlSquare(), iconView);
            nameView.setText(gameInfo.getName());
            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onGameStart(gameId);
                }
            });
        }

        @Override
        public int getReportPosition() {
            return index;
        }

        @Override
        public String getScene() {
            return SCENE;
        }

        @Override
        public boolean isRecommended() {
            return true;
        }

        @Override
        public int getGameType() {
            return 0;
        }

        @Override
        public String getTabName() {
            return SCENE;
        }

        @Override
        public int getIndex() {
            return index;
        }

        @Override
        public int getGroupIndex() {
            return 0;
        }

        @Override
        public int getSourceType() {
            return 0;
        }

        @Override
        public int getCardType() {
            return 0;
        }
    }
}
