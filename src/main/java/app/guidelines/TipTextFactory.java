/*
 * Lazy initializer that TaskTipBar uses for its tip label. Each invoke creates a plain TextView on
 * the stored context and gives it a generated id.
 */
package app.guidelines;

import android.content.Context;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.ui.view.ViewExtKt;

public final class TipTextFactory extends Lambda implements Function0 {
    public final Context $context;

    public TipTextFactory(Context context) {
        super(0);
        this.$context = context;
    }

    @Override
    public final Object invoke() {
        TextView textView = new TextView(this.$context);
        // ConstraintLayout needs an id on each constrained child, so the id is assigned here
        // before TaskTipBar sets the layout params.
        ViewExtKt.generateViewId(textView);
        return textView;
    }
}
