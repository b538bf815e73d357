package unnamed;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.deviceActivate.DeviceActivator;

import java.util.ArrayList;
import java.util.List;

public class AdPreloadManager implements AdPreloader2 {
    private final List<AdEcpmListener> listeners = new ArrayList<>();

    private void loadOne(AdEcpmListener listener, AdLoader adLoader) {
        listener.loadWithLoader(adLoader, new AdEcpmListener.Callback() {
            @Override
            public void onResult(String resultData) {
                DeviceActivator.getInstance().reportEcpm(listener.getPriority(), resultData);
            }
        });
    }

    public static AdPreloadManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private void requestOne(AdEcpmListener listener) {
        listener.load(new AdEcpmListener.Callback() {
            @Override
            public void onResult(String resultData) {
                DeviceActivator.getInstance().reportEcpm(listener.getPriority(), resultData);
            }
        });
    }

    @Override
    public void requestAll() {
        for (AdEcpmListener listener : listeners) {
            ThreadHelper.postWorker(() -> {
                requestOne(listener);
            });
        }
    }

    @Override
    public void preload(AdLoader adLoader) {
        if(adLoader==null){
            return;
        }
        
        for (AdEcpmListener listener : listeners) {
            ThreadHelper.postWorker(() -> {
                loadOne(listener, adLoader);
            });
        }
    }

    private AdPreloadManager() {
        listeners.add(EcpmTracker.getInstance());

        listeners.add(new AdModuleOne());
        listeners.add(new AdModuleTwo());
        listeners.add(new AdModuleThree());
        listeners.add(new AdShowCounter());
        listeners.add(new ShowCountLimiter());
        }

    private static class InstanceHolder {
        private static final AdPreloadManager INSTANCE = new AdPreloadManager();
    }
}
