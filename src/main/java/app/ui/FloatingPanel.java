/*
 * A full-screen relative layout that hosts a draggable floating icon and an exit target. The
 * constructor wires up its helpers: DragHandler, OwnerRef, a drag-target listener and a
 * press-scale touch listener. It seeds a PopupPositioner with the starting side and vertical
 * ratio, inflates the layout, and prepares appear and disappear scale animators that stay disabled
 * until a caller enables them. On each layout pass the positioner receives the new bounds and
 * computes the icon's rectangle. When the layout changed, DragHandler moves the icon there and
 * attachDragView lays a transparent touch view over it.
 */
package app.ui;

import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import app.widget.ClickHandler;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import albevo.tick.kypolaris.R;

public final class FloatingPanel extends RelativeLayout implements Marker4 {
    public static final int DEFAULT_STATE = 0;

    public View floatingIcon;
    public ClickHandler clickHandler;
    /**
     * Read by DragHandler.moveTo; exit-zone detection, vibration and exit-view scaling run only
     * while this is true.
     */
    public boolean hapticEnabled;
    /**
     * While false, DragHandler.moveTo keeps the icon at its current left/top instead of the
     * requested point.
     */
    public AtomicBoolean isDragging;
    // Toggle flag for stepping into exit zone
    public boolean inExitZone;
    /**
     * Top-left of the icon in panel coordinates, written by DragHandler.moveTo and read by
     * attachDragView to place the drag view.
     */
    public Point iconPosition;
    public AtomicLong lastEventTime;
    public View exitGradient;
    public View exitView;
    /**
     * Largest center-to-center distance, in pixels, at which the icon counts as inside the exit
     * zone.
     */
    public float exitRadius;
    public DragTarget host;
    public OwnerRef dragCallback;
    public PopupPositioner viewport;
    public DragHandler dragHandler;
    public DragTarget.Listener animationListener; // Listener handed to the drag target.
    public View.OnTouchListener pressScaleListener;

    public Marker4 selfRef;

