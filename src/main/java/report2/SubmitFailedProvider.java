/*
 * Wraps a CodedError into a new SubmitFailed effect each time it is invoked; results built from
 * the same error are equal.
 */
package report2;

import kotlin.jvm.internal.Lambda;
import app.publish.error.CodedError;
import kotlin.jvm.functions.Function0;

public final class SubmitFailedProvider extends Lambda implements Function0 {
    public final CodedError error;

    public SubmitFailedProvider(CodedError error) {
        super(0);
        this.error = error;
    }

    @Override
    public final Object invoke() {
        // SubmitFailed rejects a null error, so a provider built with null throws here rather than
        // at construction.
        return new ReportEffect.SubmitFailed(this.error);
    }
}
