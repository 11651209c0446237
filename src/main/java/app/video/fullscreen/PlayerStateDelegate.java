/*
 * Turns each PlayerState set on GaldeVelOverlay into view changes. In a prepared state the seek
 * bar is shown unless buffering. When not seeking, the bar's max and progress are copied from the
 * state; while seeking, a counter built from the same two numbers is written into countText. Any
 * other state hides the bar. Finally the seeking flag shows countText and hides the avatar, name
 * and subtitle, or the reverse.
 */
package app.video.fullscreen;

import android.widget.ImageView;
import android.widget.TextView;

import analytics.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import app.player.PlayerState;
import app.seekbar.VideoSeekBar;
import ui.collapse.CollapsibleTextView;
import app.ui.view.ViewExtKt;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

/**
 * Holds the overlay so it can reach the overlay's lazily created views.
 */
public final class PlayerStateDelegate extends ObservableProperty<PlayerState> {
    public final GaldeVelOverlay overlay;
    public PlayerStateDelegate(GaldeVelOverlay owner) {
        // The initial IdleState does not trigger afterChange; only later sets do.
        super(PlayerState.IdleState.INSTANCE);
        overlay = owner;
    }
    @Override
    public final void afterChange(KProperty property0, PlayerState oldValue0, PlayerState newValue0) {
        Intrinsics.checkNotNullParameter(property0, "property");
        PlayerState newValue = newValue0;
        PlayerState oldValue = oldValue0;

        boolean isPrepared = newValue instanceof PlayerState.PreparedState;

        if (isPrepared) {
            VideoSeekBar bottomBar2 = overlay.getBottomBar();
            PlayerState.PreparedState snapshot = (PlayerState.PreparedState) newValue;
            // The bar stays hidden during buffering even in a prepared state.
            ViewExtKt.setVisibilityState(bottomBar2, !snapshot.buffering, false);

            if (!snapshot.seeking) {
                int maxOverride = snapshot.itemIndex;
                // setMax comes before setProgress because ProgressBar clamps progress to the
                // current max. For example, with an old max of 100 and a new state of max 500 and
                // progress 300, this order gives 300; the reverse order would clip the progress to
                // 100.
                bottomBar2.getSeekBar().setMax(maxOverride);
                int progressOverride = snapshot.groupIndex;
                bottomBar2.getSeekBar().setProgress(progressOverride);
            } else {
                TextView countText = overlay.countText.getValue();
                GaldeVelOverlay owner = overlay;
                int progressOverride = snapshot.groupIndex;
                int maxOverride = snapshot.itemIndex;
                owner.getClass();
                // The spannable is built by BirthdayStateActions from groupIndex and itemIndex.
                countText.setText(spannable.SpantasticKt.buildSpannable(new BirthdayStateActions(progressOverride, maxOverride)));
            }
        } else {
            VideoSeekBar bottomBar3 = overlay.getBottomBar();
            ViewExtKt.setVisibilityState(bottomBar3, false, false);
        }

        PlayerState.PreparedState follow = isPrepared ? (PlayerState.PreparedState) newValue : null;
        // Any non-prepared state counts as not seeking, so the publisher views reappear and the
        // counter hides.
        boolean isSeeking = follow != null ? follow.seeking : false;
        TextView arrowText = overlay.countText.getValue();
        // The counter is visible only while seeking.
        ViewExtKt.setVisibilityState(arrowText, isSeeking, false);
        ImageView avatarView = overlay.avatarView.getValue();
        // The avatar, the name and the subtitle on the following lines take the opposite
        // visibility, so the counter replaces them during a seek.
        ViewExtKt.setVisibilityState(avatarView, !isSeeking, false);
        TextView followText = overlay.getNameText();
        ViewExtKt.setVisibilityState(followText, !isSeeking, false);
        CollapsibleTextView subtitleView = overlay.getSubtitleView();
        ViewExtKt.setVisibilityState(subtitleView, !isSeeking, false);
    }
}
