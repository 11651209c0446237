/*
 * Lazy initializer that TaskTipBar uses for its start tip icon. Each invoke makes a new ImageView
 * on the stored context and gives it a generated id.
 */
package app.guidelines;

import android.content.Context;
import android.widget.ImageView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.ui.view.ViewExtKt;

public final class TipIconFactory extends Lambda implements Function0 {
    public final Context $context;

    public TipIconFactory(Context context) {
        super(0);
        this.$context = context;
    }

    @Override
    public final Object invoke() {
        ImageView imageView = new ImageView(this.$context);
        // The tip text's startToEnd constraint reads this view's getId(), so the id is set before
        // the view is handed back.
        ViewExtKt.generateViewId(imageView);
        return imageView;
    }
}
