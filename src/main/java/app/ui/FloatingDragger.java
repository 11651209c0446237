/*
 * Drags a floating view inside a container and turns short taps into clicks. On a down event
 * touchListener records the time and start points, shrinks the icon and, when hapticEnabled, fades
 * in the exit area. Moves update the tracked position and start a drag only after the finger
 * travels threshold pixels. On release it fires the click handler for taps under 100 ms, then
 * either hides the icon if it was dropped in the exit zone or bounces it to a screen side chosen
 * by PopupPositioner. Panel state is reached through listener.layout, so listener and target must
 * be set before touches arrive.
 */
package app.ui;

import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicLong;

import app.widget.ClickHandler;

public final class FloatingDragger implements DragTarget {
    public View target;
    public final ViewGroup parentView;
    /**
     * detach removes target only while this is true.
     */
    public boolean attached;
    /**
     * Set once the finger has moved at least threshold pixels since the down event; cleared on
     * each down.
     */
    public boolean dragStarted;
    /**
     * Minimum movement, in raw screen pixels, before a move counts as a drag.
     */
    public int threshold;
    /**
     * Time of the last down event in milliseconds, compared on release to detect a tap.
     */
    public AtomicLong downTime = new AtomicLong(0L);
    /**
     * View position at the down event; the drag distance is measured from here.
     */
    public PointF originPos = new PointF();
    /**
     * Position the view should take, given the total finger movement since the down event.
     */
    public PointF currentPos = new PointF();
    /**
     * Last raw finger point, so each move adds only the change since the previous event.
     */
    public PointF touchPos = new PointF();
    public DragTarget.Listener listener;

    public FloatingDragger(@NonNull ViewGroup container, int threshold) {
        parentView = container;
        this.threshold = threshold;
    }

