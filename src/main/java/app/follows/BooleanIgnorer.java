/*
 * Casts its argument to Boolean and unboxes it, then returns Unit without acting on the value.
 */
package app.follows;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BooleanIgnorer extends Lambda<Unit> implements Function1<Object, Unit> { public static final BooleanIgnorer INSTANCE = new BooleanIgnorer(); public BooleanIgnorer(){ super(1); }
  @Override public Unit invoke(Object obj){ ((Boolean) obj).booleanValue(); return Unit.INSTANCE; } }
