/*
 * Effect carrying a failure's Throwable, which must not be null. Equality, hash and text form
 * delegate to that error, so two effects match only when their errors are equal.
 */
package app.treasure.card;

import dialog.MviEffect;

public final class RemoteError implements MviEffect {
  public final Throwable error;

  public RemoteError(Throwable error) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
    this.error = error;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof RemoteError)) {
      return false;
    }
    RemoteError remoteError = (RemoteError) obj;
    return kotlin.jvm.internal.Intrinsics.areEqual(this.error, remoteError.error);
  }

  @Override
  public final int hashCode() {
    return this.error.hashCode();
  }

  @Override
  public final String toString() {
    return "RemoteError(error=" + this.error + ')';
  }
}
