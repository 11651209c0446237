/*
 * Builds one clickable span as a text-builder lambda. Given the TextBuilder receiver, it resolves
 * a colour through the application context and marks the text clickable with a ClickSpanHandler
 * that holds the sign-in view model. It returns Unit.
 */
package app.login.signin;

import android.content.Context;

import cache.AppUtils;
import com.albevo.music.guidelines.R$color;
import app.flow.AppContext;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import spans.TextBuilder;

public final class PhoneTermsTextBuilder extends Lambda implements Function1 {
    public final PhoneLoginViewModel phoneLoginViewModel;

    @Override
    public final Object invoke(Object p1) {
        final TextBuilder text = (TextBuilder) p1;

        Intrinsics.checkNotNullParameter(text, "$this$text");
        Context context = AppContext.appContext;

        // AppContext.appContext must be initialised before this lambda runs; otherwise it throws
        // instead of building the span.
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }

        AppUtils.clickable(text, false, context.getColor(R$color.music_guidelines_FF13101A), new ClickSpanHandler(phoneLoginViewModel));
        return Unit.INSTANCE;
    }

    public PhoneTermsTextBuilder(PhoneLoginViewModel phoneLoginViewModel) {
        super(1);
        this.phoneLoginViewModel = phoneLoginViewModel;
    }
}
