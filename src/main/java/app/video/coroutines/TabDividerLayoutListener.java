/*
 * Adds a thin divider view to the view pager fragment's root layout once the observed view has
 * been laid out. The divider is placed at that view's horizontal position in the window and
 * centred vertically on the tab layout. It carries a tag so that TabSelectionListener can find it
 * and recolour it when the channel changes.
 */
package app.video.coroutines;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.flow.AppContext;
import com.google.android.material.tabs.TabLayout;
import com.albevo.music.guidelines.R$color;
import app.util.dimen.ScreenMetrics;
import kotlin.jvm.internal.Intrinsics;
import video.overlay.VideoFlags;

public final class TabDividerLayoutListener implements View.OnLayoutChangeListener {
    public final VideoViewPagerFragment fragment;
    public final TabLayout tabLayout;
    public final TextView textView;

    public TabDividerLayoutListener(TextView textView, VideoViewPagerFragment videoViewPagerFragment, TabLayout tabLayout) {
        this.textView = textView;
        this.fragment = videoViewPagerFragment;
        this.tabLayout = tabLayout;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int i10, int i11, int i12, int i13, int i14, int i15, int i16, int i17) {
        int colorRes;
        Intrinsics.checkNotNullParameter(view, "view");
        // Removes itself first, so later layout passes add no more dividers; each registration
        // yields one divider.
        view.removeOnLayoutChangeListener(this);
        View divider = new View(this.textView.getContext());
        VideoViewPagerFragment videoViewPagerFragment = this.fragment;
        TabLayout tabLayout = this.tabLayout;
        divider.setTag("tabDivider");
        int[] iArr = new int[1];
        // The first colour depends only on the feature flag; TabSelectionListener later also
        // checks for the reco channel.
        if (VideoFlags.isFeatureC()) {
            colorRes = R$color.music_guidelines_FF13101A;
        } else {
            colorRes = R$color.music_guidelines_A6FFFFFF;
        }
        Context appContext = AppContext.appContext;
        if (appContext != null) {
            iArr[0] = appContext.getColor(colorRes);
            divider.setBackgroundColor(iArr[0]);
        } else {
            // An unset AppContext.appContext throws instead of leaving the divider uncoloured.
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }
        int[] iArr2 = new int[2];
        view.getLocationInWindow(iArr2);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ScreenMetrics.dpToPx(0.5f), ScreenMetrics.dpToPx(12.0f));
        layoutParams.topToTop = tabLayout.getId();
        layoutParams.bottomToBottom = tabLayout.getId();
        layoutParams.startToStart = 0;
        // The start edge is pinned to the parent (id 0) and offset by the observed view's x
        // position in the window; for example, a view at x 240px puts the divider 240px from the
        // root's start.
        layoutParams.setMarginStart(iArr2[0]);
        divider.setLayoutParams(layoutParams);
        videoViewPagerFragment.getViewPagerBinding().getRoot().addView(divider);
    }
}
