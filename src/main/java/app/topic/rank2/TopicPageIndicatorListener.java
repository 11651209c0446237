/*
 * Keeps one tab label's weight in step with a pager: the label turns bold when its own page index
 * is selected and goes back to regular fill otherwise.
 */
package app.topic.rank2;

import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.ui.view.TextViewExtKt;

public final class TopicPageIndicatorListener extends ViewPager2.OnPageChangeCallback {
  public final int selectedPosition;
  public final TextView indicatorView;

  public TopicPageIndicatorListener(TextView indicatorView, int selectedPosition) {
    this.selectedPosition = selectedPosition;
    this.indicatorView = indicatorView;
  }

  @Override
  public void onPageSelected(int position) {
    // For example, a label built with index 2 turns bold on page 2 and goes back to regular when
    // any other page is selected.
    if (selectedPosition == position) {
      TextViewExtKt.applyBoldFont(indicatorView);
    } else {
      TextViewExtKt.applyRegularFillFont(indicatorView);
    }
  }
}
