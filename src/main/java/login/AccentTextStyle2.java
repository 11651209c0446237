/*
 * Text-builder block that applies the music_guidelines_FFFF247B color resource to a TextBuilder,
 * using the global application context.
 */
package login;

import android.content.Context;

import app.flow.AppContext;

import cache.AppUtils;

import com.albevo.music.guidelines.R$color;
import spans.TextBuilder;

public final class AccentTextStyle2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final AccentTextStyle2 INSTANCE = new AccentTextStyle2();

    public AccentTextStyle2() {
        super(1);
    }

    @Override
    public final Object invoke(Object $this$text) {
        TextBuilder builder = (TextBuilder) $this$text;
        Context context = AppContext.appContext;
        // A null appContext makes Intrinsics throw UninitializedPropertyAccessException, so the
        // throw null that follows is never reached, and the color is only set once the context
        // exists.
        if (context == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }
        AppUtils.setTextColor(builder, context.getColor(R$color.music_guidelines_FFFF247B));
        return kotlin.Unit.INSTANCE;
    }
}
