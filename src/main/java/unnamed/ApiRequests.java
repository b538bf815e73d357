package unnamed;

import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.network.NetworkInitializer;
import com.obraren.tool.network.NetUrlHelper;
import com.obraren.tool.network.response.IResponse;

public class ApiRequests {


    public static void requestReward(IResponse<Long> response) {
        String url = NetUrlHelper.getFullUrl(StringCipher.decrypt(""));
        NetworkInitializer.newRequest(url).send(response);
    }


    public static void requestTaskReward(IResponse<Long> response) {
        String url = NetUrlHelper.getFullUrl(StringCipher.decrypt(""));
        NetworkInitializer.newRequest(url).send(response);
    }
}
