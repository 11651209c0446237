package app.device;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

/**
 * Root detection used by DeviceInfo2.isRooted: the cached answer, a look for an su binary in the
 * usual places, and a check whether an su command can be found on the path.
 */
final class DeviceChecks {

    /** DeviceInfo2.isRooted's answer, computed once under the class lock. */
    static Boolean rootCache;

    private static final String[] SU_PATHS = {
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su",
            "/system/bin/failsafe/su", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su",
            "/su/bin/su", "/system/app/Superuser.apk"
    };

    private DeviceChecks() {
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
