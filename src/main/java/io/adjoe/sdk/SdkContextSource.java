/*
 * Takes a snapshot of device facts for error reports: battery percent and charge state, screen
 * pixels, phone or tablet, and whether an su binary is present. No field changes after
 * construction.
 */
package io.adjoe.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.BatteryManager;
import android.util.DisplayMetrics;

import java.io.File;

import network.ContextSource;

/**
 * What an error report reads about the device and user (network.DeviceContext, OsContext,
 * UserContext, AppContext): the app, battery, screen, device type and root state, taken when it is made, and the SDK's
 * preference store that holds the user's ids.
 */
public final class SdkContextSource implements ContextSource {
    public final Context context;
    public final SharedPreferences preferences;
    public final Double batteryLevel;
    public final Boolean charging;
    public final Point screenSize;
    public final String deviceType;
    public final Boolean rooted;

    public SdkContextSource(Context context, SharedPreferences preferences) {
        // Only the application context is stored, not the context the caller passed in.
        this.context = context.getApplicationContext();
        this.preferences = preferences;
        // With a null receiver, this only reads the sticky battery broadcast and registers
        // nothing. A null result means no such broadcast was available.
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery != null) {
            int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            // The level becomes a percent: level 37 of scale 50 gives 74.0. A missing level (-1)
            // or a non-positive scale leaves the value null.
            this.batteryLevel = level >= 0 && scale > 0 ? level * 100.0 / scale : null;
            // Any nonzero plugged source counts as charging.
            this.charging = battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;
        } else {
            this.batteryLevel = null;
            this.charging = null;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        this.screenSize = new Point(metrics.widthPixels, metrics.heightPixels);
        Configuration configuration = context.getResources().getConfiguration();
        // For example, a smallest width of 411dp gives "phone" and 600dp or more gives "tablet".
        this.deviceType = configuration.smallestScreenWidthDp >= 600 ? "tablet" : "phone";
        this.rooted = hasSuBinary();
    }

    /**
     * Returns true as soon as any listed path exists. This checks only that a file is present, not
     * that it runs.
     */
    private static boolean hasSuBinary() {
        String[] paths = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/su", "/vendor/bin/su"};
        for (String path : paths) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
