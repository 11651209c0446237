/*
 * Shows search result videos in a RecyclerView. Rows are diffed by item code, and when only the
 * like count changed just the like views are rebound. A full bind loads the cover, the
 * circle-cropped publisher avatar and the text fields through Coil, and wires throttled click
 * handlers that report to the current OnItemActionListener. When a bind lands near the end of the
 * list and hasMore is true, it dispatches a LoadMore intent to the view model. Each holder builds
 * its binding once in onCreateViewHolder, so binds only update existing views.
 */
package search.result;

import coil.Coil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.task.AppUtils;
import app.content.model.BasicInfo;
import app.content.model.VideoInfo;
import app.content.model.VideoItemData;
import kotlin.jvm.internal.Intrinsics;
import app.ui.view.ThrottledClickListener;
import app.ui.view.ViewExtKt;
import app.util.dimen.ScreenMetrics;
import com.albevo.music.modules.search.R;
import com.albevo.music.modules.search.fragment.SearchResultViewModel;
import coil.request.ImageRequest;
import coil.transform.CircleCropTransformation;
import coil.ImageLoader;
import search.binding.RankCardBinding;

import java.util.List;

public final class SearchResultAdapter extends ListAdapter {
    /**
     * Starts true. Binding near the end dispatches LoadMore only while it is true, and nothing in
     * this class sets it to false.
     */
    public boolean hasMore;
    /**
     * Read when a click happens, not at bind time. A listener assigned after rows are bound still
     * gets clicks, and while it is null clicks are dropped.
     */
    public SearchResultAdapter.OnItemActionListener listener;
    public final SearchResultViewModel viewModel;

