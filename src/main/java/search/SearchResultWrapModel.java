/*
 * Serializable envelope whose only field, read from the JSON key content_list, holds one
 * SearchResultModel page. Equality and hashing delegate to that page.
 */
package search;

import com.squareup.moshi.Json;
import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class SearchResultWrapModel implements Serializable {
    @Json(name = "content_list")
    private SearchResultModel contentList;

    public final SearchResultModel getContentList() {
        return this.contentList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchResultWrapModel)) {
            return false;
        }
        SearchResultWrapModel searchResultWrapModel = (SearchResultWrapModel) obj;
        if (!Intrinsics.areEqual(this.contentList, searchResultWrapModel.contentList)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // contentList must be non-null for hashing, although equals treats null on both sides as
        // equal.
        return this.contentList.hashCode();
    }

    @Override
    public final String toString() {
        SearchResultModel searchResultModel = this.contentList;
        return "SearchResultWarpModel(contentList=" + searchResultModel + ")";
    }
}
