package app.treasure.card;

/**
 * Wraps error in a new RemoteError each time it is invoked.
 */
public final class RemoteErrorLambda extends ml.l_2<Object> implements ll.a_2<Object> {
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
