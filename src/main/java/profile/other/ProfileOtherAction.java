/*
 * Declares the intents the other-profile screen can send its view model: request data for a uid,
 * follow a user, load, reset from a basic profile, dismiss and start. Payload-carrying intents
 * compare by their payload through areEqual; the payload-free ones are singletons compared by
 * identity. RequestProfileData and ResetAction accept null payloads, while FollowAction rejects a
 * null user with an exception.
 */
package profile.other;

import app.profile.model2.UserData;
import dialog.MVIIntent;
import social.profile.BasicProfile;

public interface ProfileOtherAction extends MVIIntent {

    public final class RequestProfileData implements ProfileOtherAction {
        public final String uid;

        public RequestProfileData(String uid) {
            // The uid is stored without a null check; equals copes with null through areEqual.
            this.uid = uid;
        }

        public final String toString() {
            // The text is built by passing a prefix, the uid and a closing parenthesis to d_2.f.
            return android.support.v4.media.d_2.f("RequestProfileData(uid=", this.uid, ")");
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RequestProfileData)) {
                return false;
            }
            return kotlin.jvm.internal.Intrinsics.areEqual(this.uid, ((RequestProfileData) obj).uid);
        }

        public final int hashCode() {
            return this.uid.hashCode();
        }
    }

    /**
     * Requires non-null user data; the constructor throws on null.
     */
    public final class FollowAction implements ProfileOtherAction {
        public final UserData userData;

        public FollowAction(UserData userData) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userData, "userData");
            this.userData = userData;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FollowAction)) {
                return false;
            }
            return kotlin.jvm.internal.Intrinsics.areEqual(this.userData, ((FollowAction) obj).userData);
        }

        public final int hashCode() {
            return this.userData.hashCode();
        }

        public final String toString() {
            return "Follow(userData=" + this.userData + ")";
        }
    }

    /**
     * Singleton with no fields; equality is by identity.
     */
    public final class LoadAction implements ProfileOtherAction {
        public static final LoadAction INSTANCE = new LoadAction();
    }

    public final class ResetAction implements ProfileOtherAction {
        public final BasicProfile basicProfile;

        /**
         * The basic profile is stored without a null check.
         */
        public ResetAction(BasicProfile basicProfile) {
            this.basicProfile = basicProfile;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ResetAction)) {
                return false;
            }
            return kotlin.jvm.internal.Intrinsics.areEqual(this.basicProfile, ((ResetAction) obj).basicProfile);
        }

        public final int hashCode() {
            return this.basicProfile.hashCode();
        }

        public final String toString() {
            return "Reset(basicProfile=" + this.basicProfile + ")";
        }
    }

    /**
     * Singleton dispatched by the block confirmation callback.
     */
    public final class DismissAction implements ProfileOtherAction {
        public static final DismissAction INSTANCE = new DismissAction();
    }

    /**
     * Singleton with no fields, compared by identity.
     */
    public final class StartAction implements ProfileOtherAction {
        public static final StartAction INSTANCE = new StartAction();
    }
}
