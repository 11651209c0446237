/*
 * Kotlin Function0 behind the error tip's lazy text: invoke makes a TextView on the stored context
 * and runs ViewExtKt.generateViewId on it before returning it.
 */
package app.errortip;

import android.content.Context;
import android.widget.TextView;

import kotlin.jvm.internal.Lambda;

import app.ui.view.ViewExtKt;

public final class TextViewFactory extends Lambda implements kotlin.jvm.functions.Function0 {

    public final Context context;

    public TextViewFactory(final Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        TextView view = new TextView(this.context);
        ViewExtKt.generateViewId(view);
        return view;
    }
}
