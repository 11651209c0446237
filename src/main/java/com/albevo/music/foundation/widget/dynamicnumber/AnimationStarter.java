/*
 * Starts the rolling animation for a DynamicNumber when run from the view's message queue. It
 * animates a float from the old to the new value over the view's duration, and an AnimationUpdater
 * forwards each frame to updateChars together with the tween list that animateTo built.
 */
package com.albevo.music.foundation.widget.dynamicnumber;

import android.animation.ValueAnimator;

import java.util.ArrayList;
import java.util.List;

public final class AnimationStarter implements Runnable {
   public final float from;
   public final float to;
   public final List changes;
   public final DynamicNumber number;

   public AnimationStarter(float from, float to, DynamicNumber number, ArrayList changes) {
      this.from = from;
      this.to = to;
      this.number = number;
      this.changes = changes;
   }

   @Override
   public final void run() {
      // The animated float values themselves are never read; only the fraction from 0 to 1 is used
      // by the listener.
      ValueAnimator animator = ValueAnimator.ofFloat(new float[]{this.from, this.to});
      animator.setDuration(this.number.duration);
      animator.addUpdateListener(new AnimationUpdater(this.number, this.changes, animator));
      animator.start();
   }
}
