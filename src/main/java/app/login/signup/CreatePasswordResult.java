/*
 * Models the outcome of creating a password as effects. Failure carries the error text to show,
 * and Success is one shared instance with no data.
 */
package app.login.signup;

import dialog.MviEffect;

public abstract class CreatePasswordResult implements MviEffect {

    public static final class Failure extends CreatePasswordResult {

        public final String errorMessage;

        public Failure(String error) {
            this.errorMessage = error;
        }

        @Override
        public final String toString() {
            // The label printed here differs from the class name, so log output shows
            // "CreatePasswordError" rather than "Failure".
            return "CreatePasswordError(error=" + this.errorMessage + ")";
        }

        @Override
        public final int hashCode() {
            return this.errorMessage.hashCode();
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Failure)) {
                return false;
            }
            return kotlin.jvm.internal.Intrinsics.areEqual(this.errorMessage, ((Failure) obj).errorMessage);
        }
    }

    public static final class Success extends CreatePasswordResult {

        /**
         * Success has no fields, so this single instance serves every successful result.
         */
        public static final Success INSTANCE = new Success();
    }
}
