/*
 * Intents for the username update: UpdateUserNameRequest carries the name to submit, and the view
 * model acts only on this case. Requests compare and hash by userName alone.
 */
package app.login.signup;

import android.support.v4.media.d_2;

import kotlin.jvm.internal.Intrinsics;

import dialog.MVIIntent;

public abstract class UpdateUserNameIntent implements MVIIntent {

    public static final class UpdateUserNameRequest extends UpdateUserNameIntent {
        public final String userName;

        public UpdateUserNameRequest(String userName) {
            // The name must be non-null, which lets hashCode call userName.hashCode safely.
            Intrinsics.checkNotNullParameter(userName, "userName");
            this.userName = userName;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UpdateUserNameRequest)) {
                return false;
            }
            UpdateUserNameRequest updateUserNameRequest = (UpdateUserNameRequest) obj;
            // Two requests with the same name are equal even as separate objects.
            return Intrinsics.areEqual(this.userName, updateUserNameRequest.userName);
        }

        @Override
        public final int hashCode() {
            return this.userName.hashCode();
        }

        @Override
        public final String toString() {
            return d_2.f("UpdateUserName(userName=", this.userName, ")");
        }
    }
}
