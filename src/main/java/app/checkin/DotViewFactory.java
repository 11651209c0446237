package app.checkin;

import android.content.Context;
import android.view.View;

import app.crypto.l_2;

import app.ui.view.ViewExtKt;

/**
 * Builds the badge dot as a bare View with a generated id, so layout constraints can reference it.
 */
public final class DotViewFactory extends l_2 implements ll.a_2 {

    public final Context context;

    public DotViewFactory(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        View view = new View(context);
        ViewExtKt.generateId(view);
        return view;
    }
}
