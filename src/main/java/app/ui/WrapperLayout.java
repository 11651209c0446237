/*
 * Adapts any View to the SmartRefreshLayout component interface through TabIndicator. When the
 * wrapped view is itself a TabIndicator, it becomes the delegate and the callbacks are forwarded
 * to it; the delegate != this guard keeps a wrapper that delegates to itself from recursing. If a
 * footer-type wrapper holds a header-type delegate, or the reverse, the constructor mirrors the
 * delegate's view for MatchLayout, and onStateChanged translates states between header and footer.
 * getSpinnerStyle works out and caches a style from the delegate, the wrapped view's layout params
 * or its height.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public abstract class WrapperLayout extends RelativeLayout implements TabIndicator {
    /**
     * Null for the Context constructor and when the wrapped view is not a TabIndicator; the
     * forwarding methods then fall back to doing nothing or returning a default.
     */
    public TabIndicator delegate;

    /**
     * Filled by getSpinnerStyle on its layout-param and default paths, and returned unchanged from
     * then on, so later layout-param changes do not alter a chosen style.
     */
    public SpinnerStyle cachedStyle;

    /**
     * Null for the Context constructor; getView and equals then use this wrapper itself.
     */
    public View wrapped;

    public WrapperLayout(Context context) {
        super(context, null, 0);
    }

    public WrapperLayout(@NonNull View wrappedView) {
        super(wrappedView.getContext(), null, 0);
        this.wrapped = wrappedView;
        this.delegate = (wrapped instanceof TabIndicator) ? (TabIndicator) wrapped : null;
        // mirror the wrapped view when header and footer roles are swapped in locked mode
        if ((this instanceof NoMoreDataFooter &&  this.delegate instanceof OfferTabContract && this.delegate.getSpinnerStyle() == SpinnerStyle.MatchLayout)
                || (this instanceof OfferTabContract &&
                this.delegate instanceof NoMoreDataFooter && this.delegate.getSpinnerStyle() == SpinnerStyle.MatchLayout)) {
            this.delegate.getView().setScaleY(-1);
        }
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Without a usable delegate this returns false, so horizontal drag stays off unless the
        // delegate supports it.
        return delegate != null &&  this.delegate != this && this.delegate.isSupportHorizontalDrag();
    }

    public void setPrimaryColors(@ColorInt int... colors) {
        if (this.delegate != null &&  this.delegate != this) {
            this.delegate.setPrimaryColors(colors);
        }
    }

    @SuppressLint("RestrictedApi")
    public boolean setNoMoreData(boolean noMoreData) {
        // Only a NoMoreDataFooter delegate can take the flag; any other delegate, or none, gives
        // false.
        return this.delegate instanceof NoMoreDataFooter && ((NoMoreDataFooter) this.delegate).setNoMoreData(noMoreData);
    }

    @Override
    @NonNull
    public final SpinnerStyle getSpinnerStyle() {
        if (this.cachedStyle != null) {
            return this.cachedStyle;
        }
        // The delegate's answer is returned each time without caching, so it follows changes in
        // the delegate.
        if (delegate != null &&  this.delegate != this) {
            return this.delegate.getSpinnerStyle();
        }
        if (wrapped != null) {
            ViewGroup.LayoutParams lp = wrapped.getLayoutParams();
            // A spinnerStyle set in the wrapped view's SmartRefreshLayout params wins; if it is
            // null, the search continues.
            if (lp instanceof SmartRefreshLayout.LayoutParams) {
                this.cachedStyle = ((SmartRefreshLayout.LayoutParams) lp).spinnerStyle;
                if (this.cachedStyle != null) {
                    return this.cachedStyle;
                }
            }
            // Height 0 or MATCH_PARENT (-1) means the view fills its space, so the first of the
            // first five SpinnerStyle values with scale set is chosen. If none has it, the
            // Translate default below applies.
            if (lp != null && (lp.height == 0 || lp.height == -1)) {
                SpinnerStyle[] all = SpinnerStyle.values;
                for (int i = 0; i < 5; i++) {
                    SpinnerStyle style = all[i];
                    if (style.scale) {
                        this.cachedStyle = style;
                        return style;
                    }
                }
            }
        }
        // Translate is the fallback when nothing else decides, and it is cached as well.
        return this.cachedStyle =  SpinnerStyle.Translate ;
    }

    public int onFinish(@NonNull RefreshLayout layout, boolean paramBoolean) {
        if (this.delegate != null &&  this.delegate != this) {
            return this.delegate.onFinish(layout, paramBoolean);
        }
        // 0 is returned when there is no usable delegate.
        return 0;
    }

    @NonNull
    public final View getView() {
        // Without a wrapped view, the wrapper itself is the view that the refresh layout handles.
        return wrapped == null ? this : wrapped;
    }

    public void onReleased(@NonNull RefreshLayout paramRefreshLayout, int paramInt1, int paramInt2) {
        if (delegate != null &&  this.delegate != this) {
            this.delegate.onReleased(paramRefreshLayout, paramInt1, paramInt2);
        }
    }

    public final void onMoving(boolean paramBoolean, float paramFloat, int paramInt1, int paramInt2,
                              int paramInt3) {
        if (delegate != null  &&  this.delegate != this) {
            this.delegate.onMoving(paramBoolean, paramFloat, paramInt1, paramInt2, paramInt3);
        }
    }

    public final void onHorizontalDrag(float paramFloat, int paramInt1, int paramInt2) {
        if (delegate != null  &&  this.delegate != this) {
            this.delegate.onHorizontalDrag(paramFloat, paramInt1, paramInt2);
        }
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout kernel, @NonNull RefreshState oldState,
                                @NonNull RefreshState newState) {
        if (this.delegate != null &&  this.delegate != this) {
            // shift states by one when header and footer roles are swapped
            if (this instanceof NoMoreDataFooter &&  this.delegate instanceof OfferTabContract) {
                if (oldState.isFooter && !oldState.isTwoLevel) {
                    // The ±1 shift relies on each footer state in RefreshState sitting directly
                    // after its header counterpart; two-level states are not moved. A footer-type
                    // wrapper with a header delegate therefore turns a footer state into the
                    // header state just before it.
                    oldState = RefreshState.values()[oldState.ordinal() - 1];
                }
                if (newState.isFooter && !newState.isTwoLevel) {
                    newState = RefreshState.values()[newState.ordinal() - 1];
                }
            } else if (this instanceof OfferTabContract &&  this.delegate instanceof NoMoreDataFooter) {
                if (oldState.isHeader && !oldState.isTwoLevel) {
                    oldState = RefreshState.values()[oldState.ordinal() + 1];
                }
                if (newState.isHeader && !newState.isTwoLevel) {
                    newState = RefreshState.values()[newState.ordinal() + 1];
                }
            }
            if (this.delegate != null) {
                this.delegate.onStateChanged(kernel, oldState, newState);
            }
        }
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout kernel, int paramInt1, int paramInt2) {
        if (delegate != null  && this.delegate != this) {
            this.delegate.onStartAnimator(kernel, paramInt1, paramInt2);
        }
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel layoutState, int paramInt1, int paramInt2) {
        if (this.delegate != null &&  this.delegate != this) {
            this.delegate.onInitialized(layoutState, paramInt1, paramInt2);
        } else if (this.wrapped != null) {
            ViewGroup.LayoutParams lp = this.wrapped.getLayoutParams();
            if (lp instanceof SmartRefreshLayout.LayoutParams) {
                layoutState.requestDrawBackgroundFor(this, ((SmartRefreshLayout.LayoutParams) lp).backgroundColor);
            }
        }
    }

    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        // as the library's SimpleComponent: a wrapped component opens only through the layout's own autoRefresh/autoLoadMore
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        // Besides plain identity, the wrapper equals any TabIndicator whose getView() returns this
        // wrapper's view, e.g. one that reports the same wrapped view; any non-TabIndicator is
        // unequal.
        boolean bool =  super.equals(obj);
        if (!bool) {
            if (obj instanceof TabIndicator) {
                View v = this.wrapped;
                if ((v == null ? this : v) != ((TabIndicator) obj).getView()) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }
}
