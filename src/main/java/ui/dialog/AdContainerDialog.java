/*
 * Shows a dialog whose root has 30 dp side margins and a rounded transparent background. If adView
 * was assigned beforehand, the root is emptied and that view is laid over its whole area. adView
 * is read only in initView, so assigning it after initView has run has no effect unless initView
 * runs again.
 */
package ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.albevo.music.guidelines.R$color;

import dialog.BaseDialogFragment;

import app.ui.view.ViewExtKt;

import app.util.dimen.ScreenMetrics;

import shape.ShapeDrawableBuilder;

public final class AdContainerDialog extends BaseDialogFragment {
    public static final int DEFAULT_ARG = 0;

    /**
     * Assigned by the caller before the view is built. It must not still have a parent, because
     * ViewGroup.addView throws IllegalStateException for an attached child.
     */
    public View adView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            args.getBoolean("content_enable_close", true);
        }
    }

    @Override
    public final void initView() {
        int borderPadding = ScreenMetrics.dpToPx(24f);
        int leftPadding = ScreenMetrics.dpToPx(30f);
        {
            ConstraintLayout root = getRootView();
            ViewExtKt.setBackgroundColorRes(R$color.music_guidelines_white, root);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            params.leftMargin = leftPadding;
            params.rightMargin = leftPadding;
            root.setLayoutParams(params);
            ShapeDrawableBuilder builder = new ShapeDrawableBuilder();
            builder.solidColor(R$color.music_guidelines_transparent);
            builder.setCornerRadius(8f, true);
            // This shape replaces the white colour set at the start of the block, so the root ends
            // up with the transparent rounded background.
            root.setBackground(builder.build());
        }
        if (adView != null) {
            // Clearing first keeps the ad as the root's only child, even if initView runs more
            // than once.
            getRootView().removeAllViews();
            {
                ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.MATCH_PARENT);
                // All four edges are tied to the parent, so at MATCH_PARENT size the ad covers the
                // root exactly.
                params.constrainedWidth = true;
                params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                adView.setLayoutParams(params);
            }
            getRootView().addView(adView);
        }
    }
}
