/*
 * Text field that, on every touch event, tells its parent not to intercept touches, so scrolling
 * ancestors leave the gesture to the field.
 */
package com.albevo.music.modules.report.impl.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import kotlin.jvm.internal.Intrinsics;

public final class ReportEditText extends AppCompatEditText {

    public ReportEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Called before super so the request is in place before the field handles the event.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.onTouchEvent(event);
    }
}
