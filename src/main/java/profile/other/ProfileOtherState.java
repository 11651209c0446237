/*
 * Models what the other-profile screen can display: prepared user data, empty, loading, or a reset
 * carrying user data. Data-carrying states compare by their user data, so setting an equal state
 * yields an equal holder; empty and loading are singletons compared by identity.
 */
package profile.other;

import app.profile.model2.UserData;

public abstract class ProfileOtherState {

    /**
     * Rejects null user data in its constructor.
     */
    public static final class DataPreparedState extends ProfileOtherState {
        public final UserData userData;

        public DataPreparedState(UserData userData) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userData, "userData");
            this.userData = userData;
        }

        /**
         * Two prepared states are equal when their user data is equal under areEqual.
         */
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DataPreparedState)) {
                return false;
            }
            return kotlin.jvm.internal.Intrinsics.areEqual(this.userData, ((DataPreparedState) obj).userData);
        }

        public final int hashCode() {
            return this.userData.hashCode();
        }

        public final String toString() {
            return "DataPrepared(userData=" + this.userData + ")";
        }
    }

    /**
     * Singleton used by IdleStateReducer.
     */
    public static final class EmptyState extends ProfileOtherState {
        public static final EmptyState INSTANCE = new EmptyState();
    }

    public static final class LoadingState extends ProfileOtherState {
        public static final LoadingState INSTANCE = new LoadingState();
    }

    /**
     * Unlike DataPreparedState, this constructor accepts null user data.
     */
    public static final class ResetState extends ProfileOtherState {
        public final UserData userData;

        public ResetState(UserData userData) {
            this.userData = userData;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ResetState)) {
                return false;
            }
            return kotlin.jvm.internal.Intrinsics.areEqual(this.userData, ((ResetState) obj).userData);
        }

        public final int hashCode() {
            return this.userData.hashCode();
        }

        public final String toString() {
            return "ResetState(userData=" + this.userData + ")";
        }
    }
}
