/*
 * Shared no-argument function returning the single Submitted instance, so every success effect it
 * yields is that same object.
 */
package report2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class SubmittedProvider extends Lambda implements Function0 {
    public static final SubmittedProvider INSTANCE = new SubmittedProvider();

    public SubmittedProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ReportEffect.Submitted.instance;
    }
}
