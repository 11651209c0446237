/*
 * Defines the intents the password step sends to its view model. The one case here,
 * CreatePassword, carries the typed password and acts as a value object whose equality depends
 * only on that text.
 */
package app.login.signup;

import dialog.MVIIntent;

public abstract class CreatePasswordIntent implements MVIIntent {

    public static final class CreatePassword extends CreatePasswordIntent {

        public final String password;

        public CreatePassword(String password) {
            this.password = password;
        }

        @Override
        public final String toString() {
            return "CreatePassword(password=" + this.password + ")";
        }

        @Override
        public final int hashCode() {
            // Matches equals, which also compares only the password. A null password makes this
            // call throw.
            return this.password.hashCode();
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CreatePassword)) {
                return false;
            }
            return kotlin.jvm.internal.Intrinsics.areEqual(this.password, ((CreatePassword) obj).password);
        }
    }
}
