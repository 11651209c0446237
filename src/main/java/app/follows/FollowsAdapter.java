/*
 * Shows a paged list of followed or following users, built on LoadMoreAdapter, with
 * FollowItemIdentity deciding that two items are the same user. createContentViewHolder inflates a
 * row and binds its avatar, follow button and nickname views. Each bind loads the avatar with
 * Coil, fills the nickname and styles the follow button from the model's followed flag. A tap on
 * the button runs FollowClickListener, then the holder's onItemClick, then OnItemClick, which puts
 * the model on the callback channel for the owner to act on. A tap on the rest of the row opens
 * that user's profile through ProfileOpenListener.
 */
package app.follows;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.albevo.music.guidelines.R$color;
import com.albevo.music.modules.profile.R$id;
import com.albevo.music.modules.profile.R$layout;
import com.albevo.music.modules.profile.R$string;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.profile.databinding.DetailBinding;
import app.profile.model2.FollowsModel;
import app.ui.view.TextViewExtKt;
import app.ui.view.ViewExtKt;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.SendChannel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import coil.Coil;
import coil.ImageLoader;
import app.image.RequestDefaults;
import loadmore.ItemViewHolder;
import loadmore.LoadMoreAdapter;
import coil.request.ImageRequest;
import shape.ShapeDrawableBuilder;

public final class FollowsAdapter extends LoadMoreAdapter<FollowsModel> {
    /**
     * Receives every model whose follow button was tapped; the adapter only sends to it and never
     * reads from it.
     */
    public final SendChannel<FollowsModel> callback;

    public static final class FollowViewHolder extends ItemViewHolder<FollowsModel> {
        public final DetailBinding binding;
        public final Function1<FollowsModel, Unit> onItemClick;

        public FollowViewHolder(DetailBinding binding, OnItemClick onItemClick) {
            super(binding.root);
            this.binding = binding;
            this.onItemClick = onItemClick;
        }

        /**
         * Runs for each row that becomes visible or is rebound, so it resets every view and
         * listener rather than assuming earlier state.
         */
        @Override
        public final void bind(FollowsModel followsModel) {
            FollowsModel followsModel2 = followsModel;
            DetailBinding detailBinding = this.binding;
            ImageView imageView = detailBinding.imageView;
            Intrinsics.checkNotNullExpressionValue(imageView, "avatar");
            String avatarUrl = followsModel2.avatar;
            // Avatar loading is queued on Coil's shared ImageLoader with this image view as its
            // target, so the loader sets the image once it is ready.
            ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
            ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
            builder.data(avatarUrl);
            builder.target(imageView);
            // RequestDefaults is applied after data and target are set and before build, so its
            // settings become part of the built request.
            RequestDefaults.apply(builder);
            imageLoader.enqueue(builder.build());
            TextView textView = detailBinding.subtitleView;
            textView.setText(followsModel2.nickname);
            TextView textView2 = detailBinding.titleView;
            Intrinsics.checkNotNullExpressionValue(textView2, "");
            // The button's visibility comes from showFollow, so some rows can hide the follow
            // control entirely.
            ViewExtKt.setVisibilityState(textView2, followsModel2.showFollow, false);
            Drawable drawable;
            // A followed user gets a "followed" label with dark text on a transparent background
            // with a 1-unit outline; otherwise the button reads "follow" in white text on a solid
            // fill. Both shapes use a corner radius of 2.
            if (followsModel2.followed) {
                textView2.setText(R$string.music_profile_followed);
                TextViewExtKt.setTextColorRes(textView2, R$color.music_guidelines_black);
                ShapeDrawableBuilder shapeDrawableBuilder = new ShapeDrawableBuilder();
                shapeDrawableBuilder.setCornerRadius(2.0f, true);
                shapeDrawableBuilder.solidColor(R$color.music_guidelines_transparent);
                shapeDrawableBuilder.setStroke(R$color.music_guidelines_FFE0E0E0, 1.0f);
                drawable = shapeDrawableBuilder.build();
            } else {
                textView2.setText(R$string.music_profile_follow);
                TextViewExtKt.setTextColorRes(textView2, R$color.music_guidelines_white);
                ShapeDrawableBuilder shapeDrawableBuilder2 = new ShapeDrawableBuilder();
                shapeDrawableBuilder2.setCornerRadius(2.0f, true);
                shapeDrawableBuilder2.solidColor(R$color.music_guidelines_FFFF247B);
                drawable = shapeDrawableBuilder2.build();
            }
            textView2.setBackground(drawable);
            // Button taps are routed back through this holder, so the holder's onItemClick decides
            // what a tap does.
            textView2.setOnClickListener(new FollowClickListener(textView2, this, followsModel2));
            View view = this.itemView;
            // The row root gets its own listener, and a tap on the follow button is handled by the
            // button's listener instead.
            view.setOnClickListener(new ProfileOpenListener(view, followsModel2));
        }
    }

    @Override // loadmore.LoadMoreAdapter
    public ItemViewHolder<FollowsModel> createContentViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The row is inflated without attaching it to the parent, as RecyclerView requires for
        // item views.
        View view = LayoutInflater.from(parent.getContext()).inflate(R$layout.music_profile_follows_item, parent, false);
        // missingId is updated before each lookup, so if a view is missing the exception names
        // that view. For example, if the avatar is found but the follow view is not, the message
        // shows the follow ID's resource name.
        int missingId = R$id.avatar;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, missingId);
        if (imageView != null) {
            missingId = R$id.follow;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (textView != null) {
                missingId = R$id.nickname;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, missingId);
                if (textView2 != null) {
                    // All three views were found, so the holder gets a binding over them and a
                    // click function tied to this adapter.
                    return new FollowViewHolder(new DetailBinding(imageView, textView, textView2, (ConstraintLayout) view), new OnItemClick(this));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Connects a holder's click function to the adapter's channel; it rejects a null model and
     * always returns Unit.
     */
    public static final class OnItemClick extends Lambda<Unit> implements Function1<FollowsModel, Unit> {
        final FollowsAdapter adapter;

        OnItemClick(FollowsAdapter followsAdapter) {
            super(1);
            this.adapter = followsAdapter;
        }

        @Override // kotlin.jvm.functions.Function1
        public Unit invoke(FollowsModel followsModel) {
            FollowsModel followsModel2 = followsModel;
            Intrinsics.checkNotNullParameter(followsModel2, "it");
            // The clicked model is passed with the channel to JavaBridges.trySend.
            app.coroutines.JavaBridges.trySend(this.adapter.callback, followsModel2);
            return Unit.INSTANCE;
        }
    }

    public FollowsAdapter(Channel clickCallback) {
        // Items are matched by uid through FollowItemIdentity when the base adapter compares them.
        super(FollowItemIdentity.INSTANCE);
        this.callback = clickCallback;
    }
}
