package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.quavafen.stepaward.base.fragment.BaseFragment;
import com.quavafen.stepaward.business.ab.floatwindow.FloatWindowAb;
import com.quavafen.stepaward.business.ab.floatwindow.FloatWindowABBean;
import com.quavafen.stepaward.business.net.bean.abtest.ABTestMyViewPopUpsInfo;
import com.quavafen.stepaward.business.net.bean.calendar.CalendarResponse;
import com.quavafen.stepaward.business.net.bean.guide.GuideRewardInfo;
import com.quavafen.stepaward.business.utils.LoginUtils;
import com.quavafen.stepaward.business.utils.SignState;
import com.quavafen.stepaward.business.web.SceneSdkWebFragment;
import com.quavafen.stepaward.module.dialog.newUser.NewUserDialog;
import com.quavafen.stepaward.module.dialog.newUser.NewUserRewardDialog;
import com.quavafen.stepaward.module.dialog.sign.SignTimerController;
import com.quavafen.stepaward.module.fragment.EmptyFragment;
import com.quavafen.stepaward.module.fragment.IdiomFragment;
import com.quavafen.stepaward.module.fragment.KsVideoFragment;
import com.quavafen.stepaward.module.fuli.fragment.DynamicFuLiFragment;
import com.quavafen.stepaward.module.fuli.fragment.FuLiFragment;
import com.quavafen.stepaward.module.main.MainActivity;
import com.quavafen.stepaward.module.main.bean.KuaishouMediaBean;
import com.quavafen.stepaward.module.main.bean.MainTabBean;
import com.quavafen.stepaward.module.main.view.MainView;
import com.quavafen.stepaward.module.mine.AuroraMineFragment;
import com.quavafen.stepaward.module.mine.DropMineFragment;
import com.quavafen.stepaward.module.mine.FakeMineFragment;
import com.quavafen.stepaward.module.mine.HappyStepMineFragment;
import com.quavafen.stepaward.module.mine.MineFragment;
import com.quavafen.stepaward.module.mine.PocketStepMineFragment;
import com.quavafen.stepaward.module.mine.RainbowMineFragment;
import com.quavafen.stepaward.module.mine.SumMoreStepMineFragment;
import com.quavafen.stepaward.module.mine.TaurusMineFragment;
import com.quavafen.stepaward.module.mineSetting.SettingMineFragment;
import com.quavafen.stepaward.module.steppage.StepFragment;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.gdtcore.apk.GdtApkListener;
import com.obraren.sceneadsdk.gdtcore.apk.GdtApkManager;
import com.obraren.sceneadsdk.gdtcore.apk.GdtApkType;
import com.obraren.sceneadsdk.support.functions.wheel.WheelActivity1;
import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.network.response.IResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class MainTabPresenter implements BasePresenter {
    @Nullable
    private MainView view;
    @Nullable
    private Context context;

    private final TabCache tabCache;
    private boolean destroyed;
    private volatile boolean started;
    private boolean canShowAd = true;
    private int mineTabIndex = -1;
    private int fuLiTabIndex = -1;
    private int stepTabIndex = -1;

    private boolean hasTabData;

    public MainTabPresenter(Context context, MainView view) {
        this.context = context;
        tabCache = new TabCache(context.getApplicationContext());
        this.view = view;
        this.destroyed = false;
    }

    private void openWheelActivity(@Nullable Context context) {
        if (context == null) {
            return;
        }
        context.startActivity(new Intent(context, WheelActivity1.class));
    }

    private void showToast() {
        AppUtils.showToast(context, StringCipher.decode(""));
    }

    private void loadTabsFromCache() {
        if (tabCache == null) {
            return;
        }
        String cache = tabCache.getTabsJson();
        if (TextUtils.isEmpty(cache)) {
            return;
        }
        try {
            List<MainTabBean> list = JSON.parseArray(cache, MainTabBean.class);
            hasTabData = list != null && list.size() > 0;
            postUpdateTabs(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadMainTabs(boolean showErrorToast) {
        requestMainTabs(showErrorToast, true);
    }

    public void onTabSelected(int position) {
        SignState.visible = position == fuLiTabIndex;
        SignTimerController.getInstance(context).setSignTabVisible(SignState.visible);
    }

    public int getMineTabIndex() {
        return mineTabIndex;
    }

    public void checkFloatWindow() {
        if (context == null) {
            return;
        }
        if (!SettingsStore2.getEnabledPref() && !SettingsStore2.isEnabled()) {
            FloatWindowAb floatWindowAb = FloatWindowAb.getInstance();
            floatWindowAb.init(context);
            floatWindowAb.load(floatWindowAB -> handleFloatBtn(floatWindowAb, floatWindowAB));
        }
    }

    private void handleFloatBtn(FloatWindowAb floatWindowAb,
                                FloatWindowABBean floatWindowABBean) {
        if (view == null) {
            return;
        }
        if (floatWindowAb.isBlocked(floatWindowABBean)) {
            return;
        }
        ThreadHelper.postMain(() -> handleFloatWindow(floatWindowAb, floatWindowABBean));
    }

    private void handleFloatWindow(FloatWindowAb floatWindowAb,
                                   FloatWindowABBean floatWindowABBean) {
        if (view == null) {
            return;
        }
        if (floatWindowAb.shouldShowFloatBtn(floatWindowABBean)) {
            view.initFloatBtn(floatWindowABBean.getTimes());
        } else {
            view.isShowFloatBtn(false);
        }
    }

    @Deprecated
    public void loadCalendar() {
        if (tabCache == null) {
            return;
        }
        if (!SettingsStore2.getEnabledPref() && !SettingsStore2.isEnabled()) {
            MainApi.requestCalendar(new IResponse<CalendarResponse>() {
                @Override
                public void onSuccess(CalendarResponse response) {
                    if (response == null) {
                        return;
                    }
                    boolean isShowCalendar = response.isShowCalendar();
                    boolean isMarkCalendar = response.isMarkCalendar();
                    boolean isCanReminder = tabCache.isCalendarEnabled();
                    ArrayList<CalendarResponse.CalendarListBean> beans = (ArrayList<CalendarResponse.CalendarListBean>) response.getCalendarList();
                    if (beans == null) {
                        return;
                    }
                    //cancel all
                    for (CalendarResponse.CalendarListBean bean : beans) {
                        CalendarReminder.cancel(bean.getCalendarText());
                    }
                    if (isShowCalendar && !isMarkCalendar && isCanReminder) {
                        AppUtils.showToast(context, StringCipher.decode(""));
                        CalendarReminder.checkPermission(isReminder -> {
                            showCalendarEvents(response, beans, isReminder);
                        });
                    }
                }

                @Override
                public void onFailure(String code, String msg) {

                }

                private void showCalendarEvents(final CalendarResponse response, ArrayList<CalendarResponse.CalendarListBean> beans, boolean isReminder) {
                    tabCache.setCalendarPending(false);
                    if (!isReminder) {
                        return;
                    }
                    AppUtils.showToast(context, StringCipher.decode(""));
                    int hour = 10;
                    int minute = 0;
                    String time = response.getCalendarTime();
                    try {
                        String[] split = time.split(StringCipher.decode(""));
                        hour = Integer.parseInt(split[0]);
                        minute = Integer.parseInt(split[1]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (!isReminder) {
                        return;
                    }
                    if (beans == null) {
                        return;
                    }
                    Calendar calendar = Calendar.getInstance();
                    for (CalendarResponse.CalendarListBean bean : beans) {
                        calendar.set(Calendar.HOUR_OF_DAY, hour);
                        calendar.set(Calendar.MINUTE, minute);
                        CalendarReminder.schedule(context, bean.getCalendarText(), calendar.getTimeInMillis());
                        calendar.add(Calendar.DATE, 1);
                    }
                    MainApi.requestCalendarDetail(new IResponse<CalendarResponse>() {
                        @Override
                        public void onSuccess(CalendarResponse response) {

                        }

                        @Override
                        public void onFailure(String code, String msg) {

                        }
                    });
                }
            });
        }
    }

    public void showRewardDialog(Activity activity, String adId, JSONObject object) {
        try {
            if (adId.equals(StringCipher.decode("")) && object != null) {
                String amount = object.optString(StringCipher.decode(""), "");
                NewUserRewardDialog dialog = new NewUserRewardDialog(activity, amount);
                dialog.show();
            }
            if (adId.equals(StringCipher.decode("")) && object != null) {
                String amount = object.optString(StringCipher.decode(""), "");
                NewUserDialog dialog = new NewUserDialog(activity, amount);
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean launchSceneAd(@NonNull MainTabBean bean, Context context) {
        if (bean == null || bean.getType() != 4) {
            return false;
        }
        try {
            SceneAdSdk.launch(context, bean.getStyle());
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void registerGdtApkCallback() {
        GdtApkManager.register(new GdtApkListener() {
            @Override
            public void onApkType(GdtApkType.Type type) {
                if (view == null) {
                    return;
                }
                if (type == GdtApkType.Type.NO_APP) {
                    ((MainActivity) view).finish();
                } else {
                    view.trulyFinish();
                }
            }

            @Override
            public void onApkEvent(GdtApkType.Type type) {
            }
        });
    }

    public boolean isReadyOrRequest() {
        if (tabCache.isReady()) {
            return true;
        }
        tabCache.requestRefresh();
        return false;
    }

    public void loadSignCount() {
        MainApi.requestIntegerData(new IResponse<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                SignState.count = integer;
            }

            @Override
            public void onFailure(String s, String s1) {
                SignState.count = 0;
            }
        });
    }

    private void postLoadCachedTabs() {
        ThreadHelper.postWorker(() -> loadTabsFromCache());
    }

    private void checkGuideReward() {
        if (!SettingsStore2.getEnabledPref() && !SettingsStore2.isEnabled()) {
            requestKuaishouMedia(() -> requestGuideReward());
        }
    }

    private void requestKuaishouMedia(MainApi.Callback callback) {
        MainApi.requestKuaishouMedia(0, new IResponse<KuaishouMediaBean>() {
            @Override
            public void onSuccess(final KuaishouMediaBean mediaBean) {
                canShowAd = mediaBean == null || mediaBean.isKuaishouMedia();
                callback.onComplete();
            }

            @Override
            public void onFailure(String code, String msg) {
                callback.onComplete();
            }
        });
    }

    private void requestGuideReward() {
        MainApi.requestGuideReward(new IResponse<GuideRewardInfo>() {
            @Override
            public void onSuccess(final GuideRewardInfo data) {
                if (view != null) {
                    view.onGuideRewardDialog(data);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                if (view != null) {
                    view.onGuideRewardDialog(null);
                }
            }
        });
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        destroyed = true;
        view = null;
        context = null;
    }

    public void checkFloatWindowByTab(String tabName) {
        if (view == null) {
            return;
        }
        if (context == null) {
            return;
        }

        if (!SettingsStore2.getEnabledPref() && !SettingsStore2.isEnabled()) {
            final FloatWindowAb floatWindowAb = FloatWindowAb.getInstance();
            floatWindowAb.load(floatWindowABBean -> handleFloatText(floatWindowAb, tabName, floatWindowABBean));
        }
    }

    private void handleFloatText(FloatWindowAb floatWindowAb,
                                 String tabName,
                                 FloatWindowABBean floatWindowABBean) {
        if (floatWindowAb.isBlocked(floatWindowABBean)) {
            return;
        }
        ThreadHelper.postMain(() -> updateFloatBtnVisibility(floatWindowAb, floatWindowABBean, tabName));
    }

    private void updateFloatBtnVisibility(FloatWindowAb floatWindowAb,
                                          FloatWindowABBean floatWindowABBean,
                                          String tabName) {
        if (!floatWindowAb.shouldShowFloatBtn(floatWindowABBean)) {
            return;
        }
        if (view == null) {
            return;
        }
        boolean isShowFloatBtn = !tabName.equals(StringCipher.decode(""));
        view.isShowFloatBtn(isShowFloatBtn);
    }

    public int getFuLiTabIndex() {
        return fuLiTabIndex;
    }

    public void requestAbTestPopUps() {
        AbTestApi.requestPopUps(new IResponse<ABTestMyViewPopUpsInfo>() {
            @Override
            public void onSuccess(final ABTestMyViewPopUpsInfo data) {
                tabCache.setPopUps(data.isPopUps(), data.getNum());
            }

            @Override
            public void onFailure(String code, String msg) {
            }
        });
    }

    @Nullable
    public ArrayList<BaseFragment> createFragments(@Nullable List<MainTabBean> tabBeans) {
        ArrayList fragments = new ArrayList<>();
        if (tabBeans == null) {
            return null;
        }
        Collections.sort(tabBeans, (bean1, bean2) -> {
            if (bean1 == null || bean2 == null) {
                return -1;
            }
            return (bean1.getIndex() > bean2.getIndex()) ? 1 : -1;
        });
        for (int i = 0; i < tabBeans.size(); i++) {
            Bundle bundle = new Bundle();
            MainTabBean tabBean = tabBeans.get(i);
            int type = tabBean.getType();
            Fragment fragment = null;
            if (type == 1) {
                switch (tabBean.getId()) {
                    case 0: { //福利
                        fuLiTabIndex = i;
                        fragment = new FuLiFragment();
                        break;
                    }
                    case 31: { //动态福利
                        fuLiTabIndex = i;
                        fragment = new DynamicFuLiFragment();
                        break;
                    }
                    case 20: {
                        mineTabIndex = i;
                        fragment = new FakeMineFragment();
                        break;
                    }
                    case 4: {
                        fragment = new IdiomFragment();
                        break;
                    }
                    case 49: {
                        fragment = FragmentFactory.getInstance().getMineFactory().createMineFragmentA();
                        break;
                    }
                    case 3: {
                        mineTabIndex = i;
                        fragment = new MineFragment();
                        break;
                    }
                    case 66: {
                        fragment = FragmentFactory.getInstance().getMineFactory().createMineFragmentC();
                        break;
                    }
                    case 67: {
                        fragment = FragmentFactory.getInstance().getMineFactory().createMineFragmentD();
                        break;
                    }
                    case 77: {
                        fragment = FragmentFactory.getInstance().getMineFactory().createMineFragmentB();
                        break;
                    }
                    case 68: {
                        fragment = new TaurusMineFragment();
                        break;
                    }
                    case 78: {
                        fragment = new DropMineFragment();
                        break;
                    }
                    case 57: {
                        fragment = new HappyStepMineFragment();
                        break;
                    }
                    case 82: {
                        fragment = new PocketStepMineFragment();
                        break;
                    }
                    case 99: {
                        fragment = new SumMoreStepMineFragment();
                        break;
                    }
                    case 101: {
                        fragment = new AuroraMineFragment();
                        break;
                    }
                    case 102: {
                        fragment = new RainbowMineFragment();
                        break;
                    }
                    case 19: {
                        fragment = new KsVideoFragment();
                        break;
                    }
                    case 21: {
                        fragment = FragmentFactory.getInstance().getOtherFactory().createOtherFragment();
                        break;
                    }
                    case 5:
                    case 6: {
                        fragment = new EmptyFragment();
                        break;
                    }
                    case 7: {
                        stepTabIndex = i;
                        fragment = new StepFragment();
                        break;
                    }
                    case 8: {
                        mineTabIndex = i;
                        fragment = new SettingMineFragment();
                        break;
                    }
                    default: {
                        break;
                    }
                }
            } else if (type == 2) {
                fragment = new SceneSdkWebFragment();
            } else if (type == 4) {
                fragment = new EmptyFragment();
            }
            if (fragment == null) {
                continue;
            }
            bundle.putInt(StringCipher.decode(""), tabBean.getId());
            String url = tabBean.getUrl();
            bundle.putString(StringCipher.decode(""), url);
            String title = tabBean.getTitle();
            bundle.putString(StringCipher.decode(""), title);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        return fragments;
    }

    public boolean isAdEnabled() {
        return canShowAd;
    }

    public boolean isBackTab(int index) {
        return index == 5 || index == 6;
    }

    public boolean onTabClick(Context context, int index) {
        boolean consumed = false;
        if (index == 6) {
            openWheelActivity(context);
            consumed = true;
        }
        return consumed;
    }

    private void postUpdateTabs(List<MainTabBean> list) {
        if (destroyed) {
            return;
        }
        ThreadHelper.postMain(() -> updateTabs(list));
    }

    private void updateTabs(List<MainTabBean> list) {
        if (destroyed) {
            return;
        }
        view.updateTabView(list, hasTabData);
    }

    public boolean consumeSignReward() {
        if (!LoginUtils.isLoggedIn()) {
            return false;
        }
        boolean pending = tabCache.hasPendingSign();
        tabCache.setPendingSign(false);
        return pending;
    }

    public void init() {
        if (context == null) {
            return;
        }
        if (started) {
            return;
        }
        started = true;
        loadMainTabs(false);
        loadSignCount();
        requestAbTestPopUps();
        StartupTasks.run();
        checkGuideReward();
        checkFloatWindow();
    }

    public void onExit() {
        if (isReadyOrRequest()) {
            if (view != null) {
                ((MainActivity) view).finish();
                return;
            }
        }
        registerGdtApkCallback();
    }

    private void requestMainTabs(boolean showErrorToast, boolean updateImmediately) {
        MainApi.requestMainTabs(new IResponse<List<MainTabBean>>() {
            @Override
            public void onSuccess(List<MainTabBean> list) {
                if (list != null && tabCache != null) {
                    tabCache.saveTabs(JSON.toJSONString(list));
                }
                if (updateImmediately) {
                    postUpdateTabs(list);
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                postLoadCachedTabs();
                if (showErrorToast) {
                    showToast();
                }
            }
        });
    }
}
