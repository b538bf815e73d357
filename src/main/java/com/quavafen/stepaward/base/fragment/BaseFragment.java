package com.quavafen.stepaward.base.fragment;

import androidx.fragment.app.Fragment;

/** Base of the main screen's tab pages: each sets itself up once, when its view is made. */
public abstract class BaseFragment extends Fragment {

    private boolean initialized;

    /** Sets the page up, the first time only. */
    protected void tryInit() {
        if (!initialized) {
            initialized = true;
            firstInit();
        }
    }

    public abstract void firstInit();

    /** Whether the page handled the back key itself. */
    public boolean onBackPressed() {
        return false;
    }
}
