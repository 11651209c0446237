/*
 * Serializable entry for one quick game: task type, icon, name and link, read through getters and
 * compared by value on all four fields.
 */
package app.task.model;

import java.io.Serializable;
import text.Strings;

public final class TaskQuicklyModel implements Serializable {

    private String icon;

    private String link;

    private String name;

    private String taskType;

    /**
     * taskType's hash times 31 is passed through helper calls with icon and then name, each with
     * 31, and link's hash is added last. taskType and link are dereferenced directly, so both must
     * be non-null.
     */
    @Override
    public final int hashCode() {
        return this.link.hashCode() + androidx.constraintlayout.core.a_2.a(this.name, androidx.constraintlayout.core.a_2.a(this.icon, this.taskType.hashCode() * 31, 31), 31);
    }

    /**
     * Copies the fields to locals and builds the text in the hash order. The name and link parts
     * are handed to a helper call, whose value is returned.
     */
    @Override
    public final String toString() {
        String taskType = this.taskType;
        String icon = this.icon;
        String name = this.name;
        String link = this.link;
        return android.support.v4.media.d_2.i(Strings.builderOf("TaskQuicklyModel(taskType=", taskType, ", icon=", icon, ", name="), name, ", link=", link, ")");
    }

    public final String getIcon() {
        return this.icon;
    }

    public final String getLink() {
        return this.link;
    }

    public final String getName() {
        return this.name;
    }

    public final String getTaskType() {
        return this.taskType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TaskQuicklyModel)) {
            return false;
        }
        TaskQuicklyModel taskQuicklyModel = (TaskQuicklyModel) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.taskType, taskQuicklyModel.taskType)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.icon, taskQuicklyModel.icon)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, taskQuicklyModel.name)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.link, taskQuicklyModel.link)) {
            return false;
        }
        return true;
    }
}
