package com.albevo.music.modules.report.impl.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import app.crypto.k_2;

public final class ReportEditText extends AppCompatEditText {

    public ReportEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        k_2.f(context, "context");
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        k_2.f(event, "event");
        // Stops parent containers from intercepting this gesture, so scrolling and dragging inside
        // the text field stay with the field.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.onTouchEvent(event);
    }
}
