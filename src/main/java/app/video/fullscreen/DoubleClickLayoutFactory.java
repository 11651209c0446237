/*
 * Builds the double-tap container layout on the captured context and runs ViewExtKt.generateViewId
 * on it. It then sets a gradient background built from three color strings, used in the order
 * given.
 */
package app.video.fullscreen;

import android.content.Context;

import shape.ShapeDrawableBuilder;
import app.ui.view.ViewExtKt;
import com.albevo.music.modules.video.impl.ui.widget.DoubleClickConstraintLayout;

public final class DoubleClickLayoutFactory extends kotlin.jvm.internal.Lambda<DoubleClickConstraintLayout> implements kotlin.jvm.functions.Function0<DoubleClickConstraintLayout> {
    public final Context $context;

    @Override
    public final DoubleClickConstraintLayout invoke() {
        DoubleClickConstraintLayout doubleClickConstraintLayout = new DoubleClickConstraintLayout(this.$context, null);
        ViewExtKt.generateViewId(doubleClickConstraintLayout);
        // A fresh builder on each call keeps one layout's gradient settings apart from the next
        // layout's.
        ShapeDrawableBuilder shapeDrawableBuilder = new ShapeDrawableBuilder();
        shapeDrawableBuilder.setGradientColors("#33000000", "#66000000", "#00000000");
        doubleClickConstraintLayout.setBackground(shapeDrawableBuilder.build());
        return doubleClickConstraintLayout;
    }

    public DoubleClickLayoutFactory(Context context) {
        // Arity 0 matches Function0.
        super(0);
        this.$context = context;
    }
}
