/*
 * Serializable list of TaskDailyModel under a module title; it is compared, hashed and printed by
 * both the title and the list.
 */
package app.task.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class TaskDailyModelWrap implements Serializable {

    private List<TaskDailyModel> content;

    private String moduleTitle;

    public final List<TaskDailyModel> getContent() {
        return this.content;
    }

    public final String getModuleTitle() {
        return this.moduleTitle;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getContent and change this wrap's hash. The raw ArrayList parameter means element types are
     * not checked at compile time.
     */
    public final void setContent(ArrayList content) {
        this.content = content;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TaskDailyModelWrap)) {
            return false;
        }
        TaskDailyModelWrap taskDailyModelWrap = (TaskDailyModelWrap) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.moduleTitle, taskDailyModelWrap.moduleTitle)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.content, taskDailyModelWrap.content)) {
            return false;
        }
        return true;
    }

    /**
     * moduleTitle's hash times 31 plus the list hash. Both are dereferenced directly, so neither
     * may be null.
     */
    @Override
    public final int hashCode() {
        return this.content.hashCode() + (this.moduleTitle.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "TaskDailyModelWrap(moduleTitle=" + this.moduleTitle + ", content=" + this.content + ")";
    }
}
