/*
 * Touch handler for a FloatingMenu handle that either drags the menu vertically or toggles it on a
 * tap. Down stores the raw Y in owner.scale and clears the shared moved flag. Each accepted move
 * shifts both the touched view and owner.menuLayout by the Y delta. Up toggles the menu if nothing
 * moved; otherwise it saves the menu's new top in AppPrefs.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.atomic.AtomicBoolean;


public final class DragTouchListener implements View.OnTouchListener {
    public final FloatingMenu owner;
    public final AtomicBoolean moved;

    public DragTouchListener(FloatingMenu owner, AtomicBoolean moved) {
        this.owner = owner;
        this.moved = moved;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        FloatingMenu owner = this.owner;
        AtomicBoolean moved = this.moved;

        owner.getClass();
        int action = motionEvent.getAction();
        boolean handled = true;

        // Actions are compared as raw numbers: 0 is ACTION_DOWN, 1 is ACTION_UP and 2 is
        // ACTION_MOVE. Any other action returns true without effect.
        if (action != 0) {
            if (action != 1) {
                if (action == 2) {
                    motionEvent.getRawX();
                    float rawY = motionEvent.getRawY();
                    float y = rawY - owner.scale;
                    // A move is refused while the menu is expanded, when the delta is under
                    // radius, or when it would push the menu above 0 or below measuredHeight.
                    // owner.scale changes only on accepted moves, so small steps add up. Example
                    // with radius 10: from 400, a move to 404 is refused, and a move to 412 gives
                    // a delta of 12 and is accepted.
                    if (!owner.expanded && !(Math.abs(y) < owner.radius.intValue()) && !(((float) owner.menuLayout.getTop()) + y < 0.0f) && !(((float) owner.menuLayout.getBottom()) + y > ((float) owner.measuredHeight.intValue()))) {
                        moved.set(true);
                        view.layout(view.getLeft(), view.getTop() + ((int) y), view.getRight(), view.getBottom() + ((int) y));
                        owner.menuLayout.layout(owner.menuLayout.getLeft(), owner.menuLayout.getTop() + ((int) y), owner.menuLayout.getRight(), owner.menuLayout.getBottom() + ((int) y));
                        owner.scale = rawY;
                    } else {
                        handled = false;
                    }
                }
            } else if (!moved.get()) {
                owner.toggle();
            } else {
                // The top is stored as a decimal string under FloatingMenu.tag.
                AppPrefs.getInstance().putString(FloatingMenu.tag, "" + owner.menuLayout.getTop());
            }
        } else {
            motionEvent.getRawX();
            owner.scale = motionEvent.getRawY();
            moved.set(false);
        }
        return handled;
    }
}
