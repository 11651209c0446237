/*
 * Wraps any View so it can serve as a SmartRefreshLayout header. If the view itself implements
 * RefreshHeader, most callbacks are forwarded to it. If it does not, the wrapper answers from the
 * view's layout params or does nothing. Each forwarding method checks that the component is
 * non-null and not this wrapper, since forwarding to itself would recurse. A footer wrapper
 * holding a FooterComponent, or the reverse, gets a flipped view here and shifted states in
 * onStateChanged.
 */
package refresh.wrapper;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import constant.RefreshState;
import constant.SpinnerStyle;
import refresh2.FooterComponent;
import refresh2.RefreshFooter;
import refresh2.RefreshHeader;
import refresh2.RefreshKernel;

public abstract class RefreshComponentWrapper extends RelativeLayout implements RefreshHeader {

    /**
     * Non-null only when the wrapped view implements RefreshHeader. Null means the wrapper handles
     * callbacks itself.
     */
    public RefreshHeader wrappedRefreshComponent;
    public View wrappedView;
    /**
     * Cache for getSpinnerStyle; once set, later calls return it without looking at the view
     * again.
     */
    public SpinnerStyle wrappedSpinnerStyle;

    public RefreshComponentWrapper(@NonNull View wrappedView) {
        super(wrappedView.getContext(), null, 0);
        RefreshHeader refreshComponent = null;
        if (wrappedView instanceof RefreshHeader) {
            refreshComponent = (RefreshHeader)wrappedView;
        }
        this.wrappedView = wrappedView;
        this.wrappedRefreshComponent = refreshComponent;
        // With FLIP style and mismatched ends, setting scaleY to -1 mirrors the wrapped view
        // vertically. Both branches have that same effect.
        if ((this instanceof RefreshFooter) && (refreshComponent instanceof FooterComponent) && refreshComponent.getSpinnerStyle() == SpinnerStyle.FLIP) {
            refreshComponent.getView().setScaleY(-1);
        } else if ((this instanceof FooterComponent) && (wrappedRefreshComponent instanceof RefreshFooter) && wrappedRefreshComponent.getSpinnerStyle() == SpinnerStyle.FLIP) {
            refreshComponent.getView().setScaleY(-1);
        }
    }

    /**
     * With no wrapped component, reads field a from the view's SmartRefreshLayout.f params. It
     * stores that value in the layout's O0 or P0, depending on whether this wrapper equals F0 or
     * G0. A Paint goes into I0 only when I0 is still null and the value is non-zero.
     */
    @Override
    public final void onInitialized(@NonNull SmartRefreshLayout.g_2 layout, int height, int extendHeight) {
        RefreshHeader refreshComponent = this.wrappedRefreshComponent;
        if (refreshComponent != null && refreshComponent != this) {
            refreshComponent.onInitialized(layout, height, extendHeight);
        } else if (wrappedView != null) {
            ViewGroup.LayoutParams params = this.wrappedView.getLayoutParams();
            if (params instanceof SmartRefreshLayout.f) {
                SmartRefreshLayout.f lp = (SmartRefreshLayout.f) params;
                int ch = lp.a;
                SmartRefreshLayout smartRefreshLayout = layout.this$0;
                if (smartRefreshLayout.I0 == null && ch != 0) {
                    smartRefreshLayout.I0 = new Paint();
                }
                // This uses the overridden equals below, so it also matches when F0 is a header
                // whose getView is the wrapped view.
                if (equals(layout.this$0.F0)) {
                    layout.this$0.O0 = ch;
                } else if (equals(layout.this$0.G0)) {
                    layout.this$0.P0 = ch;
                }
            }
        }
    }

    @Override
    public final void setPrimaryColors(@ColorInt int... colors) {
        // With no wrapped component, the colors are dropped.
        RefreshHeader refreshComponent = this.wrappedRefreshComponent;
        if (refreshComponent != null && refreshComponent != this) {
            refreshComponent.setPrimaryColors(colors);
        }
    }

    /**
     * Besides identity, it equals any RefreshHeader whose getView is the same view this wrapper
     * presents. So a wrapper and the component it wraps compare equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (super.equals(obj)) {
            return true;
        }
        if (obj instanceof RefreshHeader) {
            View view = wrappedView == null ? this : wrappedView;
            return view == ((RefreshHeader) obj).getView();
        }
        return false;
    }

    /**
     * Tries each source in turn: the cached value, then the wrapped component's style (not
     * cached), then field b of the f params (cached). Next, when the height is 0 or MATCH_PARENT,
     * it takes a scalable style; otherwise it returns DEFAULT. For example, a plain view with
     * height MATCH_PARENT and a null b gets the first scalable style found.
     */
    @Override
    public final @NonNull
    SpinnerStyle getSpinnerStyle() {
        if (wrappedSpinnerStyle != null) {
            return wrappedSpinnerStyle;
        }

        RefreshHeader refreshComponent = this.wrappedRefreshComponent;
        if (refreshComponent != null && refreshComponent != this) {
            return refreshComponent.getSpinnerStyle();
        }

        if (wrappedView != null) {
            ViewGroup.LayoutParams params = this.wrappedView.getLayoutParams();
            if (params instanceof SmartRefreshLayout.f) {
                SmartRefreshLayout.f lp = (SmartRefreshLayout.f) params;
                // A null b leaves the cache null, so the height check below still runs.
                wrappedSpinnerStyle = lp.b;
                if (wrappedSpinnerStyle != null) {
                    return wrappedSpinnerStyle;
                }
            }
            if (params != null && (params.height == 0 || params.height == ViewGroup.LayoutParams.MATCH_PARENT)) {
                SpinnerStyle[] styles = SpinnerStyle.ALL_STYLES;
                // Only the first five entries are checked; if none of them is scalable, it falls
                // through to DEFAULT.
                for (int i = 0; i < 5; i++) {
                    SpinnerStyle style = styles[i];
                    if (style.scalable) {
                        wrappedSpinnerStyle = style;
                        return style;
                    }
                }
            }

        }
        // Once DEFAULT is cached, later changes to the view's params no longer change the result.
        wrappedSpinnerStyle = SpinnerStyle.DEFAULT;
        return wrappedSpinnerStyle;
    }

