/*
 * Zero-argument function that wraps the captured Throwable in a new RemoteError each time it runs.
 */
package app.treasure.card;

public final class RemoteErrorLambda extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
  public final Throwable error;

  public RemoteErrorLambda(Throwable error) {
    super(0);
    this.error = error;
  }

  @Override
  public final Object invoke() {
    return new RemoteError(this.error);
  }
}
