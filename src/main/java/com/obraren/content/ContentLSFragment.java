package com.obraren.content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.obraren.content.info.InfoExpandListener;
import com.obraren.content.info.InfoParams;

/** The lock screen's content: the news the server names for the lock screen. */
public class ContentLSFragment extends Fragment {

    static final String LOCK_SCREEN_CONTENT = "lock_screen";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout page = new FrameLayout(inflater.getContext());
        ContentSdk.api().load(inflater.getContext(), new InfoParams(LOCK_SCREEN_CONTENT, new InfoExpandListener() {
            @Override
            public void onLoaded(Object content) {
                if (content instanceof IPluginWithViewState && isAdded()) {
                    page.addView(((IPluginWithViewState) content).createView(page.getContext()));
                }
            }

            @Override
            public void onLoadedError(String message) {
                ContentLog.notSupport(message);
            }
        }));
        return page;
    }
}