    /**
     * This and the other pure forwarding callbacks have no effect when nothing is wrapped.
     */
    @Override
    public final void onStartAnimator(@NonNull SmartRefreshLayout refreshLayout, int height, int extendHeight) {
        RefreshHeader refreshComponent = this.wrappedRefreshComponent;
        if (refreshComponent != null && refreshComponent != this) {
            refreshComponent.onStartAnimator(refreshLayout, height, extendHeight);
        }
    }

    @Override
    public final void onReleased(@NonNull RefreshKernel refreshKernel, int height, int extendHeight) {
        RefreshHeader refreshComponent = this.wrappedRefreshComponent;
        if (refreshComponent != null && refreshComponent != this) {
            refreshComponent.onReleased(refreshKernel, height, extendHeight);
        }
    }

    @Override
    public final void onReset() {

    }

    @Override
    public final int onFinish(@NonNull RefreshKernel refreshKernel, boolean success) {
        RefreshHeader refreshComponent = this.wrappedRefreshComponent;
        if (refreshComponent != null && refreshComponent != this) {
            // Returns the component's own result; with nothing wrapped, the result is 0.
            return refreshComponent.onFinish(refreshKernel, success);
        }
        return 0;
    }

    @Override
    public final boolean isSupportHorizontalDrag() {
        RefreshHeader refreshComponent = this.wrappedRefreshComponent;
        // False unless a wrapped component exists and supports horizontal drag.
        return refreshComponent != null && refreshComponent != this && refreshComponent.isSupportHorizontalDrag();
    }

    @Override
    public final void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
        RefreshHeader refreshComponent = this.wrappedRefreshComponent;
        if (refreshComponent != null && refreshComponent != this) {
            refreshComponent.onHorizontalDrag(percentX, offsetX, offsetMax);
        }
    }

    @Override
    public final void onMoving(float percent, int offset, int height, int maxDragHeight, boolean isDragging) {
        RefreshHeader refreshComponent = this.wrappedRefreshComponent;
        if (refreshComponent != null && refreshComponent != this) {
            refreshComponent.onMoving(percent, offset, height, maxDragHeight, isDragging);
        }
    }

    @Override
    public final void onStateChanged(@NonNull RefreshKernel refreshKernel, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        RefreshHeader refreshComponent = this.wrappedRefreshComponent;
        if (refreshComponent != null && refreshComponent != this) {
            // Shift states by one when the wrapper and the wrapped component sit on opposite ends
            if (this instanceof RefreshFooter && refreshComponent instanceof FooterComponent) {
                // A non-two-level footer state maps to the previous enum constant, so ordinal 7
                // becomes ordinal 6. Two-level states pass through unchanged.
                if (oldState.isFooter && oldState.isFooter && !oldState.isTwoLevel) {
                    RefreshState[] states = RefreshState.values();
                    oldState = states[oldState.ordinal() - 1];
                }
                if (newState.isFooter && newState.isFooter && !newState.isTwoLevel) {
                    RefreshState[] states = RefreshState.values();
                    newState = states[newState.ordinal() - 1];
                }
            } else if (this instanceof FooterComponent && wrappedRefreshComponent instanceof RefreshFooter) {
                // In the reverse pairing, a non-two-level header state maps to the next constant,
                // from ordinal n to n + 1.
                if (oldState.isHeader && oldState.isHeader && !oldState.isTwoLevel) {
                    RefreshState[] states = RefreshState.values();
                    oldState = states[oldState.ordinal() + 1];
                }
                if (newState.isHeader && newState.isHeader && !newState.isTwoLevel) {
                    RefreshState[] states = RefreshState.values();
                    newState = states[newState.ordinal() + 1];
                }
            }
            refreshComponent.onStateChanged(refreshKernel, oldState, newState);
        }
    }

    /**
     * Falls back to the wrapper itself when no view is set, the same choice equals makes.
     */
    @Override
    public final @NonNull
    View getView() {
        return wrappedView == null ? this : wrappedView;
    }

    /**
     * False when the wrapped component is not a RefreshFooter; otherwise forwards the call and
     * returns its result.
     */
    @SuppressLint("RestrictedApi")
    public final boolean setNoMoreData(boolean enabled) {
        RefreshHeader refreshComponent = this.wrappedRefreshComponent;
        return refreshComponent instanceof RefreshFooter && ((RefreshFooter)refreshComponent).setNoMoreData(enabled);
    }
}
