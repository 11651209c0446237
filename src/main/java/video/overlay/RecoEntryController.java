/*
 * Adds a recommendation entry view to the video page and keeps its channel in step with
 * currentChannel. The channel starts as reco. Each later change is copied into the entry view once
 * addEntryView has created it, and addEntryView seeds the view with the current value. The entry
 * is added only when VideoFlags reports a non-zero position, which needs a stored user id and a
 * stored token.
 */
package video.overlay;

import android.content.Context;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.adposition.AdPositionView;
import app.persist.PersistentManager;
import app.util.dimen.ScreenMetrics;
import settings.AppConfig;
import video.screen.VideoPageView;

public final class RecoEntryController {

    /**
     * Property metadata for currentChannel; index 0 is passed to getValue when the channel is
     * read.
     */
    public static final kotlin.reflect.KProperty<Object>[] delegatedProperties = new kotlin.reflect.KProperty[]{new kotlin.jvm.internal.MutablePropertyReference1Impl(RecoEntryController.class, "currentChannel", "getCurrentChannel$impl_release()Ljava/lang/String;", 0)};

    public final VideoPageView videoDelegate;

    // Observable channel; changes are forwarded to the entry view once it exists.
    public final kotlin.properties.ObservableProperty<String> currentChannel;

    /**
     * Null until addEntryView adds the view. Channel changes made before then are kept only in
     * currentChannel.
     */
    public AdPositionView adPositionView;

    public RecoEntryController(VideoPageView videoDelegate) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoDelegate, "iVideoDelegate");
        this.videoDelegate = videoDelegate;
        String channel = "reco";
        this.currentChannel = new kotlin.properties.ObservableProperty<String>(channel) {
            @Override
            public final void afterChange(kotlin.reflect.KProperty property, String obj, String obj2) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(property, "property");
                String newChannel = obj2;
                String oldChannel = obj;
                AdPositionView adPositionView = RecoEntryController.this.adPositionView;
                if (adPositionView != null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newChannel, "<set-?>");
                    adPositionView.channel = newChannel;
                }
            }
        };
    }

    public final void addEntryView() {
        // Position 0 means no user id or no token is stored. In that case nothing is added and
        // adPositionView stays null.
        if (VideoFlags.getRecoEntryPosition() != 0) {
            // The cast assumes the page is a Fragment, and requireContext throws if the fragment
            // is not attached.
            Context requireContext = ((Fragment) this.videoDelegate).requireContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "iVideoDelegate as Fragment).requireContext()");
            AdPositionView adPositionView = new AdPositionView(requireContext, null);
            String channel = this.currentChannel.getValue(this, delegatedProperties[0]);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(channel, "<set-?>");
            adPositionView.channel = channel;
            ViewGroup rootLayout = this.videoDelegate.getRootLayout();
            // -2 is WRAP_CONTENT for both sides. The top margin is the status bar height plus 84
            // dp, with 6 dp on each side.
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(0, 0);
            layoutParams.width = -2;
            layoutParams.height = -2;
            layoutParams.topToTop = 0;
            layoutParams.setMargins(ScreenMetrics.dpToPx(6.0f), ScreenMetrics.getSystemStatusBarHeight() + ScreenMetrics.dpToPx(84.0f), ScreenMetrics.dpToPx(6.0f), layoutParams.bottomMargin);
            // Position 1 pins the view to the start edge and 2 to the end edge. Any other value
            // leaves only the top constraint.
            int position = VideoFlags.getRecoEntryPosition();
            if (position != 1) {
                if (position == 2) {
                    layoutParams.endToEnd = 0;
                }
            } else {
                layoutParams.startToStart = 0;
            }
            adPositionView.setLayoutParams(layoutParams);
            PersistentManager persistentManager = PersistentManager.InstanceHolder.instance;
            // The stored user id fills the view's iconUrl property and the stored token fills its
            // linkUrl, both through the view's delegated property setters.
            String userId = persistentManager.getPersistent(AppConfig.class).userId;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userId, "<set-?>");
            adPositionView.iconUrl.setValue(adPositionView, AdPositionView.properties[1], userId);
            String token = persistentManager.getPersistent(AppConfig.class).token;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(token, "<set-?>");
            adPositionView.linkUrl.setValue(adPositionView, AdPositionView.properties[0], token);
            rootLayout.addView(adPositionView);
            // Stored after the view is added, so later channel changes reach it. Calling this
            // method again adds a second view and replaces the reference.
            this.adPositionView = adPositionView;
        }
    }
}
