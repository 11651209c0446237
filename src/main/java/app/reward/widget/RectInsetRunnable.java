/*
 * Sets a CircleProgressView's arc bounds to its current size, shrunk by the inset on every side. A
 * 100 by 100 view with a 6 px stroke (inset 3) gets bounds from 3,3 to 97,97, which keeps the
 * whole stroke inside the view.
 */
package app.reward.widget;

import android.graphics.RectF;
import android.view.View;

public final class RectInsetRunnable implements Runnable {
    public final View view;
    public final CircleProgressView progressView;
    public final float inset;

    public RectInsetRunnable(View view, CircleProgressView circleProgressView, float inset) {
        this.view = view;
        this.progressView = circleProgressView;
        this.inset = inset;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CircleProgressView circleProgressView = this.progressView;
        RectF arcBounds = circleProgressView.arcBounds;
        float inset = this.inset;
        arcBounds.set(inset, inset, ((float) circleProgressView.getWidth()) - this.inset, ((float) this.progressView.getHeight()) - this.inset);
    }
}
