/*
 * Animator update listener that redraws a ProgressView on every animation frame; invalidate
 * schedules a new onDraw pass for the view.
 */
package app.ui;

import android.animation.ValueAnimator;

public final class AnimationRedrawListener implements ValueAnimator.AnimatorUpdateListener {

  public final ProgressView view;

  public AnimationRedrawListener(ProgressView view) {
    this.view = view;
  }

  public final void onAnimationUpdate(ValueAnimator animation) {
    ((Float) animation.getAnimatedValue()).floatValue();
    view.invalidate();
  }
}
