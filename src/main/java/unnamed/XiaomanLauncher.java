package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.android.volley.VolleyError;
import com.obraren.content.ContentSdk;
import com.obraren.content.scene.xiaoman.XiaomanEntrance;
import com.obraren.content.scene.xiaoman.XiaomanEntranceListener;
import com.obraren.step_obraren.StringCipher;

public class XiaomanLauncher {

    /**
     * 进入小满活动页面
     * @param context 上下文
     * @param challengeId 小满活动ID
     */
    public static void openXiaoman(Context context, String challengeId) {
        if (TextUtils.isEmpty(challengeId)) return;
        ContentSdk.api().launchXiaoman(challengeId).startActivity(context);
    }

    /**
     * 获取小满入口并按类型统计
     * @param context 上下文
     * @param type 统计类型
     * @param challengeId 小满活动ID
     * @param pageId 页面ID
     */
    public static void openXiaomanEntrance(Context context, final String type, final String challengeId, final String pageId) {
        ContentSdk.api().launchXiaoman(challengeId).getEntrance(context, new XiaomanEntranceListener() {
            @Override
            public void onSuccess(@NonNull XiaomanEntrance xiaomanEntrance) {
                if (type.equals(StringCipher.decode(""))) {
                    xiaomanEntrance.statShow();
                } else if (type.equals(StringCipher.decode(""))) {
                    xiaomanEntrance.statClick();
                }
                XiaomanStats.report(type, challengeId, pageId);
            }

            @Override
            public void onError(VolleyError volleyError) {
            }
        });
    }
}