    public View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public final boolean onTouch(View view, MotionEvent event) {
            // Action codes below are 0 down, 1 up and 2 move; any other action returns false and
            // is not consumed.
            int action = event.getAction();
            boolean pastThreshold = false;
            if (action != 0) {
                if (action == 1) {
                    // A release within 100 ms of the down counts as a tap and fires the click
                    // handler, whether or not a drag started.
                    long elapsed = System.currentTimeMillis() - downTime.get();
                    if (elapsed < 100) {
                        ClickHandler handler = ((DragTarget.Listener) listener).layout.clickHandler;
                        if (handler != null) {
                            handler.onClick();
                        }
                    }
                    // Without a drag only the exit animation runs, and the icon stays where it is.
                    if (!dragStarted) {
                        ((DragTarget.Listener) listener).layout.dragHandler.showExitAnimation();
                    } else {
                        DragTarget.Listener listener = FloatingDragger.this.listener;
                        float x = currentPos.x;
                        DragTarget.Listener panel = (DragTarget.Listener) listener;
                        panel.layout.dragHandler.showExitAnimation();
                        FloatingPanel handler2 = panel.layout;
                        // With hapticEnabled and the icon over the exit zone, the drop hides the
                        // icon instead of snapping it to a side.
                        if ((handler2.hapticEnabled) && handler2.isInExitZone()) {
                            ((FloatingPanel) handler2.selfRef).floatingIcon.setVisibility(View.GONE);
                        } else {
                            DragHandler drag = handler2.dragHandler;
                            // Otherwise an animator is built to move the icon from its current
                            // bounds to a screen side.
                            PopupAnimator animator = new PopupAnimator(drag.owner.getResources().getDisplayMetrics(), drag.owner.dragCallback, new ListenerAdapter(drag));
                            View icon = drag.owner.floatingIcon;
                            int left = (int) icon.getX();
                            int top = (int) icon.getY();
                            int right = left + icon.getWidth();
                            int bottom = top + icon.getHeight();
                            Rect iconRect = new Rect(left, top, right, bottom);
                            PopupPositioner positioner = drag.owner.viewport;
                            // The side and ratios are computed against anchorBounds, so an
                            // IllegalStateException is thrown when it is absent.
                            if (positioner.anchorBounds == null) {
                                throw new IllegalStateException(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                            }
                            Point center = PopupPositioner.centerOf(iconRect);
                            // Side 1 when the icon centre lies in the left half of anchorBounds,
                            // else 2; a centre x of 300 in a 1080-wide area gives 0.28, so side 1.
                            positioner.side = ((float) center.x / (float) positioner.anchorBounds.width()) < 0.5F ? 1 : 2;
                            Point center2 = PopupPositioner.centerOf(iconRect);
                            // Vertical position as a fraction of the area height; a centre y of
                            // 960 in 1920 gives 0.5.
                            positioner.verticalRatio = (float) center2.y / (float) positioner.anchorBounds.height();
                            String tag = PopupPositioner.TAG;
                            String y = app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + iconRect.top + app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + iconRect.height() + app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + PopupPositioner.centerOf(iconRect).y + app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + positioner.anchorBounds.height() + app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + positioner.verticalRatio;
                            Log.d(tag, y);
                            PopupPositioner placer = drag.owner.viewport;
                            BounceInterpolator interpolator = new BounceInterpolator();
                            animator.startRect = new Rect(iconRect);
                            // The end rectangle comes from newSide after side and verticalRatio
                            // have been updated for this drop.
                            Rect placed = placer.newSide(iconRect);
                            animator.endRect = placed;
                            float dx = placed.left - iconRect.left;
                            float dy = placed.top - iconRect.top;
                            // Straight-line distance in pixels between the start and end corners;
                            // dx 300 and dy 400 give 500 px, which at density 2.0 yields 250 + 200
                            // = 450 ms.
                            double distance = Math.sqrt(Math.pow(dx, 2.0D) + Math.pow(dy, 2.0D));
                            // 200 ms plus one millisecond per dp travelled
                            int duration = (int) (distance / animator.displayMetrics.density / 1000.0D * 1000.0D) + 200;
                            ValueAnimator running = animator.animator;
                            // A snap still running from an earlier drop is cancelled so that two
                            // animators never move the icon at once.
                            if (running != null && running.isRunning()) {
                                animator.animator.cancel();
                            }
                            animator.animator = new ValueAnimator();
                            // A fresh animator runs a 0 to 1 fraction with bounce easing and
                            // reports progress to the PopupAnimator's own listeners.
                            animator.animator.setFloatValues(0.0F, 1.0F);
                            animator.animator.setInterpolator(interpolator);
                            animator.animator.setDuration(duration);
                            animator.animator.addUpdateListener(animator.updateListener);
                            animator.animator.addListener(animator.animatorListener);
                            animator.animator.start();
                            Rect endRect = animator.endRect;
                            new Point(endRect.left, endRect.top);
                        }
                    }
                } else if (action == 2) {
                    Log.d(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + event.getRawX() + app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + event.getRawY());
                    // Move: the change since the last event is added to currentPos and this point
                    // is stored, so the total offset follows the finger.
                    float dx = event.getRawX() - touchPos.x;
                    float dy = event.getRawY() - touchPos.y;
                    currentPos.offset(dx, dy);
                    touchPos.set(event.getRawX(), event.getRawY());
                    // Until a drag starts, movement shorter than threshold from originPos is
                    // consumed without moving the view; with threshold 10, a 6 by 8 move gives
                    // distance 10, which is not below 10, so the drag starts.
                    if (!dragStarted) {
                        float offsetX = currentPos.x - originPos.x;
                        float offsetY = currentPos.y - originPos.y;
                        double dist = Math.sqrt(Math.pow(offsetX, 2.0D) + Math.pow(offsetY, 2.0D));
                        double threshold = FloatingDragger.this.threshold;
                        if (dist < threshold) {
                            pastThreshold = true;
                        }
                        if (pastThreshold) {
                            return true;
                        }
                    }
                    // The first move past the threshold only marks the drag as started and stamps
                    // lastEventTime; the view first moves on the next move event.
                    if (!dragStarted) {
                        Log.d(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                        dragStarted = true;
                        PointF origin = new PointF(target.getX(), target.getY());
                        DragTarget.Listener panel = (DragTarget.Listener) listener;
                        // lastEventTime is set only when it is zero or below, so an earlier stamp
                        // is kept.
                        if (panel.layout.lastEventTime.get() <= 0) {
                            panel.layout.lastEventTime.set(System.currentTimeMillis());
                        }
                    } else {
                        float posX = currentPos.x;
                        // The view follows currentPos, and the drag handler receives the icon
                        // centre, that is, the top-left corner plus half the icon's width and
                        // height.
                        target.setX(posX);
                        target.setY(currentPos.y);
                        DragTarget.Listener listener = FloatingDragger.this.listener;
                        PointF track = currentPos;
                        DragTarget.Listener panel = (DragTarget.Listener) listener;
                        panel.layout.isDragging.set(true);
                        DragHandler handler = panel.layout.dragHandler;
                        Point point = new Point(
                                (int) posX + panel.layout.floatingIcon.getWidth() / 2,
                                (int) track.y + panel.layout.floatingIcon.getHeight() / 2
                        );
                        handler.moveTo(point);
                    }
                    return true;
                } else {
                    return false;
                }
            } else {
                // Down: the time is stored for tap detection, dragStarted is cleared, and tracking
                // restarts from the view's current position and the raw touch point.
                downTime.set(System.currentTimeMillis());
                Log.d(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                dragStarted = false;
                originPos = new PointF(target.getX(), target.getY());
                currentPos = new PointF(originPos.x, originPos.y);
                touchPos.set(event.getRawX(), event.getRawY());
                DragTarget.Listener listener = FloatingDragger.this.listener;
                float x = currentPos.x;
                DragHandler handler = ((DragTarget.Listener) listener).layout.dragHandler;
                View icon = handler.owner.floatingIcon;
                if (icon != null) {
                    // Shrinks the icon to 90% as touch feedback.
                    icon.setScaleX(0.9F);
                    icon.setScaleY(0.9F);
                }
                FloatingPanel layout = handler.owner;
                // With hapticEnabled, the exit gradient fades in over 300 ms, and the exit view is
                // shown with the APPEARING transition turned on only for that one change.
                if (layout.hapticEnabled) {
                    layout.exitGradient.setAlpha(0.0F);
                    ObjectAnimator.ofFloat(layout.exitGradient, app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                            new float[]{0.0F, 1.0F}).setDuration(300L).start();
                    layout.exitGradient.setVisibility(View.VISIBLE);
                    LayoutTransition transition = layout.getLayoutTransition();
                    transition.enableTransitionType(LayoutTransition.APPEARING);
                    layout.exitView.setVisibility(View.VISIBLE);
                    transition.disableTransitionType(LayoutTransition.APPEARING);
                }
            }
            // Down and up events are consumed.
            return true;
        }
    };

    /**
     * Removes target from the container and clears it, so repeated calls do nothing until attached
     * is set again.
     */
    public final void detach() {
        if (attached) {
            parentView.removeView(target);
            target = null;
            attached = false;
        }
    }

    static {
        app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    }
}
