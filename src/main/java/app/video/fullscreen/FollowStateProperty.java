/*
 * Shows or hides the overlay's action group and follow icon each time the observed player state is
 * assigned. While a prepared player is seeking, both are hidden. Otherwise the action group shows,
 * and the follow icon follows the rule noted below.
 */
package app.video.fullscreen;

import app.di.AppHelper;
import app.player.PlayerState;
import app.ui.view.ViewExtKt;
import user.model.AccountModel;

public final class FollowStateProperty extends kotlin.properties.ObservableProperty<PlayerState> {
    public final VideoActionOverlay overlay;

    public FollowStateProperty(VideoActionOverlay videoActionOverlay) {
        // Starts as the idle state; afterChange runs only on later assignments.
        super(PlayerState.IdleState.INSTANCE);
        this.overlay = videoActionOverlay;
    }

    @Override
    public final void afterChange(kotlin.reflect.KProperty property, PlayerState obj, PlayerState obj2) {
        PlayerState newState = obj2;
        // States other than prepared count as not seeking. For example, an idle state keeps the
        // action group visible.
        PlayerState.PreparedState preparedState = (PlayerState.PreparedState) (!(newState instanceof PlayerState.PreparedState) ? null : newState);
        boolean seeking = preparedState != null && preparedState.seeking;
        ViewExtKt.setVisibilityState(this.overlay.getActionGroup(), !seeking, false);
        AccountModel account = AppHelper.userInfo;
        // The follow icon shows only for other publishers that are not followed yet.
        ViewExtKt.setVisibilityState(this.overlay.getMoreIcon(), (seeking || kotlin.jvm.internal.Intrinsics.areEqual(this.overlay.getVideoItemData().getPublisherUidOrEmpty(), account != null ? account.uid : null) || this.overlay.getVideoItemData().getIsFollowedInt() != 0) ? false : true, false);
    }
}
