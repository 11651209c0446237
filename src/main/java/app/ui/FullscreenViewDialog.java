package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import albevo.tick.kypolaris.R;

import app.display.DensityUtils;

/**
 * Shows a caller-supplied view filling a full-screen dialog, with an optional close button and the
 * navigation bar kept hidden. onCreate builds a ConstraintLayout holding a RelativeLayout
 * container and a 35dp close button in the top-end corner, then sizes and flags the window.
 * onStart, which runs after onCreate, moves the content view into that container. The close button
 * is shown and wired to dismiss only when the LabelState is non-null with enabled set. Listeners
 * for showing and for system UI visibility changes are attached to the window, each given the
 * window or this dialog.
 */
public final class FullscreenViewDialog extends Dialog {
    public View contentView;
    public RelativeLayout container;
    public ImageView closeButton;
    public LabelState config;

    @Override // android.app.Dialog, android.content.DialogInterface
    public void dismiss() {
        super.dismiss();
    }

    @Override // android.app.Dialog
    public void onStart() {
        super.onStart();
        // Both must be present. If either is null, attaching is skipped and the dialog shows an
        // empty container.
        if (this.contentView != null && this.container != null) {
            // A view may have only one parent. Detaching it from a previous parent first keeps
            // addView from throwing IllegalStateException.
            if (this.contentView.getParent() != null) {
                ((ViewGroup) this.contentView.getParent()).removeView(this.contentView);
            }
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            this.contentView.setLayoutParams(layoutParams);
            // If the view was already in this container, the detach above has emptied it, so the
            // view is re-added. If the container holds some other child, the view is left out.
            if (this.container.getChildCount() <= 0) {
                this.container.addView(this.contentView);
            }
        }
    }

    public FullscreenViewDialog(@NonNull Activity activity, View view, LabelState labelState) {
        super(activity, R.style.ewg_7ec7usoy);
        this.contentView = view;
        this.config = labelState;
    }

    @Override // android.app.Dialog
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ConstraintLayout constraintLayout = new ConstraintLayout(getContext());
        constraintLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.container = new RelativeLayout(getContext());
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
        this.container.setLayoutParams(layoutParams);
        constraintLayout.addView(this.container);
        this.closeButton = new ImageView(getContext());
        // The button stays hidden unless the config below enables it.
        this.closeButton.setVisibility(View.GONE);
        ConstraintLayout.LayoutParams layoutParams2 = new ConstraintLayout.LayoutParams(DensityUtils.dpToPx(35.0f), DensityUtils.dpToPx(35.0f));
        // 0 is ConstraintLayout.LayoutParams.PARENT_ID, which pins the button to the parent's end
        // and top edges.
        layoutParams2.endToEnd = 0;
        layoutParams2.topToTop = 0;
        layoutParams2.topMargin = DensityUtils.dpToPx(10.0f);
        layoutParams2.rightMargin = DensityUtils.dpToPx(10.0f);
        this.closeButton.setLayoutParams(layoutParams2);
        constraintLayout.addView(this.closeButton);
        setContentView(constraintLayout);
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.drawable.yb_ihic_96kz);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // -1 is MATCH_PARENT, so the window spans the screen. Gravity 17 is Gravity.CENTER.
        attributes.width = -1;
        attributes.height = -1;
        attributes.gravity = 17;
        window.setAttributes(attributes);
        LabelState labelState = this.config;
        if (labelState != null && labelState.enabled) {
            this.closeButton.setVisibility(View.VISIBLE);
            this.closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FullscreenViewDialog.this.dismiss();
                }
            });
        }
        Window window2 = getWindow();
        if (window2 != null && window2.getDecorView() != null) {
            // Flag 8 is WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE.
            window2.addFlags(8);
            setOnShowListener(new WindowShowListener(window2));
            View decorView = getWindow().getDecorView();
            // 4098 is SYSTEM_UI_FLAG_HIDE_NAVIGATION (2) plus SYSTEM_UI_FLAG_IMMERSIVE (4096).
            // OR-ing keeps the flags already set.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 4098);
            window2.getDecorView().setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(this));
        }
    }
}
