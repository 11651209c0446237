/*
 * Shared no-argument function yielding the NoItemSelected effect. ReportViewModel sends it when
 * Submit arrives before any reason has been selected.
 */
package report2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class NoItemSelectedProvider extends Lambda implements Function0 {
    public static final NoItemSelectedProvider INSTANCE = new NoItemSelectedProvider();

    public NoItemSelectedProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ReportEffect.NoItemSelected.instance;
    }
}
