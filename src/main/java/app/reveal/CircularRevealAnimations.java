/*
 * Builds a circular reveal as one AnimatorSet that plays two animations together. One animates a
 * Revealable's RevealInfo toward the given center and radius. The other clips the view with the
 * platform reveal.
 */
package app.reveal;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewAnimationUtils;

import androidx.annotation.NonNull;

public final class CircularRevealAnimations {

    @NonNull
    public static AnimatorSet createRevealAnimator(@NonNull Revealable target, float centerX, float centerY, float endRadius) {
        Animator revealAnimator = ObjectAnimator.ofObject(
                target,
                Revealable.RevealProperty.REVEAL_PROPERTY,
                Revealable.RevealEvaluator.INSTANCE,
                new Revealable.RevealInfo(centerX, centerY, endRadius));

        // The platform reveal needs a start radius, which comes from the target's current info, so
        // setRevealInfo must be called first.
        Revealable.RevealInfo revealInfo = target.getRevealInfo();
        if (revealInfo == null) {
            throw new IllegalStateException("Caller must set a non-null RevealInfo before calling this.");
        }
        float startRadius = revealInfo.radius;

        // The target must also be a View, and the center is truncated to int pixels.
        Animator circularReveal = ViewAnimationUtils.createCircularReveal((View) target, (int) centerX, (int) centerY, startRadius, endRadius);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(revealAnimator, circularReveal);
        return set;
    }
}
