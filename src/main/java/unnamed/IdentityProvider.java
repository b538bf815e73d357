package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.router.ServiceRouter;

public class IdentityProvider {
    private static String cachedIdentity;

    public static String getIdentity(Context context) {
        
        if (!TextUtils.isEmpty(cachedIdentity)) {
            return cachedIdentity;
        }

        String prefix = ServiceRouter.getInstance().getPayProvider().getCachePrefix();
        String result;
        if (TextUtils.isEmpty(prefix)) {
            result = StringCipher.decode("AwcDBAdo") + ServiceRouter.getInstance().getAdProvider().getPrdId()
                    + StringCipher.decode("bQ==");
        } else {
            result = prefix + AppSuffix.getSuffix(context);
        }
        cachedIdentity = result;
        
        return result;
    }
}
