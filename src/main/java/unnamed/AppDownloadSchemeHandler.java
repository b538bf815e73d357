package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obraren.sceneadsdk.adcore.ad.adsources.mustang.ConfirmDownloadActivity;
import com.obraren.sceneadsdk.adcore.ad.adsources.mustang.MustangAdManager;
import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.data.AdPlanDto;
import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.download.ZhikeDownloadUtils;
import com.obraren.sceneadsdk.adcore.core.launch.strategy.data.CommonAdDownloadInfo;
import com.obraren.sceneadsdk.base.utils.device.AppUtils;
import com.obraren.step_obraren.StringCipher;

import org.json.JSONObject;

public class AppDownloadSchemeHandler extends AbstractLaunchHandler {

    private void openDownloadConfirm(Context context, AdPlanDto adPlanDto) {
        CommonAdDownloadInfo commonAdDownloadInfo = adPlanDto.getCommonAdDownloadInfo();
        if (ZhikeDownloadUtils.isEmptyUrl(commonAdDownloadInfo.getDownloadUrl()) || !commonAdDownloadInfo.isNeedNotify()) {
            // 不需要提示时直接下载
            MustangAdManager.getInstance(context).startDownload(adPlanDto);
        } else {
            // 弹下载确认提示框
            if (!ZhikeDownloadUtils.isDownloading(commonAdDownloadInfo.getDownloadUrl())) {
                // 没有开始 下载 需要打开确认对话框
                Intent intent = new Intent();
                intent.setClass(context, ConfirmDownloadActivity.class);
                intent.putExtra(StringCipher.decode(""), adPlanDto);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppUtils.startActivitySafely(context, intent);
            }
        }
    }

    @Override
    public boolean canLaunch(Context context, String triggerData) {
        try {
            JSONObject jsonObject = new JSONObject(triggerData);

            String type = jsonObject.optString(StringCipher.decode(""));
            if (!TextUtils.isEmpty(type) && type.equals(StringCipher.decode(""))) {
                AdPlanDto adPlanDto = JSON.parseObject(jsonObject.optString(StringCipher.decode("")), AdPlanDto.class);
                CommonAdDownloadInfo commonAdDownloadInfo = adPlanDto.getCommonAdDownloadInfo();
                if (commonAdDownloadInfo != null) {
                    if (AppUtils.isAppInstall(context, commonAdDownloadInfo.getPackageName())) {
                        //已安装直接打开app
                        AppUtils.launchApp(context, commonAdDownloadInfo.getPackageName());
                        MustangAdManager.getInstance(context).trackEvent(StringCipher.decode(""), commonAdDownloadInfo.getPackageName());
                    } else if (commonAdDownloadInfo.isJumpMarket()) {
                        // 跳转 market
                        try {
                            Uri uri = Uri.parse(StringCipher.decode("") + commonAdDownloadInfo.getPackageName());
                            Intent intent = new Intent(StringCipher.decode(""), uri);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // 出错时走下载流程
                            openDownloadConfirm(context, adPlanDto);
                        }
                    } else {
                        // 没有安装且不跳转 market，走下载流程
                        openDownloadConfirm(context, adPlanDto);
                    }
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }
}
