package com.quavafen.stepaward.module.main.view;

import com.quavafen.stepaward.business.net.bean.guide.GuideRewardInfo;
import com.quavafen.stepaward.module.main.bean.MainTabBean;

import java.util.List;

/** The main screen as {@code MainTabPresenter} sees it. */
public interface MainView {

    void updateTabView(List<MainTabBean> tabs, boolean hasTabData);

    void initFloatBtn(int times);

    void isShowFloatBtn(boolean show);

    void onGuideRewardDialog(GuideRewardInfo info);

    void trulyFinish();
}
