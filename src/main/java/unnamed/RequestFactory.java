package unnamed;

import com.meizu.cloud.pushsdk.b.a.u2040;
import com.meizu.cloud.pushsdk.b.a.u3074;

public class RequestFactory {

    public static void initSdk() {

        u2040.⁀();
    }

    public static u3074.u68a newRequest(String url, String method, String path) {

        return new u3074.u68a<>(url, method, path);
    }

    public static u3074.u3c7 newDeleteRequest(String url) {

        return new u3074.u3c7<>(url);
    }

    public static u3074.u15bf newGetRequest(String url) {

        return new u3074.u15bf<>(url);
    }

    public static u3074.u4bb newPostRequest(String url) {

        return new u3074.u4bb<>(url);
    }
}
