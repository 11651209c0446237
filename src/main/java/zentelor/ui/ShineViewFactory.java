/*
 * Creates the ShineView that forms each card's background layer for ZenteLorCardView's lazy field,
 * giving it a generated id so the card's constraints can refer to it.
 */
package zentelor.ui;

import android.content.Context;

import com.albevo.music.modules.treasure_task.impl.widget.shine.ShineView;

import app.ui.view.ViewExtKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShineViewFactory extends Lambda implements Function0 {
    public final Context context;

    @Override
    public final Object invoke() {
        ShineView shineView = new ShineView(this.context, null, 6);
        ViewExtKt.generateViewId(shineView);
        return shineView;
    }

    public ShineViewFactory(Context context) {
        super(0);
        this.context = context;
    }
}
