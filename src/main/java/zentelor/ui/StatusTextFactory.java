/*
 * Creates the status button TextView behind the card's lazy field with a generated id, which the
 * chest image's constraint reads before this view is added.
 */
package zentelor.ui;

import android.content.Context;
import android.widget.TextView;

import app.ui.view.ViewExtKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StatusTextFactory extends Lambda implements Function0 {
    public final Context context;

    @Override
    public final Object invoke() {
        TextView textView = new TextView(this.context);
        ViewExtKt.generateViewId(textView);
        return textView;
    }

    public StatusTextFactory(Context context) {
        super(0);
        this.context = context;
    }
}
