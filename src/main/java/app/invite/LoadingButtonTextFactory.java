/*
 * Lazy initializer for the loading button's label: each invoke creates a fresh TextView in the
 * stored context and gives it a generated view id before returning it.
 */
package app.invite;

import android.content.Context;
import android.widget.TextView;

import kotlin.jvm.internal.Lambda;

import app.ui.view.ViewExtKt;

public final class LoadingButtonTextFactory extends Lambda implements kotlin.jvm.functions.Function0 {
    public final Context context;

    public LoadingButtonTextFactory(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public Object invoke() {
        TextView text = new TextView(context);
        ViewExtKt.generateViewId(text);
        return text;
    }
}
