/*
 * Styles a text segment as clickable in the same guideline color as the privacy segment and wires
 * its click to TermsSpanClick, which hands the view model the terms of use link effect.
 */
package login2;

import android.content.Context;

import app.flow.AppContext;
import cache.AppUtils;
import com.albevo.music.guidelines.R$color;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import spans.TextBuilder;

public final class TermsTextBuilder extends Lambda<Unit> implements Function1<TextBuilder, Unit> {

    /**
     * The view model that receives the effect when the span is tapped.
     */
    public final LoginViewModel viewModel;

    @Override
    public final Unit invoke(TextBuilder textBuilder) {
        Intrinsics.checkNotNullParameter(textBuilder, "$this$text");
        Context appContext = AppContext.appContext;
        // AppContext.appContext must be initialized before this text is built. Otherwise this throws.
        if (appContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }
        // The color is resolved from the application context each time this builder runs. The
        // false flag is passed to AppUtils.clickable unchanged.
        AppUtils.clickable(textBuilder, false, appContext.getColor(R$color.music_guidelines_FF13101A), new TermsSpanClick(this.viewModel));
        return Unit.INSTANCE;
    }

    public TermsTextBuilder(LoginViewModel loginViewModel) {
        super(1);
        this.viewModel = loginViewModel;
    }
}
