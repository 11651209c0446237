package app.errortip;

import android.content.Context;
import android.widget.TextView;

import app.crypto.l_2;

import app.ui.view.ViewExtKt;

/**
 * Builds the error text view with a generated id, matching the id-based constraints used in
 * ErrorTipView.
 */
public final class TextViewFactory extends l_2 implements ll.a_2 {

    public final Context context;

    public TextViewFactory(final Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        TextView view = new TextView(this.context);
        ViewExtKt.generateId(view);
        return view;
    }
}
