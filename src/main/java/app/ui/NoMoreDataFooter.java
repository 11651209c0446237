/*
 * Adds setNoMoreData to a RefreshFooter that is also a TabIndicator; LoadMoreFooter implements it
 * and always returns true.
 */
package app.ui;

import androidx.annotation.RestrictTo;

/**
 * 无更多数据
 */
public interface NoMoreDataFooter extends TabIndicator, com.scwang.smart.refresh.layout.api.RefreshFooter {
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    boolean setNoMoreData(boolean noMoreData);
}
