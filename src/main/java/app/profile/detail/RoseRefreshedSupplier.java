/*
 * Supplier that builds a RoseRefreshedEvent from the captured user data's rose count and dot flag,
 * both read at each call.
 */
package app.profile.detail;

import app.profile.model2.UserData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RoseRefreshedSupplier extends Lambda implements Function0 {
   public final UserData userData;

   public RoseRefreshedSupplier(UserData userData) {
      super(0);
      this.userData = userData;
   }

   @Override
   public Object invoke() {
      return new RoseRefreshedEvent(this.userData.getRoseCount(), this.userData.isShowRoseDot());
   }
}
