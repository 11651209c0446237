package app.media.util;

import android.os.Build;

/** The platform the player runs on: its API level. */
public final class PlatformInfo {
    public static final int apiLevel = Build.VERSION.SDK_INT;
}
