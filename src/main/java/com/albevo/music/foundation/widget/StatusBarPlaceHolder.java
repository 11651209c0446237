/*
 * Reserves space at the top of a page for the status bar in an immersive layout. It always
 * measures itself to the screen width and the system status bar height, both read once into public
 * static fields when the class loads, so every instance shares the same size.
 */
package com.albevo.music.foundation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.flow.AppContext;
import app.util.dimen.ScreenMetrics;

/**
 * @Desc: 页面顶部占位View，用于沉浸式状态栏方案
 */
public final class StatusBarPlaceHolder extends View {

    public static int screenWidth;
    public static int statusBarHeight;

    static {
        // These values are taken once at class load, so later screen size changes are not seen
        // unless the fields are reassigned.
        screenWidth = ScreenMetrics.getScreenWidth(AppContext.appContext);
        statusBarHeight = ScreenMetrics.getSystemStatusBarHeight();
    }

    // Bit 2 of defaultsMask drops the given attributes
    public StatusBarPlaceHolder(Context context, AttributeSet attrs, int defaultsMask) {
        super(context, (defaultsMask & 2) != 0 ? null : attrs, 0);
    }

    public StatusBarPlaceHolder(Context context, AttributeSet attrs) {
        // 4 & 2 is 0, so the attributes from XML are kept and passed on to View.
        this(context, attrs, 4);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both measure specs are ignored, so layout width and height set in XML do not change the
        // size.
        setMeasuredDimension(screenWidth, statusBarHeight);
    }
}
