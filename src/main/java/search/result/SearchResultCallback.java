/*
 * Receives history actions: clear all, remove one entry, add one.
 */
package search.result;

import app.searchhistory.SearchHistory;

public interface SearchResultCallback {
    void clear();

    void onModelRemoved(SearchHistory searchHistory);

    void onModelAdded(SearchHistory searchHistory);
}
