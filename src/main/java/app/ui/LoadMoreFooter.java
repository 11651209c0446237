/*
 * A pull-up-to-load footer for SmartRefreshLayout, built in code as a centred horizontal row of an
 * arrow image, a progress image and a one-line title. The constructor builds the row, then reads
 * ClassicsFooter theme attributes for sizes, drawables, colours, finish duration, spinner style
 * and the seven state texts. onStateChanged swaps the text, the arrow rotation and visibility as
 * the layout changes state. setNoMoreData locks the footer on the nothing text, and onFinish shows
 * the finish or failed text and returns how long to hold it.
 */
package app.ui;

import app.display.DensityUtils;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import albevo.tick.kypolaris.R;

/**
 * 上拉加载
 * Pull up to load more
 */
public final class LoadMoreFooter extends BaseRefreshHeader<LoadMoreFooter> implements NoMoreDataFooter {

    public String pullingText;
    public String releaseText;
    public String loadingText;
    public String refreshingText;
    public String finishText;
    public String failedText;
    public String nothingText;

    /**
     * While this is true, onStateChanged and onFinish leave the title showing nothingText.
     */
    public boolean noMoreData = false;

    public LoadMoreFooter(Context context) {
        super(context);

        LinearLayout frameLayout = new LinearLayout(getContext());
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        param.addRule(RelativeLayout.CENTER_IN_PARENT);
        frameLayout.setLayoutParams(param);
        frameLayout.setBackgroundColor(
                android.graphics.Color.parseColor(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
        frameLayout.setPadding(0, DensityUtils.dpToPx(12), 0, DensityUtils.dpToPx(12));
        frameLayout.setGravity(Gravity.CENTER);
        frameLayout.setOrientation(LinearLayout.HORIZONTAL);

        arrowView = new ImageView(context); // 初始化 ArrowImage View
        arrowView.setId(R.id.srl_classics_arrow);
        LinearLayout.LayoutParams lp_arrow = new LinearLayout.LayoutParams(DensityUtils.dpToPx(24), DensityUtils.dpToPx(24));
        arrowView.setLayoutParams(lp_arrow);

        frameLayout.addView(arrowView);

        progressView = new ImageView(context); // 初始化 ProgressImage View
        progressView.setId(R.id.srl_classics_progress);
        LinearLayout.LayoutParams lp_progress = new LinearLayout.LayoutParams(DensityUtils.dpToPx(24), DensityUtils.dpToPx(24));
        progressView.setLayoutParams(lp_progress);

        frameLayout.addView(progressView);

        titleView = new TextView(context); // 初始化 Title View
        titleView.setId(R.id.srl_classics_title);
        LinearLayout.LayoutParams lp_title = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp_title.setMarginStart(DensityUtils.dpToPx(8));
        titleView.setLayoutParams(lp_title);
        titleView.setMaxLines(1);

        titleView.setTextColor(
                android.graphics.Color.parseColor(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
        titleView.setTextSize(14.0f);
        // This first title is overwritten near the end of the constructor, once the pulling text
        // is known.
        titleView.setText(getResources().getString(R.string.go_3dhl4nkc));
        frameLayout.addView(titleView);

        this.addView(frameLayout);

        final ImageView arrowView = this.arrowView, progressView = this.progressView;

        // No AttributeSet is passed, so values can come only from the context's theme, and each
        // read falls back to the default given beside it.
        TypedArray ta = context.obtainStyledAttributes(null, R.styleable.ClassicsFooter);

        LinearLayout.LayoutParams lpArrow = (LinearLayout.LayoutParams) arrowView.getLayoutParams();
        LinearLayout.LayoutParams lpProgress = (LinearLayout.LayoutParams) progressView.getLayoutParams();

        // The arrow and progress images share one right margin, which is 0 unless the theme sets
        // one.
        lpArrow.rightMargin = lpProgress.rightMargin = ta.getDimensionPixelSize(R.styleable.ClassicsFooter_srlDrawableMarginRight, DensityUtils.dpToPx(0));
        lpArrow.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableArrowSize, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableArrowSize, lpArrow.height);

        lpProgress.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableProgressSize, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableProgressSize, lpProgress.height);

        // srlDrawableSize is read after the per-image sizes, so when present it overrides both.
        // With an arrow size of 20 dp and a drawable size of 30 dp, the arrow ends up 30 dp.
        lpArrow.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize, lpArrow.height);

        lpProgress.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize, lpProgress.height);

        animDuration = ta.getInt(R.styleable.ClassicsFooter_srlFinishDuration, animDuration);
        // The spinner style attribute is an index into SpinnerStyle.values; it defaults to the
        // current style's ordinal.
        cachedStyle = SpinnerStyle.values[ta.getInt(R.styleable.ClassicsFooter_srlClassicsSpinnerStyle, cachedStyle.ordinal)];

        if (ta.hasValue(R.styleable.ClassicsFooter_srlDrawableArrow)) {
            arrowView.setImageDrawable(ta.getDrawable(R.styleable.ClassicsFooter_srlDrawableArrow));
        } else if (arrowView.getDrawable() == null) {
            topDrawable = new ArrowDrawable();
            topDrawable.setPaintColor(0xFF666666);
            arrowView.setImageDrawable(topDrawable);
        }

        if (ta.hasValue(R.styleable.ClassicsFooter_srlDrawableProgress)) {
            progressView.setImageDrawable(ta.getDrawable(R.styleable.ClassicsFooter_srlDrawableProgress));
        } else if (progressView.getDrawable() == null) {
            bottomDrawable = new LoadingSpinnerDrawable();
            bottomDrawable.setPaintColor(0xFF666666);
            progressView.setImageDrawable(bottomDrawable);
        }

        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextSizeTitle)) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(R.styleable.ClassicsFooter_srlTextSizeTitle, DensityUtils.dpToPx(16)));
        }

        if (ta.hasValue(R.styleable.ClassicsFooter_srlPrimaryColor)) {
            int primaryColor = ta.getColor(R.styleable.ClassicsFooter_srlPrimaryColor, 0);
            // The primary colour is kept in currentColor. The kernel is asked to paint it only if
            // one is already attached, which a non-null stateListener shows.
            colorChanging = true;
            currentColor = primaryColor;
            RefreshKernel controller = this.stateListener;
            if (controller != null) {
                controller.requestDrawBackgroundFor(this, primaryColor);
            }
        }

        if (ta.hasValue(R.styleable.ClassicsFooter_srlAccentColor)) {
            super.applyTextColor(ta.getColor(R.styleable.ClassicsFooter_srlAccentColor, 0));
        }

        // Each state text falls back to a string resource, and the pulling text reuses the title's
        // first string.
        pullingText = ta.hasValue(R.styleable.ClassicsFooter_srlTextPulling) ? ta.getString(R.styleable.ClassicsFooter_srlTextPulling) : context.getString(R.string.go_3dhl4nkc);
        releaseText = ta.hasValue(R.styleable.ClassicsFooter_srlTextRelease) ? ta.getString(R.styleable.ClassicsFooter_srlTextRelease) : context.getString(R.string.srl_footer_release);
        loadingText = ta.hasValue(R.styleable.ClassicsFooter_srlTextLoading) ? ta.getString(R.styleable.ClassicsFooter_srlTextLoading) : context.getString(R.string.srl_footer_loading);
        refreshingText = ta.hasValue(R.styleable.ClassicsFooter_srlTextRefreshing) ? ta.getString(R.styleable.ClassicsFooter_srlTextRefreshing) : context.getString(R.string.srl_footer_refreshing);
        finishText = ta.hasValue(R.styleable.ClassicsFooter_srlTextFinish) ? ta.getString(R.styleable.ClassicsFooter_srlTextFinish) : context.getString(R.string.srl_footer_finish);
        failedText = ta.hasValue(R.styleable.ClassicsFooter_srlTextFailed) ? ta.getString(R.styleable.ClassicsFooter_srlTextFailed) : context.getString(R.string.srl_footer_failed);
        nothingText = ta.hasValue(R.styleable.ClassicsFooter_srlTextNothing) ? ta.getString(R.styleable.ClassicsFooter_srlTextNothing) : context.getString(R.string.srl_footer_nothing);

        // Recycling must come after the last read from ta.
        ta.recycle();

        progressView.animate().setInterpolator(null);

        titleView.setText(isInEditMode() ? loadingText : pullingText);

        // In the layout editor the footer previews its loading look with the arrow hidden. At run
        // time it starts in the pulling look with the progress image hidden.
        if (this.isInEditMode()) {
            arrowView.setVisibility(GONE);
        } else {
            progressView.setVisibility(GONE);
        }
    }


    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshKernel, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        final View arrowView = this.arrowView;
        final ImageView progressView = this.progressView;
        final TextView titleView = this.titleView;
        // While no more data is set, every state change is ignored so nothingText stays. States
        // not listed below also leave the footer as it is.
        if (!noMoreData) {
            switch (newState) {
                case None:
                    // On a return to None, if both the loading and done icons are set, the
                    // progress image is hidden and switched to failedIconRes, and the title colour
                    // is reset.
                    if (loadingIconRes != -1 && doneIconRes != -1) {
                        progressView.setVisibility(GONE);
                        progressView.setImageResource(failedIconRes);
                        titleView.setTextColor(
                                Color.parseColor(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
                    }
                    arrowView.setVisibility(VISIBLE);
                    titleView.setText(pullingText);
                    // The arrow sits at 180 degrees while pulling and turns to 0 once the pull
                    // passes the release point. It turns back to 180 on PullUpToLoad.
                    arrowView.animate().rotation(180);
                    break;
                case Refreshing:
                    titleView.setText(refreshingText);
                    arrowView.setVisibility(GONE);
                    break;
                case PullUpToLoad:
                    titleView.setText(pullingText);
                    arrowView.animate().rotation(180);
                    break;
                case ReleaseToLoad:
                    titleView.setText(releaseText);
                    arrowView.animate().rotation(0);
                    break;
                case Loading:
                case LoadReleased:
                    // During loading the arrow is hidden, while the progress image's visibility is
                    // left as it is.
                    arrowView.setVisibility(GONE);
                    titleView.setText(loadingText);
                    break;
            }
        }
    }

    @Override
    @Deprecated
    public void setPrimaryColors(@ColorInt int... colors) {
        // Primary colours apply only with the FixedBehind style; any other style ignores the call.
        if (cachedStyle == SpinnerStyle.FixedBehind) {
            super.setPrimaryColors(colors);
        }
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        final View arrowView = this.arrowView;
        // Only a real change updates the views, so repeating the same value does nothing, and true
        // is returned either way. Passing true, for example, hides the arrow and shows
        // nothingText.
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData;
            if (noMoreData) {
                titleView.setText(nothingText);
                arrowView.setVisibility(GONE);
            } else {
                arrowView.setVisibility(VISIBLE);
                titleView.setText(pullingText);
            }
        }
        return true;
    }


    @Override
    public int onFinish(@NonNull RefreshLayout refreshKernel, boolean success) {
        // The base class finish runs first. With no more data the footer returns 0, so the layout
        // does not wait. Otherwise it shows finishText or failedText and returns animDuration, the
        // time the layout holds that text.
        super.onFinish(refreshKernel, success);
        if (!noMoreData) {
            titleView.setText(success ? finishText : failedText);
            return animDuration;
        }
        return 0;
    }

}
