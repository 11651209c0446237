/*
 * Text-builder block that runs AppUtils.clickable on the received TextBuilder with the
 * music_guidelines_FF13101A colour from the application context. Clicks are routed to a
 * SignUpPrivacyClickHandler for the LoginViewModel.
 */
package app.login.signin;

import android.content.Context;

import app.flow.AppContext;
import cache.AppUtils;
import com.albevo.music.guidelines.R$color;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import spans.TextBuilder;

public final class SignUpPrivacyTextBuilder extends Lambda implements Function1 {
    public final LoginViewModel viewModel;

    public SignUpPrivacyTextBuilder(LoginViewModel loginViewModel) {
        super(1);
        this.viewModel = loginViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        TextBuilder textBuilder = (TextBuilder) obj;
        Intrinsics.checkNotNullParameter(textBuilder, "$this$text");
        Context context = AppContext.appContext;
        if (context != null) {
            // The false flag and the colour go unchanged to AppUtils.clickable; when appContext is
            // still null, invoke throws UninitializedPropertyAccessException instead.
            AppUtils.clickable(textBuilder, false, context.getColor(R$color.music_guidelines_FF13101A), new SignUpPrivacyClickHandler(this.viewModel));
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appContext");
        throw null;
    }
}
