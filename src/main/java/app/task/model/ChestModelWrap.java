/*
 * Serializable wrapper around a list of ChestModel. Equality, hash and text form all delegate to
 * that list and its chests.
 */
package app.task.model;

import java.io.Serializable;
import java.util.List;

public final class ChestModelWrap implements Serializable {

    private List<ChestModel> content;

    public final List<ChestModel> getContent() {
        return this.content;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChestModelWrap)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.content, ((ChestModelWrap) obj).content)) {
            return false;
        }
        return true;
    }

    /**
     * content is dereferenced without a null check, so it must be set before hashing, while equals
     * treats two null lists as equal.
     */
    @Override
    public final int hashCode() {
        return this.content.hashCode();
    }

    @Override
    public final String toString() {
        return "ChestModelWrap(content=" + this.content + ")";
    }
}
