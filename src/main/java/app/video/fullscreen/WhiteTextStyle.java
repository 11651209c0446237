/*
 * Styles a TextBuilder span as bold with the music_guidelines_white color; TimeLabelStyler applies
 * it to the current-position text.
 */
package app.video.fullscreen;

import android.content.Context;

import androidx.core.content.ContextCompat;

import app.flow.AppContext;
import cache.AppUtils;
import com.albevo.music.guidelines.R$color;
import spans.TextBuilder;

public final class WhiteTextStyle extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * The style holds no state, so one shared instance serves every call.
     */
    public static final WhiteTextStyle INSTANCE = new WhiteTextStyle();

    public WhiteTextStyle() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        TextBuilder textBuilder = (TextBuilder) obj;
        AppUtils.bold(textBuilder);
        // The color is resolved against the app-wide context rather than a view's.
        Context context = AppContext.appContext;
        AppUtils.setTextColor(textBuilder, ContextCompat.getColor(context, R$color.music_guidelines_white));
        return kotlin.Unit.INSTANCE;
    }
}
