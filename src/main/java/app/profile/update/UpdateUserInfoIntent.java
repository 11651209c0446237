/*
 * User requests fed to the view model through dispatchIntent. They carry a new avatar string, a
 * formatted birthday string, or a gender code. Each holds one value, and equals and hashCode are
 * based on it, so two requests with the same value compare equal.
 */
package app.profile.update;

import dialog.MVIIntent;
import kotlin.jvm.internal.Intrinsics;

public abstract class UpdateUserInfoIntent implements MVIIntent {

    public static final class AvatarUpdate extends UpdateUserInfoIntent {
        public final String avatar;

        /**
         * The avatar must be non-null. The constructor throws otherwise, which keeps hashCode's
         * direct call on avatar valid.
         */
        public AvatarUpdate(String avatar) {
            Intrinsics.checkNotNullParameter(avatar, "avatar");
            this.avatar = avatar;
        }

        @Override
        public String toString() {
            return "UpdateUserAvatar(avatar=" + this.avatar + ")";
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (!(obj instanceof AvatarUpdate)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.avatar, ((AvatarUpdate) obj).avatar)) {
                    return false;
                }
                return true;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.avatar.hashCode();
        }
    }

    public static final class BirthdayUpdate extends UpdateUserInfoIntent {
        public final String birthday;

        /**
         * No null check here, unlike AvatarUpdate. Values come from the activity's dateFormat
         * output, or an empty string from the don't-show-again choice.
         */
        public BirthdayUpdate(String birthday) {
            this.birthday = birthday;
        }

        @Override
        public String toString() {
            return "UpdateUserBirthday(birthday=" + this.birthday + ")";
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (!(obj instanceof BirthdayUpdate)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.birthday, ((BirthdayUpdate) obj).birthday)) {
                    return false;
                }
                return true;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.birthday.hashCode();
        }
    }

    public static final class GenderUpdate extends UpdateUserInfoIntent {
        public final int gender;

        /**
         * Accepts any int. GenderPickHandler only produces 1, 2 or 3.
         */
        public GenderUpdate(int gender) {
            this.gender = gender;
        }

        @Override
        public String toString() {
            return "UpdateUserGender(gender=" + this.gender + ")";
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof GenderUpdate) || this.gender != ((GenderUpdate) obj).gender) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The code itself is the hash, so GenderUpdate(2) hashes to 2.
            return this.gender;
        }
    }
}
