package app.ui2;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Window;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WindowUtilsKt {
    public static final void setLightStatusBar(ComponentActivity componentActivity, boolean lightIcons) {
        Intrinsics.checkNotNullParameter(componentActivity, "<this>");
        Window window = componentActivity.getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "window");
        if (!lightIcons) {
            // fullscreen layout with dark status bar icons
            window.getDecorView().setSystemUiVisibility(9216);
        } else {
            // fullscreen layout only
            window.getDecorView().setSystemUiVisibility(1024);
        }
    }

    public static final void applyEdgeToEdge(Window window) {
        // 0 is fully transparent ARGB, so content laid out behind the status bar shows through it.
        window.setStatusBarColor(0);
        // drop translucent status and navigation bars, draw the system bar backgrounds ourselves
        window.clearFlags(201327616);
        // -1 is opaque white ARGB, shown wherever the content leaves the window uncovered.
        window.setBackgroundDrawable(new ColorDrawable(-1));
        window.addFlags(Integer.MIN_VALUE);
        // stable fullscreen layout with dark status bar icons
        window.getDecorView().setSystemUiVisibility(9472);
        // The layoutInDisplayCutoutMode field exists only from API 28; older releases skip the
        // cutout setting.
        if (Build.VERSION.SDK_INT >= 28) {
            // lay out into the display cutout on short edges
            window.getAttributes().layoutInDisplayCutoutMode = 1;
        }
        // -16777216 is opaque black ARGB (0xFF000000).
        window.setNavigationBarColor(-16777216);
    }

    public static final void applyEdgeToEdge(ComponentActivity componentActivity) {
        Intrinsics.checkNotNullParameter(componentActivity, "<this>");
        Window window = componentActivity.getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "window");
        applyEdgeToEdge(window);
    }
}
