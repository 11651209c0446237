/*
 * Wraps the tag list returned for publishing together with a showTag flag, and compares, hashes
 * and prints both.
 */
package app.publish.model;

import java.io.Serializable;
import java.util.List;

public final class PublishTagResultModel implements Serializable {
    private List<PublishTagModel> allTags;
    private boolean showTag;

    public final List<PublishTagModel> getAllTags() {
        return this.allTags;
    }

    public final boolean getShowTag() {
        return this.showTag;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PublishTagResultModel)) {
            return false;
        }
        PublishTagResultModel publishTagResultModel = (PublishTagResultModel) obj;
        return this.showTag == publishTagResultModel.showTag && kotlin.jvm.internal.Intrinsics.areEqual(this.allTags, publishTagResultModel.allTags);
    }

    @Override
    public final int hashCode() {
        // showTag contributes 31 when true and 0 when false. For example, an empty ArrayList
        // hashes to 1, so showTag true with no tags gives 32. allTags must be non-null.
        return this.allTags.hashCode() + ((this.showTag ? 1 : 0) * 31);
    }

    @Override
    public final String toString() {
        return "PublishTagResultModel(showTag=" + this.showTag + ", allTags=" + this.allTags + ")";
    }
}
