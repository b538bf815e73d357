/*
 * Deletes a saved HMS push token. setToken stores the token and then calls the inherited ぴ. The
 * overridden ⁀ callback receives a HuaweiApiClient and performs the deletion on a new background
 * thread.
 */
package unnamed;

import android.text.TextUtils;

import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.push.HuaweiPush;
import com.huawei.hms.support.api.push.PushException;

public class PushTokenDeleter extends com.huawei.android.hms.agent.common.u68a {


    /**
     * Read from the background thread started in ⁀. When it is null or empty, the thread ends
     * without calling any API.
     */
    private String token;

    public void setToken(String token) {
        this.token = token;
        ぴ();
    }

    @Override
    public void ⁀(int i, HuaweiApiClient huaweiApiClient) {
        // A new Thread is started for each callback, which keeps HuaweiPushApi.deleteToken off the
        // calling thread as the comment below requires.
        new Thread() {
            @Override
            public void run() {
                // 该方法需要在异步线程中进行
                // 场景：主动注销Token
                if (!TextUtils.isEmpty(token)) {
                    try {
                        // deleteToken runs only when the client is non-null and passes the u3074
                        // check. If not, or if deleteToken throws PushException, a message goes to
                        // u3c7 and nothing more happens.
                        if (huaweiApiClient != null && com.huawei.android.hms.agent.common.u3074.⁀.ⶕ(huaweiApiClient)) {
                            HuaweiPush.HuaweiPushApi.deleteToken(huaweiApiClient, token);
                        } else {
                            com.huawei.android.hms.agent.common.u3c7.ڊ("client not connted");
                        }
                    } catch (PushException e) {
                        com.huawei.android.hms.agent.common.u3c7.ڊ("删除TOKEN失败:" + e.getMessage());
                    }
                }
            }
        }.start();
    }
}
