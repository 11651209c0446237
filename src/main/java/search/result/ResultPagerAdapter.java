/*
 * Pager adapter, owned by SearchResultFragment3, that exposes exactly one page: a
 * SearchResultFragment2 that receives the search key model through its arguments bundle.
 */
package search.result;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.search.SearchKeyModel;

public final class ResultPagerAdapter extends FragmentStateAdapter {

    public final SearchKeyModel model;

    public ResultPagerAdapter(SearchResultFragment3 searchResultFragment3, SearchKeyModel model) {
        super(searchResultFragment3);
        this.model = model;
    }

    @Override
    public Fragment createFragment(int position) {
        Fragment searchResultFragment2 = new SearchResultFragment2();
        Bundle bundle = new Bundle();
        // Each call builds a new fragment and a new bundle, so pages never share argument state;
        // the model is stored as a Serializable under "keyModel".
        bundle.putSerializable("keyModel", this.model);
        searchResultFragment2.setArguments(bundle);
        return searchResultFragment2;
    }

    @Override
    public int getItemCount() {
        // Fixed at one, so only position 0 is ever requested and createFragment ignores the
        // position.
        return 1;
    }
}
