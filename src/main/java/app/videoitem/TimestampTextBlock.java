package app.videoitem;

import androidx.core.content.ContextCompat;

import com.albevo.music.guidelines.R$color;

import cache.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import spans.SpannableBuilder;
import spans.TextBuilder;
import video.overlay.TimeAndCountFormatter;

/**
 * The label over the seek bar while it is dragged: the dragged position (progress, in ms) in white,
 * then " / " and the item's whole duration (the holder's durationText) in translucent white.
 */
public final class TimestampTextBlock extends Lambda implements Function1 {
    public final int progress;
    public final VideoItemHolder holder;

    public TimestampTextBlock(int progress, VideoItemHolder holder) {
        super(1);
        this.progress = progress;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object obj) {
        SpannableBuilder builder = (SpannableBuilder) obj;
        int white = ContextCompat.getColor(holder.context, R$color.music_guidelines_white);
        int dimmed = ContextCompat.getColor(holder.context, R$color.music_guidelines_A6FFFFFF);
        builder.addText(TimeAndCountFormatter.formatDuration(progress), new TextColor(white));
        String duration = holder.durationText != null ? holder.durationText : "";
        builder.addText(" / " + duration, new TextColor(dimmed));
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
