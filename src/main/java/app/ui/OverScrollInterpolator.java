/*
 * Supplies a viscous-fluid interpolation curve that is scaled so input 0 maps to 0 and input 1
 * maps to 1. It also provides static helpers for measuring a view before layout and for testing
 * whether the view under a touch point can still scroll vertically. canScrollUpAt and
 * canScrollDownAt walk down from a content view to the topmost visible child under the point. At
 * each level, isPointInChild translates the point into that child's coordinates. The walk ends at
 * a view that can scroll in the asked direction, at a child carrying a marker tag, or where no
 * child contains the point.
 */
package app.ui;

import android.content.res.Resources;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingParent;
import androidx.core.view.ScrollingView;
import androidx.viewpager.widget.ViewPager;

import app.crypto.AppUtils;
import albevo.tick.kypolaris.R;

/** 粘性流体插值器，附带判断触点处 View 滚动状态及测量高度的工具方法 */
public final class OverScrollInterpolator implements Interpolator {

    public static float density = Resources.getSystem().getDisplayMetrics().density;

    /**
     * The input is scaled by 8 first. Below scaled 1 the curve is x − (1 − e^−x): for input 0.1, x
     * = 0.8 and the result is 0.8 − 0.551 ≈ 0.249. From scaled 1 on, the value comes from b_2.b
     * with e^(1−x) and two fixed constants.
     */
    public static float viscousFluid(float x) {
        x *= 8.0f;
        if (x < 1.0f) {
            x -= (1.0f - (float)Math.exp(-x));
        } else {
            x = android.support.v4.media.session.b_2.b(1.0f, (float)Math.exp(1.0f - x),
                    0.63212055f, 0.36787945f);
        }
        return x;
    }

    /**
     * normalization scales the curve so input 1 gives 1. offsetConstant is what remains of 1 after
     * that scaling, which only float rounding makes nonzero.
     */
    public static final float normalization = 1.0f / viscousFluid(1.0f);
    public static final float offsetConstant = 1.0f - viscousFluid(1.0f) * normalization;

    @Override
    public float getInterpolation(float input) {
        float interpolated = normalization * viscousFluid(input);
        // The offset is added only to positive values, so input 0 still maps to exactly 0.
        if (interpolated > 0) {
            interpolated += offsetConstant;
        }
        return interpolated;
    }

