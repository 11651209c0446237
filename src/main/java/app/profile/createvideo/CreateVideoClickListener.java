/*
 * Handles taps on the create-video button. After the throttling configured in the base class, it
 * records a page-click event for the create-video element and then opens the video picking route
 * through a deep link.
 */
package app.profile.createvideo;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.crypto.AppUtils;
import app.profile2.ElementTrackKt;
import app.ui.view.ThrottledClickListener;

import com.albevo.music.modules.profile.R$string;

public final class CreateVideoClickListener extends ThrottledClickListener {

    public final View targetView;

    public CreateVideoClickListener(@NonNull TextView targetView) {

        // 1000 is the throttle value handed to ThrottledClickListener.
        super(1000);
        this.targetView = targetView;
    }

    @Override
    public void onClickThrottled(@NonNull View view) {

        ElementTrackKt.trackPageClick(R$string.element_create_video, null, null, null, null, 63);

        // Opens the video picker page.
        Context context = targetView.getContext();
        // The context comes from targetView, which was captured at construction rather than taken
        // from the view argument. CreateVideoView passes the same button for both.
        AppUtils.openDeepLink(context, "/video/pick", null);
    }
}
