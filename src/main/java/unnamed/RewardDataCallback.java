/*
 * Receives a list of RewardDownloadData as one result callback.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.ad.reward_download.data.RewardDownloadData;

import java.util.List;

public interface RewardDataCallback {
    void onResult(List<RewardDownloadData> rewardDataList);
}
