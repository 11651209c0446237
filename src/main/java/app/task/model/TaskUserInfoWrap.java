/*
 * Serializable wrapper around one TaskUserInfo, with equality, hash and text form taken from it.
 */
package app.task.model;

import java.io.Serializable;

public final class TaskUserInfoWrap implements Serializable {

    private TaskUserInfo content;

    public final TaskUserInfo getContent() {
        return this.content;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TaskUserInfoWrap)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.content, ((TaskUserInfoWrap) obj).content)) {
            return false;
        }
        return true;
    }

    /**
     * content is dereferenced here, so it must be set before hashing. equals and toString accept
     * null, and toString then prints "null".
     */
    @Override
    public final int hashCode() {
        return this.content.hashCode();
    }

    @Override
    public final String toString() {
        return "TaskUserInfoWrap(content=" + this.content + ")";
    }
}
