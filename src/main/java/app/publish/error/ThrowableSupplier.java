/*
 * Common contract for error values that can produce a Throwable, as CodedError and WrappedError
 * do.
 */
package app.publish.error;

public interface ThrowableSupplier {
    Throwable toThrowable();
}
