package unnamed;

import android.content.Context;

import com.meizu.cloud.pushsdk.base.u15bf;

import java.util.Map;

public class ReportHelper {

    private static final String TAG = "\u1fc7";

    private static ParamsCollector buildParamBuilder(Context context) {

       return new ParamsCollector.Builder()
               .setContext(context)
               .build();
    }

    public static ReportParams buildParams(Context context) {

        ReportParams adParams = new ReportParams();

        ParamsCollector buidler = buildParamBuilder(context);

        Map<String, String> normalParams = buidler.getNormalParams();
        Map<String, String> normalHeaderParams = buidler.getNormalHeaderParams();
        Map<String, Object> encryptParams = buidler.getEncryptParams();
        Map<String, Object> encryptHeaderParams = buidler.getEncryptHeaderParams();

        if (normalParams.size() > 0) {

            adParams.put(ParamKeys.NORMAL_PARAMS, normalParams);
        }

        if (normalHeaderParams.size() > 0) {

            adParams.put(ParamKeys.NORMAL_HEADER_PARAMS, normalHeaderParams);
        }

        if (encryptParams.size() > 0) {

            adParams.put(ParamKeys.ENCRYPT_PARAMS, encryptParams);
        }


        if (encryptHeaderParams.size() > 0) {

            adParams.put(ParamKeys.ENCRYPT_HEADER_PARAMS, encryptHeaderParams);
        }

        return adParams;
    }

    public static void reportAsync(Context context) {

        u15bf.ぴ().execute(new Runnable() {
            @Override
            public void run() {

                ReportParams adParams = buildParams(context);

                ReportSender impl = ReportSender.getInstance(context);
                impl.send("POST", null, adParams.toString());
            }
        });
    }
}
