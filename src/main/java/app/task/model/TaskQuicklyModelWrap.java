/*
 * Serializable list of TaskQuicklyModel under a module title; equals, hashCode and toString cover
 * both the title and the list.
 */
package app.task.model;

import java.io.Serializable;
import java.util.List;

public final class TaskQuicklyModelWrap implements Serializable {

    private List<TaskQuicklyModel> content;

    private String moduleTitle;

    public final List<TaskQuicklyModel> getContent() {
        return this.content;
    }

    public final String getModuleTitle() {
        return this.moduleTitle;
    }

    /**
     * moduleTitle is compared before content, and null-safe areEqual lets two wraps with null
     * titles or null lists match.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TaskQuicklyModelWrap)) {
            return false;
        }
        TaskQuicklyModelWrap taskQuicklyModelWrap = (TaskQuicklyModelWrap) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.moduleTitle, taskQuicklyModelWrap.moduleTitle)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.content, taskQuicklyModelWrap.content)) {
            return false;
        }
        return true;
    }

    /**
     * moduleTitle's hash times 31 plus the list hash. Unlike equals, this dereferences both, so
     * neither may be null when hashing.
     */
    @Override
    public final int hashCode() {
        return this.content.hashCode() + (this.moduleTitle.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "TaskQuicklyModelWrap(moduleTitle=" + this.moduleTitle + ", content=" + this.content + ")";
    }
}
