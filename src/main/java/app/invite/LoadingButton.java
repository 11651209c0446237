/*
 * A ConstraintLayout button that shows a centered, single-line bold label over a rounded
 * background that changes with the enabled state. While loading, it also shows a small spinner at
 * its end edge. Both children are created lazily but are forced during construction, so they exist
 * from the start. setLoading toggles the spinner. When the context unwraps to an Activity, it also
 * adds or removes one tagged ClickBlockerView on that activity's content frame, so the whole
 * screen stops taking clicks until loading ends.
 */
package app.invite;

import kotlin.LazyKt;
import kotlin.Lazy;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import com.albevo.music.foundation.widget.R;
import com.albevo.music.guidelines.R$color;

import shape.ShapeDrawableBuilder;

import app.ui.view.TextViewExtKt;

import app.util.dimen.ScreenMetrics;

public final class LoadingButton extends ConstraintLayout {
    /**
     * Both Lazy fields are read through the typed getters below, which cast their values.
     */
    public final Lazy textView;
    public final Lazy progressBar;
    public boolean loading;

    public LoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        textView = LazyKt.lazy(new LoadingButtonTextFactory(context));
        progressBar = LazyKt.lazy(() -> {
            return new ProgressBar(getContext(), null, android.R.attr.progressBarStyleSmall);
        });

        {
            TextView textView = getTextView();
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            params.constrainedWidth = true;
            params.startToStart = ConstraintSet.PARENT_ID;
            params.topToTop = ConstraintSet.PARENT_ID;
            params.bottomToBottom = ConstraintSet.PARENT_ID;
            params.endToEnd = ConstraintSet.PARENT_ID;
            textView.setLayoutParams(params);
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER);
            Drawable enableDrawable = android.support.v4.media.a_2.a(new ShapeDrawableBuilder(), R$color.music_guidelines_FFFF247B, 2.0F, true);
            Drawable disableDrawable = android.support.v4.media.a_2.a(new ShapeDrawableBuilder(), R$color.music_guidelines_4DFF247B, 2.0F, true);

            // StateListDrawable uses the first entry whose states match, so the disabled entry
            // must come before the empty set, which matches every state; if they were swapped, the
            // enabled drawable would always win.
            StateListDrawable stateListDrawable = new StateListDrawable();
            stateListDrawable.addState(new int[]{-android.R.attr.state_enabled}, disableDrawable);
            stateListDrawable.addState(new int[]{}, enableDrawable);
            textView.setBackground(stateListDrawable);
            TextViewExtKt.setTextColorRes(textView, R$color.music_guidelines_white);
            TextViewExtKt.setTextSizeSp(textView, 16.0F);
            TextViewExtKt.applyBoldFont(textView);
            // Lets the label take on the button's enabled state, which selects the background
            // above.
            textView.setDuplicateParentStateEnabled(true);
            addView(textView);
        }

        {
            ProgressBar progressBar = getProgressBar();

            // A 14dp square pinned to the end with a 12dp margin, so it sits over the end of the
            // full-width label.
            LayoutParams params = new LayoutParams(ScreenMetrics.dpToPx(14.0F), ScreenMetrics.dpToPx(14.0F));
            params.topToTop = ConstraintSet.PARENT_ID;
            params.bottomToBottom = ConstraintSet.PARENT_ID;
            params.endToEnd = ConstraintSet.PARENT_ID;
            params.setMarginEnd(ScreenMetrics.dpToPx(12.0F));

            progressBar.setLayoutParams(params);
            progressBar.setIndeterminateDrawable(ContextCompat.getDrawable(context, R.drawable.music_foundation_widget_loading_button_progress));
            // loading is still false at this point, so the spinner starts hidden.
            progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
            addView(progressBar);
        }
    }

    /**
     * Unwraps ContextWrapper layers recursively until an Activity turns up; it returns null when
     * the chain ends without one, as with an application context.
     */
    public static Activity getActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            ContextWrapper wrapper = (ContextWrapper) context;
            Context baseContext = wrapper.getBaseContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(baseContext, "wrapper.baseContext");
            return getActivity(baseContext);
        }
        return null;
    }

    private TextView getTextView() {
        return (TextView) textView.getValue();
    }

    private ProgressBar getProgressBar() {
        return (ProgressBar) progressBar.getValue();
    }

    public void setText(String text) {
        getTextView().setText(text);
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * The flag and the spinner update even when no Activity or content frame is found; only the
     * click blocker is skipped then.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
        ProgressBar progressBar = getProgressBar();
        progressBar.setVisibility(this.loading ? View.VISIBLE : View.GONE);

        Context context = getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "context");
        Activity activity = getActivity(context);
        if (activity == null) {
            return;
        }
        FrameLayout content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        // While loading, an overlay on the content view keeps the screen from taking clicks.
        if (loading) {
            // The tag check keeps repeated setLoading(true) calls from stacking more than one
            // blocker.
            if (content.findViewWithTag(ClickBlockerView.class.getName()) != null) {
                return;
            }
            Context context1 = getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context1, "context");
            // With FrameLayout's default match-parent params, and added last, the blocker covers
            // the content and receives touches first.
            ClickBlockerView flipper = new ClickBlockerView(context1);
            flipper.setTag(ClickBlockerView.class.getName());
            content.addView(flipper);
        } else {
            // Only the tagged blocker is removed; calling with false when none is present returns
            // quietly.
            View flipper = content.findViewWithTag(ClickBlockerView.class.getName());
            if (flipper == null) {
                return;
            }
            content.removeView(flipper);
        }
    }
}
