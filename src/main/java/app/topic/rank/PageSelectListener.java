/*
 * ViewPager2 page-change callback; selecting a page runs no code here.
 */
package app.topic.rank;

import androidx.viewpager2.widget.ViewPager2;

public final class PageSelectListener extends ViewPager2.OnPageChangeCallback {
    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageSelected(int position) {
    }
}
