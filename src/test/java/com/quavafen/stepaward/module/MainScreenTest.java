package com.quavafen.stepaward.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obraren.sceneadsdk.support.functions.wheel.WheelActivity1;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.StartApp;
import com.quavafen.stepaward.business.net.bean.guide.GuideRewardInfo;
import com.quavafen.stepaward.business.utils.PreferenceStore;
import com.quavafen.stepaward.module.dialog.newUser.NewUserRewardDialog;
import com.quavafen.stepaward.module.dialog.stepReward.StepRewardDialog;
import com.quavafen.stepaward.module.fragment.KsVideoFragment;
import com.quavafen.stepaward.module.fuli.fragment.FuLiFragment;
import com.quavafen.stepaward.module.main.MainActivity;
import com.quavafen.stepaward.module.steppage.StepFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import testing.Answers;
import testing.Await;
import testing.LocalServer;
import unnamed.EcpmTracker;
import unnamed.ProtocolDialog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    static final String AD_CONFIG_PATH = "/scenead-core-service/api/ad/position/config";

    static final String TABS = "[{\"id\":0,\"type\":1,\"index\":1,\"title\":\"Welfare\"},"
            + "{\"id\":19,\"type\":1,\"index\":2,\"title\":\"Video\"},"
            + "{\"id\":7,\"type\":1,\"index\":0,\"title\":\"Steps\"},"
            + "{\"id\":999,\"type\":1,\"index\":3,\"title\":\"Unknown\"}]";

    private static void agreeToProtocol() {
        PreferenceStore.getInstance(RuntimeEnvironment.getApplication())
                .putBoolean(ProtocolDialog.PROTOCOL_KEY, true).commit();
    }

    private static LinearLayout tabBar(Activity activity) {
        return activity.findViewById(R.id.main_tabs);
    }

    private static List<String> tabNames(Activity activity) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabBar(activity).getChildCount(); i++) {
            names.add(((TextView) tabBar(activity).getChildAt(i).findViewById(R.id.tab_name)).getText().toString());
        }
        return names;
    }

    private static FragmentActivity launchWithTabs(LocalServer server) throws Exception {
        return launchWithTabs(server, new Answers(TABS), 3);
    }

    private static FragmentActivity launchWithTabs(LocalServer server, Answers answers, int tabs) throws Exception {
        server.server.setDispatcher(answers);
        FragmentActivity activity = (FragmentActivity) StartApp.launch();
        Await.until(() -> tabNames(activity).size() == tabs);
        return activity;
    }

    /**
     * The main screen, the server's ad position of the step reward and the video tab (their ids are
     * hidden, empty) trying the networks in turn. EcpmTracker is made first, as the README explains.
     */
    private static FragmentActivity launchWithAdPosition(LocalServer server, String networks) throws Exception {
        agreeToProtocol();
        EcpmTracker.getInstance();
        return launchWithTabs(server, new Answers(TABS).withSdk(AD_CONFIG_PATH,
                "{\"positionId\":\"\",\"adPositionType\":2,\"adConfig\":[" + networks + "]}"), 3);
    }

    @Test
    public void showsTheTabsTheServerListsInTheirOrderAndSwitchesBetweenThem() throws Exception {
        agreeToProtocol();
        try (LocalServer server = new LocalServer()) {
            FragmentActivity activity = launchWithTabs(server);

            assertEquals(List.of("Steps", "Welfare", "Video"), tabNames(activity));
            List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
            assertTrue(pages.get(0) instanceof StepFragment);
            assertTrue(pages.get(1) instanceof FuLiFragment);
            assertTrue(pages.get(2) instanceof KsVideoFragment);
            assertTrue(pages.get(0).isVisible());

            tabBar(activity).getChildAt(1).performClick();

            assertTrue(pages.get(1).isVisible());
            assertFalse(pages.get(0).isVisible());
            assertTrue(tabBar(activity).getChildAt(1).isSelected());
        }
    }

    @Test
    public void tabsAreTakenByTheirIdsTheWheelAndSceneTabsOpenTheirPagesAndTheShownPageStays() throws Exception {
        agreeToProtocol();
        String tabs = "[{\"id\":7,\"type\":1,\"index\":0,\"title\":\"Steps\"},"
                + "{\"id\":6,\"type\":1,\"index\":1,\"title\":\"Wheel\"},"
                + "{\"id\":40,\"type\":4,\"index\":2,\"title\":\"Scene\",\"style\":\"http://127.0.0.1:18080/scene\"},"
                + "{\"id\":5,\"type\":1,\"index\":3,\"title\":\"Back\"},"
                + "{\"id\":999,\"type\":1,\"index\":4,\"title\":\"Unknown\"},"
                + "{\"id\":50,\"type\":2,\"index\":5,\"title\":\"Web A\"},"
                + "{\"id\":51,\"type\":2,\"index\":6,\"title\":\"Web B\"},"
                + "{\"id\":52,\"type\":2,\"index\":7,\"title\":\"Web C\"}]";
        try (LocalServer server = new LocalServer()) {
            FragmentActivity activity = launchWithTabs(server, new Answers(tabs), 7);
            List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
            ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

            tabBar(activity).getChildAt(1).performClick();
            assertEquals(WheelActivity1.class.getName(), app.getNextStartedActivity().getComponent().getClassName());

            tabBar(activity).getChildAt(2).performClick();
            Intent scene = app.getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, scene.getAction());
            assertEquals("http://127.0.0.1:18080/scene", scene.getDataString());
            assertTrue(pages.get(0).isVisible());
            assertFalse(pages.get(2).isVisible());

            tabBar(activity).getChildAt(6).performClick();
            assertTrue(pages.get(6).isVisible());
            assertNull(app.getNextStartedActivity());
        }
    }

    @Test
    public void firstStartAsksForTheProtocolAndClosesWhenItIsRefused() throws Exception {
        Activity activity = StartApp.launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ProtocolDialog);

        dialog.findViewById(R.id.disagree_btn).performClick();

        assertTrue(activity.isFinishing());
    }

    @Test
    public void agreeingToTheProtocolLoadsTheTabs() throws Exception {
        try (LocalServer server = new LocalServer()) {
            server.server.setDispatcher(new Answers(TABS));
            Activity activity = StartApp.launch();

            ShadowDialog.getLatestDialog().findViewById(R.id.agree_btn).performClick();

            Await.until(() -> tabNames(activity).size() == 3);
        }
    }

    @Test
    public void guideRewardShowsTheNewUserRewardDialogWithItsAmountWhichBackLeavesOnceItsVideoFails() throws Exception {
        agreeToProtocol();
        MainActivity activity = (MainActivity) StartApp.launch();
        GuideRewardInfo info = new GuideRewardInfo();
        info.setAdId("");
        info.setData(Map.of("", "8.8"));

        activity.onGuideRewardDialog(info);

        List<Dialog> shown = ShadowDialog.getShownDialogs();
        Dialog reward = shown.stream().filter(d -> d.getClass() == NewUserRewardDialog.class).findFirst().get();
        assertEquals("8.8", ((TextView) reward.findViewById(R.id.rmb_num)).getText().toString());

        // No server here: the reward video fails to load, and back then leaves the dialog.
        Await.until(() -> {
            reward.onBackPressed();
            return !reward.isShowing();
        });
    }

    @Test
    public void stepTabOpensTheStepRewardDialogAndGivingUpClosesIt() throws Exception {
        agreeToProtocol();
        try (LocalServer server = new LocalServer()) {
            FragmentActivity activity = launchWithTabs(server);
            View page = activity.getSupportFragmentManager().getFragments().get(0).requireView();

            page.findViewById(R.id.step_reward_btn).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof StepRewardDialog);
            dialog.findViewById(R.id.give_up_btn).performClick();

            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void stepRewardVideoFallsToTheNextNetworkWhenTheFirstFailsAndRewards() throws Exception {
        try (LocalServer server = new LocalServer()) {
            FragmentActivity activity = launchWithAdPosition(server,
                    "{\"adPlatform\":\"CSJ\",\"adType\":3,\"adId\":\"\"},{\"adPlatform\":\"KuaiShou\",\"adType\":3,\"adId\":\"4001\"}");
            View page = activity.getSupportFragmentManager().getFragments().get(0).requireView();
            page.findViewById(R.id.step_reward_btn).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();

            dialog.findViewById(R.id.watch_video_btn).performClick();

            Await.until(() -> server.took("/step/reward"));
            Await.until(() -> !dialog.isShowing());
        }
    }

    @Test
    public void videoTabShowsItsFailureWhenItsNetworkRefusesAndRetriesOnATap() throws Exception {
        try (LocalServer server = new LocalServer()) {
            FragmentActivity activity = launchWithAdPosition(server,
                    "{\"adPlatform\":\"KuaiShou\",\"adType\":6,\"adId\":\"0\"}");
            View page = activity.getSupportFragmentManager().getFragments().get(2).requireView();
            View failure = page.findViewById(R.id.loadFailView);

            Await.until(() -> failure.getVisibility() == View.VISIBLE);
            failure.performClick();

            assertEquals(View.GONE, failure.getVisibility());
            assertEquals(View.VISIBLE, page.findViewById(R.id.progressBar2).getVisibility());
        }
    }
}
