/*
 * Measures how much of a window's height is hidden at the bottom, mainly to detect the soft
 * keyboard. observeKeyboardHeight takes a first reading from the decor view and hands it, with the
 * callback, to a global-layout listener on the content view. getDecorViewInvisibleHeight treats a
 * hidden band no taller than the status bar plus navigation bar as system bars only, stores it in
 * the shared static baseline and reports 0. A larger band is reported minus that baseline. Both
 * measuring methods need AppContext.appContext to be set first.
 */
package com.albevo.music.foundation.tools;

import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.flow.AppContext;
import app.flow.HeightChangeListener;
import app.flow.KeyboardVisibilityListener;

import app.util.dimen.ScreenMetrics;

import kotlin.jvm.internal.Intrinsics;

public final class KeyboardUtils {

    // Invisible decor height last seen while the keyboard was hidden; used as the baseline.
    public static int lastInvisibleHeight;

    public static final class KeyboardHeight {
        public static void observeKeyboardHeight(@NonNull Window window,
                                                 HeightChangeListener listener) {
            // The no-limits flag is cleared before any measuring, so the first reading below is
            // taken with the window laid out inside the screen.
            if ((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            }
            FrameLayout contentView = window.findViewById(android.R.id.content);
            int keyboardHeight = getDecorViewInvisibleHeight(window);
            ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener =
                    new KeyboardVisibilityListener(window, new int[]{keyboardHeight}, listener);
            contentView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
            // Keeps a reference to the registered listener on the content view under the tag key
            // -8.
            contentView.setTag(-8, onGlobalLayoutListener);
        }

        public static int getDecorViewInvisibleHeight(@NonNull Window window) {
            final View decorView = window.getDecorView();
            final Rect outRect = new Rect();
            decorView.getWindowVisibleDisplayFrame(outRect);
            Log.d("KeyboardUtils", "getDecorViewInvisibleHeight: "
                    + (decorView.getBottom() - outRect.bottom));
            // The absolute value is taken because the visible frame's bottom can lie below the
            // decor's bottom, which gives a negative difference.
            int delta = Math.abs(decorView.getBottom() - outRect.bottom);
            Context context = AppContext.appContext;
            if (context == null) {
                // This call throws, so measuring fails with an exception if the application
                // context has not been initialised yet.
                Intrinsics.throwUninitializedPropertyAccessException("appContext");
                context = null;
            }
            int navigationBarHeight = ScreenMetrics.getNavigationBarHeight(context);
            Context context2 = AppContext.appContext;
            if (context2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appContext");
                context2 = null;
            }
            // Example: decor bottom 2400 and visible bottom 2280 give delta 120. With bars of 100
            // + 60 = 160, this is bars only, so 120 becomes the baseline and 0 is returned. If the
            // keyboard then lifts the visible bottom to 1400, delta 1000 exceeds 160, and 1000 -
            // 120 = 880 is returned.
            if (delta <= navigationBarHeight
                    + ScreenMetrics.getStatusBarHeight(context2)) {
                lastInvisibleHeight = delta;
                return 0;
            }
            return delta - lastInvisibleHeight;
        }

        /**
         * Same threshold test as the decor version, but measured on the content view and with no
         * baseline. A band larger than both bars is returned in full, anything else gives 0, and a
         * missing content view gives 0.
         */
        public static int getContentViewInvisibleHeight(@NonNull Window window) {
            final View contentView = window.findViewById(android.R.id.content);
            if (contentView == null) {
                return 0;
            }
            final Rect outRect = new Rect();
            contentView.getWindowVisibleDisplayFrame(outRect);
            Log.d("KeyboardUtils", "getContentViewInvisibleHeight: "
                    + (contentView.getBottom() - outRect.bottom));
            int delta = Math.abs(contentView.getBottom() - outRect.bottom);
            Context context = AppContext.appContext;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appContext");
                context = null;
            }
            int statusBarHeight = ScreenMetrics.getStatusBarHeight(context);
            Context context2 = AppContext.appContext;
            if (context2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appContext");
                context2 = null;
            }
            if (delta <= statusBarHeight
                    + ScreenMetrics.getNavigationBarHeight(context2)) {
                return 0;
            }
            return delta;
        }
    }
}
