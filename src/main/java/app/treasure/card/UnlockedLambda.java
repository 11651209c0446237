/*
 * Zero-argument function that returns a new Unlocked effect for the index captured at
 * construction, each time it runs.
 */
package app.treasure.card;

public final class UnlockedLambda extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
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
