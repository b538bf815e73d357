package unnamed;

import com.obraren.tool.network.NetworkConfig;
import com.quavafen.stepaward.business.net.bean.account.UserInfo;

/** The user the app last loaded from the server, and the user's tokens. */
public final class UserSession {

    private static volatile UserInfo userInfo;

    private UserSession() {
    }

    public static void setUserInfo(UserInfo info) {
        userInfo = info;
    }

    public static UserInfo getUserInfo() {
        return userInfo;
    }

    /** The token the app's requests carry. */
    public static String getAccessToken() {
        return NetworkConfig.getUserToken();
    }

    /** The app's server gives no refresh token: its access token lasts. */
    public static String getRefreshToken() {
        return "";
    }
}