    public static int measureHeight(View headerOrFooter) {
        int height = 0;
        ViewGroup.LayoutParams lp = headerOrFooter.getLayoutParams();
        // The fallback params are used only for this measurement and are not set on the view.
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // A parent spec of 0 is UNSPECIFIED with size 0. A fixed lp.width becomes an EXACTLY spec,
        // while MATCH_PARENT and WRAP_CONTENT leave the width unconstrained.
        int widthSpec = ViewGroup.getChildMeasureSpec(0, 0, lp.width);
        int heightSpec;
        if (lp.height > 0) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY);
        } else {
            heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        // measure() overwrites the view's measured size; the next layout pass measures it again
        // with its real parent's specs.
        headerOrFooter.measure(widthSpec, heightSpec);
        height = headerOrFooter.getMeasuredHeight();
        return height;
    }

    public static int dpToPx(float dpValue) {
        // Rounds half up using the system display density: 10dp at density 2.75 gives 27.5 + 0.5 =
        // 28px.
        return (int) (dpValue * density + 0.5f);
    }

    public static boolean isPointInChild(@NonNull View parent, @NonNull View child, float x, float y, PointF point) {
        if(child.getVisibility()!=View.VISIBLE){return false;}
        boolean isPointInChildBounds;
        float[] localXY = new float[]{x, y};
        // x and y are in the parent's coordinates. Adding the parent's scroll and subtracting the
        // child's left and top gives child-local values. For example, x 50, scrollX 0 and left 30
        // give a local x of 20.
        localXY[0] = parent.getScrollX() - child.getLeft() + x;
        localXY[1] = y + (parent.getScrollY() - child.getTop());
        // Bounds are half-open: a point exactly at the width or height falls outside.
        isPointInChildBounds = localXY[0] >= 0 && localXY[1] >= 0 && localXY[0] < child.getWidth() && localXY[1] < child.getHeight();
        if (isPointInChildBounds) {
            // point receives the local-minus-parent offset (−30 in the example), not the local
            // position. Callers add it to move a touch point into the child and subtract it to
            // move back.
            point.set(localXY[0] - x, localXY[1] - y);
        }
        return isPointInChildBounds;
    }

    /** 是否为可滚动的容器 View */
    public static boolean isScrollableContainer(View view) {
        // TabIndicator is rejected before the type checks, even if it implements one of the
        // scrolling interfaces.
        if (view instanceof TabIndicator) {
            return false;
        }
        if(view instanceof AbsListView
                || view instanceof ScrollView
                || view instanceof ViewPager
                || view instanceof ScrollingView
                || view instanceof WebView
                || view instanceof NestedScrollingChild
                || view instanceof NestedScrollingParent
        ){return true;} else{return false;}
    }

    /** 逐层检查触点下的子 View，内容已不能向上滚动时返回 true */
    public static boolean canScrollUpAt(@NonNull View content, PointF touchPoint) {
        // A visible view that can still scroll up ends the walk with false.
        if(content.canScrollVertically(-1)&&content.getVisibility()==View.VISIBLE){return false;}
        if (content instanceof ViewGroup && touchPoint != null) {
            ViewGroup viewGroup = (ViewGroup) content;
            int count = viewGroup.getChildCount();
            PointF localTouch = new PointF();
            // Counts down from the last child, which is drawn on top, and stops at the first child
            // that contains the point.
            for (int i = count; i > 0; ) {
                View child = viewGroup.getChildAt(--i);
                if (isPointInChild(viewGroup, child, touchPoint.x, touchPoint.y, localTouch)) {
                    Object tag = child.getTag(R.id.srl_tag);
                    // A child whose srl_tag tag equals either marker string stops the descent and
                    // yields false; any other hit child is searched recursively.
                    if(!AppUtils.xorDecrypt(new byte[]{}, new byte[]{})
                            .equals(tag)
                            &&
                            !AppUtils.xorDecrypt(new byte[]{}, new byte[]{})
                            .equals(tag)) {
                        // The point is shifted into the child's coordinates for the recursive call
                        // and shifted back afterwards, so the caller's PointF is unchanged on
                        // return.
                        touchPoint.offset(localTouch.x, localTouch.y);
                        boolean canScrollUp = canScrollUpAt(child, touchPoint);
                        touchPoint.offset(-localTouch.x, -localTouch.y);
                        return canScrollUp;
                    }
                    return false;
                }
            }
        }
        // Reached when content is not a ViewGroup, the point is null, or no visible child contains
        // the point.
        return true;
    }


    /** 逐层检查触点下的子 View，内容已不能向下滚动时返回 true */
    public static boolean canScrollDownAt(@NonNull View content, PointF touchPoint, boolean isSupportNestedScroll) {
        if(content.canScrollVertically(1)&&content.getVisibility()==View.VISIBLE){return false;}
        // Descends only into ViewGroups that are not list, scroll, web or nested-scrolling-child
        // views, and always into a TabIndicator. Unlike isScrollableContainer, this check does not
        // exclude ViewPager or NestedScrollingParent.
        if (content instanceof ViewGroup && touchPoint != null
                && (content instanceof TabIndicator
                || !(content instanceof AbsListView)
                && !(content instanceof ScrollView)
                && !(content instanceof ScrollingView)
                && !(content instanceof WebView)
                && !(content instanceof NestedScrollingChild))) {
            ViewGroup viewGroup = (ViewGroup) content;
            int count = viewGroup.getChildCount();
            PointF localTouch = new PointF();
            for (int i = count; i > 0; ) {
                View child = viewGroup.getChildAt(--i);
                if (isPointInChild(viewGroup, child, touchPoint.x, touchPoint.y, localTouch)) {
                    Object tag = child.getTag(R.id.srl_tag);
                    if(!AppUtils.xorDecrypt(new byte[]{}, new byte[]{})
                            .equals(tag)
                            &&
                            !AppUtils.xorDecrypt(new byte[]{}, new byte[]{})
                            .equals(tag)) {
                        touchPoint.offset(localTouch.x, localTouch.y);
                        boolean canScrollDown = canScrollDownAt(child, touchPoint, isSupportNestedScroll);
                        touchPoint.offset(-localTouch.x, -localTouch.y);
                        return canScrollDown;
                    }
                    return false;
                }
            }
        }
        // At the view where the walk stops, the result is true when nested scroll is supported or
        // when this view can still scroll up.
        return isSupportNestedScroll || content.canScrollVertically(-1);
    }
}
