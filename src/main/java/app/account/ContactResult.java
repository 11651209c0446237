/*
 * One-shot effects for the account operations: a loaded contact or a load error, and a sent code
 * or a send error. Each subclass is a value type whose equals and hashCode use only its single
 * field, and whose toString gives a labelled form of that field.
 */
package app.account;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import dialog.MviEffect;
import kotlin.jvm.internal.Intrinsics;
import user.contact.UserContactModel;

public abstract class ContactResult implements MviEffect {

    /**
     * Wraps a non-null contact; two instances are equal when their contacts are equal under the
     * contact's equals.
     */
    public static final class ContactSuccess extends ContactResult {
        @NotNull
        public final UserContactModel contact;

        public ContactSuccess(@NotNull UserContactModel contact) {
            super();
            Intrinsics.checkNotNullParameter(contact, "contact");
            this.contact = contact;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ContactSuccess)) {
                return false;
            }
            ContactSuccess other = (ContactSuccess) obj;
            if (!Intrinsics.areEqual(this.contact, other.contact)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The hash is the contact's own hash, which matches equals comparing only the contact;
            // the constructor's null check means the field is never null here.
            return this.contact.hashCode();
        }

        @NotNull
        @Override
        public String toString() {
            // The label reads GetUserContactSuccess rather than the class name, so logs show that
            // text.
            return "GetUserContactSuccess(contact=" + this.contact + ")";
        }
    }

    /**
     * Carries an error message; equality and hash follow that string alone, so two errors with the
     * same text are equal.
     */
    public static final class ContactError extends ContactResult {
        @NotNull
        public final String error;

        public ContactError(@NotNull String error) {
            super();
            Intrinsics.checkNotNullParameter(error, "error");
            this.error = error;
        }

        @NotNull
        @Override
        public String toString() {
            return android.support.v4.media.d_2.f("GetUserContactError(error=", this.error, ")");
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ContactError)) {
                return false;
            }
            ContactError other = (ContactError) obj;
            if (!Intrinsics.areEqual(this.error, other.error)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.error.hashCode();
        }
    }

    /**
     * Same shape as ContactSuccess but a distinct type: equals checks instanceof of its own class,
     * so a ContactSuccess and a SendCodeSuccess with the same contact are never equal.
     */
    public static final class SendCodeSuccess extends ContactResult {
        @NotNull
        public final UserContactModel contact;

        public SendCodeSuccess(@NotNull UserContactModel contact) {
            super();
            Intrinsics.checkNotNullParameter(contact, "contact");
            this.contact = contact;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SendCodeSuccess)) {
                return false;
            }
            SendCodeSuccess other = (SendCodeSuccess) obj;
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
            return "SendCodeSuccess(contact=" + this.contact + ")";
        }
    }

    /**
     * Error counterpart for sending a code; like ContactError it is keyed by message text alone,
     * yet a ContactError and a SendCodeError with the same text are not equal.
     */
    public static final class SendCodeError extends ContactResult {
        @NotNull
        public final String error;

        public SendCodeError(@NotNull String error) {
            super();
            Intrinsics.checkNotNullParameter(error, "error");
            this.error = error;
        }

        @NotNull
        @Override
        public String toString() {
            return android.support.v4.media.d_2.f("SendCodeError(error=", this.error, ")");
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SendCodeError)) {
                return false;
            }
            SendCodeError other = (SendCodeError) obj;
            if (!Intrinsics.areEqual(this.error, other.error)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.error.hashCode();
        }
    }
}
