/*
 * Rebinds the overlay's views each time the observed VideoItemData property is assigned.
 * afterChange loads the publisher avatar through Coil into the view returned by getCloseIcon, and
 * tints the action icon by like state. It then writes the like and comment counts into two labels.
 * Last, it picks the more icon's visibility and background from the publisher uid, the signed-in
 * account and the follow state. Every view is reached through the overlay's getters, so those
 * views must exist before the property is first reassigned.
 */
package app.video.fullscreen;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import app.adposition.CircleBitmapTransformation;
import app.content.model.VideoItemData;
import app.di.AppHelper;
import app.ui.view.ImageViewExtKt;
import app.util.dimen.ScreenMetrics;
import com.albevo.music.guidelines.R$color;
import com.albevo.music.guidelines.R$drawable;
import user.model.AccountModel;

public final class AuthorInfoBinder extends kotlin.properties.ObservableProperty<VideoItemData> {
    public final VideoActionOverlay overlay;

    /**
     * The initial value is stored without calling afterChange, so views are bound only from the
     * first later assignment.
     */
    public AuthorInfoBinder(VideoItemData videoItemData, VideoActionOverlay videoActionOverlay) {
        super(videoItemData);
        this.overlay = videoActionOverlay;
    }

    @Override
    public final void afterChange(kotlin.reflect.KProperty property, VideoItemData obj, VideoItemData obj2) {
        // Only the new value is used; the previous value is ignored.
        VideoItemData videoItemData = obj2;
        AppCompatImageView closeIcon = this.overlay.getCloseIcon();
        String publisherAvatar = videoItemData.getPublisherAvatar();
        coil.ImageLoader imageLoader = coil.Coil.imageLoader(closeIcon.getContext());
        coil.request.ImageRequest.Builder requestBuilder = new coil.request.ImageRequest.Builder(closeIcon.getContext());
        requestBuilder.data(publisherAvatar);
        requestBuilder.target(closeIcon);
        // Crops the avatar to a circle with a stroke of 2 dp, converted to pixels for the current
        // screen.
        requestBuilder.transformations(new CircleBitmapTransformation(new CircleBitmapTransformation.StrokeStyle(ScreenMetrics.dpToPx(2.0f))));
        // The placeholder shows while loading, and the error drawable replaces it if the load
        // fails.
        requestBuilder.placeholder(R$drawable.music_guidelines_avatar_placeholder);
        requestBuilder.error(R$drawable.music_guidelines_default_avatar);
        // Both the memory and disk caches are enabled, so scrolling back to a video can reuse the
        // avatar it already loaded.
        requestBuilder.memoryCachePolicy(coil.request.CachePolicy.ENABLED);
        requestBuilder.diskCachePolicy(coil.request.CachePolicy.ENABLED);
        // enqueue returns at once; the image reaches the target view later, after the rest of this
        // method has run.
        imageLoader.enqueue(requestBuilder.build());
        View actionIcon = this.overlay.getActionIcon();
        int isLiked = videoItemData.getBasicInfoOrDefault().getIsLiked();
        // Only isLiked equal to 1 selects the FFFF247B tint. A value of 0, or any other value such
        // as 2, selects white.
        actionIcon.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(actionIcon.getContext(), isLiked != 0 && isLiked == 1 ? R$color.music_guidelines_FFFF247B : R$color.music_guidelines_white)));
        // The favorite label receives the like count, and the follow label below receives the
        // comment count.
        this.overlay.getFavoriteLabel().setText(videoItemData.getBasicInfoOrDefault().getLikes());
        this.overlay.getFollowLabel().setText(videoItemData.getBasicInfoOrDefault().getComments());
        VideoActionOverlay videoActionOverlay = this.overlay;
        int isFollowedInt = videoItemData.getIsFollowedInt();
        // The publisher uid is read from the overlay's current item, not from the new value. When
        // no account is signed in, the uid is compared with null.
        String publisherUid = videoActionOverlay.getVideoItemData().getPublisherUidOrEmpty();
        AccountModel account = AppHelper.userInfo;
        // No follow icon on the user's own videos.
        if (kotlin.jvm.internal.Intrinsics.areEqual(publisherUid, account != null ? account.uid : null)) {
            videoActionOverlay.getMoreIcon().setVisibility(View.GONE);
        } else if (isFollowedInt != 0) {
            // An isFollowedInt of 1 hides the icon. Any other nonzero value, such as 2, shows it
            // with the following drawable.
            if (isFollowedInt != 1) {
                videoActionOverlay.getMoreIcon().setVisibility(View.VISIBLE);
                ImageViewExtKt.setBackgroundResourceExt(videoActionOverlay.getMoreIcon(), com.albevo.music.modules.video.impl.R$drawable.music_video_following_icon);
            } else {
                videoActionOverlay.getMoreIcon().setVisibility(View.GONE);
            }
        } else {
            // An isFollowedInt of 0 shows the icon with the un_follow drawable.
            videoActionOverlay.getMoreIcon().setVisibility(View.VISIBLE);
            ImageViewExtKt.setBackgroundResourceExt(videoActionOverlay.getMoreIcon(), com.albevo.music.modules.video.impl.R$drawable.music_video_un_follow_icon);
        }
    }
}
