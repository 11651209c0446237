package app.galsaza;

import app.profile.model.GalsaZaItem;

/**
 * A lazily built GotRoses effect. It takes the reward from the item's task and the total from a
 * LongRef that others may still update.
 */
public final class RoseBalanceFactoryCopy extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {

    public final GalsaZaItem item;

    public final kotlin.jvm.internal.Ref.LongRef newBalance;

    public RoseBalanceFactoryCopy(GalsaZaItem galsaZaItem, kotlin.jvm.internal.Ref.LongRef longRef) {
        super(0);
        this.item = galsaZaItem;
        this.newBalance = longRef;
    }

    public final Object invoke() {
        // The total reflects the LongRef's value at the moment of invocation, which can differ
        // from its value when this object was created.
        return new GotRoses(this.item.task.rosesCount, this.newBalance.element);
    }
}
