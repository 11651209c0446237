package app.media;

import android.os.Build;

/** The platform version the media code checks. */
public final class PlatformInfo {
    public static final int sdkVersion = Build.VERSION.SDK_INT;

    private PlatformInfo() {
    }
}
