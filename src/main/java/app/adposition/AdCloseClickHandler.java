/*
 * Handles a click on an ad's close icon. It records the click on the ad view as "adpositionClose",
 * then detaches the ad view from its parent container.
 */
package app.adposition;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import app.ui.view.ThrottledClickListener;

public final class AdCloseClickHandler extends ThrottledClickListener {
    public final AdPositionView adView;
    public final View closeIcon;

    @Override
    public void onClickThrottled(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        AdPositionView.trackElementClick(adView, "adpositionClose");
        ViewParent parent = adView.getParent();
        ViewGroup viewGroup = null;

        // Removal happens only when the parent is a ViewGroup. A detached ad view with a null
        // parent keeps the tracked click and nothing else changes.
        if (parent instanceof ViewGroup) {
            viewGroup = (ViewGroup) parent;
        }

        if (viewGroup != null) {
            viewGroup.removeView(adView);
        }
    }

    public AdCloseClickHandler(ImageView imageView, AdPositionView adPositionView) {
        super(1000);
        this.closeIcon = imageView;
        this.adView = adPositionView;
    }

}
