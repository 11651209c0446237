/*
 * Deferred factory that builds a new Doubled with the stored int on each invoke;
 * OpenChestResultHandler passes it to sendEffect.
 */
package app.treasure.open;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DoubledSupplier extends Lambda<Object> implements Function0<Object> {
    public final int doubled;

    public DoubledSupplier(int doubled) {
        super(0);
        this.doubled = doubled;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new Doubled(this.doubled);
    }
}
