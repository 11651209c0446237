/*
 * Callbacks from the history list for clearing all entries, clicking one, or deleting one.
 */
package searchhistory;

import app.searchhistory.SearchHistory;

public interface HistoryActionListener {

    void onClearHistory();

    void onItemClick(int index, SearchHistory item);

    void onItemDelete(int index, SearchHistory item);
}
