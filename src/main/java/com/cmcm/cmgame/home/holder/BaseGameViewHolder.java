/*
 * Base row holder for game lists that sends an exposure report the first time its row is seen on
 * screen. Subclasses set gameInfo and supply the report fields through the abstract getters, which
 * reportExposure reads when it fires.
 */
package com.cmcm.cmgame.home.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cmcm.cmgame.gamedata.bean.GameInfo;
import com.cmcm.cmgame.report.GameReportBuilder;
import com.cmcm.cmgame.report.ReportManager;
import com.cmcm.cmgame.utils.ViewUtils;

import unnamed.VisibilityMonitor;

public abstract class BaseGameViewHolder extends RecyclerView.ViewHolder {
    protected GameInfo gameInfo;
    /**
     * Starts true and is cleared after the first report, so each holder reports at most once.
     */
    private boolean exposed = true;

    public BaseGameViewHolder(@NonNull View itemView) {
        super(itemView);

        // Every visible event from VisibilityMonitor re-checks this holder through reportExposure.
        VisibilityMonitor.getInstance().addListener(new VisibilityMonitor.VisibilityListener() {
            @Override
            public void onVisible() {
                reportExposure();
            }
        });
    }

    public void reportExposure() {
        // Nothing is sent while gameInfo is unset, after an earlier report, or while the item view
        // is not visible; a later call can still succeed.
        if (gameInfo != null && exposed && ViewUtils.isViewVisible(itemView)) {
            //曝光
            new GameReportBuilder().report(
                    gameInfo.getName(),
                    getGameType(),
                    getIndex(),
                    GameReportBuilder.formatTypeTags(gameInfo.getTypeTagList()),
                    getTabName(),
                    getGroupIndex(),
                    getSourceType(),
                    getCardType(),
                    getReportPosition());
            //精选game feed 发曝光pv
            if (isRecommended()) {
                // Recommended rows also send a list exposure tagged "hp_list" with the same tab,
                // type and index.
                ReportManager.getInstance().reportListExposure(
                        gameInfo.getGameId(),
                        gameInfo.getTypeTagList(),
                        "hp_list",
                        getTabName(),
                        getScene(),
                        getGameType(),
                        getIndex()
                );
            }
            exposed = false;
        }
    }

    public abstract int getReportPosition();

    public abstract String getScene();

    public abstract boolean isRecommended();

    public abstract int getGameType();

    public abstract String getTabName();

    public abstract int getIndex();

    public abstract int getGroupIndex();

    public abstract int getSourceType();

    public abstract int getCardType();
}
