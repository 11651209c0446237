/*
 * An intent that asks to act on one reward task. The task must be non-null, and equality and the
 * hash follow the task.
 */
package app.galsaza;

import app.profile.model.GalsaZaTask;
import dialog.MVIIntent;

public final class GoTask implements MVIIntent {
    public final GalsaZaTask task;

    public GoTask(GalsaZaTask galsaZaTask) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(galsaZaTask, "task");
        this.task = galsaZaTask;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GoTask)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.task, ((GoTask) obj).task)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.task.hashCode();
    }

    public final String toString() {
        // The label printed here is "Go", not the class name.
        return "Go(task=" + this.task + ")";
    }
}
