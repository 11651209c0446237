/*
 * Defines the one-off effects the other-profile view model can send: idle, an error supplier, a
 * thrown failure, and followed user data. The three carrying variants reject null payloads in
 * their constructors and compare by payload, so two events with equal payloads are equal. Idle is
 * a singleton compared by identity.
 */
package profile.other;

import app.profile.model2.UserData;
import app.publish.error.ThrowableSupplier;
import dialog.MviEffect;

public interface ProfileEvent extends MviEffect {

    /**
     * No fields and no equals override, so only INSTANCE equals itself.
     */
    public final class Idle implements ProfileEvent {
        public static final Idle INSTANCE = new Idle();
    }

    /**
     * Carries a ThrowableSupplier; equality and hash delegate to it.
     */
    public final class ErrorEvent implements ProfileEvent {
        public final ThrowableSupplier error;

        public ErrorEvent(ThrowableSupplier throwableSupplier) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwableSupplier, "error");
            this.error = throwableSupplier;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ErrorEvent)) {
                return false;
            }
            ErrorEvent errorEvent = (ErrorEvent) obj;
            return kotlin.jvm.internal.Intrinsics.areEqual(this.error, errorEvent.error);
        }

        public final int hashCode() {
            return this.error.hashCode();
        }

        public final String toString() {
            // Its log text is labelled ProfileError rather than ErrorEvent.
            return "ProfileError(error=" + this.error + ")";
        }
    }

    /**
     * Carries the raw Throwable; equality uses the Throwable's own equals, which by default is
     * identity.
     */
    public final class FailureEvent implements ProfileEvent {
        public final Throwable throwable;

        public FailureEvent(Throwable th) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th, "throwable");
            this.throwable = th;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FailureEvent)) {
                return false;
            }
            return kotlin.jvm.internal.Intrinsics.areEqual(this.throwable, ((FailureEvent) obj).throwable);
        }

        public final int hashCode() {
            return this.throwable.hashCode();
        }

        public final String toString() {
            // Its log text is labelled FollowError.
            return "FollowError(throwable=" + this.throwable + ")";
        }
    }

    /**
     * Carries the non-null user data; equality and hash delegate to UserData.
     */
    public final class FollowedEvent implements ProfileEvent {
        public final UserData userData;

        public FollowedEvent(UserData userData) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userData, "userData");
            this.userData = userData;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FollowedEvent)) {
                return false;
            }
            return kotlin.jvm.internal.Intrinsics.areEqual(this.userData, ((FollowedEvent) obj).userData);
        }

        public final int hashCode() {
            return this.userData.hashCode();
        }

        public final String toString() {
            return "Followed(userData=" + this.userData + ")";
        }
    }
}
