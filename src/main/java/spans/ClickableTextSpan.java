/*
 * Clickable text span that draws its text in a fixed color with an optional underline and optional
 * fake bold. On each click it passes itself to a caller-supplied action.
 */
package spans;

import kotlin.Unit;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ClickableTextSpan extends ClickableSpan {
    public final boolean fakeBold;
    public final int color;
    public final Function1<ClickableSpan, Unit> action;
    public final boolean underline;

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "ds");
        // super applies the link color and underline first, and the lines below then override
        // both, so this span's own color and underline take effect.
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(this.underline);
        textPaint.setColor(this.color);
        textPaint.setFakeBoldText(this.fakeBold);
    }

    public ClickableTextSpan(Function1<? super ClickableSpan, Unit> action, boolean underline, int color, boolean fakeBold) {
        // This unchecked cast only narrows the wildcard type; a function that accepts any
        // supertype of ClickableSpan can still take this span.
        this.action = (Function1<ClickableSpan, Unit>) action;
        this.underline = underline;
        this.color = color;
        this.fakeBold = fakeBold;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "widget");
        // The span is passed instead of the clicked view, so the action can tell which span was
        // tapped.
        this.action.invoke(this);
    }
}
