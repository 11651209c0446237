package app.braribex;

import android.view.View;

import app.checkin.CheckInBadgeView;

import app.crypto.k_2;

/**
 * Shared predicate that is true only for views that are CheckInBadgeView instances.
 */
public final class ViewIsAdFilter extends ml.l_2 implements ll.l_2 {
  public static final ViewIsAdFilter INSTANCE = new ViewIsAdFilter();

  @Override
  public final Object invoke(Object obj) {
    View view = (View) obj;
    k_2.f(view, "it");
    return Boolean.valueOf(view instanceof CheckInBadgeView);
  }

  public ViewIsAdFilter() {
    super(1);
  }
}
