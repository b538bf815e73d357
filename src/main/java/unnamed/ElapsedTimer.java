package unnamed;

import android.os.SystemClock;

public class ElapsedTimer {

    private long createTime;
    private long loadStartTime;
    private long pauseStartTime;
    private long startTime;
    private long resumeTime;
    private long stopTime;
    private long finishTime;
    private long endTime;
    private long requestEndTime;
    private long pauseDuration;
    private long waitStartTime;
    private long rawEndTime;
    private long pauseEndTime;
    private long waitEndTime;
    private long overrideTime;
    private long stoppedTime;
    private long lastStartTime;
    private long initTime;
    private long doneTime;

    public long getLoadDuration() {
        return Math.max(0, rawEndTime - pauseStartTime);
    }

    public long getRequestDuration() {
        return Math.max(0, requestEndTime - startTime);
    }

    public long getCreateDuration() {
        return Math.max(0, createTime - resumeTime);
    }

    public void markStart() {
        startTime = SystemClock.elapsedRealtime();
    }

    public long getStartDuration() {
        return Math.max(0, finishTime - stopTime);
    }

    public long getTotalDuration() {
        return Math.max(0, (endTime - lastStartTime) > 0 ? (endTime - lastStartTime)
                : initTime - lastStartTime);
    }

    public void markWaitStart() {
        waitStartTime = SystemClock.elapsedRealtime();
    }

    public void markWaitEnd() {
        waitEndTime = SystemClock.elapsedRealtime();
    }

    public void markStopTime() {
        lastStartTime = SystemClock.elapsedRealtime();
    }

    public void markFinishTime() {
        rawEndTime = SystemClock.elapsedRealtime();
    }

    public void markEndTime() {
        resumeTime = SystemClock.elapsedRealtime();
    }

    public long getEndDuration() {
        return Math.max(0, loadStartTime - waitStartTime);
    }

    public long getPauseDuration() {
        return Math.max(0, doneTime - pauseEndTime);
    }

    public long getWaitDuration() {
        return Math.max(0, stoppedTime - waitEndTime);
    }

    public void markLoadStart() {
        loadStartTime = SystemClock.elapsedRealtime();
    }

    public long getRawEnd() {
        return overrideTime;
    }

    public void markPauseStart() {
        pauseStartTime = SystemClock.elapsedRealtime();
    }

    public void markResumeStart() {
        endTime = SystemClock.elapsedRealtime();
    }

    public void markRequestEnd() {
        requestEndTime = SystemClock.elapsedRealtime();
    }

    public long getEffectiveEnd() {
        return endTime != 0 ? endTime : initTime;
    }

    public void setOverrideTime(long time) {
        overrideTime = time;
    }

    public void markDone() {
        doneTime = SystemClock.elapsedRealtime();
    }

    public void markPauseEnd() {
        pauseEndTime = SystemClock.elapsedRealtime();
    }

    public void markCreate() {
        stopTime = SystemClock.elapsedRealtime();
    }

    public void markStopped() {
        initTime = SystemClock.elapsedRealtime();
    }

    public long getLastStartTime() {
        return lastStartTime;
    }

    public void markLastStart() {
        stoppedTime = SystemClock.elapsedRealtime();
    }

    public void markInit() {
        createTime = SystemClock.elapsedRealtime();
    }

    public void markFinal() {
        finishTime = SystemClock.elapsedRealtime();
    }
}
