package app.signin.inputcode;

/**
 * Sealed class representing the state of the SignReset.
 */
public abstract class SignResetState {

  /**
   * Object for the state of the code input.
   */
  public static final class SignResetInputCodeState extends SignResetState {
    /**
     * A single shared instance with no fields.
     */
    public static final SignResetInputCodeState INSTANCE = new SignResetInputCodeState();
  }
}
