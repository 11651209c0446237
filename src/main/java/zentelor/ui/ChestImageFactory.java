/*
 * Creates the chest ImageView behind ZenteLorCardView's lazy field, giving it a generated id at
 * once so other children's constraints can reference it before it is added.
 */
package zentelor.ui;

import android.content.Context;
import android.widget.ImageView;

import app.ui.view.ViewExtKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChestImageFactory extends Lambda implements Function0 {
    public final Context context;

    @Override
    public final Object invoke() {
        ImageView imageView = new ImageView(this.context);
        ViewExtKt.generateViewId(imageView);
        return imageView;
    }

    public ChestImageFactory(Context context) {
        super(0);
        this.context = context;
    }
}
