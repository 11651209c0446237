package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import io.RefreshLayout;

public abstract class WrapperLayout extends RelativeLayout implements TabIndicator {
    public TabIndicator delegate;

    public Mode cachedStyle;

    public View wrapped;

    public WrapperLayout(Context context) {
        super(context, null, 0);
    }

    public WrapperLayout(@NonNull View wrappedView) {
        super(wrappedView.getContext(), null, 0);
        this.wrapped = wrappedView;
        this.delegate = (wrapped instanceof TabIndicator) ? (TabIndicator) wrapped : null;
        // mirror the wrapped view when header and footer roles are swapped in locked mode
        if ((this instanceof NoMoreDataFooter &&  this.delegate instanceof OfferTabContract && this.delegate.getDefaultIndicator() == Mode.LOCKED)
                || (this instanceof OfferTabContract &&
                this.delegate instanceof NoMoreDataFooter && this.delegate.getDefaultIndicator() == Mode.LOCKED)) {
            this.delegate.getView().setScaleY(-1);
        }
    }

    @Override
    public boolean isExpanded() {
        return delegate != null &&  this.delegate != this && this.delegate.isExpanded();
    }

    public void setIndicatorColors(@ColorInt int... colors) {
        if (this.delegate != null &&  this.delegate != this) {
            this.delegate.setIndicatorColors(colors);
        }
    }

    @SuppressLint("RestrictedApi")
    public boolean setNoMoreData(boolean noMoreData) {
        return this.delegate instanceof NoMoreDataFooter && ((NoMoreDataFooter) this.delegate).setNoMoreData(noMoreData);
    }

    @Override
    @NonNull
    public final Mode getDefaultIndicator() {
        if (this.cachedStyle != null) {
            return this.cachedStyle;
        }
        if (delegate != null &&  this.delegate != this) {
            return this.delegate.getDefaultIndicator();
        }
        if (wrapped != null) {
            ViewGroup.LayoutParams lp = wrapped.getLayoutParams();
            if (lp instanceof RefreshLayout.LayoutParams) {
                this.cachedStyle = ((RefreshLayout.LayoutParams) lp).mode;
                if (this.cachedStyle != null) {
                    return this.cachedStyle;
                }
            }
            if (lp != null && (lp.height == 0 || lp.height == -1)) {
                Mode[] all = Mode.ALL;
                for (int i = 0; i < 5; i++) {
                    Mode style = all[i];
                    if (style.fillsParent) {
                        this.cachedStyle = style;
                        return style;
                    }
                }
            }
        }
        return this.cachedStyle =  Mode.DEFAULT ;
    }

    public int measureSpace(@NonNull RefreshKernel kernel, boolean paramBoolean) {
        if (this.delegate != null &&  this.delegate != this) {
            return this.delegate.measureSpace(kernel, paramBoolean);
        }
        return 0;
    }

    @NonNull
    public final View getView() {
        return wrapped == null ? this : wrapped;
    }

    public void layoutChildren(@NonNull RefreshLayout paramRefreshLayout, int paramInt1, int paramInt2) {
        if (delegate != null &&  this.delegate != this) {
            this.delegate.layoutChildren(paramRefreshLayout, paramInt1, paramInt2);
        }
    }

    public final void onSwipe(float paramFloat, int paramInt1, int paramInt2, int paramInt3,
                              boolean paramBoolean) {
        if (delegate != null  &&  this.delegate != this) {
            this.delegate.onSwipe(paramFloat, paramInt1, paramInt2, paramInt3, paramBoolean);
        }
    }

    public final void onScroll(float paramFloat, int paramInt1, int paramInt2) {
        if (delegate != null  &&  this.delegate != this) {
            this.delegate.onScroll(paramFloat, paramInt1, paramInt2);
        }
    }

    @Override
    public void onLayoutChanged(@NonNull RefreshKernel kernel, @NonNull SdkState oldState,
                                @NonNull SdkState newState) {
        if (this.delegate != null &&  this.delegate != this) {
            // shift states by one when header and footer roles are swapped
            if (this instanceof NoMoreDataFooter &&  this.delegate instanceof OfferTabContract) {
                if (oldState.canGoBack && !oldState.pinned) {
                    oldState = SdkState.values()[oldState.ordinal() - 1];
                }
                if (newState.canGoBack && !newState.pinned) {
                    newState = SdkState.values()[newState.ordinal() - 1];
                }
            } else if (this instanceof OfferTabContract &&  this.delegate instanceof NoMoreDataFooter) {
                if (oldState.canGoForward && !oldState.pinned) {
                    oldState = SdkState.values()[oldState.ordinal() + 1];
                }
                if (newState.canGoForward && !newState.pinned) {
                    newState = SdkState.values()[newState.ordinal() + 1];
                }
            }
            if (this.delegate != null) {
                this.delegate.onLayoutChanged(kernel, oldState, newState);
            }
        }
    }

    @Override
    public void bindTab(@NonNull RefreshKernel kernel, int paramInt1, int paramInt2) {
        if (delegate != null  && this.delegate != this) {
            this.delegate.bindTab(kernel, paramInt1, paramInt2);
        }
    }

    @Override
    public void bindHeader(@NonNull RefreshLayout.RefreshLayoutState layoutState, int paramInt1, int paramInt2) {
        if (this.delegate != null &&  this.delegate != this) {
            this.delegate.bindHeader(layoutState, paramInt1, paramInt2);
        } else if (this.wrapped != null) {
            ViewGroup.LayoutParams lp = this.wrapped.getLayoutParams();
            if (lp instanceof RefreshLayout.LayoutParams) {
                layoutState.bindState(this, ((RefreshLayout.LayoutParams) lp).state);
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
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
