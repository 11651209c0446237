/*
 * setState reducer that returns a new ProfileState with the same user state and fetching flag,
 * equal to its input by equals; one INSTANCE serves all calls because it holds no fields.
 */
package app.profile.detail;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StateCopyUpdater extends Lambda implements Function1 {
   public static final StateCopyUpdater INSTANCE = new StateCopyUpdater();

   public StateCopyUpdater() {
      super(1);
   }

   @Override
   public final Object invoke(Object state) {
      ProfileState profileState = (ProfileState) state;
      Intrinsics.checkNotNullParameter(profileState, "$this$setState");
      return ProfileState.create(profileState.userState, profileState.fetching);
   }
}
