/*
 * Kotlin Function0 behind the badge's lazy icon: invoke makes an ImageView on the stored context
 * and runs ViewExtKt.generateViewId on it, so the dot can use its id.
 */
package app.checkin;

import android.content.Context;
import android.widget.ImageView;

import kotlin.jvm.internal.Lambda;

import app.ui.view.ViewExtKt;

public final class IconViewFactory extends Lambda implements kotlin.jvm.functions.Function0 {

    public final Context context;

    public IconViewFactory(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        ImageView view = new ImageView(context);
        ViewExtKt.generateViewId(view);
        return view;
    }
}
