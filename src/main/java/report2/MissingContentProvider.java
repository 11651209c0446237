/*
 * Shared no-argument function yielding the MissingContent effect. ReportViewModel sends it when a
 * type "99" reason is submitted with null or empty content.
 */
package report2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class MissingContentProvider extends Lambda implements Function0 {
    public static final MissingContentProvider INSTANCE = new MissingContentProvider();

    public MissingContentProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ReportEffect.MissingContent.instance;
    }
}
