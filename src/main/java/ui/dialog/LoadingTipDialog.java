/*
 * Shows an undimmed, centred, rounded box at least 80 dp on each side, with a small spinner
 * stacked over a text tip. Factory.newInstance puts the tip into the arguments and onCreate copies
 * it into tip. initView then builds both views lazily and links them into a packed vertical chain,
 * so the arguments must be in place before onCreate runs.
 */
package ui.dialog;

import kotlin.Lazy;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.albevo.music.guidelines.R$color;

import dialog.BaseDialogFragment;

import app.ui.view.ViewExtKt;
import app.ui.view.TextViewExtKt;

import app.util.dimen.ScreenMetrics;

import shape.ShapeDrawableBuilder;

public final class LoadingTipDialog extends BaseDialogFragment {
    public static final int DEFAULT_ARG = 0;

    public static final class Factory {

        /**
         * A null tip is stored as a null value, and onCreate's getCharSequence turns that back
         * into the "" default.
         */
        public static LoadingTipDialog newInstance(String tip) {
            Bundle args = new Bundle();
            args.putCharSequence(KEY_TIP, tip);
            LoadingTipDialog dialog = new LoadingTipDialog();
            dialog.setArguments(args);
            return dialog;
        }
    }

    private static final String KEY_TIP = "tip";


    /**
     * The view is built on first getValue, because requireContext throws IllegalStateException
     * until the fragment is attached. The id set here is the one the other view's constraints
     * read.
     */
    public final Lazy loadingView = kotlin.LazyKt.lazy(() -> {
        ProgressBar loadingView = new ProgressBar(requireContext(), null, android.R.attr.progressBarStyleSmall);
        ViewExtKt.generateViewId(loadingView);
        return loadingView;
    });
    public final Lazy tipView = kotlin.LazyKt.lazy(() -> {
        AppCompatTextView titleView = new AppCompatTextView(requireContext());
        ViewExtKt.generateViewId(titleView);
        return titleView;
    });

    /**
     * Stays null when there are no arguments, and setText(null) then shows empty text.
     */
    public CharSequence tip;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            tip = args.getCharSequence(KEY_TIP, "");
        }
    }

    @Override
    public final float getDimAmount() {
        // Zero is returned as the dim amount, whereas the other dialogs here keep the base value.
        return 0f;
    }

    @Override
    public final void initView() {
        {
            ConstraintLayout root = getRootView();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            // These minimums keep the box at least 80 dp square even for a short or empty tip. A
            // longer tip widens it.
            root.setMinWidth(ScreenMetrics.dpToPx(80));
            root.setMinHeight(ScreenMetrics.dpToPx(80));
            root.setLayoutParams(params);

            ShapeDrawableBuilder builder = new ShapeDrawableBuilder();
            builder.solidColor(R$color.music_guidelines_80000000);
            builder.setCornerRadius(4f, true);
            root.setBackground(builder.build());
        }
        {
            ProgressBar childView = (ProgressBar) loadingView.getValue();
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT);
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            // Reading tipView here builds the tip view ahead of its own block, so its id exists
            // now. Spinner-bottom-to-tip plus tip-top-to-spinner form one vertical chain. The
            // spinner heads that chain and so carries the packed style, and the 0.5 bias centres
            // the pair inside the box.
            params.bottomToTop = ((AppCompatTextView) tipView.getValue()).getId();
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            params.verticalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED;
            params.verticalBias = .5f;
            childView.setLayoutParams(params);
            getRootView().addView(childView);
        }
        {
            AppCompatTextView childView = (AppCompatTextView) tipView.getValue();
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT);
            // Keeps a long tip within its start and end constraints so it wraps instead of
            // spilling past the box.
            params.constrainedWidth = true;
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            params.topToBottom = ((ProgressBar) loadingView.getValue()).getId();
            params.topMargin = ScreenMetrics.dpToPx(8);
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            childView.setLayoutParams(params);
            TextViewExtKt.setTextSizeDip(childView, 14f);
            TextViewExtKt.setTextColorRes(childView, R$color.music_guidelines_white);
            childView.setText(tip);
            getRootView().addView(childView);
        }
    }

}
