/*
 * setState reducer that ignores the previous profile state apart from its null check and returns a
 * state wrapping the captured user data, with fetching false.
 */
package app.profile.detail;

import app.profile.model2.UserData;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SyncUserStateLambda extends Lambda implements Function1 {
   public final UserData userData;

   public SyncUserStateLambda(UserData userData) {
      super(1);
      this.userData = userData;
   }

   @Override
   public Object invoke(Object state) {
      ProfileState profileState = (ProfileState) state;
      Intrinsics.checkNotNullParameter(profileState, "$this$setState");
      return ProfileState.create(new UserState(this.userData), false);
   }
}
