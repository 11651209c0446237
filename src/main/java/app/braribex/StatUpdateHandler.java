/*
 * Updates the owner's check-in badge from a check-in status: the badge is shown when signedIn is
 * false and hidden when it is true.
 */
package app.braribex;

import app.ads9.Status2;

import app.checkin.CheckInBadgeView;

import app.ui.view.ViewExtKt;

import kotlin.jvm.internal.Intrinsics;

public final class StatUpdateHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public final BtywImpl owner;

  @Override
  public final Object invoke(Object obj) {
    Status2.CheckInStatus checkInStatus = (Status2.CheckInStatus) obj;
    // A null status throws here, before any view is touched.
    Intrinsics.checkNotNullParameter(checkInStatus, "$this$getStat");
    Boolean signedIn = checkInStatus.getSignedIn();
    // A null signedIn or a missing badge view leaves visibility unchanged.
    if (signedIn != null) {
      BtywImpl btywImpl = this.owner;
      boolean booleanValue = signedIn.booleanValue();
      CheckInBadgeView checkInBadgeView = btywImpl.checkInView;
      if (checkInBadgeView != null) {
        ViewExtKt.setVisibilityState(checkInBadgeView, !booleanValue, false);
      }
    }
    return kotlin.Unit.INSTANCE;
  }

  public StatUpdateHandler(BtywImpl btywImpl) {
    super(1);
    this.owner = btywImpl;
  }
}
