/*
 * A touch listener for a dialog's decor view. Touches inside the content bounds pass through
 * untouched. Touches outside are copied, rewritten and handed to the dialog's onTouchEvent, which
 * can then treat them as outside touches. The bounds are the content view's frame shifted by the
 * left and top insets taken at construction.
 */
package app.touch;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class TouchOutsideDismissListener implements View.OnTouchListener {
    @NonNull
    public final Dialog dialog;
    public final int insetLeft;
    public final int insetTop;
    /**
     * The window touch slop in pixels for the dialog's context. Below API 28 it is used to place
     * the rewritten event beyond the window edge.
     */
    public final int touchSlop;

    public TouchOutsideDismissListener(@NonNull Dialog dialog, @NonNull Rect insetRect) {
        this.dialog = dialog;
        this.insetLeft = insetRect.left;
        this.insetTop = insetRect.top;
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(@NonNull View decor, @NonNull MotionEvent event) {
        View contentView = decor.findViewById(android.R.id.content);

        // Example: insets of 16 left and 24 top, with content at 0,0 sized 300 by 200, give bounds
        // of 16 to 316 across and 24 to 224 down.
        int left = insetLeft + contentView.getLeft();
        int right = left + contentView.getWidth();
        int top = insetTop + contentView.getTop();
        int bottom = top + contentView.getHeight();
        boolean clickedInContent =
                new RectF(left, top, right, bottom).contains(event.getX(), event.getY());

        /* Delegate the event when it occurs inside the content bounds. */
        if (clickedInContent) return false;

        // Edits go to a copy, so the incoming event is left as delivered.
        MotionEvent cloned = MotionEvent.obtain(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Only a release outside the content is relabeled, so a touch that ends outside reads
            // as ACTION_OUTSIDE.
            cloned.setAction(MotionEvent.ACTION_OUTSIDE);
        }

        // Below API 28, report a press just outside the window so the dialog treats it as an outside touch.
        if (Build.VERSION.SDK_INT < 28) {
            cloned.setAction(MotionEvent.ACTION_DOWN);
            // Example: a slop of 8 places the event at (-9, -9), more than the slop beyond the
            // top-left corner.
            cloned.setLocation(-touchSlop - 1, -touchSlop - 1);
        }

        // performClick runs on the decor for every touch outside the content, including down and
        // move events, before the dialog sees the event.
        decor.performClick();

        // The listener consumes the event only if the dialog reports that it handled the rewritten
        // copy.
        return dialog.onTouchEvent(cloned);
    }
}
