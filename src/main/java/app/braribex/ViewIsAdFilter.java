/*
 * Singleton view filter that returns true only for a CheckInBadgeView. Unlike a plain instanceof
 * test, it throws on a null view through the non-null check.
 */
package app.braribex;

import android.view.View;

import app.checkin.CheckInBadgeView;

import kotlin.jvm.internal.Intrinsics;

public final class ViewIsAdFilter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public static final ViewIsAdFilter INSTANCE = new ViewIsAdFilter();

  @Override
  public final Object invoke(Object obj) {
    View view = (View) obj;
    Intrinsics.checkNotNullParameter(view, "it");
    return Boolean.valueOf(view instanceof CheckInBadgeView);
  }

  public ViewIsAdFilter() {
    super(1);
  }
}
