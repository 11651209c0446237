/*
 * Listens to one ValueAnimator and, on each frame, passes its animated fraction from 0 to 1 and
 * the fixed list of character tweens to DynamicNumber.updateChars, which redraws the number.
 */
package com.albevo.music.foundation.widget.dynamicnumber;

import text.charanim.CharTween;

import android.animation.ValueAnimator;

import java.util.List;

public final class AnimationUpdater implements android.animation.ValueAnimator.AnimatorUpdateListener {
   public final List<CharTween> changes;
   public final ValueAnimator animator;
   public final DynamicNumber number;

   public AnimationUpdater(DynamicNumber number, List<? extends CharTween> changes, ValueAnimator animator) {
      this.number = number;
      this.changes = (List<CharTween>)changes;
      this.animator = animator;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animation) {
      int flags = DynamicNumber.FLAGS;
      // Reads the fraction from the stored animator, which is the same animator this listener is
      // registered on when AnimationStarter builds it.
      this.number.updateChars(this.animator.getAnimatedFraction(), this.changes);
   }
}
