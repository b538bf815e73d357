package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.obraren.step_obraren.StringCipher;
import com.obraren.sceneadsdk.base.services.ISupportService;
import com.obraren.sceneadsdk.base.services.ModuleService;

import org.json.JSONObject;

public class WithdrawUriHandler extends AbstractLaunchHandler {

    @Override
    public boolean canLaunch(Context context, String url) {
        try {
            JSONObject jsonObject = new JSONObject(url);
            String type = jsonObject.optString(StringCipher.decrypt(""));
            if (TextUtils.isEmpty(type)){
                return false;
            }
            if (type.equals(StringCipher.decrypt(""))){
                ISupportService service = ModuleService.getService(ISupportService.class);
                service.launchWithdrawActivity(context);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}
