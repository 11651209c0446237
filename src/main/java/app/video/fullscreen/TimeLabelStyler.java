/*
 * Fills a SpannableBuilder with the current position, a separator and the total duration, each
 * part with its own style.
 */
package app.video.fullscreen;

import spans.SpannableBuilder;
import video.overlay.TimeAndCountFormatter;

public final class TimeLabelStyler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int $currentPosition;
    public final int $duration;

    public TimeLabelStyler(int currentPosition, int duration) {
        super(1);
        this.$currentPosition = currentPosition;
        this.$duration = duration;
    }

    @Override
    public final Object invoke(Object obj) {
        SpannableBuilder spannableBuilder = (SpannableBuilder) obj;
        // Both ints pass through the same formatter. They are captured when the styler is built,
        // so each new time needs a new styler.
        String formatDuration = TimeAndCountFormatter.formatDuration(this.$currentPosition);
        String formatDuration2 = TimeAndCountFormatter.formatDuration(this.$duration);
        // The position is bold white, the separator is translucent without bold, and the total is
        // bold in the 80FFFFFF color.
        spannableBuilder.addText(formatDuration, WhiteTextStyle.INSTANCE);
        spannableBuilder.addText("  |  ", TranslucentWhiteTextStyle.INSTANCE);
        spannableBuilder.addText(formatDuration2, Alpha80TextStyle.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }
}