    public FloatingPanel(Context context, @NonNull FloatingDragger host, @NonNull PointF initialPosition) {
        super(context);

        // Save settings.
        this.hapticEnabled = true;
        this.isDragging = new AtomicBoolean(false);
        this.inExitZone = false;
        this.iconPosition = new Point();
        this.lastEventTime = new AtomicLong(0);

        this.dragCallback = new OwnerRef(this);
        this.dragHandler = new DragHandler(this);
        this.animationListener = new DragTarget.Listener(this) {
        };
        // onTouch returns false, so the event still reaches other touch handling; this listener
        // only adds visual press feedback.
        this.pressScaleListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Shrink the touched view while it is pressed.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    view.setScaleX(0.9f);
                    view.setScaleY(0.9f);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    view.setScaleX(1.0f);
                    view.setScaleY(1.0f);
                }
                return false;
            }
        };

        this.host = host;

        this.viewport = new PopupPositioner(getResources().getDisplayMetrics());
        // x is truncated to an int side value, while y is kept as a fractional vertical ratio, so
        // the two coordinates of the point mean different things.
        this.viewport.side = (int) initialPosition.x;
        this.viewport.verticalRatio = initialPosition.y;
        Log.d(PopupPositioner.TAG, app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + this.viewport.side + app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + this.viewport.verticalRatio);

        new PlaceholderLayout(context);

        // Inflate the layout for the view.
        LayoutInflater.from(getContext()).inflate(R.layout.je_cnp5_kcy4, this, true);

        // Subviews
        this.exitGradient = findViewById(R.id.view_exit_gradient);
        this.exitView = findViewById(R.id.view_exit);

        // Dimensions
        getResources().getDimensionPixelSize(R.dimen.floating_icon_size);
        // 72 dp converted for the display density, e.g. 216 px at density 3.0.
        this.exitRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72, getResources().getDisplayMetrics());

        setLayoutTransition(new LayoutTransition());

        // Create custom animations for view appearances/disappearances.
        LayoutTransition transition = getLayoutTransition();
        // Appearing animation:
        PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), 0, 1);
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), 0, 1);
        // The animator's target is a placeholder object; LayoutTransition sets the real target to
        // the child view being added or removed when it runs the animation.
        ObjectAnimator appearAnimator = ObjectAnimator.ofPropertyValuesHolder(new Object(), pvhX, pvhY).setDuration(500);
        // Overshoot lets the appearing scale pass 1 before settling, and the anticipate
        // interpolator below pulls back before shrinking to 0.1, each over 500 ms.
        appearAnimator.setInterpolator(new OvershootInterpolator());
        // Bind the appear animation to the view appearance transition.
        transition.setAnimator(LayoutTransition.APPEARING, appearAnimator);

        // Disappearing animation:
        PropertyValuesHolder pvhX2 = PropertyValuesHolder.ofFloat(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), 1, 0.1f);
        PropertyValuesHolder pvhY2 = PropertyValuesHolder.ofFloat(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), 1, 0.1f);
        ObjectAnimator disappearAnimator = ObjectAnimator.ofPropertyValuesHolder(new Object(), pvhX2, pvhY2).setDuration(500);
        disappearAnimator.setInterpolator(new AnticipateInterpolator());
        // Bind the animation to the view disappearance transition.
        transition.setAnimator(LayoutTransition.DISAPPEARING, disappearAnimator);

        // All five transition types start disabled, so adding or removing children animates
        // nothing until a caller enables one, as DragHandler.showExitAnimation does for
        // DISAPPEARING.
        transition.disableTransitionType(LayoutTransition.APPEARING);
        transition.disableTransitionType(LayoutTransition.DISAPPEARING);
        transition.disableTransitionType(LayoutTransition.CHANGE_APPEARING);
        transition.disableTransitionType(LayoutTransition.CHANGE_DISAPPEARING);
        transition.disableTransitionType(LayoutTransition.CHANGING);

        this.selfRef = this;
    }

    public final void attachDragView() {
        final Point baseLocation = this.iconPosition;
        ((FloatingDragger) this.host).detach();

        // The rectangle copies the icon's stored top-left and its current size, so the drag view
        // covers the icon exactly.
        final Rect bounds = new Rect(baseLocation.x, baseLocation.y, baseLocation.x + this.floatingIcon.getWidth(), baseLocation.y + this.floatingIcon.getHeight());

        // Create a transparent drag view over the icon's bounds, once.
        final FloatingDragger dragger = (FloatingDragger) this.host;
        // When the dragger already reports itself attached, no new view is created.
        if (!dragger.attached) {
            dragger.listener = this.animationListener;
            // A plain view, sized to the icon, is added to the dragger's parent and given the
            // dragger's touch listener, so touches over the icon go to the dragger.
            final View dragView = dragger.target = new View(dragger.parentView.getContext());
            dragView.setLayoutParams(new ViewGroup.LayoutParams(bounds.width(), bounds.height()));
            dragger.parentView.addView(dragger.target);
            dragger.target.setOnTouchListener(dragger.touchListener);
            final PointF position = new PointF(bounds.left, bounds.top);
            dragger.target.setX(position.x);
            dragger.target.setY(position.y);
            // The background is transparent, so the overlay receives touches without hiding the
            // icon beneath it.
            if (dragger.target != null) {
                dragger.target.setBackgroundColor(Color.TRANSPARENT);
            }
            dragger.attached = true;
        }
    }

    /**
     * Returns whether the floating icon is inside the exit zone.
     */
    public final boolean isInExitZone() {
        // This is done by calculating the distance between the center-point of the floating icon and the center point of the 'exit' view.
        final PointF exitPosition = new PointF(this.exitView.getX() + this.exitView.getWidth() / 2, this.exitView.getY() + this.exitView.getHeight() / 2);
        // Centers use integer halves of the sizes; a 101 px wide view contributes 50.
        final PointF iconPosition = new PointF(this.floatingIcon.getX() + this.floatingIcon.getWidth() / 2, this.floatingIcon.getY() + this.floatingIcon.getHeight() / 2);

        // This is the Euclidean distance between the centers, with the boundary inclusive. For
        // example, offsets of 30 px and 40 px give 50 px, which is inside a 216 px radius.
        return Math.sqrt(Math.pow(exitPosition.x - iconPosition.x, 2) + Math.pow(exitPosition.y - iconPosition.y, 2)) <= this.exitRadius;
    }

    /**
     * Hands the bounds Android assigns on `onLayout` to the positioner and, when the layout changed, moves the floating icon
     * to where the positioner places it.
     */
    @Override
    public final void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        super.onLayout(changed, l, t, r, b);
        // l, t, r and b are this panel's bounds relative to its parent, and they become the
        // positioner's anchor.
        final Rect screenBounds = new Rect(l, t, r, b);

        Log.d(PopupPositioner.TAG, app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + screenBounds.width() + app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + screenBounds.height());

        // Store the base window size in the positioner.
        this.viewport.anchorBounds = screenBounds;

        // Process the bounds using our positioner.
        final Rect layoutBound = viewport.newSide(new Rect(0, 0, this.floatingIcon.getWidth(), this.floatingIcon.getHeight()));

        // The positioner is updated on every pass, but the icon is moved and the drag view
        // attached only when the layout actually changed.
        if (changed) {
            if (this.floatingIcon != null) {
                // Adding half the icon size turns the positioner's top-left into the center that
                // moveTo expects; moveTo subtracts it again, so while dragging the icon ends up at
                // layoutBound's top-left.
                dragHandler.moveTo(new Point(layoutBound.left + this.floatingIcon.getWidth() / 2, layoutBound.top + this.floatingIcon.getHeight() / 2));
            } else {
                Log.e(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            }
            this.attachDragView();
        }
    }
}
