package barcode;

/**
 * Thrown as a shared singleton outside tests, so callers must not rely on per-throw state.
 */
public final class CachedException extends LightweightException {

    private static final CachedException INSTANCE;

    static {
        INSTANCE = new CachedException();
        // Gives the shared instance an empty trace array instead of an unset trace.
        INSTANCE.setStackTrace(NO_TRACE);
    }

    // Shares one trace-less instance unless stack traces are enabled for tests.
    public static CachedException getInstance() {
        return isStackTrace ? new CachedException() : INSTANCE;
    }
}
