package unnamed;

import com.obraren.tool.network.NetUrlHelper;
import com.obraren.tool.network.NetworkInitializer;
import com.obraren.tool.network.response.IResponse;
import com.quavafen.stepaward.business.net.bean.abtest.ABTestMyViewPopUpsInfo;

/** The app's A/B test requests. */
public final class AbTestApi {

    static final String PATH_POP_UPS = "abtest/myViewPopUps";

    private AbTestApi() {
    }

    public static void requestPopUps(IResponse<ABTestMyViewPopUpsInfo> response) {
        NetworkInitializer.newRequest(NetUrlHelper.getFullUrl(PATH_POP_UPS)).send(response);
    }
}
