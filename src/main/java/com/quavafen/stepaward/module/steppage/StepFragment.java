package com.quavafen.stepaward.module.steppage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.fragment.BaseFragment;
import com.quavafen.stepaward.business.event.TodayStepEvent;
import com.quavafen.stepaward.module.dialog.stepReward.StepRewardDialog;
import com.youbale.stepcounter.utils.StepUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** The steps tab: today's steps as they are counted, and the reward for them, which the step reward dialog grants. */
public class StepFragment extends BaseFragment {

    static final int REWARD_COINS = 100;
    private TextView steps;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_step, container, false);
        steps = view.findViewById(R.id.step_count);
        view.findViewById(R.id.step_reward_btn).setOnClickListener(v -> new StepRewardDialog(requireActivity(),
                todaySteps(), REWARD_COINS, getString(R.string.step_reward_tag)).show());
        tryInit();
        return view;
    }

    @Override
    public void firstInit() {
        showSteps(todaySteps());
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTodaySteps(TodayStepEvent event) {
        showSteps(event.getSteps());
    }

    private void showSteps(int count) {
        steps.setText(getString(R.string.step_count, count));
    }

    private int todaySteps() {
        return new StepUtils(requireContext()).getTotalStepNum();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
