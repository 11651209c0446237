/*
 * Effect asking the UI to open profile editing. It carries the user's basic info and which edit to
 * open, the whole profile or just the bio. Two events are equal when their info is equal under
 * Intrinsics.areEqual and their type is the same.
 */
package app.profile.detail;

import dialog.MviEffect;
import kotlin.jvm.internal.Intrinsics;
import profile2.UserBasicInfo;

public final class ToEditProfileEvent implements MviEffect {
   public final UserBasicInfo info;
   public final ToEditProfileEvent.ProfileEditType type;

   public ToEditProfileEvent(UserBasicInfo info, ToEditProfileEvent.ProfileEditType type) {
      // Only type is null-checked; info is stored as given.
      Intrinsics.checkNotNullParameter(type, "type");
      this.info = info;
      this.type = type;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof ToEditProfileEvent)) {
         return false;
      }
      ToEditProfileEvent event = (ToEditProfileEvent) other;
      if (!Intrinsics.areEqual(this.info, event.info)) {
         return false;
      }
      return this.type == event.type;
   }

   @Override
   public int hashCode() {
      return this.type.hashCode() + this.info.hashCode() * 31;
   }

   @Override
   public String toString() {
      return "ToEditProfile(info=" + this.info + ", type=" + this.type + ")";
   }

   public enum ProfileEditType {
      TYPE_PROFILE,
      TYPE_BIO;
   }
}
