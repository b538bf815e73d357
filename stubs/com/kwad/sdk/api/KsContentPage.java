/* Stand-in for the Kuaishou ad SDK, an ad service: it loads blank placeholder ads and reports through its own callbacks. */
package com.kwad.sdk.api;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/** A placeholder short-video content page: a plain grey page. */
public class KsContentPage {

    private final Fragment fragment = new PageFragment();

    public Fragment getFragment() {
        return fragment;
    }

    public static class PageFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View page = new View(inflater.getContext());
            page.setBackgroundColor(Color.DKGRAY);
            page.setMinimumHeight(400);
            return page;
        }
    }
}
