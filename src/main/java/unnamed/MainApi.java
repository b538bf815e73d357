package unnamed;

import com.quavafen.stepaward.business.net.bean.calendar.CalendarResponse;
import com.quavafen.stepaward.business.net.bean.guide.GuideRewardInfo;
import com.quavafen.stepaward.module.main.bean.KuaishouMediaBean;
import com.quavafen.stepaward.module.main.bean.MainTabBean;
import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.network.NetworkInitializer;
import com.obraren.tool.network.NetUrlHelper;
import com.obraren.tool.network.response.IResponse;

import java.util.List;

public class MainApi {
    public static void requestIntegerData(IResponse<Integer> callback) {
        NetworkInitializer.newRequest(NetUrlHelper.getFullUrl(StringCipher.decode(""))).send(callback);
    }

    public static void requestGuideReward(IResponse<GuideRewardInfo> response) {
        NetworkInitializer.newRequest(NetUrlHelper.getFullUrl(StringCipher.decode(""))).send(response);
    }

    public static void requestKuaishouMedia(int type, IResponse<KuaishouMediaBean> response) {
        NetworkInitializer.newRequest(NetUrlHelper.getFullUrl(StringCipher.decode("")))
                .addParam(StringCipher.decode(""), type)
                .send(response);
    }

    public static void requestCalendar(IResponse<CalendarResponse> response) {
        NetworkInitializer.newRequest(NetUrlHelper.getFullUrl(StringCipher.decode(""))).send(response);
    }

    public static void requestMainTabs(IResponse<List<MainTabBean>> response) {
        NetworkInitializer.newRequest(NetUrlHelper.getFullUrl(StringCipher.decode(""))).send(response);
    }

    public static void requestCalendarDetail(IResponse<CalendarResponse> response) {
        NetworkInitializer.newRequest(NetUrlHelper.getFullUrl(StringCipher.decode(""))).send(response);
    }

    public interface Callback {
        void onComplete();
    }
}
