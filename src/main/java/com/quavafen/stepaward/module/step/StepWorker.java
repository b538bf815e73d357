package com.quavafen.stepaward.module.step;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.youbale.stepcounter.StepCounterHelper;
import com.youbale.stepcounter.utils.StepUtils;

public class StepWorker extends Worker {
    private boolean mIsInit;

    public StepWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    private void resetStepByMidnight(Context context) {
        boolean isMidnight = StepCounterHelper.isMidnight();
        if (isMidnight) {
            StepUtils mStepUtils = new StepUtils(context);
            boolean isTheSameDay = mStepUtils.isTheSameDay(System.currentTimeMillis());
            if (!isTheSameDay) {
                StepManager.getInstance(getApplicationContext()).startStepCounter();
            }
        }
    }

    @NonNull
    @Override
    public Result doWork() {
        try {
            if (!mIsInit) {
                mIsInit = true;
                StepManager.getInstance(getApplicationContext()).start();
            }
            resetStepByMidnight(getApplicationContext());
        } catch (Exception ex) {
            mIsInit = false;
            return Result.failure();
        }
        return Result.success();
    }

    @Override
    public void onStopped() {
        super.onStopped();
        mIsInit = false;
    }
}
