/*
 * Pager adapter that hands out a given list of fragments by position.
 * BEHAVIOR_SET_USER_VISIBLE_HINT signals the current page through setUserVisibleHint rather than
 * through lifecycle limits.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public final class FragmentTabAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments;

    public FragmentTabAdapter(ArrayList<Fragment> fragments, FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so getItem is never asked for a position.
        return fragments == null ? 0 : fragments.size();
    }
}
