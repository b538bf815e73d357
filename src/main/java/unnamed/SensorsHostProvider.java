package unnamed;

import android.content.Context;

import com.obraren.step_obraren.StringCipher;

public final class SensorsHostProvider extends StatReportController2 {

    private static final String HOST_KEY = StringCipher.decode("");

    public SensorsHostProvider(Context context) {
        super(context);
    }

    @Override
    protected String getEventKey() {
        return getHostXmsensors(HOST_KEY);
    }
}
