/*
 * Holds a task type, a tid and a uid. The uid has no getter and is used only by equals, hashCode
 * and toString.
 */
package app.treasure.repo;

import java.io.Serializable;

public final class ParamExtEntity implements Serializable {

    private String task_type;
    private String tid;
    private String uid;

    public final String getTid() {
        return tid;
    }

    public final String getTaskType() {
        return task_type;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParamExtEntity)) {
            return false;
        }

        ParamExtEntity that = (ParamExtEntity) obj;

        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.task_type, that.task_type)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.tid, that.tid)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.uid, that.uid)) {
            return false;
        }
        return true;
    }

    /**
     * Computes (hash(task_type) * 31 + hash(tid)) * 31 + hash(uid), with Objects.hashCode giving 0
     * for null. Example: task_type null, tid hashing to 2 and uid hashing to 3 gives (0 + 2) * 31
     * + 3 = 65.
     */
    public int hashCode() {
        return java.util.Objects.hashCode(this.uid) + (java.util.Objects.hashCode(this.task_type) * 31 + java.util.Objects.hashCode(this.tid)) * 31;
    }

    public String toString() {
        String taskType = task_type;
        String tid = this.tid;
        String uid = this.uid;
        return "ParamExtEntity(task_type=" + taskType + ", tid=" + tid + ", uid=" + uid + ")";
    }
}
