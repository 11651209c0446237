package spans;

import kotlin.Unit;

import android.content.Context;
import android.text.SpannableStringBuilder;

import androidx.annotation.StringRes;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Collects text pieces in call order; each init block runs right after its piece is added.
 */
public final class SpannableBuilder {
    public final SpannableStringBuilder builder;
    public final ArrayList<TextBuilder> texts = new ArrayList<>();

    public SpannableBuilder(SpannableStringBuilder spannableStringBuilder) {
        this.builder = spannableStringBuilder;
    }

    /**
     * Same as appendText, but returns nothing.
     */
    public final void addText(String str, Function1 function1) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        Intrinsics.checkNotNullParameter(function1, "init");
        TextBuilder textBuilder = new TextBuilder(str);
        this.texts.add(textBuilder);
        function1.invoke(textBuilder);
    }

    public final TextBuilder addTextResource(
            Context context, @StringRes int i, Function1<? super TextBuilder, Unit> function1) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(function1, "init");
        // getText keeps any styling defined in the string resource.
        CharSequence text = context.getText(i);
        Intrinsics.checkNotNullExpressionValue(text, "context.getText(textResId)");
        TextBuilder textBuilder = new TextBuilder(text);
        this.texts.add(textBuilder);
        function1.invoke(textBuilder);
        return textBuilder;
    }

    public final TextBuilder appendText(String str, Function1 function1) {
        Intrinsics.checkNotNullParameter(str, "text");
        Intrinsics.checkNotNullParameter(function1, "init");
        TextBuilder textBuilder = new TextBuilder(str);
        this.texts.add(textBuilder);
        function1.invoke(textBuilder);
        return textBuilder;
    }
}
