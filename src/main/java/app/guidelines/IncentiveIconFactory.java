/*
 * Lazy initializer that TaskTipBar uses for its end icon. Each invoke builds a fresh ImageView on
 * the stored context and gives it a generated id.
 */
package app.guidelines;

import android.content.Context;
import android.widget.ImageView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.ui.view.ViewExtKt;

public final class IncentiveIconFactory extends Lambda implements Function0 {
    public final Context $context;

    public IncentiveIconFactory(Context context) {
        // Arity 0 matches Function0.
        super(0);
        this.$context = context;
    }

    @Override
    public final Object invoke() {
        ImageView imageView = new ImageView(this.$context);
        // TaskTipBar reads getId() of this view as the end anchor of the tip text, so the id step
        // comes before the view is returned.
        ViewExtKt.generateViewId(imageView);
        return imageView;
    }
}
