/*
 * Answers a page request for user game data. Success sends the data string under the loader's
 * event name. Failure only shows a long toast, so the page gets no reply.
 */
package com.cyvaza.sdk;

import android.widget.Toast;

import com.cyvaza.opensdk.GamePlatform;

public class UserDataCallback implements GamePlatform.DataCallback {
    public final UserDataLoadConsumer parent;

    public UserDataCallback(UserDataLoadConsumer parent) {
        this.parent = parent;
    }

    @Override
    public void onFail(String message) {
        Toast.makeText(H5GameService.getActivity(parent.owner), "获取用户游戏数据失败：" + message,
            Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess(String data) {
        parent.owner.reportUserGameData(parent.eventName, data);
    }
}
