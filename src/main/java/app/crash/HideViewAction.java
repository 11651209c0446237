/*
 * A zero-argument Kotlin function that hides the given ImageView each time it is invoked.
 */
package app.crash;

import android.view.View;
import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HideViewAction extends Lambda<Unit> implements Function0<Unit> {

    public final ImageView view;

    public HideViewAction(ImageView imageView) {
        // Arity 0 tells the Kotlin Lambda base that invoke takes no arguments.
        super(0);
        this.view = imageView;
    }

    @Override
    public final Unit invoke() {
        // Gone: the image also gives up its layout space.
        this.view.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
