/*
 * User intents for the update-name screen. The only one is a name submission, whose name the view
 * model reads to start the update.
 */
package app.profile.updatename;

import dialog.MVIIntent;

import kotlin.jvm.internal.Intrinsics;

public abstract class UpdateNameIntent implements MVIIntent {
    public static final class SubmitName extends UpdateNameIntent {
        public final String name;
        @Override()
        public final String toString() {
            // The printed label differs from the class name, so logs show UpdateUserName for this
            // intent.
            return "UpdateUserName(name=" + this.name + ")";
        }

        public SubmitName(final String name) { super();
            // Null names are rejected here, so hashCode and equals use name without further
            // checks.
            Intrinsics.checkNotNullParameter(name, "name");
            this.name = name;}

        @Override()
        public final int hashCode() {
            return this.name.hashCode();
        }

        @Override()
        public final boolean equals(final Object o) {
            if (this == o) return true;
            if (!(o instanceof UpdateNameIntent.SubmitName)) return false;
            final UpdateNameIntent.SubmitName other = ((UpdateNameIntent.SubmitName) o);
            if (!Intrinsics.areEqual(this.name, other.name)) return false;
            return true;
        }

    }
}
