/*
 * Holds the single task id that Moshi reads from the task_id key, with value equality on that id.
 */
package app.task2;

import java.io.Serializable;

import com.squareup.moshi.Json;

public final class AdSettleEntity implements Serializable {
    @Json(name = "task_id")
    private String taskId;

    public String toString() {
        return android.support.v4.media.d_2.f("AdSettleEntity(taskId=", this.taskId, ")");
    }

    public final String getTaskId() {
        return this.taskId;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdSettleEntity)) {
            return false;
        }
        AdSettleEntity that = (AdSettleEntity) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.taskId, that.taskId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Dereferences taskId directly, so a null taskId throws NullPointerException here.
        return this.taskId.hashCode();
    }
}
