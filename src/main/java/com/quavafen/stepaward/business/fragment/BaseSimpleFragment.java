package com.quavafen.stepaward.business.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavafen.stepaward.base.fragment.BaseFragment;

import unnamed.BasePresenter;
import unnamed.BasePresenter2;
import unnamed.ThreadHelper;

/** A tab page with a layout and a presenter, made when its view is. */
public abstract class BaseSimpleFragment<P extends BasePresenter> extends BaseFragment {

    protected P mPresenter;

    protected abstract int getContentViewId();

    protected abstract P getPresenter();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getContentViewId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter = getPresenter();
        tryInit();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPresenter != null) {
            mPresenter.pause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter instanceof BasePresenter2) {
            ((BasePresenter2<?>) mPresenter).detachView();
        } else if (mPresenter != null) {
            mPresenter.destroy();
        }
        mPresenter = null;
    }

    protected void runInUIThread(Runnable runnable) {
        ThreadHelper.postMain(runnable);
    }
}
