package com.quavafen.stepaward.base.activity;

/** What a presenter can tell any of the app's screens. */
public interface IBaseView {

    void showEmpty();

    void showError();

    void finishRefresh();

    void finishLoadMore();
}
