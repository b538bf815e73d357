/*
 * Adapter for a horizontal row of games given only by id. setGames replaces the ids and refreshes
 * the list. At bind time each row looks its id up in GameInfoCache for the icon and name, and a
 * tap passes the id to the listener set with setOnItemClickListener.
 */
package com.cmcm.cmgame.home.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cmcm.cmgame.R;
import com.cmcm.cmgame.gamedata.bean.GameInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import unnamed.GameInfoCache;
import unnamed.ImageLoader;

public class QuitGameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Adapter-owned copy of the ids; later changes to the caller's list do not reach it.
     */
    private List<String> games = new ArrayList<>();
    private OnItemClickListener clickListener = null;

    /**
     * 根据 GameId 列表 进行 赋值
     */
    public void setGames(List<String> list) {
        games.clear();
        games.addAll(list);
        // Full refresh, since the whole list may have changed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates GameItemHolder.
        GameItemHolder itemHolder = (GameItemHolder) holder;
        // The listener is passed at bind time, so setting it later only affects rows bound
        // afterwards.
        itemHolder.bindData(games.get(position), clickListener);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.cmgame_sdk_view_quit_game_for_horizontal, parent, false);
        return new GameItemHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private static class GameItemHolder extends RecyclerView.ViewHolder {
        private ImageView iconView;
        private TextView nameView;

        GameItemHolder(@NonNull View itemView) {
            super(itemView);

            // Both views come from the horizontal quit-game layout inflated in onCreateViewHolder.
            iconView = (ImageView) itemView.findViewById(R.id.cmgame_sdk_icon_iv);
            nameView = (TextView) itemView.findViewById(R.id.cmgame_sdk_name_tv);
        }

        private void bindClick(String gameId, OnItemClickListener listener) {
            // Each bind replaces the previous listener, so a reused view reports the id of the
            // game it now shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(gameId);
                    }
                    // The tracking call runs whether or not a listener is set.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        private void bindData(String gameId, OnItemClickListener listener) {
            GameInfo gameInfo = GameInfoCache.getGameInfo(gameId);
            // When the id is not in the cache the row is cleared, so a reused view does not
            // keep the previous game's icon, name and click target.
            if (gameInfo == null) {
                iconView.setImageDrawable(null);
                nameView.setText(null);
                itemView.setOnClickListener(null);
                return;
            }
            ImageLoader.loadImage(iconView.getContext(), gameInfo.getIconUrlSquare(), iconView);
            nameView.setText(gameInfo.getName());

            bindClick(gameId, listener);
        }
    }

    /**
     * 列表项监听器
     */
    public interface OnItemClickListener {

        /**
         * Receives the id of the tapped row's game.
         */
        void onItemClick(String gameId);
    }
}
