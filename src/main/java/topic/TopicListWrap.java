/*
 * Serializable section with a title, a description and a list of TopicItemModel. All three fields
 * have getters, and all three take part in equals, hashCode and toString.
 */
package topic;

import am.OutlineHelpers;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TopicListWrap implements Serializable {
    private List<TopicItemModel> content;
    private String desc;
    private String title;

    @Override
    public final int hashCode() {
        // The title hash times 31 seeds the fold, desc is mixed in, and the content list's hash is
        // added last. title and content must be non-null when hashing.
        return this.content.hashCode() + androidx.constraintlayout.core.a_2.a(this.desc, this.title.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        String title = this.title;
        String desc = this.desc;
        List<TopicItemModel> list = this.content;
        StringBuilder startBuilder = OutlineHelpers.startToString("TopicListWrap(title=", title, ", desc=", desc, ", content=");
        startBuilder.append(list);
        startBuilder.append(")");
        return startBuilder.toString();
    }

    public final List<TopicItemModel> getContent() {
        return this.content;
    }

    public final String getDesc() {
        return this.desc;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TopicListWrap)) {
            return false;
        }
        TopicListWrap topicListWrap = (TopicListWrap) obj;
        // Fields are checked title, desc, content in that order with null-safe areEqual, and the
        // first mismatch returns false.
        if (!Intrinsics.areEqual(this.title, topicListWrap.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.desc, topicListWrap.desc)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, topicListWrap.content)) {
            return false;
        }
        return true;
    }
}
