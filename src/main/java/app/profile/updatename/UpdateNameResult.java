/*
 * Outcome of a name update, held inside the view state. It is either idle, before anything has
 * happened, or a success carrying a result string. The view model's initial state starts at idle.
 */
package app.profile.updatename;

import dialog.MviState;

import kotlin.jvm.internal.Intrinsics;

public abstract class UpdateNameResult implements MviState {
    public static final class UpdateNameSuccess extends UpdateNameResult {
        public UpdateNameSuccess(String result) { super();
            this.result = result;}
        /**
         * Compared and hashed by value, so two successes with equal text are equal.
         */
        public final String result;

        @Override()
        public final String toString() {
            return "UpdateUserNameSuccess(result=" + this.result + ")";
        }

        @Override()
        public final int hashCode() {
            return this.result.hashCode();
        }

        @Override()
        public final boolean equals(final Object o) {
            if (this == o) return true;
            if (!(o instanceof UpdateNameSuccess)) return false;
            final UpdateNameResult.UpdateNameSuccess other = ((UpdateNameResult.UpdateNameSuccess) o);
            if (!Intrinsics.areEqual(this.result, other.result)) return false;
            return true;
        }

    }
    public static final class UpdateNameIdle extends UpdateNameResult {
        public static final UpdateNameIdle INSTANCE;
        /**
         * The private constructor makes INSTANCE the only idle value. With no equals override,
         * comparisons fall back to identity.
         */
        private UpdateNameIdle() { super();}
        static {
            INSTANCE = new UpdateNameIdle();
        }

    }
}
