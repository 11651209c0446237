/*
 * Singleton predicate that returns Boolean true only when its argument is a CheckInBadgeView; a
 * null argument yields false.
 */
package app.braribex;

import app.checkin.CheckInBadgeView;

public final class IsAdPredicate extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public static final IsAdPredicate INSTANCE = new IsAdPredicate();

  @Override
  public final Object invoke(Object obj) {
    return Boolean.valueOf(obj instanceof CheckInBadgeView);
  }

  public IsAdPredicate() {
    super(1);
  }
}
