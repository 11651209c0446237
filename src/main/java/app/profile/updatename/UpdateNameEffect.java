/*
 * One-shot effects the update-name screen can emit: a dismissed singleton, a saved singleton, and
 * an error carrying a message. The two singletons have no equals override, so they compare by
 * identity, and only one instance of each exists. The error compares and hashes by its message, so
 * two errors with the same text are equal.
 */
package app.profile.updatename;

import dialog.MviEffect;

import kotlin.jvm.internal.Intrinsics;

public abstract class UpdateNameEffect implements MviEffect {
    public static final class UpdateNameDismissed extends UpdateNameEffect {
        public static final UpdateNameDismissed INSTANCE;
        /**
         * The private constructor keeps INSTANCE the only dismissed value.
         */
        private UpdateNameDismissed() { super();}
        static {
            INSTANCE = new UpdateNameDismissed();
        }

    }
    public static final class UpdateNameSaved extends UpdateNameEffect {
        public static final UpdateNameSaved INSTANCE;
        private UpdateNameSaved() { super();}
        static {
            INSTANCE = new UpdateNameSaved();
        }

    }
    public static final class UpdateNameError extends UpdateNameEffect {
        /**
         * Message for the failure. The constructor rejects null, so hashCode can call it directly.
         */
        public final String error;

        public UpdateNameError(final String error) { super();
            Intrinsics.checkNotNullParameter(error, "error");
            this.error = error;}

        @Override()
        public final String toString() {
            return "UpdateNameError(error=" + this.error + ")";
        }

        @Override()
        public final int hashCode() {
            return this.error.hashCode();
        }

        @Override()
        public final boolean equals(final Object o) {
            if (this == o) return true;
            if (!(o instanceof UpdateNameEffect.UpdateNameError)) return false;
            final UpdateNameEffect.UpdateNameError other = ((UpdateNameEffect.UpdateNameError) o);
            if (!Intrinsics.areEqual(this.error, other.error)) return false;
            return true;
        }

    }
}
