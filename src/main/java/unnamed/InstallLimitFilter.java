package unnamed;

import android.text.TextUtils;

import com.obraren.step_obraren.StringCipher;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class InstallLimitFilter implements DownloadEventListener {
    private int limitPercent; // 拦截安装的百分比
    private List<String> whitelistIds; // 允许进行比例控制的广告位id列表
    private boolean enabled;

    private Set<String> todayIds; // 今天安装成功的应用

    private int dayOfMonth; // 今天是几号

    private final String expectedTag = StringCipher.decode("");;
    private final int installEventCode = 20001;

    public InstallLimitFilter() {
        this.dayOfMonth = -1;
        this.todayIds = new HashSet<>();
        this.enabled = false;
    }

    /**
     * 每天重置一次
     */
    private void resetIfNewDay() {
        int day = Calendar.getInstance().get(Calendar.DATE);
        if (dayOfMonth == -1) {
            dayOfMonth = day;
        } else {
            if (dayOfMonth != day) {
                todayIds.clear();
                dayOfMonth = day;
            }
        }
    }

    /**
     * 设置下载比例
     *
     * @param percent     拦截安装的比例
     * @param whitelistId 允许进行安装拦截的广告位id列表
     */
    public void setConfig(int percent, List<String> whitelistId) {
        this.limitPercent = percent;
        this.whitelistIds = whitelistId;
        this.enabled = whitelistId != null && whitelistId.size() > 0;
        String whitelist = whitelistId != null ? whitelistId.toString() : StringCipher.decode("");
        AdLogger.INSTANCE.log(StringCipher.decode(""),
                StringCipher.decode("") + percent + StringCipher.decode("") + whitelist + StringCipher.decode("") + (enabled ? StringCipher.decode("") : StringCipher.decode("")) + (StringCipher.decode("")));
    }

    @Override
    public void onStateChanged(final String appId, final String appName, final String tag) {

    }

    @Override
    public int onInstallCheck(final String appName, final String pkgName, final String posId, final boolean isUserStart, final boolean isPauseStart) {
        if (!enabled || !StringCipher.decode("").equals(pkgName)) {
            return 0;
        }

        // 非自主安装
        if (isUserStart || isPauseStart || TextUtils.isEmpty(posId) || whitelistIds == null || !whitelistIds.contains(posId)) {
            return 0;
        }

        resetIfNewDay();
        String key = normalizeKey(appName);

        if (todayIds.contains(key)) {
            int randomInt = new Random().nextInt(100);
            if (randomInt < limitPercent) {
                AdLogger.INSTANCE.log(StringCipher.decode(""), StringCipher.decode("") + appName);
                return 5;
            }
            AdLogger.INSTANCE.log(StringCipher.decode(""), StringCipher.decode("") + appName);
        }
        return 0;
    }

    @Override
    public void onInstallEvent(final String filePath, final String appName, final String pkgName, final int pos, final String tag) {
        if (!enabled || !StringCipher.decode("").equals(pkgName)) {
            return;
        }
        resetIfNewDay();
        String key = normalizeKey(appName);
        if (pos == installEventCode && expectedTag.equals(tag)) { // 安装成功
            if (todayIds.add(key)) {
                AdLogger.INSTANCE.log(StringCipher.decode(""), StringCipher.decode("") + appName + "   " + filePath);
            }
        } else { // 其它安装事件
            if (todayIds.remove(key)) {
                AdLogger.INSTANCE.log(StringCipher.decode(""), StringCipher.decode("") + appName + "   " + filePath + pos + "  " + tag);
            }
        }
    }

    private String normalizeKey(String appName) {
        return appName;
    }

}
