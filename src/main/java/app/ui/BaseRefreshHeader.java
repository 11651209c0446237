/*
 * Implements a pull-to-refresh header for the SmartRefreshLayout kernel, with a title, an arrow
 * image and a progress image whose drawables share one paint color. The kernel arrives in
 * onInitialized, and setPrimaryColors later uses it to repaint the background. Release starts the
 * progress animation through onStartAnimator. onFinish stops that animation, shows a result icon
 * when both icon ids are set, and returns animDuration. onMeasure records the padding and the
 * tallest child once, then reuses them to center the content when the host forces a short exact
 * height.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public abstract class BaseRefreshHeader<T extends BaseRefreshHeader<?>> extends WrapperLayout {

    /*Colors*/
    public RefreshKernel stateListener;
    public int currentColor;
    /**
     * Set only for the length of the kernel call in setPrimaryColors, so a nested call made during
     * that redraw skips the background step.
     */
    public boolean colorChanging;
    /**
     * Set by applyTextColor; while it is true, setPrimaryColors does not apply its second color.
     */
    public boolean colorLocked;

    /*Views*/
    public TextView titleView;
    public ArrowDrawable topDrawable;
    public ImageView arrowView;
    public LoadingSpinnerDrawable bottomDrawable;
    public ImageView progressView;

    public int paddingTopValue;
    public int paddingBottomValue;
    /**
     * Tallest measured child; 0 means onMeasure has not yet captured padding and child heights, so
     * it repeats that first-pass work.
     */
    public int maxChildHeight;

    /*Defaults*/
    public int loadingIconRes = -1;
    /**
     * -1 means unset; onFinish shows an icon only when both loadingIconRes and doneIconRes are
     * set, and otherwise hides the progress view.
     */
    public int doneIconRes = -1;
    public int failedIconRes = -1;
    /**
     * Returned unchanged by onFinish to the refresh layout.
     */
    public int animDuration = 500;

    public BaseRefreshHeader(Context context) {
        super(context);
        // Raw 20 as a placeholder; the first onMeasure overwrites both values with the view's real
        // or defaulted padding.
        this.paddingTopValue = 20;
        this.paddingBottomValue = 20;
        this.maxChildHeight = 0;
        // Stores the Translate spinner style in the inherited cachedStyle field.
        this.cachedStyle = SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
        // An empty color array leaves everything unchanged.
        if (colors.length > 0) {
            // A bitmap background is kept as it is; otherwise only the first color goes to the
            // kernel as the background color.
            if (!(getBackground() instanceof BitmapDrawable) && !colorChanging){
                int color = colors[0];
                colorChanging = true;
                currentColor = color;
                if (stateListener !=null){
                    stateListener.requestDrawBackgroundFor(this, currentColor);
                }
                colorChanging = false;
            }
            // When a second color is present, it becomes the color of the title and both
            // drawables.
            if (!colorLocked){
                if (colors.length > 1){
                    applyTextColor(colors[1]);
                }
                colorLocked = false;
            }
        }
    }

    /**
     * Paints the title and whichever of the two drawables exist, and invalidates each drawable on
     * its image view so it redraws; titleView must already be set.
     */
    public void applyTextColor(@ColorInt int color) {
        colorLocked = true;
        titleView.setTextColor(color);
        if (topDrawable != null) {
            topDrawable.setPaintColor(color);
            arrowView.invalidateDrawable(topDrawable);
        }
        if (bottomDrawable != null) {
            bottomDrawable.setPaintColor(color);
            progressView.invalidateDrawable(bottomDrawable);
        }
    }
    /**
     * Release only starts the progress animation, forwarding the arguments unchanged.
     */
    @Override
    public final void onReleased(@NonNull RefreshLayout refreshHost, int currentStatus, int measureStatus) {
        onStartAnimator(refreshHost,currentStatus,measureStatus);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshController, boolean indeterminate) {
        ImageView spinner = progressView;
        Drawable drawable = spinner.getDrawable();
        // An Animatable drawable is stopped; any other drawable was spun with a view rotation in
        // onStartAnimator, so that rotation is reset to 0 at once.
        if (drawable instanceof Animatable) {
            Animatable animatable = (Animatable) drawable;
            if (animatable.isRunning()) {
                animatable.stop();
            }
        } else {
            spinner.animate().rotation(0).setDuration(0);
        }
        // With both icon ids set, indeterminate picks loadingIconRes when true and doneIconRes
        // when false, and the title color is reset in both cases.
        if (this.loadingIconRes != -1 && this.doneIconRes != -1) {
            if (indeterminate) {
                spinner.setImageResource(this.loadingIconRes);
                titleView.setTextColor(Color.parseColor(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
            } else {
                spinner.setImageResource(this.doneIconRes);
                titleView.setTextColor(Color.parseColor(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
            }
        } else {
            spinner.setVisibility(View.GONE);
        }
        return this.animDuration;
    }
    @Override
    public final void onStartAnimator(@NonNull RefreshLayout refreshController, int currentStatus, int measureStatus) {
        ImageView animView = progressView;
        // Runs only while the progress view is not visible, so repeated calls during one refresh
        // do not restart the animation.
        if(animView.getVisibility() !=View.VISIBLE){
            animView.setVisibility(View.VISIBLE);
            Drawable drawable = progressView.getDrawable();
            if (drawable instanceof Animatable){
                ((Animatable) drawable).start();
            }else {
                // Fallback spin: 36000 degrees over 100000 ms is 100 turns, one turn per second.
                animView.animate().rotation(36000).setDuration(100000);
            }
        }
    }

    @Override
    public final void onInitialized(@NonNull RefreshKernel stateListener, int currentStatus,int measureStatus) {
        this.stateListener = stateListener;
        // Paints the stored currentColor right away, so a color set before this call still shows.
        stateListener.requestDrawBackgroundFor(this, currentColor);
    }
    /**
     * Cancels both view animations and stops a running Animatable, so nothing keeps animating
     * after the view leaves the window.
     */
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        View pull = arrowView;
        View spinner = progressView;
        pull.animate().cancel();
        spinner.animate().cancel();
        Drawable drawable = progressView.getDrawable();
        if (drawable instanceof Animatable) {
            Animatable animatable = (Animatable) drawable;
            if (animatable.isRunning()) {
                animatable.stop();
            }
        }
    }
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // First pass only: keep the view's own top and bottom padding, replace each zero side with
        // OverScrollInterpolator.dpToPx(20.0F), and let children draw outside the padding.
        if (this.maxChildHeight == 0) {
            this.paddingTopValue = getPaddingTop();
            this.paddingBottomValue = getPaddingBottom();
            if (this.paddingTopValue == 0 || this.paddingBottomValue == 0) {
                int paddingLeft = getPaddingLeft();
                int paddingRight = getPaddingRight();
                this.paddingTopValue = this.paddingTopValue == 0 ? OverScrollInterpolator.dpToPx(20.0F) : this.paddingTopValue;
                this.paddingBottomValue = this.paddingBottomValue == 0 ? OverScrollInterpolator.dpToPx(20.0F) : this.paddingBottomValue;
                setPadding(paddingLeft, this.paddingTopValue, paddingRight, this.paddingBottomValue);
            }
            setClipToPadding(false);
        }
        int measuredHeightMode = MeasureSpec.getMode(heightMeasureSpec);
        // An exact height smaller than the tallest child gives negative padding that centers the
        // child: a height of 60 and a child of 100 give (60 - 100) / 2 = -20 at top and bottom. An
        // exact height at least that tall removes vertical padding.
        if (measuredHeightMode == MeasureSpec.EXACTLY) {
            int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
            if (measuredHeight < this.maxChildHeight) {
                int just = (measuredHeight - this.maxChildHeight) / 2;
                setPadding(getPaddingLeft(), just, getPaddingRight(), just);
            } else {
                setPadding(getPaddingLeft(), 0, getPaddingRight(), 0);
            }
        } else {
            // Other height modes restore the padding captured on the first pass.
            setPadding(getPaddingLeft(), this.paddingTopValue, getPaddingRight(), this.paddingBottomValue);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The tallest child is recorded once, after super.onMeasure has measured the children; if
        // every child measures 0, the first-pass block runs again next time.
        if (this.maxChildHeight == 0) {
            for (int i = 0; i < getChildCount(); i++) {
                int measuredHeight = getChildAt(i).getMeasuredHeight();
                if (this.maxChildHeight < measuredHeight) {
                    this.maxChildHeight = measuredHeight;
                }
            }
        }
    }
}
