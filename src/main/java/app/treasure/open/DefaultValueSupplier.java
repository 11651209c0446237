/*
 * Stateless no-argument function: each invoke returns Placeholder.error, and the shared INSTANCE
 * serves every caller.
 */
package app.treasure.open;

import details.Placeholder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultValueSupplier extends Lambda<Object> implements Function0<Object> {
    public static final DefaultValueSupplier INSTANCE = new DefaultValueSupplier();

    public DefaultValueSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Placeholder.error;
    }
}
