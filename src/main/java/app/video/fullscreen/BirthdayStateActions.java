package app.video.fullscreen;

import com.albevo.music.guidelines.R$color;

import app.flow.AppContext;
import cache.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import spans.SpannableBuilder;
import spans.TextBuilder;
import video.overlay.TimeAndCountFormatter;

/**
 * The full-screen player's count label while the seek bar is dragged: the dragged position in
 * white, then " / " and the whole length in translucent white (both in ms, as the seek bar holds
 * them).
 */
public final class BirthdayStateActions extends Lambda implements Function1 {
    public final int progress;
    public final int max;

    public BirthdayStateActions(int progress, int max) {
        super(1);
        this.progress = progress;
        this.max = max;
    }

    @Override
    public final Object invoke(Object obj) {
        SpannableBuilder builder = (SpannableBuilder) obj;
        builder.addText(TimeAndCountFormatter.formatDuration(progress), new TextColor(AppContext.appContext.getColor(R$color.music_guidelines_white)));
        builder.addText(" / " + TimeAndCountFormatter.formatDuration(max), new TextColor(AppContext.appContext.getColor(R$color.music_guidelines_A6FFFFFF)));
        return Unit.INSTANCE;
    }

    /** Colours one piece of the label. */
    static final class TextColor extends Lambda implements Function1 {
        final int color;

        TextColor(int color) {
            super(1);
            this.color = color;
        }

        @Override
        public final Object invoke(Object obj) {
            AppUtils.setTextColor((TextBuilder) obj, color);
            return Unit.INSTANCE;
        }
    }
}
