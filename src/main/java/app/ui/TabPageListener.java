/*
 * Keeps EarnFragment's tab strip in step with its ViewPager: each page selection marks AdTracker
 * active, reports an analytics event that includes the selected tab title, and selects the
 * matching tab.
 */
package app.ui;

import androidx.viewpager.widget.ViewPager;

import app.crypto.AppUtils;

import app.integrity.AdTracker;


import com.google.android.material.tabs.TabLayout;

public final class TabPageListener implements ViewPager.OnPageChangeListener {

  public final EarnFragment host;

  public TabPageListener(EarnFragment host) {
    this.host = host;
  }

  public final void onPageScrollStateChanged(int state) {}

  public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

  public final void onPageSelected(int position) {
    AdTracker.setActive(true);
    // The last argument joins a decoded prefix with the title at position, so tabTitles needs an
    // entry for every page, or get throws.
    analytics.AppUtils.reportEvent(
        AppUtils.xorDecrypt(new byte[] {}, new byte[] {}),
        AppUtils.xorDecrypt(new byte[] {}, new byte[] {}),
        null,
        AppUtils.xorDecrypt(new byte[] {}, new byte[] {})
            + host.tabTitles.get(position));
    TabLayout tabLayout = host.tabLayout;
    // Selection goes through tabLayout's own selectTab call, with true as its second argument.
    tabLayout.selectTab(tabLayout.getTabAt(position), true);
  }
}
