/*
 * Creates the coin-count TextView behind ZenteLorCardView's lazy field, assigning a generated id
 * right away because the card's constraint setup reads its children's ids.
 */
package zentelor.ui;

import android.content.Context;
import android.widget.TextView;

import app.ui.view.ViewExtKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CountTextFactory extends Lambda implements Function0 {
    public final Context context;

    @Override
    public final Object invoke() {
        TextView textView = new TextView(this.context);
        ViewExtKt.generateViewId(textView);
        return textView;
    }

    public CountTextFactory(Context context) {
        super(0);
        this.context = context;
    }
}
