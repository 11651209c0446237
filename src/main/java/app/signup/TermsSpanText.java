/*
 * Configures a TextBuilder span as clickable in the guidelines text color, and sends its clicks to
 * a new TermsClickListener bound to the captured view model. The color comes from
 * AppContext.appContext, which must already be set when invoke runs.
 */
package app.signup;

import android.content.Context;

import app.flow.AppContext;
import cache.AppUtils;
import com.albevo.music.guidelines.R$color;
import spans.TextBuilder;

public final class TermsSpanText extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final EmailSignupViewModel viewModel;

    public TermsSpanText(EmailSignupViewModel emailSignupViewModel) {
        super(1);
        this.viewModel = emailSignupViewModel;
    }

    @Override
    public final Object invoke(Object o) {
        TextBuilder builder = (TextBuilder) o;
        Context context = AppContext.appContext;
        AppUtils.clickable(builder, false, context.getColor(R$color.music_guidelines_FF13101A), new TermsClickListener(this.viewModel));
        return kotlin.Unit.INSTANCE;
    }
}
