package app.galsaza;

import app.profile.model.GalsaZaItem;

/**
 * Supplies GotRoses from the item's task rosesCount. newBalance is read when invoked, not when
 * constructed.
 */
public final class RoseBalanceFactory extends ml.l_2<Object> implements ll.a_2<Object> {

    public final GalsaZaItem item;

    public final ml.v_2 newBalance;

    public RoseBalanceFactory(GalsaZaItem galsaZaItem, ml.v_2 longRef) {
        super(0);
        this.item = galsaZaItem;
        this.newBalance = longRef;
    }

    public final Object invoke() {
        return new GotRoses(this.item.task.rosesCount, this.newBalance.element);
    }
}
