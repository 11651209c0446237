/*
 * Keeps a tab bar and the owning fragment's view pager in step. A selected tab is restyled as
 * active and moves the pager to the same index, and an unselected tab is restyled as inactive.
 */
package app.ui;

import com.google.android.material.tabs.TabLayout;

public final class TabSelectionListener2 implements TabLayout.OnTabSelectedListener {
    public final OfferTabDialogFragment owner;

    public TabSelectionListener2(OfferTabDialogFragment offerTabDialogFragment) {
        this.owner = offerTabDialogFragment;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        OfferTabDialogFragment fragment = this.owner;
        fragment.updateTabStyle(tab, true);
        int position = tab.getPosition();
        // The tab position is used directly as the page index, so selecting the third tab moves
        // the pager to item 2.
        this.owner.viewPager.setCurrentItem(position);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        OfferTabDialogFragment fragment = this.owner;
        fragment.updateTabStyle(tab, false);
    }

    /**
     * Reselecting the current tab changes neither the style nor the page.
     */
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
