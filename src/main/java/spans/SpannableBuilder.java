/*
 * Collects text pieces for a spannable string. Each add method wraps its text in a new
 * TextBuilder, appends that TextBuilder to texts in call order, and then runs the caller's init
 * block on it so spans can be configured. The three methods differ only in where the text comes
 * from and whether the new piece is returned.
 */
package spans;

import kotlin.Unit;

import android.content.Context;
import android.text.SpannableStringBuilder;

import androidx.annotation.StringRes;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class SpannableBuilder {
    public final SpannableStringBuilder builder;
    public final ArrayList<TextBuilder> texts = new ArrayList<>();

    public SpannableBuilder(SpannableStringBuilder spannableStringBuilder) {
        this.builder = spannableStringBuilder;
    }

    public final void addText(String text, Function1 init) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        Intrinsics.checkNotNullParameter(init, "init");
        TextBuilder textBuilder = new TextBuilder(text);
        this.texts.add(textBuilder);
        // init runs after the piece is added, so the piece keeps its place in texts even if init
        // throws.
        init.invoke(textBuilder);
    }

    public final TextBuilder addTextResource(
            Context context, @StringRes int textResId, Function1<? super TextBuilder, Unit> init) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(init, "init");
        // getText keeps any styling from the string resource, unlike getString, which returns a
        // plain string.
        CharSequence text = context.getText(textResId);
        Intrinsics.checkNotNullExpressionValue(text, "context.getText(textResId)");
        TextBuilder textBuilder = new TextBuilder(text);
        this.texts.add(textBuilder);
        init.invoke(textBuilder);
        return textBuilder;
    }

    /**
     * Same steps as addText, but returns the new TextBuilder so the caller can keep working with
     * it.
     */
    public final TextBuilder appendText(String text, Function1 init) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(init, "init");
        TextBuilder textBuilder = new TextBuilder(text);
        this.texts.add(textBuilder);
        init.invoke(textBuilder);
        return textBuilder;
    }
}
