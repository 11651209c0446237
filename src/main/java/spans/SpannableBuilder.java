package spans;

import al.m_2;

import android.content.Context;
import android.text.SpannableStringBuilder;

import androidx.annotation.StringRes;

import java.util.ArrayList;

import ll.l_2;

import app.crypto.k_2;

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
    public final void addText(String str, l_2 function1) {
        k_2.f(str, "<this>");
        k_2.f(function1, "init");
        TextBuilder textBuilder = new TextBuilder(str);
        this.texts.add(textBuilder);
        function1.invoke(textBuilder);
    }

    public final TextBuilder addTextResource(
            Context context, @StringRes int i, l_2<? super TextBuilder, m_2> function1) {
        k_2.f(context, "context");
        k_2.f(function1, "init");
        // getText keeps any styling defined in the string resource.
        CharSequence text = context.getText(i);
        k_2.e(text, "context.getText(textResId)");
        TextBuilder textBuilder = new TextBuilder(text);
        this.texts.add(textBuilder);
        function1.invoke(textBuilder);
        return textBuilder;
    }

    public final TextBuilder appendText(String str, l_2 function1) {
        k_2.f(str, "text");
        k_2.f(function1, "init");
        TextBuilder textBuilder = new TextBuilder(str);
        this.texts.add(textBuilder);
        function1.invoke(textBuilder);
        return textBuilder;
    }
}
