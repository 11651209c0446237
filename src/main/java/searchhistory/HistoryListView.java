/*
 * RecyclerView that creates its own SearchHistoryAdapter and a vertical LinearLayoutManager in the
 * XML-inflation constructor. It also turns off over-scroll effects. Data and the action listener
 * reach the rows through historyAdapter.
 */
package searchhistory;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.searchhistory.SearchHistory;

import java.util.List;

public final class HistoryListView extends RecyclerView {

    public List<SearchHistory> items;
    public final SearchHistoryAdapter historyAdapter;


    public HistoryListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.historyAdapter = new SearchHistoryAdapter();
        setOverScrollMode(OVER_SCROLL_NEVER);
        // layout manager
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        setLayoutManager(manager);
        // setup adapter
        this.setAdapter(historyAdapter);
    }


}
