package app.ui;

import androidx.annotation.RestrictTo;

/**
 * 无更多数据
 */
public interface NoMoreDataFooter extends TabIndicator {
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    boolean setNoMoreData(boolean noMoreData);
}
