package media.util;

import android.os.Build;

/** The platform version the media code checks. */
public final class Build2 {
    public static final int sdkVersion = Build.VERSION.SDK_INT;

    private Build2() {
    }
}
