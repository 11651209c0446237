/*
 * Handles a choice in the follows area: the Number argument becomes the list type of an
 * OpenFollowsAction, which is handed with the fragment to ProfileUtilsKt.requireLogin.
 */
package app.profile.detail;

import profiledetail.ProfileDetailFragment;
import app.profile2.ProfileUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FollowsTabSelectedHandler extends Lambda implements Function1 {
   public final ProfileDetailFragment fragment;

   public FollowsTabSelectedHandler(ProfileDetailFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object type) {
      ProfileUtilsKt.requireLogin(this.fragment, new OpenFollowsAction(this.fragment, ((Number) type).intValue()));
      return Unit.INSTANCE;
   }
}
