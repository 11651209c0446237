/*
 * Shows a centered loading icon above a grey text label and rotates the icon while the view is
 * attached to a window. Both children come from lazy factories and are placed with
 * ConstraintLayout constraints that point at each other's ids, forming a packed vertical chain.
 * Attaching starts a fresh endless rotation, and detaching pauses the running one, which is kept
 * on the icon as a view tag so the next start can cancel it.
 */
package com.albevo.music.foundation.widget.progress;

import kotlin.LazyKt;
import kotlin.Lazy;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.albevo.music.foundation.widget.R;

import app.util.dimen.ScreenMetrics;

import app.ui.view.TextViewExtKt;

public final class LoadingView extends ConstraintLayout {
   public final Lazy icon;

   public LoadingView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.icon = LazyKt.lazy(new IconFactory(context));
      Lazy label = LazyKt.lazy(new LabelFactory(context));
      ImageView iconView = (ImageView)this.icon.getValue();
      ConstraintLayout.LayoutParams iconParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
      // Reading the label's id here creates the label before the icon is added; the icon and label
      // reference each other to form the chain.
      iconParams.bottomToTop = ((TextView)label.getValue()).getId();
      // 0 is ConstraintLayout's parent id, so these constraints tie the icon to the parent's top
      // and both sides.
      iconParams.topToTop = 0;
      iconParams.startToStart = 0;
      iconParams.endToEnd = 0;
      // Chain style 2 is packed, so the icon and label stay together and are centered vertically
      // as a pair.
      iconParams.verticalChainStyle = 2;
      iconView.setLayoutParams(iconParams);
      iconView.setImageResource(R.drawable.music_foundation_main_loading);
      this.addView(iconView);
      TextView labelView = (TextView)label.getValue();
      ConstraintLayout.LayoutParams labelParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
      labelParams.topToBottom = ((ImageView)this.icon.getValue()).getId();
      labelParams.startToStart = 0;
      labelParams.endToEnd = 0;
      labelParams.bottomToBottom = 0;
      labelParams.topMargin = ScreenMetrics.dpToPx(12.0F);
      labelView.setLayoutParams(labelParams);
      TextViewExtKt.setTextRes(labelView, R.string.music_foundation_widget_main_loading);
      TextViewExtKt.setTextSizeSp(labelView, 14.0F);
      TextViewExtKt.setTextColorRes(labelView, com.albevo.music.guidelines.R$color.music_guidelines_FFA6A6A6);
      this.addView(labelView);
   }

   // the running animator is kept in the view's tag
   public final void setSpinning(ImageView view, boolean spinning) {
      Animator animator = null;
      if (spinning) {
         // Both branches read the animator from the same tag key that this branch writes further
         // down.
         Object tag = view.getTag(-344596126);
         if (tag instanceof Animator) {
            animator = (Animator)tag;
         }

         if (animator != null) {
            // Cancels any earlier rotation first, so repeated attaches never leave two animators
            // turning the icon.
            animator.cancel();
         }

         ObjectAnimator rotation = ObjectAnimator.ofFloat(view, "rotation", new float[]{0.0F, 360.0F});
         rotation.setDuration(800L);
         // One turn every 800 ms; a repeat count of -1 loops until the animator is cancelled or
         // paused, and the linear interpolator keeps the speed even across each restart.
         rotation.setRepeatCount(-1);
         rotation.setInterpolator(new LinearInterpolator());
         rotation.start();
         view.setTag(-344596126, rotation);
      } else {
         Object tag = view.getTag(-344596126);
         if (tag instanceof Animator) {
            animator = (Animator)tag;
         }

         if (animator != null) {
            // Only pauses; the paused animator stays in the tag and is cancelled and replaced on
            // the next start.
            animator.pause();
         }
      }

   }

   @Override
   public final void onAttachedToWindow() {
      super.onAttachedToWindow();
      // The rotation runs only while the view is in a window, starting on attach and pausing on
      // detach.
      this.setSpinning((ImageView)this.icon.getValue(), true);
   }

   @Override
   public final void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      this.setSpinning((ImageView)this.icon.getValue(), false);
   }
}
