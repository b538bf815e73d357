package com.quavafen.stepaward.module.mine.view;

import com.quavafen.stepaward.base.activity.IBaseView;
import com.quavafen.stepaward.business.net.bean.account.UserInfo;
import com.quavafen.stepaward.business.net.bean.account.WithdrawConfig;

/** The Mine tab as its presenter sees it. */
public interface MineView extends IBaseView {

    void updateUserInfo(UserInfo userInfo);

    void updateWithdrawConfig(WithdrawConfig withdrawConfig);

    void balanceNotEnough(String title, String content);

    void withdrawExceedLimit(float money, int times, int limit);

    void withdrawFail(String title, String content);

    void commonNetworkFail(String msg);

    void showFloatJinDouView();
}
