/*
 * Serializable section made of a title, a description and a list of VideoItemData. equals,
 * hashCode and toString cover all three fields, but getters expose only the title and the list,
 * not the description.
 */
package topic;

import am.OutlineHelpers;

import app.content.model.VideoItemData;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FeaturedVideosWrap implements Serializable {
    private List<VideoItemData> content;
    private String desc;
    private String title;

    @Override
    public final int hashCode() {
        // The title hash times 31 seeds the fold, desc is mixed in next, and the content list's
        // hash is added last. title and content are dereferenced, so hashing needs both to be
        // non-null.
        return this.content.hashCode() + androidx.constraintlayout.core.a_2.a(this.desc, this.title.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        String title = this.title;
        String desc = this.desc;
        List<VideoItemData> list = this.content;
        StringBuilder startBuilder = OutlineHelpers.startToString("FeaturedVideosWrap(title=", title, ", desc=", desc, ", content=");
        startBuilder.append(list);
        startBuilder.append(")");
        return startBuilder.toString();
    }

    public final List<VideoItemData> getContent() {
        return this.content;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeaturedVideosWrap)) {
            return false;
        }
        FeaturedVideosWrap featuredVideosWrap = (FeaturedVideosWrap) obj;
        // The fields are checked in the order title, desc, content with null-safe areEqual, and
        // the first mismatch returns false.
        if (!Intrinsics.areEqual(this.title, featuredVideosWrap.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.desc, featuredVideosWrap.desc)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, featuredVideosWrap.content)) {
            return false;
        }
        return true;
    }
}
