/*
 * Keeps an IndicatorView's selected dot in step with a ViewPager2 by storing the new page and
 * redrawing the indicator.
 */
package app.banner;

import androidx.viewpager2.widget.ViewPager2;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final IndicatorView indicator;

    public PageChangeListener(IndicatorView indicator) {
        this.indicator = indicator;
    }

    @Override
    public final void onPageSelected(int position) {
        IndicatorView indicatorView = this.indicator;
        // Folds position into 0..count-1, so page 7 with 3 dots selects 1; count must be nonzero
        // here.
        indicatorView.selected = position % indicatorView.count;
        indicatorView.invalidate();
    }
}
