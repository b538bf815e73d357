package unnamed;

import com.huawei.hms.support.api.push.TokenResult;

public interface HmsTokenCallback {
    void onResult(int event,TokenResult result);
}
