/*
 * Deferred factory that builds a new LatestUpdated for the stored card item on each call; a null
 * card item fails at invoke, not at construction.
 */
package app.treasure.open;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import reward2.CardItem;

public final class LatestUpdatedSupplier extends Lambda<Object> implements Function0<Object> {
    public final CardItem cardItem;

    public LatestUpdatedSupplier(CardItem cardItem) {
        super(0);
        this.cardItem = cardItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new LatestUpdated(this.cardItem);
    }
}
