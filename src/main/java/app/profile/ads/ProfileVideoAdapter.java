/*
 * Shows a profile's video grid with ads mixed in. submitItems filters the incoming items,
 * getContentViewType picks the ad or video layout, and createContentViewHolder inflates the layout
 * and looks up its children by ID. The holders then bind each ProfileMultiItem. A video tap passes
 * through a throttled listener into the holder's callback, which hands the item to the channel
 * given to the constructor. feedType is shared state read by both the filter and the ad tracking,
 * and VideoItemComparator decides item sameness for the base adapter.
 */
package app.profile.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewGroupKt;
import androidx.viewbinding.ViewBindings;

import app.content.model.VideoInfo;
import app.content.model.VideoItemData;
import app.profile.databinding.CardBinding;
import app.profile.databinding.VideoItemBinding;
import app.profile.model2.AdItemData;
import app.profile.model2.ProfileMultiItem;
import app.profile2.ElementTrackKt;
import app.task.AppUtils;
import app.ui.view.ViewExtKt;
import app.util.dimen.ScreenMetrics;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.transform.RoundedCornersTransformation;
import com.albevo.music.modules.profile.R$id;
import com.albevo.music.modules.profile.R$layout;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.SendChannel;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import loadmore.ItemData;
import loadmore.ItemViewHolder;
import loadmore.LoadMoreAdapter;
import shape.ShapeDrawableBuilder;

public final class ProfileVideoAdapter extends LoadMoreAdapter {
    /**
     * Defaults to 0. It is read on each submitItems call and each ad attach, so a change affects
     * only later submissions and later attaches.
     */
    public int feedType;
    /**
     * Each accepted tap on a video cell is passed to this channel with the tapped VideoItemData.
     */
    public final SendChannel<VideoItemData> clickSubject;

    public ProfileVideoAdapter(Channel publishSubject) {
        super(VideoItemComparator.INSTANCE);
        this.clickSubject = publishSubject;
    }

