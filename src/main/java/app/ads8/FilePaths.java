package app.ads8;

import android.app.Application;

import java.io.File;

import app.context.AppState;
import app.crypto.AppUtils;

/**
 * Where the state machine keeps its config files: dirName is the folder of bundled assets they ship
 * in, getBasePath() the folder under the app's files directory they are copied to and read from
 * (StateMachine start, CacheCopier, the config key loader).
 */
public final class FilePaths {
    public static String dirName = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

    /** The copy folder, or null while no application is known. */
    public static String getBasePath() {
        Application application = AppState.getApplication();
        if (application == null) {
            return null;
        }
        return application.getFilesDir().getAbsolutePath() + File.separator + dirName;
    }
}
