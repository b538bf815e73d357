package com.quavafen.stepaward.module.main;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.activity.BaseActivity;
import com.quavafen.stepaward.base.fragment.BaseFragment;
import com.quavafen.stepaward.business.event.TabSwitchEvent;
import com.quavafen.stepaward.business.net.bean.guide.GuideRewardInfo;
import com.quavafen.stepaward.business.utils.PreferenceStore;
import com.quavafen.stepaward.databinding.ViewMainTabSelectedExceedBinding;
import com.quavafen.stepaward.module.main.bean.MainTabBean;
import com.quavafen.stepaward.module.main.view.MainView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.MainTabPresenter;
import unnamed.ProtocolDialog;
import unnamed.SettingsStore2;

/**
 * The launcher screen: the tabs that {@link MainTabPresenter} loads, each a page, switched by the
 * tab bar. On the first start the user agrees to the protocol first; disagreeing closes the app.
 */
public class MainActivity extends BaseActivity implements MainView {

    private MainTabPresenter presenter;
    private final List<BaseFragment> pages = new ArrayList<>();
    private final List<ViewMainTabSelectedExceedBinding> tabViews = new ArrayList<>();
    private final List<MainTabBean> pageTabs = new ArrayList<>();
    private LinearLayout tabBar;
    private View floatButton;
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabBar = findViewById(R.id.main_tabs);
        floatButton = findViewById(R.id.main_float_btn);
        presenter = new MainTabPresenter(this, this);
        EventBus.getDefault().register(this);
        if (PreferenceStore.getInstance(this).getBoolean(ProtocolDialog.PROTOCOL_KEY, false)) {
            SettingsStore2.setConsent(true);
            presenter.init();
        } else {
            ProtocolDialog dialog = new ProtocolDialog(this, getString(R.string.protocol_content));
            dialog.setChoiceListener(agree -> {
                if (agree) {
                    SettingsStore2.setConsent(true);
                    presenter.init();
                } else {
                    finish();
                }
            });
            dialog.show();
        }
    }

    @Override
    public void updateTabView(List<MainTabBean> tabs, boolean hasTabData) {
        List<MainTabBean> sorted = new ArrayList<>(tabs);
        List<BaseFragment> fragments = presenter.createFragments(sorted);
        if (fragments == null) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment page : pages) {
            transaction.remove(page);
        }
        pages.clear();
        tabViews.clear();
        pageTabs.clear();
        tabBar.removeAllViews();
        for (int i = 0, next = 0; i < fragments.size(); i++) {
            BaseFragment page = fragments.get(i);
            pages.add(page);
            transaction.add(R.id.main_content, page).hide(page);
            ViewMainTabSelectedExceedBinding tab = ViewMainTabSelectedExceedBinding.inflate(getLayoutInflater(), tabBar, true);
            String title = page.getArguments() == null ? null : page.getArguments().getString("");
            tab.tabName.setText(title);
            // the page's arguments keep only its title: its tab is the next one with that title
            while (!Objects.equals(sorted.get(next).getTitle(), title)) {
                next++;
            }
            pageTabs.add(sorted.get(next++));
            int position = i;
            tab.getRoot().setOnClickListener(v -> selectTab(position));
            tabViews.add(tab);
        }
        transaction.commitNowAllowingStateLoss();
        current = -1;
        if (!pages.isEmpty()) {
            selectTab(0);
        }
    }

    private void selectTab(int position) {
        if (position < 0 || position >= pages.size() || position == current
                || presenter.onTabClick(this, pageTabs.get(position).getId())
                || presenter.launchSceneAd(pageTabs.get(position), this)) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < pages.size(); i++) {
            if (i == position) {
                transaction.show(pages.get(i));
            } else {
                transaction.hide(pages.get(i));
            }
            tabViews.get(i).getRoot().setSelected(i == position);
        }
        transaction.commitNowAllowingStateLoss();
        current = position;
        presenter.onTabSelected(position);
        presenter.checkFloatWindowByTab(String.valueOf(tabViews.get(position).tabName.getText()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabSwitch(TabSwitchEvent event) {
        selectTab(event.getPosition());
    }

    @Override
    public void initFloatBtn(int times) {
        floatButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void isShowFloatBtn(boolean show) {
        floatButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onGuideRewardDialog(GuideRewardInfo info) {
        if (info != null && info.getAdId() != null && info.getData() != null) {
            presenter.showRewardDialog(this, info.getAdId(), new JSONObject(info.getData()));
        }
    }

    @Override
    public void trulyFinish() {
        finish();
    }

    @Override
    public void onBackPressed() {
        if (current >= 0 && pages.get(current).onBackPressed()) {
            return;
        }
        presenter.onExit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.pause();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        presenter.destroy();
        super.onDestroy();
    }
}
