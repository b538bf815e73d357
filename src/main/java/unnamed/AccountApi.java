package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.quavafen.stepaward.business.net.bean.account.CheckManyUserDto;
import com.quavafen.stepaward.business.net.bean.account.LoginResultBean;
import com.quavafen.stepaward.business.net.bean.account.RespWithdraw;
import com.quavafen.stepaward.business.net.bean.account.UserInfo;
import com.quavafen.stepaward.business.net.bean.account.WithdrawConfig;
import com.quavafen.stepaward.business.utils.LoginUtils;
import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.network.NetUrlHelper;
import com.obraren.tool.network.RequestBuilder;
import com.obraren.tool.network.NetworkInitializer;
import com.obraren.tool.network.response.IResponse;

public class AccountApi {

    public static final String PRIMARY_PARAM_KEY = StringCipher.decode("");
    public static final String SECONDARY_PARAM_KEY = StringCipher.decode("");

    public static void fetchAccountSummary(IResponse response) {

        NetworkInitializer.newRequest(NetUrlHelper.getFullUrl(StringCipher.decode("")))
                .send(response);
    }

    /**
     * 提现
     */
    public static void withdraw(String accountChannelIdStr, IResponse<RespWithdraw> response) {

        NetworkInitializer.newRequest(NetUrlHelper.getFullUrl(StringCipher.decode("")))
                .addParam(StringCipher.decode(""), accountChannelIdStr)
                .send(response);
    }

    public static void submitAccountInfo(String type, String value, IResponse response) {

        NetworkInitializer.newRequest(NetUrlHelper.getFullUrl(StringCipher.decode("")))
                .addParam(StringCipher.decode(""), type)
                .addParam(StringCipher.decode(""), value)
                .send(response);
    }

    /**
     * 获取提现配置信息
     */
    public static void fetchWithdrawConfig(IResponse<WithdrawConfig> response) {

        NetworkInitializer.newRequest(NetUrlHelper.getFullUrl(StringCipher.decode("")))
                .send(response);
    }

    /**
     * 登录
     */
    public static void login(JSONObject reqParams, IResponse<LoginResultBean> response) {

        String url = StringCipher.decode("");

        RequestBuilder uRequest = NetworkInitializer
                .newRequest(NetUrlHelper.getFullUrl(LoginUtils.useDefaultLogin() ?  url: StringCipher.decode("")));

        for (String key : reqParams.keySet()) {
            uRequest.addParam(key, reqParams.getString(key));
        }

        uRequest.send(response);
    }

    public static void checkUsers(String phones, IResponse<CheckManyUserDto> response) {

        String url = StringCipher.decode("");

        RequestBuilder r = NetworkInitializer
                .newRequest(NetUrlHelper.getFullUrl(url));

        r.addParam(StringCipher.decode(""), phones);

        r.send(response);
    }

    public static void getUserInfo(IResponse<UserInfo> response) {

        String url = StringCipher.decode("");

        RequestBuilder r = NetworkInitializer
                .newRequest(NetUrlHelper.getFullUrl(url));

        r.send(response);
    }
}
