package barcode;

public abstract class LightweightException extends Exception {

  // Stack traces are only kept when running under the Surefire test runner.
  public static final boolean isStackTrace = System.getProperty("surefire.test.class.path") != null;

  /**
   * Shared empty array that subclasses use to clear their trace.
   */
  public static final StackTraceElement[] NO_TRACE = new StackTraceElement[0];

  @Override
  public final synchronized Throwable fillInStackTrace() {
    return null;
  }
}
