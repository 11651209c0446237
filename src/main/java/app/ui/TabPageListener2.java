/*
 * Keeps the owner fragment's TabLayout in step with its ViewPager by selecting the matching tab
 * whenever a page is selected; scroll callbacks do nothing.
 */
package app.ui;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class TabPageListener2 implements ViewPager.OnPageChangeListener {
    public final OfferTabDialogFragment owner;

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        TabLayout tabLayout = this.owner.tabLayout;
        // The page index is used directly as the tab index, so tabs and pages must have the same
        // order and count.
        tabLayout.selectTab(tabLayout.getTabAt(position), true);
    }

    public TabPageListener2(final OfferTabDialogFragment fragment) {
        super();
        this.owner = fragment;
    }
}
