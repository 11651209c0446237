/*
 * Compound profile widget that shows a rose count line and a small badge, fed through the
 * ProfileListener callbacks. The constructor builds both text views lazily, makes the value text
 * fill the layout and pins the badge to the value text's top-end corner. showToast rewrites the
 * value text, setRefreshing drives the badge's visibility, showError stores the uid and
 * runAfterLogin stores the fallback callback. RoseClickAction reads the uid, subtitle, badge and
 * callback when the widget is tapped.
 */
package rose.widget;

import app.util.dimen.ScreenMetrics;
import app.ui.view.TextViewExtKt;
import app.ui.view.ViewExtKt;
import app.flow.AppContext;
import app.di.AppHelper;
import spans.PaddedSpan;
import profile.ProfileListener;
import drawable.DrawableFactory;
import shape.ShapeDrawableBuilder;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.albevo.music.guidelines.R$color;
import com.albevo.music.modules.rose.impl.R$drawable;
import com.albevo.music.modules.rose.impl.R$string;

public final class RoseStatusView extends ConstraintLayout implements ProfileListener {
    /**
     * Both views are created on the first getValue, which the constructor triggers, so later reads
     * return the same instances.
     */
    public final Lazy<TextView> valueView;
    public final Lazy<TextView> badgeView;
    /**
     * Empty until showError supplies a value; while it is empty, a tap runs onEmptyClick instead
     * of opening details.
     */
    public String uid;
    public String subtitle;
    /**
     * Fallback for taps without a uid; it is a no-op until runAfterLogin replaces it.
     */
    public Function0<Unit> onEmptyClick;

    public RoseStatusView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        this.valueView = LazyKt.lazy(() -> {
            TextView view = new TextView(context);
            // A generated id is needed because the badge's constraints reference the value view by
            // id.
            ViewExtKt.generateViewId(view);
            return view;
        });
        this.badgeView = LazyKt.lazy(() -> {
            TextView view = new TextView(context);
            ViewExtKt.generateViewId(view);
            return view;
        });
        setOnClickListener(new RoseClickAction(this, this));

