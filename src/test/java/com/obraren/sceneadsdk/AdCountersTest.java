package com.obraren.sceneadsdk;

import static org.junit.Assert.assertEquals;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.base.beans.wx.WxUserLoginResult;
import com.obraren.sceneadsdk.base.services.IUserService;
import com.obraren.sceneadsdk.base.services.ModuleService;
import com.obraren.sceneadsdk.baiducore.adloaders.BaiduLoader13;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdEcpmListener;
import unnamed.AdShowCounter;
import unnamed.EcpmTracker;
import unnamed.ShowCountLimiter;

@RunWith(RobolectricTestRunner.class)
public class AdCountersTest {

    private static AdLoader loader(double ecpm, int positionType) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setEcpm(ecpm);
        AdLoader loader = new BaiduLoader13(RuntimeEnvironment.getApplication(), new AdSource(""), item, null, null, "b1");
        loader.setTargetWorker(null, "p1", positionType);
        return loader;
    }

    @Test
    public void ecpmTrackerReportsTheArpuOfALoadedAd() throws Exception {
        Constructor<EcpmTracker> constructor = EcpmTracker.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        List<String> reported = new ArrayList<>();

        constructor.newInstance().loadWithLoader(loader(1.5, 2), reported::add);

        assertEquals(List.of("0.150"), reported);
    }

    @Test
    public void showCounterCountsOnlyTheLoadsOfItsPositionTypes() {
        List<String> counts = new ArrayList<>();
        AdShowCounter counter = new AdShowCounter();

        counter.loadWithLoader(loader(1, 4), counts::add);
        counter.loadWithLoader(loader(1, 2), counts::add);
        counter.loadWithLoader(loader(1, 6), counts::add);

        assertEquals(List.of("1", "2"), counts);
    }

    @Test
    public void showCountLimiterCountsOnlyInTheFirstDayAfterInstall() {
        long[] attribution = {System.currentTimeMillis()};
        ModuleService.register(IUserService.class, new IUserService() {
            @Override
            public long getUserAttributionTime() {
                return attribution[0];
            }

            @Override
            public WxUserLoginResult getWxUserInfo() {
                return null;
            }
        });
        List<String> counts = new ArrayList<>();
        AdEcpmListener limiter = new ShowCountLimiter();

        limiter.load(counts::add);
        attribution[0] -= 25 * 60 * 60 * 1000L;
        limiter.load(counts::add);

        assertEquals(List.of("1"), counts);
    }
}
