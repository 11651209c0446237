/*
 * Builds a confirm-or-cancel dialog from three texts passed as arguments: a description whose
 * links can be tapped, a filled confirm button and a plain cancel button, stacked top to bottom in
 * the root ConstraintLayout. onCreate copies the "desc", "sure" and "cancel" arguments into
 * fields, and initView reads those fields when it creates and lays out the views. Each text view
 * gets a generated id that the next view's constraint points at. Clicks go to the listener field,
 * and nothing happens while it is null.
 */
package launch;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.albevo.tick.R;

import app.ui.view.TextViewExtKt;
import app.ui.view.ThrottledClickListener;
import app.ui.view.ViewExtKt;
import app.util.dimen.ScreenMetrics;
import dialog.BaseDialogFragment;
import shape.ShapeDrawableBuilder;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class AgreeDialogFragment extends BaseDialogFragment {
    public static final int DEFAULT_FLAGS = 0;
    public final Lazy cancelView;
    /**
     * cancelText, description and sureText are filled in onCreate. They stay null when there are
     * no arguments, and setText then shows nothing.
     */
    public CharSequence cancelText;
    public final Lazy descView;
    public CharSequence description;
    /**
     * Set by the caller. While it is null, both buttons ignore clicks.
     */
    public Listener listener;
    public final Lazy sureView;
    public CharSequence sureText;

    public interface Listener {
        void onCancel();

        void onConfirm();
    }

    /**
     * Only registers the view factories, so no view is created here. requireContext inside them
     * throws if a view is first read before the fragment is attached.
     */
    public AgreeDialogFragment() {
        Lazy descViewLazy = LazyKt.lazy(new Function0() {
            @Override
            public final Object invoke() {
                AppCompatTextView textView = new AppCompatTextView(AgreeDialogFragment.this.requireContext());
                // The generated id lets a sibling's topToBottom constraint refer to this view.
                ViewExtKt.generateViewId(textView);
                return textView;
            }
        });
        this.descView = descViewLazy;
        Lazy sureViewLazy = LazyKt.lazy(new Function0() {
            @Override
            public final Object invoke() {
                AppCompatTextView textView = new AppCompatTextView(AgreeDialogFragment.this.requireContext());
                ViewExtKt.generateViewId(textView);
                return textView;
            }
        });
        this.sureView = sureViewLazy;
        Lazy cancelViewLazy = LazyKt.lazy(new Function0() {
            @Override
            public final Object invoke() {
                AppCompatTextView textView = new AppCompatTextView(AgreeDialogFragment.this.requireContext());
                ViewExtKt.generateViewId(textView);
                return textView;
            }
        });
        this.cancelView = cancelViewLazy;
    }

    @Override
    public final void initView() {
        // The 30dp side margins on the match-parent root keep the dialog inset from the screen
        // edges.
        int rootViewHorizontalMargin = ScreenMetrics.dpToPx(30.0f);
        final ConstraintLayout rootView = getRootView();
        FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        rootParams.leftMargin = rootViewHorizontalMargin;
        rootParams.rightMargin = rootViewHorizontalMargin;
        rootView.setLayoutParams(rootParams);
        ShapeDrawableBuilder rootBackground = new ShapeDrawableBuilder();
        rootBackground.solidColor(R.color.music_guidelines_white);
        rootBackground.setCornerRadius(4.0f, true);
        rootView.setBackground(rootBackground.build());
        AppCompatTextView descTextView = (AppCompatTextView) this.descView.getValue();
        TextViewExtKt.setTextColorRes(descTextView, R.color.music_guidelines_FF666666);
        ConstraintLayout.LayoutParams descParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        descParams.constrainedWidth = true;
        descParams.topMargin = ScreenMetrics.dpToPx(24.0f);
        // 0 is the parent id, so the description is pinned to the top and both sides of the root.
        // constrainedWidth keeps its wrap-content width within the 20dp margins.
        descParams.topToTop = 0;
        descParams.leftMargin = ScreenMetrics.dpToPx(20.0f);
        descParams.rightMargin = ScreenMetrics.dpToPx(20.0f);
        descParams.startToStart = 0;
        descParams.endToEnd = 0;
        descTextView.setLayoutParams(descParams);
        descTextView.setMaxHeight(ScreenMetrics.dpToPx(148.0f));
        TextViewExtKt.setTextSizeSp(descTextView, 14.0f);
        descTextView.setGravity(Gravity.START);
        descTextView.setText(this.description);
        // LinkMovementMethod makes clickable spans in the description respond to taps. The zero
        // highlight color keeps a tapped link from being tinted.
        descTextView.setMovementMethod(LinkMovementMethod.getInstance());
        descTextView.setHighlightColor(0);
        rootView.addView(descTextView);
        final AppCompatTextView sureTextView = (AppCompatTextView) this.sureView.getValue();
        // The confirm tap goes through the throttled listener built with 1000 and calls onConfirm
        // only when a listener is set.
        sureTextView.setOnClickListener(new ThrottledClickListener(1000) {
            @Override
            public final void onClickThrottled(View view) {
                Listener listener = AgreeDialogFragment.this.listener;
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        TextViewExtKt.setTextColorRes(sureTextView, R.color.music_guidelines_white);
        // A width of 0 means match-constraint. With start and end tied to the parent, the button
        // spans the root minus its 20dp margins, at a fixed 40dp height.
        ConstraintLayout.LayoutParams sureParams = new ConstraintLayout.LayoutParams(0, ScreenMetrics.dpToPx(40.0f));
        sureParams.topMargin = ScreenMetrics.dpToPx(24.0f);
        // descView returns the same lazily created view on every read, so its id places the button
        // 24dp below the description.
        sureParams.topToBottom = ((AppCompatTextView) this.descView.getValue()).getId();
        sureParams.startToStart = 0;
        sureParams.endToEnd = 0;
        sureParams.rightMargin = ScreenMetrics.dpToPx(20.0f);
        sureParams.leftMargin = ScreenMetrics.dpToPx(20.0f);
        sureTextView.setLayoutParams(sureParams);
        sureTextView.setTypeface(Typeface.DEFAULT_BOLD);
        sureTextView.setGravity(Gravity.CENTER);
        ShapeDrawableBuilder sureBackground = new ShapeDrawableBuilder();
        sureBackground.solidColor(R.color.music_guidelines_FFFF247B);
        sureBackground.setCornerRadius(4.0f, true);
        sureTextView.setBackground(sureBackground.build());
        TextViewExtKt.setTextSizeSp(sureTextView, 14.0f);
        sureTextView.setText(this.sureText);
        rootView.addView(sureTextView);
        final AppCompatTextView cancelTextView = (AppCompatTextView) this.cancelView.getValue();
        cancelTextView.setOnClickListener(new ThrottledClickListener(1000) {
            @Override
            public final void onClickThrottled(View view) {
                Listener listener = AgreeDialogFragment.this.listener;
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        TextViewExtKt.setTextColorRes(cancelTextView, R.color.music_guidelines_FFA6A6A6);
        cancelTextView.setTypeface(Typeface.DEFAULT_BOLD);
        ConstraintLayout.LayoutParams cancelParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ScreenMetrics.dpToPx(40.0f));
        // The cancel text sits under the confirm button and is also tied to the parent's bottom,
        // so the root's wrap-content height extends down to it.
        cancelParams.topToBottom = ((AppCompatTextView) this.sureView.getValue()).getId();
        cancelParams.constrainedWidth = true;
        cancelParams.startToStart = 0;
        cancelParams.endToEnd = 0;
        cancelParams.bottomToBottom = 0;
        cancelParams.rightMargin = ScreenMetrics.dpToPx(20.0f);
        cancelParams.leftMargin = ScreenMetrics.dpToPx(20.0f);
        cancelTextView.setLayoutParams(cancelParams);
        cancelTextView.setGravity(Gravity.CENTER);
        TextViewExtKt.setTextSizeSp(cancelTextView, 14.0f);
        cancelTextView.setText(this.cancelText);
        rootView.addView(cancelTextView);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without arguments, the three text fields keep null. With arguments, a missing key yields
        // an empty string.
        Bundle arguments = getArguments();
        if (arguments != null) {
            CharSequence charSequence = arguments.getCharSequence("desc", "");
            this.description = charSequence;
            CharSequence sureSequence = arguments.getCharSequence("sure", "");
            this.sureText = sureSequence;
            CharSequence cancelSequence = arguments.getCharSequence("cancel", "");
            this.cancelText = cancelSequence;
        }
    }
}
