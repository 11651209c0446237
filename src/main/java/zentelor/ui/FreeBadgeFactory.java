/*
 * Creates the FreeBadgeView behind ZenteLorCardView's lazy freeBadge field and gives it a
 * generated id so it can be constrained like the card's other children.
 */
package zentelor.ui;

import android.content.Context;

import app.ui.view.ViewExtKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FreeBadgeFactory extends Lambda implements Function0 {
    public final Context context;

    @Override
    public final Object invoke() {
        FreeBadgeView freeBadgeView = new FreeBadgeView(this.context);
        ViewExtKt.generateViewId(freeBadgeView);
        return freeBadgeView;
    }

    public FreeBadgeFactory(Context context) {
        super(0);
        this.context = context;
    }
}
