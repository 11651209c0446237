package app.device;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import app.context.AppState;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

/**
 * Device checks of the SDK's limit rules (app.ui.SdkHelper) and the root detection of
 * DeviceInfo2.isRooted: the cached answer, a look for an su binary in the usual places, and a check
 * whether an su command can be found on the path.
 */
public final class DeviceChecks {

    /** DeviceInfo2.isRooted's answer, computed once under the class lock. */
    static Boolean rootCache;

    private static final String[] SU_PATHS = {
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su",
            "/system/bin/failsafe/su", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su",
            "/su/bin/su", "/system/app/Superuser.apk"
    };

    private DeviceChecks() {
    }

    public static boolean isRooted() {
        return DeviceInfo2.isRooted();
    }

    /** The app may not read the phone state (READ_PHONE_STATE is not granted). */
    public static boolean isPhoneStateRestricted() {
        Application application = AppState.getApplication();
        return application.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED;
    }

    /** The app was installed from Google Play. */
    public static boolean isInstallerTrusted() {
        Application application = AppState.getApplication();
        try {
            String installer;
            if (Build.VERSION.SDK_INT >= 30) {
                installer = application.getPackageManager().getInstallSourceInfo(application.getPackageName()).getInstallingPackageName();
            } else {
                installer = application.getPackageManager().getInstallerPackageName(application.getPackageName());
            }
            return "com.android.vending".equals(installer);
        } catch (Exception e) {
            return false;
        }
    }

    /** The developer options of the device are switched on. */
    public static boolean isDeveloperModeOn() {
        Application application = AppState.getApplication();
        return Settings.Global.getInt(application.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0;
    }

    static boolean hasRootFiles() {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    static boolean hasSuCommand() {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(new String[]{"which", "su"});
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            return reader.readLine() != null;
        } catch (Throwable e) {
            return false;
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }
}
