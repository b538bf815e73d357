package com.quavafen.stepaward.module.steppage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.fragment.BaseFragment;
import com.quavafen.stepaward.module.dialog.stepReward.StepRewardDialog;

/** The steps tab: today's steps, and the reward for them, which the step reward dialog grants. */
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
        steps.setText(getString(R.string.step_count, todaySteps()));
    }

    private int todaySteps() {
        return 0;
    }
}
