/*
 * Supplier that copies the captured user data into a UserBasicInfo at each call and wraps it with
 * the edit type in a ToEditProfileEvent.
 */
package app.profile.detail;

import app.profile.model2.UserData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import profile2.UserBasicInfo;

public final class ToEditProfileSupplier extends Lambda implements Function0 {
   public final UserData userData;
   public final ToEditProfileEvent.ProfileEditType type;

   public ToEditProfileSupplier(UserData userData, ToEditProfileEvent.ProfileEditType type) {
      super(0);
      this.userData = userData;
      this.type = type;
   }

   @Override
   public final Object invoke() {
      // Arguments go in the order gender, uid, avatar, name, bio, birthday.
      UserBasicInfo info = new UserBasicInfo(this.userData.getGender(), this.userData.getUid(), this.userData.getAvatar(), this.userData.getName(), this.userData.getBio(), this.userData.getBirthday());
      return new ToEditProfileEvent(info, this.type);
   }
}
