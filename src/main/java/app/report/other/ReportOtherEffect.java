/*
 * One-off effects the view model emits through sendEffect: loading start, loading end with a
 * result, Cancelled and Idle.
 */
package app.report.other;

import dialog.MviEffect;

public abstract class ReportOtherEffect implements MviEffect {

    /**
     * The only case carrying data; equality and hash depend solely on success, so two
     * LoadingEnd(true) values compare equal.
     */
    public static final class LoadingEnd extends ReportOtherEffect {

        public final boolean success;

        public LoadingEnd(boolean success) {
            this.success = success;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof LoadingEnd)) {
                return false;
            }
            LoadingEnd other = (LoadingEnd) o;
            return success == other.success;
        }

        @Override
        public final int hashCode() {
            // Hash is 1 for true and 0 for false, matching equals.
            return success ? 1 : 0;
        }

        @Override
        public final String toString() {
            return "LoadingEnd(success=" + success + ")";
        }
    }


    /**
     * Cases without fields are shared singletons and, without an equals override, compare by
     * identity.
     */
    public static final class LoadingStart extends ReportOtherEffect {

        public static final LoadingStart instance = new LoadingStart();

    }


    public static final class Cancelled extends ReportOtherEffect {

        public static final Cancelled instance = new Cancelled();

    }

    public static final class Idle extends ReportOtherEffect {

        public static final Idle instance = new Idle();

    }


}
