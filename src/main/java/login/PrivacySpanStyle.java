/*
 * Text-builder block that makes a span clickable in the music_guidelines_FF13101A color and wires
 * its clicks to a PrivacyClickListener bound to the view model.
 */
package login;

import android.content.Context;

import app.flow.AppContext;

import cache.AppUtils;

import com.albevo.music.guidelines.R$color;
import spans.TextBuilder;

public final class PrivacySpanStyle extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final LoginViewModel viewModel;

    public PrivacySpanStyle(LoginViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object $this$text) {
        TextBuilder builder = (TextBuilder) $this$text;
        Context context = AppContext.appContext;
        // A null appContext makes Intrinsics throw UninitializedPropertyAccessException, so the
        // throw null after it is never reached.
        if (context == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }
        AppUtils.clickable(builder, false, context.getColor(R$color.music_guidelines_FF13101A), new PrivacyClickListener(viewModel));
        return kotlin.Unit.INSTANCE;
    }
}
