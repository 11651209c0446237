/*
 * ConstraintLayout that writes a debug log line after each layout pass. The line is built in one
 * StringBuilder, starting from the layoutFlag value. The builder is then passed to d_2.w with each
 * edge in the order left, right, top, bottom, and finally the changed flag is appended before
 * Log.d.
 */
package app.ui;

import android.content.Context;
import android.support.v4.media.d_2;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;


import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class LoggingConstraintLayout extends ConstraintLayout {

    public AtomicBoolean layoutFlag;

    public LoggingConstraintLayout(@NonNull Context context) {
        super(context,null);
        new AtomicInteger(0);
        new AtomicInteger(0);
        new AtomicInteger(0);
        new AtomicInteger(0);
        new AtomicInteger(0);
        new AtomicInteger(0);
        // Starts false; onLayout reads its value and adds it to the log line.
        layoutFlag = new AtomicBoolean(false);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutFlag.get();
        super.onLayout(changed, l, t, r, b);
        String tag = app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        StringBuilder builder = new StringBuilder();
        builder.append(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        builder.append(layoutFlag.get());
        d_2.w(new byte[]{}, new byte[]{}, builder, l);
        d_2.w(new byte[]{}, new byte[]{}, builder, r);
        d_2.w(new byte[]{}, new byte[]{}, builder, t);
        d_2.w(new byte[]{}, new byte[]{}, builder, b);
        Log.d(tag, builder.append(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).append(changed).toString());
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size comes entirely from ConstraintLayout's own measurement.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ViewGroup parent = (ViewGroup) getParent();
        getMeasuredWidth();
        getMeasuredHeight();
        if (parent != null) {
            parent.getWidth();
            parent.getHeight();
        }
    }
}
