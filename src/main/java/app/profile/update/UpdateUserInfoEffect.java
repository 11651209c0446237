/*
 * One-off effects the update-profile view model emits around each save: loading markers, avatar
 * progress, saved markers and error messages for avatar, birthday and gender. Kinds without data
 * are singletons and compare only by identity. The error and progress kinds carry one value and
 * compare by it.
 */
package app.profile.update;

import dialog.MviEffect;
import kotlin.jvm.internal.Intrinsics;

public abstract class UpdateUserInfoEffect implements MviEffect {

    /**
     * Avatar failure carrying a message. The constructor rejects null, so hashCode can dereference
     * error without a check.
     */
    public static final class AvatarError extends UpdateUserInfoEffect {
        public final String error;

        public AvatarError(String error) {
            Intrinsics.checkNotNullParameter(error, "error");
            this.error = error;
        }

        @Override
        public String toString() {
            return "UpdateAvatarError(error=" + this.error + ")";
        }

        @Override
        public boolean equals(Object obj) {
            // Identity is checked first. Otherwise two AvatarErrors match when their messages are
            // equal, so AvatarError("timeout") equals any other AvatarError("timeout").
            if (this != obj) {
                if (!(obj instanceof AvatarError)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.error, ((AvatarError) obj).error)) {
                    return false;
                }
                return true;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.error.hashCode();
        }
    }

    /**
     * Has no fields and no equals override, so equality is identity. Reuse INSTANCE rather than
     * constructing another.
     */
    public static final class AvatarLoading extends UpdateUserInfoEffect {
        public static final AvatarLoading INSTANCE = new AvatarLoading();
    }

    /**
     * Progress is a plain int with no range enforced. Its scale is set by whoever builds the
     * effect, such as AvatarProgressFactory.
     */
    public static final class AvatarProgress extends UpdateUserInfoEffect {
        public final int progress;

        public AvatarProgress(int progress) {
            this.progress = progress;
        }

        @Override
        public String toString() {
            return "UpdateAvatarProgress(progress=" + this.progress + ")";
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AvatarProgress) || this.progress != ((AvatarProgress) obj).progress) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The int itself is the hash, consistent with equals comparing only progress. For
            // example, AvatarProgress(40) hashes to 40.
            return this.progress;
        }
    }

    /**
     * Singleton marker. Like the other data-free kinds, it matches only itself.
     */
    public static final class AvatarSaved extends UpdateUserInfoEffect {
        public static final AvatarSaved INSTANCE = new AvatarSaved();
    }

    public static final class BirthdaySaved extends UpdateUserInfoEffect {
        public static final BirthdaySaved INSTANCE = new BirthdaySaved();
    }

    public static final class BirthdayLoading extends UpdateUserInfoEffect {
        public static final BirthdayLoading INSTANCE = new BirthdayLoading();
    }

    /**
     * Birthday failure with a non-null message. equals and hashCode follow the same message-based
     * rule as AvatarError.
     */
    public static final class BirthdayError extends UpdateUserInfoEffect {
        public final String error;

        public BirthdayError(String error) {
            Intrinsics.checkNotNullParameter(error, "error");
            this.error = error;
        }

        @Override
        public String toString() {
            return "UpdateBirthdayError(error=" + this.error + ")";
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (!(obj instanceof BirthdayError)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.error, ((BirthdayError) obj).error)) {
                    return false;
                }
                return true;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.error.hashCode();
        }
    }

    /**
     * Singleton marker, the one handed out by GenderLoadingFactory.
     */
    public static final class GenderLoading extends UpdateUserInfoEffect {
        public static final GenderLoading INSTANCE = new GenderLoading();
    }

    public static final class GenderSaved extends UpdateUserInfoEffect {
        public static final GenderSaved INSTANCE = new GenderSaved();
    }

    /**
     * Gender failure with a non-null message. It compares and hashes by message, like the other
     * error kinds.
     */
    public static final class GenderError extends UpdateUserInfoEffect {
        public final String error;

        public GenderError(String error) {
            Intrinsics.checkNotNullParameter(error, "error");
            this.error = error;
        }

        @Override
        public String toString() {
            return "UpdateGenderError(error=" + this.error + ")";
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (!(obj instanceof GenderError)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.error, ((GenderError) obj).error)) {
                    return false;
                }
                return true;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.error.hashCode();
        }
    }
}
