/*
 * Callback that RewardDownloadManager invokes with a task after it changes that task's status.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.ad.reward_download.data.RewardTaskInfo;

public interface DownloadStatusListener {

    /**
     * 下载任务状态发生改变
     */
    void onStatusChanged(RewardTaskInfo task);
}
