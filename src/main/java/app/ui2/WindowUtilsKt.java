package app.ui2;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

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
        // Transparent, so content laid out behind the status bar shows through it.
        window.setStatusBarColor(Color.TRANSPARENT);
        // drop translucent status and navigation bars, draw the system bar backgrounds ourselves
        window.clearFlags(201327616);
        // Opaque white, shown wherever the content leaves the window uncovered.
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // stable fullscreen layout with dark status bar icons
        window.getDecorView().setSystemUiVisibility(9472);
        // The layoutInDisplayCutoutMode field exists only from API 28; older releases skip the
        // cutout setting.
        if (Build.VERSION.SDK_INT >= 28) {
            // lay out into the display cutout on short edges
            window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        window.setNavigationBarColor(Color.BLACK);
    }

    public static final void applyEdgeToEdge(ComponentActivity componentActivity) {
        Intrinsics.checkNotNullParameter(componentActivity, "<this>");
        Window window = componentActivity.getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "window");
        applyEdgeToEdge(window);
    }
}
