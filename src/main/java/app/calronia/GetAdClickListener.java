/*
 * Handles clicks on the ad's Get button. Each throttled click logs a get click through
 * CalroNiaDialog.trackClick, then calls performClick on the ad view's max_feed_ad_icon image.
 * AdStateHandler creates one listener for each loaded ad view.
 */
package app.calronia;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.albevo.tick.R;
import app.ui.view.ThrottledClickListener;

public final class GetAdClickListener extends ThrottledClickListener {
    public final View $textView;

    public final CalroNiaDialog dialog;
    /**
     * The icon is looked up in this view on every click, so a view without max_feed_ad_icon fails
     * with NullPointerException at click time.
     */
    public final View $adView;

    public GetAdClickListener(TextView textView, CalroNiaDialog calroNiaDialog, View view) {
        super(1000);
        this.$textView = textView;
        this.dialog = calroNiaDialog;
        this.$adView = view;
    }

    @Override
    public final void onClickThrottled(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        TextView textView = (TextView) this.$textView;
        CalroNiaDialog calroNiaDialog = this.dialog;
        calroNiaDialog.trackClick("click", "get");
        // Forward the click to the ad's icon so the ad SDK registers it
        ((ImageView) this.$adView.findViewById(R.id.max_feed_ad_icon)).performClick();
    }
}
