package app.treasure.card;

/**
 * Produces a new Unlocked for readyIndex each time it is invoked.
 */
public final class UnlockedLambda extends ml.l_2<Object> implements ll.a_2<Object> {
  public final int readyIndex;

  public UnlockedLambda(int readyIndex) {
    super(0);
    this.readyIndex = readyIndex;
  }

  @Override
  public final Object invoke() {
    return new Unlocked(this.readyIndex);
  }
}
