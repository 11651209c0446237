/*
 * Serializable wrapper around a list of BannerModel. Its equality, hash and text form all come
 * from that list, and so from each banner's own methods.
 */
package app.task.model;

import java.io.Serializable;
import java.util.List;

public final class BannerModelWrap implements Serializable {

    private List<BannerModel> content;

    public final List<BannerModel> getContent() {
        return this.content;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BannerModelWrap)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.content, ((BannerModelWrap) obj).content)) {
            return false;
        }
        return true;
    }

    /**
     * List.hashCode combines each element's hash, so content and every banner in it need non-null
     * hashed fields here.
     */
    @Override
    public final int hashCode() {
        return this.content.hashCode();
    }

    @Override
    public final String toString() {
        return "BannerModelWrap(content=" + this.content + ")";
    }
}
