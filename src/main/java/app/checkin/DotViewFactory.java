/*
 * Kotlin Function0 behind the badge's lazy dot: invoke makes a plain View on the stored context
 * and runs ViewExtKt.generateViewId on it.
 */
package app.checkin;

import android.content.Context;
import android.view.View;

import kotlin.jvm.internal.Lambda;

import app.ui.view.ViewExtKt;

public final class DotViewFactory extends Lambda implements kotlin.jvm.functions.Function0 {

    public final Context context;

    public DotViewFactory(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        View view = new View(context);
        ViewExtKt.generateViewId(view);
        return view;
    }
}
