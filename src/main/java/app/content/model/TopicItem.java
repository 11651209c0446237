/*
 * A serializable topic reference made of two required strings, an id and a name, with value
 * equality over both.
 */
package app.content.model;

import androidx.appcompat.widget.l_2;
import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;

public final class TopicItem implements Serializable {
    private final String topicId;
    private final String name;

    /**
     * Both arguments are checked for null, so neither getter ever returns null.
     */
    public TopicItem(String topicId, String name) {
        Intrinsics.checkNotNullParameter(topicId, "topicId");
        Intrinsics.checkNotNullParameter(name, "name");
        this.topicId = topicId;
        this.name = name;
    }

    public final String toString() {
        return l_2.h("TopicItem(topicId=", this.topicId, ", name=", this.name, ")");
    }

    public final String getName() {
        return this.name;
    }

    public final String getTopicId() {
        return this.topicId;
    }

    public final int hashCode() {
        // For topicId "a" and name "b", the hash is 98 + 97*31 = 3105.
        return this.name.hashCode() + (this.topicId.hashCode() * 31);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof TopicItem)) {
            return false;
        } else {
            TopicItem other = (TopicItem)obj;
            // topicId is compared first and name only when the ids match.
            if (!Intrinsics.areEqual(this.topicId, other.topicId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, other.name)) {
                return false;
            }

            return true;
        }
    }
}
