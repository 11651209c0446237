/*
 * Zero-argument function that creates a new AppCompatTextView in the stored context, passes it to
 * ViewExtKt.generateViewId, and returns that same instance. RewardTipView wraps it in a Lazy, so
 * each instance builds at most one view.
 */
package video.guide;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.Lambda;

import app.ui.view.ViewExtKt;

import kotlin.jvm.functions.Function0;

public final class TextViewFactory extends Lambda<AppCompatTextView> implements Function0<AppCompatTextView> {
    public final Context context;

    public TextViewFactory(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final AppCompatTextView invoke() {
        AppCompatTextView textView = new AppCompatTextView(this.context);
        AppCompatTextView result = textView;
        ViewExtKt.generateViewId(textView);
        return result;
    }
}
