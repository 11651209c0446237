/*
 * Serializable page of search results read by Moshi: the total count, the page counters, and the
 * VideoItemData rows of the current page. The @Json annotations map the snake_case keys
 * current_page, page_size and total_page onto the camelCase fields. Only rows has a getter; the
 * other values appear only in equals, hashCode and toString.
 */
package search;

import com.squareup.moshi.Json;
import android.support.v4.media.d_2;

import app.content.model.VideoItemData;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SearchResultModel implements Serializable {
    private int count;
    @Json(name = "current_page")
    private int currentPage;
    @Json(name = "page_size")
    private int pageSize;
    private List<VideoItemData> rows;
    @Json(name = "total_page")
    private int totalPage;

    @Override
    public final String toString() {
        int count = this.count;
        int totalPage = this.totalPage;
        int currentPage = this.currentPage;
        int pageSize = this.pageSize;
        List<VideoItemData> rows = this.rows;
        StringBuilder startBuilder = d_2.l("SearchResultModel(count=", count, ", totalPage=", totalPage, ", currentPage=");
        androidx.constraintlayout.core.a_2.n(startBuilder, currentPage, ", pageSize=", pageSize, ", rows=");
        startBuilder.append(rows);
        startBuilder.append(")");
        return startBuilder.toString();
    }

    public final List<VideoItemData> getRows() {
        return this.rows;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchResultModel)) {
            return false;
        }
        SearchResultModel searchResultModel = (SearchResultModel) obj;
        if (this.count != searchResultModel.count) {
            return false;
        }
        if (this.totalPage != searchResultModel.totalPage) {
            return false;
        }
        if (this.currentPage != searchResultModel.currentPage) {
            return false;
        }
        if (this.pageSize != searchResultModel.pageSize) {
            return false;
        }
        // When both lists are non-null they are compared with List.equals, which checks elements
        // in order. Null rows on both sides count as equal.
        if (!Intrinsics.areEqual(this.rows, searchResultModel.rows)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The integers are folded in the order count, totalPage, currentPage, pageSize with
        // multiplier 31. For example, count 1 with the rest 0 gives 31^4 = 923521 before the rows
        // hash is added. rows is dereferenced, so it must be non-null.
        int result = (((this.count * 31 + this.totalPage) * 31 + this.currentPage) * 31 + this.pageSize) * 31;
        return this.rows.hashCode() + result;
    }
}
