/*
 * Zero-argument function kept as one shared instance; every call returns the same EmptyEvent
 * effect object.
 */
package app.treasure.card;

public final class EmptyEventLambda extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
  public static final EmptyEventLambda INSTANCE = new EmptyEventLambda();

  public EmptyEventLambda() {
    super(0);
  }

  @Override
  public final Object invoke() {
    return EmptyEvent.INSTANCE;
  }
}
