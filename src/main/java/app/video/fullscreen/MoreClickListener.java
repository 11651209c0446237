/*
 * Handles taps on the share icon: tracks the tap as "more" and dispatches ClickShareEvent for the
 * holder's current video item.
 */
package app.video.fullscreen;

import android.view.View;
import android.widget.ImageView;

import app.galdevel.VideoEvent;
import app.ui.view.ThrottledClickListener;
import cache.AppUtils;
import com.albevo.music.modules.video.impl.ui.widget.ShareInteractiveIcon;

public final class MoreClickListener extends ThrottledClickListener {
    public final View targetView;
    public final VideoActionOverlay holder;

    @Override
    public final void onClickThrottled(View view) {

        ImageView imageView = (ImageView) this.targetView;
        // The tracking name is "more" while the intent sent is ClickShareEvent; code matching
        // either side must use these exact values.
        AppUtils.trackEvent(this.holder.getVideoItemData(), "more", null, null, 6);
        this.holder.getViewModel().dispatchIntent(new VideoEvent.ClickShareEvent(this.holder.getVideoItemData()));

    }

    public MoreClickListener(ShareInteractiveIcon icon, VideoActionOverlay holder) {
        super(1000);
        this.targetView = icon;
        this.holder = holder;
    }
}
