/*
 * Text builder block that makes its span clickable, in a guidelines color resource, and routes
 * clicks to a TermsClickHandler bound to the same view model. It needs the global app context to
 * resolve that color.
 */
package app.login.phone;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.flow.AppContext;
import kotlin.Unit;
import cache.AppUtils;
import com.albevo.music.guidelines.R$color;
import kotlin.jvm.functions.Function1;
import spans.TextBuilder;

public final class TermsSpanBuilder extends Lambda<Unit> implements Function1<TextBuilder, Unit> {
    public final SignupViewModel viewModel;

    public TermsSpanBuilder(SignupViewModel signupViewModel) {
        super(1);
        this.viewModel = signupViewModel;
    }

    public Unit invoke(TextBuilder textBuilder) {
        Intrinsics.checkNotNullParameter(textBuilder, "$this$text");
        Context context = AppContext.appContext;
        if (context != null) {
            AppUtils.clickable(textBuilder, false, context.getColor(R$color.music_guidelines_FF13101A), new TermsClickHandler(this.viewModel));
            return Unit.INSTANCE;
        }
        // Reached only when the global context is unset; this call throws, so the throw null after
        // it never runs.
        Intrinsics.throwUninitializedPropertyAccessException("appContext");
        throw null;
    }
}
