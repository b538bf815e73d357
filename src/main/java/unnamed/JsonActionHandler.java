package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.obraren.sceneadsdk.adcore.utils.common.PageLauncher;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.step_obraren.StringCipher;

import org.json.JSONObject;

/**
 * 处理JSON字符串类型的data数据
 */
public class JsonActionHandler extends AbstractLaunchHandler {

    @Override
    public boolean canLaunch(Context context, String data) {
        try {
            JSONObject json = new JSONObject(data);
            String actionType = json.optString(StringCipher.decrypt(""));

            if (!TextUtils.isEmpty(actionType) && actionType.equals(StringCipher.decrypt(""))) {
                JSONObject params = json.optJSONObject(StringCipher.decrypt(""));
                if (params != null) {
                    String target = params.optString(StringCipher.decrypt(""));

                    String pathSource = params.optString(StringCipher.decrypt(""));
                    String pathId = params.optString(StringCipher.decrypt(""));
                    if (!TextUtils.isEmpty(target)) {
                        PageLauncher.launch(context, target, 0, new SceneAdPath(pathSource, pathId));
                    }

                }
                //是否能跳转
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }
}
