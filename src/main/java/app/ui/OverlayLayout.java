/*
 * A full-size view, inflated from a layout resource, that is placed on top of a container and
 * later found and removed by its type. findOverlay returns the first direct child that is an
 * OverlayLayout. removeOverlay uses that result to detach the child from its parent, after
 * building a message from the parent's class name. The overlay never takes touches, so input goes
 * to the views below it.
 */
package app.ui;

import static app.crypto.AppUtils.xorDecrypt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import albevo.tick.kypolaris.R;

public final class OverlayLayout extends ConstraintLayout implements
        View.OnClickListener {
    public static final int DEFAULT_CODE = 0;

    public static OverlayLayout findOverlay(ViewGroup group) {
        // Null or childless groups return null without looping; only direct children are searched,
        // never nested ones.
        if (group == null || group.getChildCount() <= 0) {
            return null;
        }

        for (int i = 0, childCount = group.getChildCount(); i < childCount; i++) {
            View child = group.getChildAt(i);
            if (child instanceof OverlayLayout) {
                return (OverlayLayout) child;
            }
        }

        return null;
    }

    @Override
    public final void onClick(View v) {

    }

    /**
     * @param container overlay容器
     */
    public static void removeOverlay(ViewGroup container) {
        if (container == null) {
            return;
        }
        View view = findOverlay(container);
        if (view == null) {
            return;
        }

        // Because findOverlay checks only direct children, the parent here is normally the
        // container itself; the null check covers a view that is already detached.
        final ViewGroup p = (ViewGroup) view.getParent();
        // msg falls back to a decoded string when the view has no parent.
        String msg = p == null ? xorDecrypt(new byte[]{}, new byte[]{}) : p.getClass().getSimpleName();
        StringBuilder sb = new StringBuilder();
        androidx.appcompat.widget.l_2.u(new byte[]{}, new byte[]{}, sb, msg, false);
        if (p != null) {
            p.removeView(view);
        }
    }

    public OverlayLayout(@NonNull Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.tk_bo5f_76us, this);
        // Match-parent params make the overlay cover the whole container it is added to.
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.setOnClickListener(this);
    }

    /**
     * Returning false without calling super means neither this view, its click listener nor its
     * children receive touches.
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // 不消费任何触摸事件
        return false;
    }
}
