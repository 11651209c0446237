package com.albevo.music.foundation.widget.showTop.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.ref.WeakReference;

import app.sheet.SheetPeekController;

/**
 * CoordinatorLayout behaviour of a sheet shown from the top of the screen (the publish-success
 * tip of app.click.SuccessPopup, the push-ad popup calvivel.AdPopupWindow). On its first layout
 * the sheet drops in from above the top edge to its shown place (the controller's holdOffset).
 * {@link #setState(int)} moves it: {@link #STATE_HIDDEN} slides it back above the top edge,
 * {@link #STATE_SHOWN} brings it back. The user can drag the shown sheet up; dragged past a third
 * of its height it asks to be closed, else it settles back.
 * <p>
 * The popup registers a {@link SheetPeekController} (its {@code callback} is a
 * {@link SheetCallback}), which hears: {@code d()} a move starts, {@code e()} the sheet has settled
 * shown, {@code g()} the user touches it, {@code i()} the user lets it go and it settles back
 * shown, {@code b()} the user swiped it away, {@code onClose()} it has slid out of view.
 */
public class SheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    public static final int STATE_HIDDEN = 0;
    public static final int STATE_SHOWN = 1;

    private static final long MOVE_DURATION = 250L;

    /** The registration of the popup hosting the sheet; null when none or removed. */
    public SheetPeekController peekController;

    private WeakReference<View> sheetRef;
    private int state = STATE_HIDDEN;
    private boolean laidOut;
    private int touchSlop = -1;
    private boolean touching;
    private boolean dragging;
    private float downY;
    private float downTranslation;

    public SheetBehavior() {
    }

    public SheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Callbacks the sheet sends to its popup (through the registered controller). */
    public abstract static class SheetCallback {
        /** The sheet has slid out of view. */
        public abstract void onClose();

        /** The user swiped the sheet away. */
        public abstract void b();

        /** The sheet starts to move. */
        public abstract void d();

        /** The sheet has settled in its shown place. */
        public abstract void e();

        /** The user touches the sheet. */
        public abstract void g();

        /** The user let the sheet go and it settles back in its shown place. */
        public abstract void i();
    }

    public int getState() {
        return state;
    }

    /** Moves the sheet to STATE_HIDDEN or STATE_SHOWN; other values are ignored. */
    public void setState(int newState) {
        if (newState != STATE_HIDDEN && newState != STATE_SHOWN) {
            return;
        }
        state = newState;
        View sheet = sheetRef != null ? sheetRef.get() : null;
        if (sheet == null || !laidOut) {
            return;
        }
        settle(sheet, newState == STATE_SHOWN ? 1 : 2);
    }

    /** Drops the controller registered with this callback. */
    public void removeBottomHalfWayCallback(Object callback) {
        if (peekController != null && peekController.callback == callback) {
            peekController = null;
        }
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull V child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
        sheetRef = new WeakReference<>(child);
        if (touchSlop < 0) {
            touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        }
        if (!laidOut) {
            laidOut = true;
            child.setTranslationY(hiddenOffset(child));
            state = STATE_SHOWN;
            settle(child, 0);
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = parent.isPointInChildBounds(child, (int) ev.getX(), (int) ev.getY());
                dragging = false;
                if (touching) {
                    downY = ev.getY();
                    downTranslation = child.getTranslationY();
                    child.animate().cancel();
                    SheetCallback callback = callback();
                    if (callback != null) {
                        callback.g();
                    }
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (touching && !dragging && Math.abs(ev.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touching && !dragging) {
                    touching = false;
                    release(child);
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent ev) {
        if (!touching) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                // Only upwards: the sheet never goes below its shown place.
                child.setTranslationY(Math.min(shownOffset(), downTranslation + ev.getY() - downY));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                dragging = false;
                release(child);
                return true;
            default:
                return true;
        }
    }

    private void release(View child) {
        SheetCallback callback = callback();
        float moved = shownOffset() - child.getTranslationY();
        if (moved > child.getHeight() / 3f) {
            if (callback != null) {
                callback.b();
            }
            // Without a popup to ask, the sheet closes itself.
            if (callback == null || state != STATE_HIDDEN) {
                state = STATE_HIDDEN;
                settle(child, 2);
            }
        } else {
            state = STATE_SHOWN;
            settle(child, 1);
        }
    }

    /** how: 0 first drop-in, 1 back to shown after a touch or setState, 2 out of view. */
    private void settle(final View sheet, final int how) {
        SheetCallback callback = callback();
        if (callback != null) {
            callback.d();
        }
        final float target = how == 2 ? hiddenOffset(sheet) : shownOffset();
        sheet.animate().cancel();
        sheet.animate().translationY(target).setDuration(MOVE_DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                SheetCallback end = callback();
                if (end == null) {
                    return;
                }
                if (how == 2) {
                    end.onClose();
                } else if (how == 1) {
                    end.i();
                } else {
                    end.e();
                }
            }
        }).start();
    }

    private float shownOffset() {
        return peekController != null ? peekController.holdOffset : 0;
    }

    private float hiddenOffset(View sheet) {
        return -(sheet.getHeight() + sheet.getTop());
    }

    private SheetCallback callback() {
        SheetPeekController controller = peekController;
        if (controller != null && controller.callback instanceof SheetCallback) {
            return (SheetCallback) controller.callback;
        }
        return null;
    }
}
