/*
 * Colors a TextBuilder span with music_guidelines_47FFFFFF. Unlike the other two time styles, it
 * leaves the weight unchanged. TimeLabelStyler uses it for the separator.
 */
package app.video.fullscreen;

import android.content.Context;

import androidx.core.content.ContextCompat;

import app.flow.AppContext;
import cache.AppUtils;
import com.albevo.music.guidelines.R$color;
import spans.TextBuilder;

public final class TranslucentWhiteTextStyle extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * The style holds no state, so one shared instance serves every call.
     */
    public static final TranslucentWhiteTextStyle INSTANCE = new TranslucentWhiteTextStyle();

    public TranslucentWhiteTextStyle() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        TextBuilder textBuilder = (TextBuilder) obj;
        // The color is resolved against the app-wide context, so no view is needed.
        Context context = AppContext.appContext;
        AppUtils.setTextColor(textBuilder, ContextCompat.getColor(context, R$color.music_guidelines_47FFFFFF));
        return kotlin.Unit.INSTANCE;
    }
}
