/*
 * One listener per tab. On every page selection it bolds its text view when the selected page
 * equals its own position and applies the regular font otherwise, so a tab turns bold when its
 * page is selected and reverts when another page is.
 */
package app.video.coroutines;

import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.ui.view.TextViewExtKt;

public final class TextHighlightListener extends ViewPager2.OnPageChangeCallback {
    public final int position;
    public final TextView textView;

    public TextHighlightListener(TextView textView, int position) {
        this.position = position;
        this.textView = textView;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageSelected(int selectedPosition) {
        if (this.position == selectedPosition) {
            TextViewExtKt.applyBoldFont(this.textView);
        } else {
            TextViewExtKt.applyRegularFillFont(this.textView);
        }
    }
}
