/*
 * Contract for an object revealed through an animated circle, together with the animator plumbing
 * for it. RevealProperty and ScrimColorProperty expose the reveal info and the scrim color to
 * ObjectAnimator by delegating to the getters and setters declared here. RevealEvaluator
 * interpolates center and radius between two RevealInfo values.
 */
package app.reveal;

import android.animation.TypeEvaluator;
import android.util.Property;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface Revealable {

    @Nullable
    RevealInfo getRevealInfo();

    void setRevealInfo(@Nullable RevealInfo revealInfo);

    void invalidateReveal();

    void onRevealStart();

    void onRevealEnd();

    void clearRevealInfo();

    @ColorInt
    int getScrimColor();

    void setScrimColor(@ColorInt int scrimColor);

    /**
     * When an ObjectAnimator is given only an end value, as in CircularRevealAnimations, it reads
     * the start value through get.
     */
    final class RevealProperty extends Property<Revealable, RevealInfo> {
        public static final RevealProperty REVEAL_PROPERTY = new RevealProperty();

        public RevealProperty() {
            super(RevealInfo.class, "circularReveal");
        }

        @Override
        @Nullable
        public RevealInfo get(@NonNull Revealable object) {
            return object.getRevealInfo();
        }

        @Override
        public void set(@NonNull Revealable object, @Nullable RevealInfo value) {
            object.setRevealInfo(value);
        }
    }

    /**
     * Mutable center and radius; the fields are public so the evaluator can rewrite one instance
     * in place.
     */
    final class RevealInfo {
        public float centerX;
        public float centerY;
        public float radius;

        public RevealInfo(float centerX, float centerY, float radius) {
            this.centerX = centerX;
            this.centerY = centerY;
            this.radius = radius;
        }

        /**
         * Leaves center and radius at 0.
         */
        public RevealInfo() {
        }
    }

    final class RevealEvaluator implements TypeEvaluator<RevealInfo> {
        public static final RevealEvaluator INSTANCE = new RevealEvaluator();

        // Reused for every frame, so each evaluate() call overwrites the previous result.
        public final RevealInfo reusableInfo = new RevealInfo();

        @NonNull
        @Override
        public RevealInfo evaluate(float fraction, @NonNull RevealInfo startValue, @NonNull RevealInfo endValue) {
            // A caller that holds on to the returned object will see it change on the next call.
            RevealInfo r = reusableInfo;

            float startX = startValue.centerX;
            float endX = endValue.centerX;
            // Linear interpolation: with fraction 0.25, start 0 and end 100, x is 0 × 0.75 + 100 ×
            // 0.25 = 25; fraction 0 gives the start and fraction 1 the end.
            float x = startX * (1F - fraction) + endX * fraction;

            float startY = startValue.centerY;
            float endY = endValue.centerY;
            float y = startY * (1F - fraction) + endY * fraction;

            float startRadius = startValue.radius;
            float endRadius = endValue.radius;
            float radius = startRadius * (1F - fraction) + endRadius * fraction;

            r.centerX = x;
            r.centerY = y;
            r.radius = radius;
            return r;
        }
    }

    /**
     * Boxes and unboxes the int scrim color so ObjectAnimator can animate it as an Integer
     * property.
     */
    final class ScrimColorProperty extends Property<Revealable, Integer> {
        public static final ScrimColorProperty SCRIM_COLOR = new ScrimColorProperty();

        public ScrimColorProperty() {
            super(Integer.class, "circularRevealScrimColor");
        }

        @NonNull
        @Override
        public Integer get(@NonNull Revealable revealable) {
            return revealable.getScrimColor();
        }

        @Override
        public void set(@NonNull Revealable revealable, @NonNull Integer value) {
            revealable.setScrimColor(value);
        }
    }
}
