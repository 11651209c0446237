/*
 * Lasting results of the update-profile screen. They are the avatar file paths, the saved birthday
 * string, the saved gender code, or the Initial placeholder used before any save.
 * UpdateUserInfoUiState wraps one of these as the view model's state.
 */
package app.profile.update;

import dialog.MviState;
import kotlin.jvm.internal.Intrinsics;
import profile2.FilePaths;

public abstract class UpdateUserInfoState implements MviState {

    public static final class AvatarSuccess extends UpdateUserInfoState {
        public final FilePaths result;

        /**
         * result may be null. equals compares with a null-aware check and hashCode returns 0 for
         * null, so two AvatarSuccess(null) values are equal and hash alike.
         */
        public AvatarSuccess(FilePaths result) {
            this.result = result;
        }

        @Override
        public String toString() {
            return "UpdateUserAvatarSuccess(result=" + this.result + ")";
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (!(obj instanceof AvatarSuccess)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.result, ((AvatarSuccess) obj).result)) {
                    return false;
                }
                return true;
            }
            return true;
        }

        @Override
        public int hashCode() {
            FilePaths filePaths = this.result;
            if (filePaths == null) {
                return 0;
            }
            return filePaths.hashCode();
        }
    }

    /**
     * Holds the saved birthday string and compares by its value.
     */
    public static final class BirthdaySuccess extends UpdateUserInfoState {
        public final String result;

        public BirthdaySuccess(String result) {
            this.result = result;
        }

        @Override
        public String toString() {
            return "UpdateUserBirthdaySuccess(result=" + this.result + ")";
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (!(obj instanceof BirthdaySuccess)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.result, ((BirthdaySuccess) obj).result)) {
                    return false;
                }
                return true;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.result.hashCode();
        }
    }

    /**
     * Holds the saved gender code. The int is both the equality key and the hash.
     */
    public static final class GenderSuccess extends UpdateUserInfoState {
        public final int result;

        public GenderSuccess(int result) {
            this.result = result;
        }

        @Override
        public String toString() {
            return "UpdateUserGenderSuccess(result=" + this.result + ")";
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof GenderSuccess) || this.result != ((GenderSuccess) obj).result) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.result;
        }
    }

    /**
     * Singleton starting state. createInitialState wraps it, so each view model starts here until
     * a save result replaces it.
     */
    public static final class Initial extends UpdateUserInfoState {
        public static final Initial INSTANCE = new Initial();
    }
}
