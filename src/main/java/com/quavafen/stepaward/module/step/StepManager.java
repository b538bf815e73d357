package com.quavafen.stepaward.module.step;

import android.content.Context;

import com.quavafen.stepaward.business.event.TodayStepEvent;
import com.youbale.stepcounter.StepCounterHelper;
import com.youbale.stepcounter.bean.StepEvent;
import com.youbale.stepcounter.utils.StepUtils;

import org.greenrobot.eventbus.EventBus;

import unnamed.StepCounterMonitor;
import unnamed.StepSyncHelper;
import unnamed.StepSyncListener;

public class StepManager implements StepSyncListener {
    private static StepManager instance;
    private Context appContext;
    private final long minInterval = 2*1000;
    private StepSyncHelper adHelper;
    private long lastReportTime = 0;
    private boolean suspended = false;
    private int pendingStepNum = 0;
    private static final Object lock = new Object();

    private StepManager(Context context) {
        if (context != null) {
            this.appContext = context.getApplicationContext();
            adHelper = new StepSyncHelper(appContext,this);
        }
    }

    public static StepManager getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance ==null) {
                    instance = new StepManager(context);
                }
            }
        }
        return instance;
    }

    private void resetStepByMidnight(Context context) {
        boolean isMidnight = StepCounterHelper.isMidnight();
        if (isMidnight) {
            StepUtils mStepUtils = new StepUtils(context);
            boolean isTheSameDay = mStepUtils.isTheSameDay(System.currentTimeMillis());
            if (!isTheSameDay) {
                startStepCounter();
            }
        }
    }

    public void start() {
        if (appContext != null) {
            if (StepHelper.getKeyFlagTwo(appContext) || StepHelper.consumePendingReset(appContext)) {
                if (StepHelper.getKeyFlagTwo(appContext)) {
                    StepHelper.setKeyFlagTwo(appContext,false);
                }
                suspended = true;
                adHelper.restoreSteps();
            }
            startStepCounter();
        }
    }

    @Override
    public void onStepsRestored(int num) {
        pendingStepNum = num;
        suspended = false;
        startStepCounter();
    }

    public void startStepCounter() {
        if (appContext != null) {
            StepCounterHelper
                    .startStepCount(appContext, new StepCounterHelper.OnStepCounterListener() {
                        @Override
                        public void onInit(boolean result) {
                            StepCounterMonitor.reportInit(true, result);
                        }

                        @Override
                        public void onStepChange(StepEvent envent) {
                            if (!suspended && appContext != null) {
                                if (envent.getTodayStepNum() < pendingStepNum) {
                                    StepCounterHelper.saveStepNum(pendingStepNum, appContext);
                                    envent.setTodayStepNum(pendingStepNum);
                                    EventBus.getDefault().post(envent);
                                    pendingStepNum = 0;
                                }
                                EventBus.getDefault().post(new TodayStepEvent(envent.getTodayStepNum()));
                                if (!StepHelper.getKeyFlagOne(appContext) && !StepHelper.getKeyFlagThree(appContext) && envent.getCurrentTime() - lastReportTime>=minInterval) {
                                    lastReportTime = envent.getCurrentTime();
                                    if (adHelper != null) {
                                        adHelper.uploadSteps(envent.getTodayStepNum());
                                    }
                                }
                            }
                        }
                    });
        }
    }

    @Override
    public void onRestoreFailed() {
        suspended = false;
        if (adHelper != null && appContext != null) {
            StepUtils utils = new StepUtils(appContext);
            adHelper.uploadSteps(utils.getTotalStepNum());
        }
        startStepCounter();
    }

}
