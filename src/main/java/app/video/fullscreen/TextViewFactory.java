/*
 * Supplies a new AppCompatTextView on the captured context with white text at 12 sp. Unlike the
 * typed factories, it skips ViewExtKt.generateViewId and returns an untyped Object.
 */
package app.video.fullscreen;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.view.TextViewExtKt;
import com.albevo.music.guidelines.R$color;

public final class TextViewFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Context $context;

    @Override
    public final Object invoke() {
        AppCompatTextView appCompatTextView = new AppCompatTextView(this.$context);
        TextViewExtKt.setTextColorRes(appCompatTextView, R$color.music_guidelines_white);
        TextViewExtKt.setTextSizeSp(appCompatTextView, 12.0f);
        return appCompatTextView;
    }

    public TextViewFactory(Context context) {
        // Arity 0 matches the no-argument Function0.
        super(0);
        this.$context = context;
    }
}
