/*
 * Moves the floating icon of a FloatingPanel to a requested center point while it is dragged, and
 * stores the result in the panel's shared iconPosition. When haptics are on, it also flips the
 * panel's exit-zone flag, with a vibration and a 1.25x enlargement of the exit view on entry and a
 * reset on leaving. The second method fades the exit gradient out over 300 ms and hides the exit
 * view under a one-off disappearing transition. All state it reads and writes lives on the owning
 * panel.
 */
package app.ui;

import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.graphics.Point;
import android.os.Vibrator;
import android.view.View;

import androidx.annotation.NonNull;


public final class DragHandler {
    public final FloatingPanel owner;

    public final void moveTo(@NonNull final Point point) {
        // The point is the icon's wanted center, so half its size is subtracted to get the
        // top-left; e.g. a 100x100 icon centred at (300, 500) is placed at (250, 450).
        int moveX = point.x - this.owner.floatingIcon.getWidth() / 2;
        int moveY = point.y - this.owner.floatingIcon.getHeight() / 2;

        // Keep the current position if we're not dragging the view.
        if (!this.owner.isDragging.get()) {
            // When no drag is in progress, the requested point is ignored and the icon's current
            // left/top is stored again, so the icon stays where it is.
            moveX = this.owner.floatingIcon.getLeft();
            moveY = this.owner.floatingIcon.getTop();
        }

        this.owner.iconPosition.set(moveX, moveY);

        if (this.owner.floatingIcon != null) {
            this.owner.floatingIcon.setX(this.owner.iconPosition.x);
            this.owner.floatingIcon.setY(this.owner.iconPosition.y);
        }

        if (this.owner.hapticEnabled) {
            // inExitZone holds the last known state, so the vibration and scaling fire only on
            // crossing the zone boundary, not on every move inside it.
            if (!this.owner.inExitZone && this.owner.isInExitZone()) {
                this.owner.inExitZone = true;

                // Vibrate on entering the exit zone.
                ((Vibrator) this.owner.getContext().getSystemService(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))).vibrate(50);

                // Enlarge the exit view while inside the exit zone.
                this.owner.exitView.setScaleX(1.25f);
                this.owner.exitView.setScaleY(1.25f);
            } else if (this.owner.inExitZone && !this.owner.isInExitZone()) {
                this.owner.inExitZone = false;

                // Back again, so revert our changes to the exit view.
                this.owner.exitView.setScaleX(1.0f);
                this.owner.exitView.setScaleY(1.0f);
            }
        }
    }

    public final void showExitAnimation() {
        final FloatingPanel panel = this.owner;
        // The gradient's alpha-like property runs from 1 to 0 over 300 ms, and
        // ExitAnimationListener is told when it ends.
        ObjectAnimator animation = ObjectAnimator.ofFloat(panel.exitGradient, app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new float[]{1f, 0f}).setDuration(300);

        animation.addListener(new ExitAnimationListener(panel));
        animation.start();

        final LayoutTransition transition = panel.getLayoutTransition();

        // DISAPPEARING is enabled only around this visibility change, so only the exit view's
        // hiding is animated; the panel keeps every transition type disabled otherwise.
        transition.enableTransitionType(LayoutTransition.DISAPPEARING);

        panel.exitView.setVisibility(View.INVISIBLE);

        transition.disableTransitionType(LayoutTransition.DISAPPEARING);

        final View icon = this.owner.floatingIcon;
        if (icon != null) {
            // Restores normal scale, e.g. after the press listener shrank the icon to 0.9.
            icon.setScaleX(1);
            icon.setScaleY(1);
        }
    }

    public DragHandler(final FloatingPanel panel) {
        this.owner = panel;
    }
}