    public SearchResultAdapter(SearchResultViewModel viewModel) {
        // Rows are matched by code, so an item whose other fields change keeps its row. Contents
        // count as equal only when equals holds over the whole item.
        super(new DiffUtil.ItemCallback<VideoItemData>() {
            @Override
            public boolean areContentsTheSame(VideoItemData oldItem, VideoItemData newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem, newItem);
            }

            @Override
            public boolean areItemsTheSame(VideoItemData oldItem, VideoItemData newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem.getCode(), newItem.getCode());
            }

            // Example: a like count going from 10 to 11 with everything else equal yields
            // LikeCountChanged, so only bindLike runs. If the description changed as well, null is
            // returned and the row is fully rebound.
            @Override
            public Object getChangePayload(VideoItemData oldItem, VideoItemData newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                ItemChange.LikeCountChanged payload;
                // Only a change of the like count alone gets a partial rebind payload
                if (!Intrinsics.areEqual(oldItem.getBasicInfoOrDefault().getLikeCount(), newItem.getBasicInfoOrDefault().getLikeCount())
                        && Intrinsics.areEqual(oldItem.getAdInfo(), newItem.getAdInfo())
                        && Intrinsics.areEqual(oldItem.getVideoInfo(), newItem.getVideoInfo())
                        && Intrinsics.areEqual(oldItem.getPublisherNameOrEmpty(), newItem.getPublisherNameOrEmpty())
                        && Intrinsics.areEqual(oldItem.getPublisherAvatarOrEmpty(), newItem.getPublisherAvatarOrEmpty())
                        && Intrinsics.areEqual(oldItem.getBasicInfoOrDefault().getDescription(), newItem.getBasicInfoOrDefault().getDescription())) {
                    payload = ItemChange.LikeCountChanged.INSTANCE;
                } else {
                    payload = null;
                }
                return payload;
            }
        });
        Intrinsics.checkNotNullParameter(viewModel, "searchResultViewModel");
        this.viewModel = viewModel;
        this.hasMore = true;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        SearchResultViewHolder holder2 = (SearchResultViewHolder) holder;
        Intrinsics.checkNotNullParameter(holder2, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // An empty payload list means a full bind, as for new rows or changes that carry no
        // payload.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder2, position);
        } else {
            VideoItemData item = (VideoItemData)this.getItem(position);
            // Only the first payload is examined. A non-empty list that starts with anything else
            // leaves the row untouched.
            if (payloads.get(0) instanceof ItemChange.LikeCountChanged) {
                Intrinsics.checkNotNullExpressionValue(item, "newItemData");
                holder2.bindLike(item);
            }
        }
    }

    /**
     * Full bind. It fills or clears the content, rewires every click handler, then checks whether
     * another page should be requested.
     */
    public final void onBindViewHolder(SearchResultViewHolder viewHolder, final int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        final VideoItemData item = (VideoItemData)this.getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "item");
        RankCardBinding binding = viewHolder.binding;
        // Items carrying ad info get their content views cleared here. The click handlers below
        // are still set for them.
        if (item.getAdInfo() == null) {
            ImageView imageView = binding.iconView;
            Intrinsics.checkNotNullExpressionValue(imageView, "cover");
            List<VideoInfo> videoInfos = item.getVideoInfo();
            String cover = null;
            if (videoInfos != null && !videoInfos.isEmpty()) {
                // Only the first video's cover is used. An empty list yields no cover.
                VideoInfo firstVideo = videoInfos.get(0);
                if (firstVideo != null) {
                    cover = firstVideo.getCover();
                }
            }
            if (cover == null) {
                cover = "";
            }
            ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
            ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
            builder.data(cover);
            builder.target(imageView);
            imageLoader.enqueue(builder.build());
            TextView textView = binding.countView;
            textView.setText(item.getPublisherNameOrEmpty());
            TextView textView2 = binding.nameView;
            // Without basic info the description text is set to null, which empties the view.
            BasicInfo basicInfo = item.getBasicInfo();
            String description = null;
            if (basicInfo != null) {
                description = basicInfo.getDescription();
            }
            textView2.setText(description);
            ImageView imageView2 = binding.coverView;
            Intrinsics.checkNotNullExpressionValue(imageView2, "avatar");
            String publisherAvatar = item.getPublisherAvatarOrEmpty();
            ImageLoader imageLoader2 = Coil.imageLoader(imageView2.getContext());
            ImageRequest.Builder builder2 = new ImageRequest.Builder(imageView2.getContext());
            builder2.data(publisherAvatar);
            builder2.target(imageView2);
            // The avatar is circle-cropped. The cover instead keeps the rounded outline set once
            // in the view holder.
            builder2.transformations(new CircleCropTransformation());
            imageLoader2.enqueue(builder2.build());
            // Reuses the partial-bind method, so both paths show the likes the same way.
            viewHolder.bindLike(item);
        } else {
            // Clearing every image and text keeps a recycled holder from showing leftovers of the
            // item it showed before.
            binding.iconView.setImageDrawable(null);
            binding.coverView.setImageDrawable(null);
            binding.badgeView.setImageDrawable(null);
            binding.countView.setText(null);
            binding.nameView.setText(null);
            binding.descView.setText(null);
        }
        View view = viewHolder.itemView;
        // Each handler captures this bind's item but reports getAdapterPosition at click time.
        // That position follows moves made after binding and can be RecyclerView.NO_POSITION once
        // the row is gone.
        final ThrottledClickListener listener3 = new ThrottledClickListener(1000){

            @Override
            public void onClickThrottled(View v) {
                Intrinsics.checkNotNullParameter(v, "view");
                SearchResultAdapter.OnItemActionListener listener = SearchResultAdapter.this.listener;
                if (listener != null) {
                    Intrinsics.checkNotNullExpressionValue(item, "item");
                    listener.onItemClick(viewHolder.getAdapterPosition(), item);
                }
            }
        };
        view.setOnClickListener(listener3);
        View view2 = binding.dividerView;
        Intrinsics.checkNotNullExpressionValue(view2, "binding.likeArea");
        // Like taps go only to the listener; the adapter itself dispatches no LikeChange intent.
        view2.setOnClickListener(new ThrottledClickListener(1000){

            @Override
            public void onClickThrottled(View v) {
                Intrinsics.checkNotNullParameter(v, "view");
                SearchResultAdapter.OnItemActionListener listener = SearchResultAdapter.this.listener;
                if (listener != null) {
                    Intrinsics.checkNotNullExpressionValue(item, "item");
                    listener.onLikeClick(viewHolder.getAdapterPosition(), item);
                }
            }
        });
        // The avatar image and the name text both lead to onUserClick with the same item.
        ImageView imageView3 = binding.coverView;
        Intrinsics.checkNotNullExpressionValue(imageView3, "binding.avatar");
        imageView3.setOnClickListener(new ThrottledClickListener(1000){

            @Override
            public void onClickThrottled(View v) {
                Intrinsics.checkNotNullParameter(v, "view");
                SearchResultAdapter.OnItemActionListener listener = SearchResultAdapter.this.listener;
                if (listener != null) {
                    Intrinsics.checkNotNullExpressionValue(item, "item");
                    listener.onUserClick(item);
                }
            }
        });
        TextView countView = binding.countView;
        Intrinsics.checkNotNullExpressionValue(countView, "binding.userName");
        countView.setOnClickListener(new ThrottledClickListener(1000){

            @Override
            public void onClickThrottled(View v) {
                Intrinsics.checkNotNullParameter(v, "view");
                SearchResultAdapter.OnItemActionListener listener = SearchResultAdapter.this.listener;
                if (listener != null) {
                    Intrinsics.checkNotNullExpressionValue(item, "item");
                    listener.onUserClick(item);
                }
            }
        });
        // Ask for the next page when binding one of the last three items
        if (this.hasMore) {
            // Example: with 20 items, positions 17 to 19 qualify. With 2 items the threshold is
            // -1, so every bind qualifies. Each rebind of a qualifying position dispatches again.
            if (position >= this.getItemCount() - 3) {
                this.viewModel.dispatchIntent(SearchIntent.LoadMore.INSTANCE);
            }
        }
    }

    /**
     * Inflates without attaching, because RecyclerView adds the view itself. The children are
     * looked up in a fixed order, and avatar holds the id last tried, so the exception names the
     * first view that is missing.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        boolean attachToRoot = false;
        int view_search_result_item = R.layout.music_search_item_video;
        View view = inflater.inflate(view_search_result_item, parent, attachToRoot);
        int avatar = R.id.avatar;
        ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, avatar);
        if (imageView != null) {
            avatar = R.id.cover;
            ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(view, avatar);
            if (imageView2 != null) {
                avatar = R.id.desc;
                TextView textView = (TextView)ViewBindings.findChildViewById(view, avatar);
                if (textView != null) {
                    avatar = R.id.like;
                    ImageView imageView3 = (ImageView)ViewBindings.findChildViewById(view, avatar);
                    if (imageView3 != null) {
                        avatar = R.id.likeArea;
                        View view2 = ViewBindings.findChildViewById(view, avatar);
                        if (view2 != null) {
                            avatar = R.id.likeNum;
                            TextView textView2 = (TextView)ViewBindings.findChildViewById(view, avatar);
                            if (textView2 != null) {
                                avatar = R.id.play;
                                ImageView imageView4 = (ImageView)ViewBindings.findChildViewById(view, avatar);
                                if (imageView4 != null) {
                                    avatar = R.id.userName;
                                    TextView textView3 = (TextView)ViewBindings.findChildViewById(view, avatar);
                                    if (textView3 != null) {
                                        RankCardBinding binding = new RankCardBinding((ConstraintLayout)view, imageView, imageView2, textView, imageView3, view2, textView2, textView3);
                                        SearchResultViewHolder searchResultViewHolder = new SearchResultViewHolder(binding);
                                        return searchResultViewHolder;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns that id into a readable
        // name for the message.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(avatar)));
        throw nullPointerException;
    }

    /**
     * RecyclerView's two-argument bind is forwarded to the typed full bind.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        onBindViewHolder((SearchResultViewHolder)viewHolder, position);
    }

    /**
     * The first two methods get the adapter position at the moment of the click, which may differ
     * from the position at bind time.
     */
    public interface OnItemActionListener {
        void onItemClick(int position, VideoItemData videoItemData);

        void onLikeClick(int position, VideoItemData videoItemData);

        void onUserClick(VideoItemData videoItemData);
    }

    public static final class SearchResultViewHolder extends RecyclerView.ViewHolder {
        public final RankCardBinding binding;

        /**
         * The outline and scale type do not depend on the item, so they are set once per holder
         * rather than on every bind.
         */
        public SearchResultViewHolder(RankCardBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
            ImageView cover = binding.iconView;
            Intrinsics.checkNotNullExpressionValue(cover, "binding.cover");
            // The corner radius is 2dp converted to pixels for the current screen density.
            ViewExtKt.setRoundedOutline(cover, ScreenMetrics.dpToPx(2.0f));
            binding.iconView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        /**
         * Sets the likes text and the like icon. Both the full bind and the LikeCountChanged
         * partial bind call it.
         */
        public final void bindLike(VideoItemData item) {
            RankCardBinding binding = this.binding;
            TextView descView = binding.descView;
            BasicInfo basicInfo = item.getBasicInfo();
            descView.setText(basicInfo != null ? basicInfo.getLikes() : null);
            ImageView badgeView = binding.badgeView;
            Intrinsics.checkNotNullExpressionValue(badgeView, "like");
            BasicInfo likeInfo = item.getBasicInfo();
            // Only a likeStatus of 1 shows the liked drawable. Any other value, or missing basic
            // info, shows the plain one.
            Integer likeDrawable = (likeInfo != null && likeInfo.getLikeStatus() == 1) ? R.drawable.music_search_liked
                    : R.drawable.music_search_like;
            ImageLoader imageLoader = Coil.imageLoader(badgeView.getContext());
            ImageRequest.Builder builder = new ImageRequest.Builder(badgeView.getContext());
            builder.data(likeDrawable);
            builder.target(badgeView);
            imageLoader.enqueue(builder.build());
        }
    }
}