        TextView valueText = (TextView) this.valueView.getValue();
        // -1 is MATCH_PARENT and 0 is the parent id, so the value text fills the widget and is
        // pinned to all four parent edges.
        LayoutParams layoutParams = new LayoutParams(-1, -1);
        layoutParams.topToTop = 0;
        layoutParams.startToStart = 0;
        layoutParams.endToEnd = 0;
        layoutParams.bottomToBottom = 0;
        valueText.setLayoutParams(layoutParams);
        TextViewExtKt.setTextSizeSp(valueText, 14.0f);
        TextViewExtKt.applyRegularFillFont(valueText);
        valueText.setGravity(Gravity.CENTER_VERTICAL);
        // Only the start padding changes, to 6dp; the other sides keep their current values.
        valueText.setPadding(
                ScreenMetrics.dpToPx(6.0f),
                valueText.getPaddingTop(),
                valueText.getPaddingRight(),
                valueText.getPaddingBottom());
        TextViewExtKt.setTextColorRes(valueText, R$color.music_guidelines_FF995700);
        TextViewExtKt.setCompoundDrawablesExt(
                valueText,
                DrawableFactory.getDrawable(R$drawable.music_rose_icon_26),
                null,
                null,
                ScreenMetrics.dpToPx(6.0f),
                14);
        ShapeDrawableBuilder valueBackground = new ShapeDrawableBuilder();
        valueBackground.setCornerRadius(2.0f, true);
        valueBackground.solidColor(R$color.music_guidelines_FFFFF1D6);
        valueText.setBackground(valueBackground.build());
        addView(valueText);
        TextView badgeText = (TextView) this.badgeView.getValue();
        // -2 is WRAP_CONTENT; top and end are tied to the value view's id, which places the badge
        // in its top-end corner.
        LayoutParams layoutParams2 = new LayoutParams(-2, -2);
        layoutParams2.topToTop = ((TextView) this.valueView.getValue()).getId();
        layoutParams2.endToEnd = ((TextView) this.valueView.getValue()).getId();
        badgeText.setLayoutParams(layoutParams2);
        badgeText.setPadding(
                ScreenMetrics.dpToPx(4.0f),
                badgeText.getPaddingTop(),
                ScreenMetrics.dpToPx(2.0f),
                badgeText.getPaddingBottom());
        ShapeDrawableBuilder badgeBackground = new ShapeDrawableBuilder();
        badgeBackground.setCornerRadii(0.0f, 2.0f, 6.0f, 0.0f);
        badgeBackground.solidColor(R$color.music_guidelines_FFFF247B);
        badgeText.setBackground(badgeBackground.build());
        TextViewExtKt.setTextRes(badgeText, R$string.music_rose_profile_new);
        TextViewExtKt.setTextSizeSp(badgeText, 10.0f);
        TextViewExtKt.setTextColorRes(badgeText, R$color.music_guidelines_white);
        // Passes false at construction; setRefreshing later passes its own flag to the same call,
        // and RoseClickAction includes the badge text only while the badge is VISIBLE.
        ViewExtKt.setVisibilityState(badgeText, false, false);
        addView(badgeText);
        this.uid = "";
        this.subtitle = "";
        this.onEmptyClick = () -> Unit.INSTANCE;
    }

    @Override // profile.ProfileListener
    public final void showToast(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        TextView valueText = (TextView) this.valueView.getValue();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        PaddedSpan span = new PaddedSpan(0, 0, ScreenMetrics.dpToPx(2.0f), null, 11);
        int length = builder.length();
        String text;
        // An empty count or "0" shows the "not received" text
        if (value.length() > 0 && !Intrinsics.areEqual(value, "0")) {
            Context appContext = AppContext.appContext;
            if (appContext == null) {
                // AppContext.appContext must be set before this runs; otherwise an
                // UninitializedPropertyAccessException is thrown.
                Intrinsics.throwUninitializedPropertyAccessException("appContext");
                throw null;
            }
            text = appContext.getString(R$string.music_rose_profile_received, value);
        } else {
            Context appContext = AppContext.appContext;
            if (appContext == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appContext");
                throw null;
            }
            text = appContext.getString(R$string.music_rose_profile_not_received);
        }
        builder.append(text);
        // The padded span covers only the label text, from its start offset to its end; 17 is
        // Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
        builder.setSpan(span, length, builder.length(), 17);
        Drawable drawable1 = DrawableFactory.getDrawable(com.albevo.music.guidelines.R$drawable.music_guidelines_right_arrow_54);
        DrawableFactory.setBounds(drawable1, null, null);
        // Tinted with the same color resource as the value text, so the arrow matches it.
        drawable1.setTint(AppHelper.getApplication().getColor(R$color.music_guidelines_FF995700));
        // 2 is ImageSpan.ALIGN_CENTER, which centers the arrow vertically on the text line.
        ImageSpan span2 = new ImageSpan(drawable1, 2);
        int length2 = builder.length();
        // Placeholder character replaced by the arrow image
        builder.append("_");
        builder.setSpan(span2, length2, builder.length(), 17);
        valueText.setText(new SpannedString(builder));
    }

    @Override // profile.ProfileListener
    public final void setRefreshing(boolean refreshing) {
        // The flag passed here decides the badge's visibility, which RoseClickAction checks when
        // logging.
        ViewExtKt.setVisibilityState((TextView) this.badgeView.getValue(), refreshing, false);
    }

    @Override // profile.ProfileListener
    public final void runAfterLogin(Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "<set-?>");
        // The stored callback runs on the next tap made while the uid is empty.
        this.onEmptyClick = callback;
    }

    @Override // profile.ProfileListener
    public final void showError(String message) {
        Intrinsics.checkNotNullParameter(message, "<set-?>");
        // The message is stored as the uid; an empty string restores the fallback tap behavior.
        this.uid = message;
    }
}
