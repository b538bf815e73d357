package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Hands the system the authenticator of the app's sync account. */
public class AuthenticatorService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return new StubAccountAuthenticator(this).getIBinder();
    }
}
