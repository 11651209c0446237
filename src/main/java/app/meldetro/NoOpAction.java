/*
 * Zero-argument function whose invoke does nothing and returns Unit; INSTANCE is one shared
 * instance.
 */
package app.meldetro;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class NoOpAction extends Lambda<Unit> implements kotlin.jvm.functions.Function0<Unit> {
  public static final NoOpAction INSTANCE = new NoOpAction();

  public NoOpAction() {
    super(0);
  }

  public final Unit invoke() {
    return Unit.INSTANCE;
  }
}
