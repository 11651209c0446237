/*
 * Defines the intents the account view model receives: a fieldless request to load the user's
 * contact, and a request to send a verification code to a given contact. SendCode is a value type,
 * so two instances are equal and hash alike when their contacts are equal under the contact's own
 * equals.
 */
package app.account;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import dialog.MVIIntent;
import kotlin.jvm.internal.Intrinsics;
import user.contact.UserContactModel;

public abstract class AccountIntent implements MVIIntent {

    public static final class GetUserContact extends AccountIntent {
        /**
         * GetUserContact has no fields, so callers share this one instance; the view model matches
         * it with instanceof.
         */
        public static final AccountIntent.GetUserContact instance = new AccountIntent.GetUserContact();
    }

    public static final class SendCode extends AccountIntent {
        public @NotNull
        final UserContactModel contact;

        public SendCode(@NotNull UserContactModel contact) {
            super();
            Intrinsics.checkNotNullParameter(contact, "contact");
            this.contact = contact;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SendCode)) {
                return false;
            }
            SendCode other = (SendCode) obj;
            if (!Intrinsics.areEqual(this.contact, other.contact)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.contact.hashCode();
        }

        @NotNull
        @Override
        public String toString() {
            return "SendCode(contact=" + this.contact + ")";
        }
    }
}
