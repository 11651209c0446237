/*
 * Counts down in one-second ticks, writing a label built from a decrypted prefix, the whole
 * seconds left and a decrypted suffix. When time runs out it hides the label and shows the
 * ProgressView. It then paints green with round caps and runs a 2-second ease-in-out animation
 * from 0 to 1, handing each update to AnimationRedrawListener.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import app.crypto.AppUtils;

public final class ProgressCountdownTimer extends CountDownTimer {
    public final TextView label;
    public final ProgressView progressView;

    public ProgressCountdownTimer(long millisInFuture, TextView label, ProgressView progressView) {
        // The 1000 ms interval makes onTick fire about once per second.
        super(millisInFuture, 1000L);
        this.label = label;
        this.progressView = progressView;
    }

    @Override
    public final void onFinish() {
        this.label.setVisibility(View.GONE);
        this.progressView.setVisibility(View.VISIBLE);
        ProgressView progressView = this.progressView;
        new Path();
        // -16711936 is 0xFF00FF00, opaque green.
        progressView.paint.setColor(-16711936);
        progressView.paint.setStrokeCap(Paint.Cap.ROUND);
        ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
        animator.setDuration(2000L);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new AnimationRedrawListener(progressView));
        animator.start();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Integer division drops the fraction, so 2,500 ms left shows 2 and 999 ms shows 0.
        String seconds = String.valueOf(millisUntilFinished / 1000L);
        String suffix = AppUtils.xorDecrypt(
                new byte[]{-30},
                new byte[]{-53, 86}
        );
        StringBuilder builder = new StringBuilder(
                AppUtils.xorDecrypt(new byte[]{28}, new byte[]{})
        );
        builder.append(seconds);
        builder.append(suffix);
        this.label.setText(builder.toString());
    }
}
