/*
 * User and lifecycle intents that the profile screen sends to its MVI model. Intents that carry
 * data compare by value, while intents without fields are single instances compared by identity,
 * so callers must use their INSTANCE fields.
 */
package app.profile.detail;

import dialog.MVIIntent;
import kotlin.jvm.internal.Intrinsics;
import profile2.UserBasicInfo;

public interface ProfileIntent extends MVIIntent {
   /**
    * Carries edited bio text; bio is not null-checked in the constructor, and equals compares it
    * with Intrinsics.areEqual, which treats two nulls as equal.
    */
   final class BioUpdatedIntent implements ProfileIntent {
      public final String bio;

      public BioUpdatedIntent(String bio) {
         this.bio = bio;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         }
         if (!(other instanceof ProfileIntent.BioUpdatedIntent)) {
            return false;
         }
         return Intrinsics.areEqual(this.bio, ((ProfileIntent.BioUpdatedIntent) other).bio);
      }

      @Override
      public int hashCode() {
         return this.bio.hashCode();
      }

      @Override
      public String toString() {
         return android.support.v4.media.d_2.f("BioUpdated(bio=", this.bio, ")");
      }
   }

   final class DismissIntent implements ProfileIntent {
      /**
       * No equals override, so Object identity applies and every dismiss must use INSTANCE to
       * match.
       */
      public static final ProfileIntent.DismissIntent INSTANCE = new ProfileIntent.DismissIntent();
   }

   /**
    * Starts loading the profile of uid; the constructor rejects null.
    */
   final class InitialIntent implements ProfileIntent {
      public final String uid;

      public InitialIntent(String uid) {
         Intrinsics.checkNotNullParameter(uid, "uid");
         this.uid = uid;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         }
         if (!(other instanceof ProfileIntent.InitialIntent)) {
            return false;
         }
         return Intrinsics.areEqual(this.uid, ((ProfileIntent.InitialIntent) other).uid);
      }

      @Override
      public int hashCode() {
         return this.uid.hashCode();
      }

      @Override
      public String toString() {
         return android.support.v4.media.d_2.f("Initial(uid=", this.uid, ")");
      }
   }

   /**
    * Lifecycle pause signal; like the other intents without fields, it is matched by identity.
    */
   final class PauseIntent implements ProfileIntent {
      public static final ProfileIntent.PauseIntent INSTANCE = new ProfileIntent.PauseIntent();
   }

   /**
    * Carries basic profile info after an edit; baseInfo is compared with Intrinsics.areEqual.
    */
   final class ProfileUpdatedIntent implements ProfileIntent {
      public final UserBasicInfo baseInfo;

      public ProfileUpdatedIntent(UserBasicInfo baseInfo) {
         this.baseInfo = baseInfo;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         }
         if (!(other instanceof ProfileIntent.ProfileUpdatedIntent)) {
            return false;
         }
         return Intrinsics.areEqual(this.baseInfo, ((ProfileIntent.ProfileUpdatedIntent) other).baseInfo);
      }

      @Override
      public int hashCode() {
         return this.baseInfo.hashCode();
      }

      @Override
      public String toString() {
         return "ProfileUpdated(baseInfo=" + this.baseInfo + ")";
      }
   }

   final class ResumeIntent implements ProfileIntent {
      public static final ProfileIntent.ResumeIntent INSTANCE = new ProfileIntent.ResumeIntent();
   }

   /**
    * Retry request, a single shared instance.
    */
   final class RetryIntent implements ProfileIntent {
      public static final ProfileIntent.RetryIntent INSTANCE = new ProfileIntent.RetryIntent();
   }
}
