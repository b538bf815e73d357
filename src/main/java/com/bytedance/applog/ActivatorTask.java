/*
 * Periodic task that tries to activate the app. When an app id is set and a header exists, it
 * passes the base dir, the header and the config URL to FileUtils.readFile. It then counts the
 * attempt as done when JsonUtils2.isSameJson finds the result equal to the header, and a match
 * stops the task.
 */
package com.bytedance.applog;

import org.json.JSONObject;

public class ActivatorTask extends BaseTask {
    /**
     * One hour in milliseconds: 60 × 60 × 1000 = 3,600,000.
     */
    private static final long INTERVAL = 60 * 60 * 1000;

    public ActivatorTask(TaskConfig config) {
        super(config);
    }

    @Override
    public String getName() {
        return "activator";
    }

    @Override
    public long[] getIntervals() {
        return TaskIntervals.DEFAULT;
    }

    @Override
    public long getIntervalMillis() {
        return INTERVAL;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean runTask() {
        final HeaderParams params = appLogContext.headerParams;
        boolean isActivated = false;
        // An app id of 0 skips the attempt, so the result stays false and the task keeps running.
        if (params.getAppId() != 0) {
            final ConfigInfo configInfo = appLogContext.getConfigInfo();
            JSONObject header = params.getHeader();
            if (header != null) {
                isActivated = JsonUtils2.isSameJson(
                        FileUtils.readFile(
                                appLogContext.baseDir,
                                params.getHeader(),
                                new StringBuilder(configInfo.getUrl()),
                                true
                        ),
                        header);
            } else {
                LogHelper.logError("U SHALL NOT PASS!", null);
            }
        }

        // The task is stopped only after a match, so a skipped or failed attempt leaves it
        // scheduled for another run.
        if (isActivated) {
            setStop(true);
        }
        return isActivated;
    }
}
