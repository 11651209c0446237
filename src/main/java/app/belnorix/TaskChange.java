/*
 * Marker types that name which field of a task row changed; each has one shared INSTANCE, and
 * TaskAdapter puts them in change payloads and tells them apart with instanceof checks.
 */
package app.belnorix;

public abstract class TaskChange {

    public static final class CoinChange extends TaskChange {

        public static final CoinChange INSTANCE = new CoinChange();
    }

    public static final class TitleChange extends TaskChange {

        public static final TitleChange INSTANCE = new TitleChange();
    }

    public static final class DescChange extends TaskChange {

        public static final DescChange INSTANCE = new DescChange();
    }

    public static final class ProgressChange extends TaskChange {

        public static final ProgressChange INSTANCE = new ProgressChange();
    }

    public TaskChange() {
    }
}
