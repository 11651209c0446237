/*
 * Launch screen states: Initial before anything has happened, and DataPrepared carrying two flags,
 * result and byRemote. Initial is a singleton compared by identity, while DataPrepared compares by
 * value.
 */
package launch;

import dialog.MviState;

public abstract class LaunchState implements MviState {

    public static final class Initial extends LaunchState {
        public static final LaunchState.Initial INSTANCE = new LaunchState.Initial();
    }

    public static final class DataPrepared extends LaunchState {
        /**
         * Both flags take part in equality, hashing and the string form.
         */
        public final boolean result;
        public final boolean byRemote;

        public DataPrepared(boolean result, boolean byRemote) {
            this.result = result;
            this.byRemote = byRemote;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof LaunchState.DataPrepared)) {
                return false;
            }
            LaunchState.DataPrepared other = (LaunchState.DataPrepared) o;
            if (result != other.result) {
                return false;
            }
            return byRemote == other.byRemote;
        }

        @Override
        public final int hashCode() {
            // The hash is 31 times the result bit plus the byRemote bit, so (true, false) gives
            // 31, (true, true) gives 32 and (false, true) gives 1. The ternaries only clamp each
            // bit to 0 or 1.
            int resultValue = result ? 1 : 0;
            int hash = (resultValue != 0 ? 1 : resultValue) * 31;
            int byRemoteValue = byRemote ? 1 : 0;
            return hash + (byRemoteValue == 0 ? byRemoteValue : 1);
        }

        @Override
        public final String toString() {
            return "DataPrepared(result=" + result + ", byRemote=" + byRemote + ")";
        }
    }
}
