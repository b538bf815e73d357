package com.obraren.sceneadsdk.adcore.ad.reward_download.data;

/**
 * A reward download task: its id (the download's address), the address, the app, and its status
 * (-2 waiting, -1 downloading, 0 cancelled, 1 installed).
 */
public class RewardTaskInfo extends RewardDownloadData {

    private final String taskId;
    private final String downloadUrl;
    private int status = -2;

    public RewardTaskInfo(String downloadUrl, String packageName, String appName) {
        this.taskId = downloadUrl;
        this.downloadUrl = downloadUrl;
        this.packageName = packageName;
        this.appName = appName;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
