package com.quavafen.stepaward.module.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.fragment.BaseFragment;
import com.quavafen.stepaward.business.view.LoadFailView;
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleKuaiShouShortVideoLIstener;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.obraren.step_obraren.StringCipher;

import org.json.JSONException;
import org.json.JSONObject;

import com.quavafen.stepaward.base.utils.EventTracker;

public class KsVideoFragment extends BaseFragment {

    private AdWorker mAdWorker;

    private LoadFailView loadFailView;

    private ProgressBar progressBar2;

    private void loadVideo() {
        mAdWorker = new AdWorker(getActivity(), new SceneAdRequest(StringCipher.decrypt("")),
                null,
                new SimpleKuaiShouShortVideoLIstener() {

                    @Override
                    public void onAdFailed(String msg) {
                        super.onAdFailed(msg);
                        progressBar2.setVisibility(View.GONE);
                        loadFailView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onContentLoaded(Object o) {
                        progressBar2.setVisibility(View.GONE);
                        getChildFragmentManager().beginTransaction().replace(R.id.ks_content, (Fragment) o).commitAllowingStateLoss();
                    }
                });
        mAdWorker.load();
    }

    private void sensorsAnalyticsPageView(String screenName) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringCipher.decrypt(""), screenName == null ? "" : screenName);
        } catch (JSONException e) {
            // do nothing
        }

        EventTracker.trackEvent(StringCipher.decrypt(""), properties);
    }

    @Override
    public void firstInit() {
        loadFailView.setOnRefreshListener(new LoadFailView.OnRefreshListener() {

            @Override
            public void onRefresh() {
                loadVideo();
                progressBar2.setVisibility(View.VISIBLE);
                loadFailView.hide();
            }
        });
        loadVideo();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_ks_video, container, false);
        loadFailView = view.findViewById(R.id.loadFailView);
        progressBar2 = view.findViewById(R.id.progressBar2);
        tryInit();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        sensorsAnalyticsPageView(StringCipher.decrypt(""));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
