/*
 * Forwards a card click to the adapter's click channel: it takes a CardItem and its View, wraps
 * them in a Pair, hands that to JavaBridges.trySend and returns Unit.
 */
package zentelor.ui;

import android.view.View;

import app.coroutines.JavaBridges;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import reward2.CardItem;

public final class CardClickHandler extends Lambda implements Function2 {
    public final ZenteLorAdapter adapter;

    public CardClickHandler(ZenteLorAdapter adapter) {
        super(2);
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CardItem item = (CardItem) obj;
        View view = (View) obj2;
        JavaBridges.trySend(this.adapter.clickChannel, new Pair<>(item, view));
        return Unit.INSTANCE;
    }
}
