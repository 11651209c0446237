/*
 * Immutable MVI state for the code-input screen that wraps a single SignResetState; equality, hash
 * code and string form all derive from that one field.
 */
package app.signin.inputcode;

import dialog.MviState;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents the UI state of the sign reset screen.
 */
public final class SignResetUiState implements MviState {
  public final SignResetState signResetInputCodeState;

  public SignResetUiState(SignResetState.SignResetInputCodeState signResetInputCodeState) {
    // Null is rejected here, so hashCode can call the field without a null check.
    Intrinsics.checkNotNullParameter(signResetInputCodeState, "signResetInputCodeState");
    this.signResetInputCodeState = signResetInputCodeState;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof SignResetUiState)) {
      return false;
    }
    // Two states are equal when their wrapped states are equal, so any two built from the
    // singleton input-code state compare equal.
    return Intrinsics.areEqual(this.signResetInputCodeState, ((SignResetUiState) obj).signResetInputCodeState);
  }

  @Override
  public final int hashCode() {
    return this.signResetInputCodeState.hashCode();
  }

  @Override
  public final String toString() {
    return "State(signResetInputCodeState=" + this.signResetInputCodeState + ")";
  }
}
