/*
 * Refreshes the overlay each time onData sets a new VideoItemData. It puts the title into the
 * subtitle and loads the publisher avatar through Coil as a stroked circle. It also formats the
 * publisher name through a string resource, shows the song strip only when allowed, and picks
 * which follow control to show. The default item passed to the constructor does not trigger this,
 * because ObservableProperty calls afterChange only on set.
 */
package app.video.fullscreen;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.albevo.music.guidelines.R$drawable;
import com.albevo.music.modules.video.impl.R$string;

import app.adposition.CircleBitmapTransformation;
import app.content.model.VideoItemData;
import kotlin.jvm.internal.Intrinsics;
import app.di.AppHelper;
import app.util.dimen.ScreenMetrics;
import ui.collapse.CollapsibleTextView;
import app.ui.view.ViewExtKt;
import coil.Coil;
import coil.ImageLoader;
import coil.request.CachePolicy;
import coil.request.ImageRequest;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;
import user.model.AccountModel;

public final class VideoItemDelegate extends ObservableProperty<VideoItemData> {
    /**
     * Holds the overlay to reach its lazily created views and its view model.
     */
    public final GaldeVelOverlay overlay;
    /**
     * Used only to format the publisher-name string.
     */
    public final Context context;
    public VideoItemDelegate(VideoItemData initialValue0, GaldeVelOverlay owner, Context context) {
        super(initialValue0);
        overlay = owner;
        this.context = context;
    }
    @Override
    public final void afterChange(KProperty property0, VideoItemData oldValue0, VideoItemData newValue0) {
        Intrinsics.checkNotNullParameter(property0, "property");
        VideoItemData newValue = newValue0;
        VideoItemData oldValue = oldValue0;
        CollapsibleTextView collapsibleTextView = overlay.getSubtitleView();
        Intrinsics.checkNotNullParameter(newValue, "<this>");
        String text = newValue.getBasicInfo().getTitle();
        // The full title goes to the CollapsibleTextView, which was preset by ButtonViewFactory to
        // collapse at two lines.
        collapsibleTextView.setFullText(text);
        ImageView imageView = overlay.avatarView.getValue();
        String avatar = newValue.getPublisherAvatar();
        // The loader and request use the image view's own Context rather than the stored one.
        ImageLoader loader = Coil.imageLoader(imageView.getContext());
        ImageRequest.Builder request = new ImageRequest.Builder(imageView.getContext());
        request.data(avatar);
        request.target(imageView);
        // The avatar is cropped to a circle with a 1dp stroke.
        request.transformations(new CircleBitmapTransformation(new CircleBitmapTransformation.StrokeStyle(ScreenMetrics.dpToPx(1.0f))));
        // The placeholder shows while loading; the error drawable replaces it if the request
        // fails.
        request.placeholder(R$drawable.music_guidelines_avatar_placeholder);
        request.error(R$drawable.music_guidelines_default_avatar);
        request.diskCachePolicy(CachePolicy.ENABLED).memoryCachePolicy(CachePolicy.ENABLED);
        loader.enqueue(request.build());
        TextView textView = overlay.getNameText();
        // The publisher name is passed as the format argument of the music_video_title string.
        String title = context.getString(R$string.music_video_title, newValue.getPublisherName());
        textView.setText(title);
        TextView textView2 = overlay.arrowText.getValue();
        String arrowText = videoitem.VideoItemPropsKt.getSongName(newValue);
        textView2.setText(arrowText);
        TextView arrowTextView = overlay.arrowText.getValue();
        // The strip shows only when the view model enables song names and the name is non-empty;
        // an empty name ("") hides it even when the feature is on.
        boolean shouldShow = overlay.getViewModel().isSongNameEnabled() && videoitem.VideoItemPropsKt.getSongName(newValue).length() > 0;
        ViewExtKt.setVisibilityState(arrowTextView, shouldShow, false);
        GaldeVelOverlay thiz = overlay;
        int followInt = newValue.getIsFollowedInt();
        // afterChange runs after the new value is stored, so this getter already returns newValue.
        String uid = thiz.getVideoItemData().getPublisherUidOrEmpty();
        AccountModel userModel = AppHelper.userInfo;
        // When no account is loaded, the uid is compared with null.
        boolean isSelf = Intrinsics.areEqual(uid, userModel != null ? userModel.uid : null);

        // On the viewer's own video, neither the follow text nor the icon is shown.
        if (isSelf) {
            ViewExtKt.setVisibilityState(thiz.getFollowText(), false, false);
            ImageView followIconView = thiz.followIcon.getValue();
            ViewExtKt.setVisibilityState(followIconView, false, false);
        } else {
            // Three cases of followInt: 0 shows the follow text and hides the icon, 1 hides both,
            // and any other value shows the icon and passes true as the third argument for the
            // follow text.
            if (followInt != 0) {
                if (followInt != 1) {
                    ViewExtKt.setVisibilityState(thiz.getFollowText(), false, true);
                    ImageView imageView2 = thiz.followIcon.getValue();
                    ViewExtKt.setVisibilityState(imageView2, true, false);
                } else {
                    ViewExtKt.setVisibilityState(thiz.getFollowText(), false, false);
                    ImageView imageView3 = thiz.followIcon.getValue();
                    ViewExtKt.setVisibilityState(imageView3, false, false);
                }

            } else {
                ViewExtKt.setVisibilityState(thiz.getFollowText(), true, false);
                ImageView imageView4 = thiz.followIcon.getValue();
                ViewExtKt.setVisibilityState(imageView4, false, false);
            }
        }
    }
}
