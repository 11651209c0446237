/*
 * A serializable page of comments that pairs a lastId value with a list of CommentItem, with value
 * equality over both.
 */
package app.content.model;

import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class CommentList implements Serializable {
    private final int lastId;
    private final List<CommentItem> list;

    /**
     * Stores the given list reference as is, so later changes to that list show through getList,
     * equals and hashCode.
     */
    public CommentList(int lastId, List<CommentItem> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.lastId = lastId;
        this.list = list;
    }

    /**
     * Keeps the source's lastId and swaps in the given list; the source itself is not changed.
     */
    public static CommentList withList(CommentList source, ArrayList list) {
        int lastId = source.lastId;
        CommentList result = new CommentList(lastId, list);
        return result;
    }

    public final int getLastId() {
        return this.lastId;
    }

    public final List<CommentItem> getList() {
        return this.list;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof CommentList)) {
            return false;
        } else {
            CommentList other = (CommentList)obj;
            if (this.lastId != other.lastId) {
                return false;
            } else if (!Intrinsics.areEqual(this.list, other.list)) {
                return false;
            }

            return true;
        }
    }

    public final int hashCode() {
        // An empty list hashes to 1 by the List contract, so lastId 2 with an empty list gives 1 +
        // 2*31 = 63.
        return this.list.hashCode() + (this.lastId * 31);
    }

    public final String toString() {
        int lastId = this.lastId;
        List list = this.list;
        StringBuilder builder = new StringBuilder("VideoCommentListData(lastId=");
        builder.append(lastId);
        builder.append(", list=");
        builder.append(list);
        builder.append(")");
        return builder.toString();
    }
}
