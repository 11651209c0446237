/*
 * A checked exception carrying a reason code. The no-argument form means an unsupported scheme
 * with no cause; the other form takes any reason together with a cause.
 */
package app.drm;

public final class UnsupportedDrmException extends Exception {

  public static final int REASON_UNSUPPORTED_SCHEME = 1;

  public static final int REASON_INSTANTIATION_ERROR = 2;

  public final int reason;

  public UnsupportedDrmException() {
    this.reason = REASON_UNSUPPORTED_SCHEME;
  }

  public UnsupportedDrmException(int reason, Exception cause) {
    super(cause);
    this.reason = reason;
  }
}
