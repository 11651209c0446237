/*
 * Reads and caches screen dimensions in pixels: status bar and navigation bar heights from the
 * platform's dimension resources, display-metrics width and height, and a dp-to-pixel conversion.
 * getNavBarHeightIfPresent combines these. It compares the window's bounds height with the
 * display-metrics height, picks the rule with a cached tall-screen check, and only then returns
 * the navigation bar height. Cached values live in static volatile fields shared by every caller,
 * with -1 meaning not yet loaded. The first successful lookup is therefore kept for the life of
 * the process.
 */
package app.util.dimen;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.WindowManager;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenMetrics {
    /**
     * -1 means the lookup has not succeeded yet, and the getters below retry while the value stays
     * negative.
     */
    public static volatile int systemStatusBarHeight = -1;
    public static volatile int statusBarHeight = -1;
    public static volatile int navigationBarHeight = -1;
    /**
     * Set once the aspect-ratio test has run, after which tallScreen is reused without measuring
     * again.
     */
    public static volatile boolean tallScreenChecked;
    public static volatile boolean tallScreen;

    public static final int getNavBarHeightIfPresent(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        int appHeight, realHeight;
        Object service = activity.getSystemService(Context.WINDOW_SERVICE);
        WindowManager windowManager = null;
        WindowManager manager = service instanceof WindowManager ? (WindowManager) service : null;
        if (manager == null) {
            appHeight = 0;
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // On API 30 and later the height comes from the current window bounds; older
                // versions use the display's real size.
                appHeight = manager.getCurrentWindowMetrics().getBounds().height();
            } else {
                Point app = new Point();
                manager.getDefaultDisplay().getRealSize(app);
                appHeight = app.y;
            }
        }
        realHeight = getScreenHeight(activity);
        int statusHeight = getStatusBarHeight(activity);
        boolean b = false;
        if (tallScreenChecked) {
            b = tallScreen;
        } else {
            tallScreenChecked = true;
            tallScreen = false;
            Object service2 = activity.getSystemService(Context.WINDOW_SERVICE);
            if (service2 instanceof WindowManager) {
                windowManager = (WindowManager) service2;
            }
            Point point;
            if (windowManager == null) {
                point = new Point(0, 0);
            } else {
                point = new Point();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Rect bounds = windowManager.getCurrentWindowMetrics().getBounds();
                    Intrinsics.checkNotNullExpressionValue(bounds, "windowManager.currentWindowMetrics.bounds");
                    point = new Point(bounds.width(), bounds.height());
                } else {
                    windowManager.getDefaultDisplay().getRealSize(point);
                }
            }
            int width = point.x;
            int height = point.y;
            // The orientation is normalized so the ratio is long side over short side. 1080x2340
            // gives 2340/1080 ≈ 2.17, a tall screen, while 1080x1920 gives about 1.78. With no
            // window manager both sides are 0, so the ratio is NaN and the comparison below is
            // false.
            float shortSize = width <= height ? (float) width : (float) height;
            float longSize = width <= height ? (float) height : (float) width;
            // An aspect ratio of 1.97 or more counts as a tall screen.
            float aspectRatio = longSize / shortSize;
            if (aspectRatio >= 1.97f) {
                tallScreen = true;
            }
            b = tallScreen;
        }
        // A tall screen reports a nav bar only when display height plus status bar height is still
        // short of the window height, e.g. 2201 + 63 = 2264 < 2340. Other screens report one
        // whenever the two heights differ at all.
        if (b) {
            if ((realHeight + statusHeight) >= appHeight) {
                b = false;
            } else {
                b = true;
            }
        } else {
            if (realHeight == appHeight) {
                b = false;
            } else {
                b = true;
            }
        }
        if (!b) {
            return 0;
        }
        return getNavigationBarHeight(activity);
    }

    public static final int getNavigationBarHeight(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // A missing resource leaves the id at 0 and the cache at -1. This then returns -1, which
        // getNavBarHeightIfPresent passes on, and the lookup is tried again on the next call.
        if (navigationBarHeight < 0) {
            int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            if (id != 0) {
                navigationBarHeight = context.getResources().getDimensionPixelSize(id);
            }
        }
        return navigationBarHeight;
    }

    /**
     * 系统状态栏高度
     */
    public static final int getSystemStatusBarHeight() {
        // Uses the system resources rather than a context's, so its cache is separate from
        // statusBarHeight and needs no caller context.
        if (systemStatusBarHeight < 0) {
            Resources system = Resources.getSystem();
            int id = system.getIdentifier("status_bar_height", "dimen", "android");
            if (id != 0) {
                systemStatusBarHeight = Resources.getSystem().getDimensionPixelSize(id);
            }
        }
        return systemStatusBarHeight;
    }

    /**
     * 状态栏高度
     */
    public static final int getStatusBarHeight(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // Cached from whichever context first succeeds, and later contexts get that same value.
        if (statusBarHeight < 0) {
            int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (id != 0) {
                statusBarHeight = context.getResources().getDimensionPixelSize(id);
            }
        }
        return statusBarHeight;
    }

    public static final int dpToPx(float dp) {
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: 3dp at
        // density 1.5 is 4.5 + 0.5 = 5px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static final int getScreenHeight(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // Height from the resources' display metrics; getNavBarHeightIfPresent compares it against
        // the window bounds height.
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static final int getScreenWidth(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
