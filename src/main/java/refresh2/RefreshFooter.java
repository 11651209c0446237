/*
 * Refresh header contract plus a switch for the footer's no-more-data state.
 */
package refresh2;

import androidx.annotation.RestrictTo;

public interface RefreshFooter extends RefreshHeader {
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    boolean setNoMoreData(boolean noMoreData);
}
