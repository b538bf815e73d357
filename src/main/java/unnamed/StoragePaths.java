package unnamed;

import android.os.Environment;

import com.obraren.step_obraren.StringCipher;

import java.io.File;

public interface StoragePaths {
    interface FileNames {
        String  primaryName = StringCipher.decode(""),
                secondaryName = StringCipher.decode("");

    }
    String  externalRoot = Environment.getExternalStorageDirectory().getPath(),
            configFilePath = externalRoot + File.separator + StringCipher.decode("");

    interface DirNames {
        String appDir = StringCipher.decode("");
    }
}
