/*
 * Text-builder block that colors a TextBuilder with the music_guidelines_FFFF247B color resource,
 * read through the global application context.
 */
package login;

import android.content.Context;

import app.flow.AppContext;

import cache.AppUtils;

import com.albevo.music.guidelines.R$color;
import spans.TextBuilder;

public final class AccentTextStyle extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final AccentTextStyle INSTANCE = new AccentTextStyle();

    public AccentTextStyle() {
        super(1);
    }

    @Override
    public final Object invoke(Object $this$text) {
        TextBuilder builder = (TextBuilder) $this$text;
        Context context = AppContext.appContext;
        // AppContext.appContext must be set before this runs. If it is still null, Intrinsics
        // throws UninitializedPropertyAccessException, and the throw null line after it is never
        // reached.
        if (context == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }
        AppUtils.setTextColor(builder, context.getColor(R$color.music_guidelines_FFFF247B));
        return kotlin.Unit.INSTANCE;
    }
}
