package unnamed;

import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.network.NetworkInitializer;
import com.obraren.tool.network.UrlHelper;
import com.obraren.tool.network.response.IResponse;

public class ApiRequests {


    public static void requestReward(IResponse<Long> response) {
        String url = UrlHelper.buildUrl(StringCipher.decrypt(""));
        NetworkInitializer.request(url).execute(response);
    }


    public static void requestTaskReward(IResponse<Long> response) {
        String url = UrlHelper.buildUrl(StringCipher.decrypt(""));
        NetworkInitializer.request(url).execute(response);
    }
}
