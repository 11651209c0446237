/*
 * Holds a possibly null Throwable and returns it as is; a null cause is replaced by a generic
 * RuntimeException.
 */
package app.publish.error;

public final class WrappedError implements ThrowableSupplier {
    public final Throwable cause;

    public WrappedError(Throwable th) {
        this.cause = th;
    }

    @Override
    public final Throwable toThrowable() {
        Throwable th = this.cause;
        return th == null ? new RuntimeException("unknown exception!") : th;
    }
}