    @Override
    public final ItemViewHolder<ProfileMultiItem> createContentViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // 1111 is the ad view type returned by getContentViewType; every other type gets the video
        // layout.
        if (viewType == 1111) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R$layout.music_profile_item_video_ad, parent, false);
            // missingId always holds the ID of the lookup in progress, so the exception below
            // names the first missing child. For example, a layout with adContainer but no label
            // reports the label ID.
            int missingId = R$id.adContainer;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, missingId);
            if (frameLayout != null) {
                missingId = R$id.label;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, missingId);
                if (textView != null) {
                    CardBinding cardBinding = new CardBinding((ConstraintLayout) view, frameLayout, textView);
                    return new AdViewHolder(cardBinding);
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        // Same lookup chain as the ad branch: cover, then invalid, then likesCount, stopping at
        // the first missing child.
        View view = LayoutInflater.from(parent.getContext()).inflate(R$layout.music_profile_item_video, parent, false);
        int missingId = R$id.cover;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, missingId);
        if (imageView != null) {
            missingId = R$id.invalid;
            TextView invalidView = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (invalidView != null) {
                missingId = R$id.likesCount;
                TextView likesCountView = (TextView) ViewBindings.findChildViewById(view, missingId);
                if (likesCountView != null) {
                    VideoItemBinding videoItemBinding = new VideoItemBinding(imageView, invalidView, likesCountView, (ConstraintLayout) view);
                    // A local class so it can reach the enclosing adapter's clickSubject;
                    // VideoClickListener invokes it with the bound video.
                    final class OnItemClick extends Lambda implements Function1 {
                        @Override
                        public final Object invoke(Object obj) {
                            VideoItemData videoItemData = (VideoItemData) obj;
                            Intrinsics.checkNotNullParameter(videoItemData, "it");
                            app.coroutines.JavaBridges.trySend(ProfileVideoAdapter.this.clickSubject, videoItemData);
                            return Unit.INSTANCE;
                        }

                        OnItemClick() {
                            super(1);
                        }
                    }
                    return new VideoViewHolder(videoItemBinding, new OnItemClick());
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final int getContentViewType(int position) {
        // An item whose data is null, or whose adItemData is null, counts as a video and gets type
        // 0.
        ProfileMultiItem profileMultiItem = (ProfileMultiItem) ((ItemData) getItem(position)).data;
        if ((profileMultiItem != null ? profileMultiItem.adItemData : null) != null) {
            return 1111;
        }
        return 0;
    }

    @Override
    public final void submitItems(List list, boolean isFullList) {
        // A null or empty list skips filtering and goes to the base class as is.
        if (list == null || list.isEmpty()) {
            super.submitItems(list, isFullList);
            return;
        }
        // 非创作流只保留已点赞的视频，广告项需已有广告视图
        List arrayList = new ArrayList();
        for (Object obj : list) {
            boolean keep;
            ProfileMultiItem profileMultiItem = (ProfileMultiItem) obj;
            VideoItemData videoItemData = profileMultiItem.videoItemData;
            if (videoItemData != null) {
                // With feedType 0, every video is kept. Otherwise only videos whose isLiked is 1
                // are kept, so an unliked video is dropped.
                keep = this.feedType == 0 || videoItemData.getBasicInfoOrDefault().getIsLiked() == 1;
            } else {
                AdItemData adItemData = profileMultiItem.adItemData;
                // An item with neither video nor ad data lands here with a null adItemData and is
                // dropped. Example: with feedType 1 and items [liked video, unliked video, ad with
                // view, ad without view], two items reach the base class.
                keep = (adItemData != null ? adItemData.adView : null) != null;
            }
            if (keep) {
                arrayList.add(obj);
            }
        }
        super.submitItems(arrayList, isFullList);
    }

    /**
     * Static, so it holds no adapter reference; taps leave only through onItemClick.
     */
    public static final class VideoViewHolder extends ItemViewHolder {
        public final VideoItemBinding binding;
        public final Function1<VideoItemData, Unit> onItemClick;

        public VideoViewHolder(VideoItemBinding videoItemBinding, Function1<VideoItemData, Unit> function1) {
            super(videoItemBinding.root);
            this.binding = videoItemBinding;
            this.onItemClick = function1;
            View textView = videoItemBinding.likesCount;
            ShapeDrawableBuilder newBuilder = new ShapeDrawableBuilder();
            // The likes badge background is built once per holder, not on every bind.
            newBuilder.setGradientColors(90, 855638016, 0, null);
            textView.setBackground(newBuilder.build());
        }

        @Override
        public final void bind(Object obj) {
            // An item without video data leaves the holder as last bound, including its old click
            // listener.
            VideoItemData videoItemData = ((ProfileMultiItem) obj).videoItemData;
            if (videoItemData != null) {
                VideoItemBinding videoItemBinding = this.binding;
                ImageView cover = videoItemBinding.cover;
                Intrinsics.checkNotNullExpressionValue(cover, "cover");
                // Takes the first entry of getVideoInfoOrPlaceholder, so that list must not be
                // empty or get(0) throws.
                String url = ((VideoInfo) videoItemData.getVideoInfoOrPlaceholder().get(0)).getCover();
                ImageLoader imageLoader = coil.Coil.imageLoader(cover.getContext());
                ImageRequest.Builder builder = new ImageRequest.Builder(cover.getContext());
                builder.data(url);
                builder.target(cover);
                // All four radii are zero, so the cover gets no rounded corners.
                builder.transformations(new RoundedCornersTransformation(0.0f, 0.0f, 0.0f, 0.0f));
                imageLoader.enqueue(builder.build());
                videoItemBinding.likesCount.setText(videoItemData.getBasicInfoOrDefault().getLikes());
                TextView invalid = videoItemBinding.invalid;
                Intrinsics.checkNotNullExpressionValue(invalid, "invalid");
                // The invalid label's visibility is driven by whether getIsValidInt() is 0.
                ViewExtKt.setVisibilityState(invalid, videoItemData.getIsValidInt() == 0, false);
                View itemView = this.itemView;
                // A new listener on each bind captures this bind's video, so a recycled holder
                // reports the item it now shows.
                itemView.setOnClickListener(new VideoClickListener(itemView, this, videoItemData));
            }
        }
    }

    /**
     * An inner class so that bind can read the adapter's feedType for tracking.
     */
    public final class AdViewHolder extends ItemViewHolder {
        public final CardBinding binding;

        public AdViewHolder(CardBinding cardBinding) {
            super(cardBinding.root);
            this.binding = cardBinding;
            TextView textView = cardBinding.textView;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.label");
            // Rounds the label's outline with a 1dp radius converted to pixels.
            ViewExtKt.setRoundedOutline(textView, ScreenMetrics.dpToPx(1.0f));
        }

        @Override
        public final void bind(Object obj) {
            AdItemData adItemData = ((ProfileMultiItem) obj).adItemData;
            if (adItemData != null) {
                View view = adItemData.adView;
                if (view != null) {
                    ProfileVideoAdapter adapter = ProfileVideoAdapter.this;
                    ViewGroup container = this.binding.frameLayout;
                    Intrinsics.checkNotNullExpressionValue(container, "binding.adContainer");
                    // Attaching and show tracking happen only when this container does not already
                    // hold the ad view. Rebinding the same ad therefore does nothing and sends no
                    // second event.
                    if (container.indexOfChild(view) == -1) {
                        ViewParent parent = view.getParent();
                        ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                        if (viewGroup != null) {
                            // A View can have only one parent, and addView throws
                            // IllegalStateException for a child that still has one. So the ad is
                            // detached from its previous container first.
                            viewGroup.removeView(view);
                        }
                        // The ad view must contain R$id.max_feed_ad_media, or the null check
                        // throws. Every image below it is center-cropped.
                        FrameLayout frameLayout = (FrameLayout) view.findViewById(R$id.max_feed_ad_media);
                        Intrinsics.checkNotNullExpressionValue(frameLayout, "");
                        Iterator<View> it = ViewGroupKt.getDescendants(frameLayout).iterator();
                        while (it.hasNext()) {
                            View descendant = it.next();
                            ImageView imageView = descendant instanceof ImageView ? (ImageView) descendant : null;
                            if (imageView != null) {
                                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            }
                        }
                        // Clears any ad left from an earlier bind, so the container holds exactly
                        // this one ad view.
                        this.binding.frameLayout.removeAllViews();
                        this.binding.frameLayout.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                        // The created feed (feedType 0) and the liked feed report different show
                        // event names.
                        ElementTrackKt.trackClick(adapter.feedType == 0 ? "createStreamadshow" : "likeStreamadshow", null, null, 63);
                    }
                }
            }
        }
    }
}
