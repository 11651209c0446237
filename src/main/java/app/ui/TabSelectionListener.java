/*
 * Passes TabLayout selection events to EarnFragment: a selected tab gets the selected style and
 * moves the fragment's viewPager to the same position. An unselected tab gets the normal style,
 * and reselection does nothing.
 */
package app.ui;

import com.google.android.material.tabs.TabLayout;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final EarnFragment owner;

    public TabSelectionListener(EarnFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        owner.updateTabStyle(tab, true);
        int position = tab.getPosition();
        // Tab positions must match page indexes for the right page to show.
        owner.viewPager.setCurrentItem(position);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        owner.updateTabStyle(tab, false);
    }
}
