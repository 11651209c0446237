/*
 * Closed set of video screen states. Initial and Playing are stateless singletons, and
 * DataPrepared carries an optional Bundle of extras.
 */
package app.video.coroutines;

import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;

public abstract class VideoState {

    public static final class Initial extends VideoState {
        public static final Initial INSTANCE = new Initial();

        public Initial() {
        }

    }

    public static final class Playing extends VideoState {
        public static final Playing INSTANCE = new Playing();

        public Playing() {
        }

    }

    /**
     * Equality and hash depend only on extra. Bundle keeps Object's identity equality, so two
     * instances are equal only when they hold the same Bundle object or both hold null.
     */
    public static final class DataPrepared extends VideoState {
        public final Bundle extra;

        public DataPrepared(Bundle extra) {
            this.extra = extra;
        }

        public DataPrepared() {
            // The no-argument form builds a DataPrepared with no extras.
            this(null);
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof DataPrepared)) {
                return false;
            }

            DataPrepared other = (DataPrepared) o;
            if (!Intrinsics.areEqual(extra, other.extra)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            Bundle bundle = extra;
            // A null extra hashes to 0, which agrees with equals treating two null extras as
            // equal.
            return bundle == null ? 0 : bundle.hashCode();
        }

        @Override
        public final String toString() {
            return "DataPrepared(extra=" + extra + ")";
        }
    }
}
