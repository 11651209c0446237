/*
 * Zero-argument factory that wraps a stored ThrowableSupplier in a ProfileEvent.ErrorEvent each
 * time it is invoked.
 */
package profile.other;

import app.publish.error.ThrowableSupplier;

public final class ErrorEventFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final ThrowableSupplier error;

    @Override
    public final Object invoke() {
        return new ProfileEvent.ErrorEvent(this.error);
    }

    public ErrorEventFactory(ThrowableSupplier throwableSupplier) {
        super(0);
        this.error = throwableSupplier;
    }
}
