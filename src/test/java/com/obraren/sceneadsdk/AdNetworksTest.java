package com.obraren.sceneadsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.module.fragment.KsVideoFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import testing.Await;
import testing.LocalServer;
import unnamed.EcpmTracker;

/** Each network's adapter, made by the SDK's loader factory for a position of that network, loaded and shown. */
@RunWith(RobolectricTestRunner.class)
public class AdNetworksTest {

    static String config(String platform, int adType, String adId) {
        return "{\"positionId\":\"p\",\"adPositionType\":2,\"adConfig\":[{\"adPlatform\":\"" + platform
                + "\",\"adType\":" + adType + ",\"adId\":\"" + adId + "\",\"ecpm\":1.0}]}";
    }

    /**
     * EcpmTracker keeps its stats under the same (hidden, empty) key as the stored position configs;
     * made after a config is stored, it fails (see the README), so it is made first, as on a first start.
     */
    @Before
    public void makeTheEcpmTrackerBeforeAnyConfigIsStored() {
        EcpmTracker.getInstance();
    }

    /** Loads and shows the position's ad in a container on screen; the app's listener's calls, in order. */
    private static List<String> play(String platform, int adType, String adId, Consumer<FrameLayout> afterShow) throws Exception {
        try (LocalServer server = new LocalServer()) {
            server.answerSdk(config(platform, adType, adId)).answerSdk("{}").answerSdk("{}").answerSdk("{}");
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            FrameLayout container = new FrameLayout(activity);
            activity.setContentView(container);
            AdWorkerParams params = new AdWorkerParams();
            params.setBannerContainer(container);
            List<String> heard = new CopyOnWriteArrayList<>();
            AdWorker worker = new AdWorker(activity, new SceneAdRequest("p"), params, new SimpleAdListener() {
                @Override
                public void onAdLoaded() {
                    heard.add("loaded");
                }

                @Override
                public void onAdShowed() {
                    heard.add("showed");
                }

                @Override
                public void onAdClicked() {
                    heard.add("clicked");
                }

                @Override
                public void onVideoFinish() {
                    heard.add("video finished");
                }

                @Override
                public void onRewardFinish() {
                    heard.add("rewarded");
                }

                @Override
                public void onAdClosed() {
                    heard.add("closed");
                }
            });
            worker.load();
            Await.until(() -> heard.contains("loaded"));
            worker.show(activity);
            afterShow.accept(container);
            return heard;
        }
    }

    @Test
    public void touTiaoRewardVideoPlaysAndRewards() throws Exception {
        assertEquals(List.of("loaded", "showed", "video finished", "rewarded", "closed"), play("CSJ", 3, "tt-reward", shown -> { }));
    }

    @Test
    public void kuaishouContentFillsTheVideoTab() throws Exception {
        try (LocalServer server = new LocalServer()) {
            server.answerSdk(config("KuaiShou", 6, "5001")).answerSdk("{}").answerSdk("{}");
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            KsVideoFragment tab = new KsVideoFragment();
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();

            Await.until(() -> tab.getChildFragmentManager().findFragmentById(R.id.ks_content) != null);
            Fragment content = tab.getChildFragmentManager().findFragmentById(R.id.ks_content);
            assertTrue(content.getView() != null);
        }
    }

    @Test
    public void iqiyiSplashShowsAndClosesOnItsClick() throws Exception {
        assertEquals(List.of("loaded", "showed", "video finished", "clicked", "closed"), play("iQiYi", 2, "qy-splash", shown -> shown.getChildAt(0).performClick()));
    }

    @Test
    public void mintegralBannerShowsAndClosesWithItsCloseButton() throws Exception {
        assertEquals(List.of("loaded", "showed", "closed"), play("Mintegral", 5, "mb-banner", shown -> ((ViewGroup) shown.getChildAt(0)).getChildAt(0).performClick()));
    }

    @Test
    public void sigmobInterstitialPlaysAndCloses() throws Exception {
        assertEquals(List.of("loaded", "showed", "video finished", "rewarded", "closed"), play("Sigmob", 4, "sg-inter", shown -> { }));
    }
}
