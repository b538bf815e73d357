package unnamed;

import com.mob.tools.u68a;

public class SdkLogger {
    private static SdkLogger instance = new SdkLogger();

    private SdkLogger() {
    }

    public static SdkLogger getInstance() {
        return instance;
    }

    public void debug(String log) {
        u68a.⁀().ぴ("[[MCLSDK]]" + log);
    }

    public void logException(Throwable e) {
        u68a.⁀().χ(e, "%s", "[[MCLSDK]]");
    }

    public void info(String log) {
        u68a.⁀().ぴ("[[MCLSDK]]" + log);
    }
}
