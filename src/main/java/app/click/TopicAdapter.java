/*
 * ListAdapter for the topic list. Each row shows a cover loaded with Coil, a title, a description,
 * a checked mark and a post label. The DiffUtil callback treats two models as the same item when
 * their topic ids are equal, and as unchanged when the models are equal. onCreateViewHolder
 * inflates the row, builds its TopicBinding by hand and throws on a missing child. Binding fills
 * the views and attaches a TopicClickListener that reports the row's topic to the adapter's
 * listener.
 */
package app.click;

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

import shape.ShapeDrawableBuilder;
import app.publish.model.PublishTopicModel;
import app.task.AppUtils;
import app.ui.view.ViewExtKt;
import app.util.dimen.ScreenMetrics;
import coil.ImageLoader;
import coil.request.ImageRequest;
import kotlin.jvm.internal.Intrinsics;
import publish.TopicBinding;

import com.albevo.music.guidelines.R$color;
import com.albevo.music.modules.publish.R$id;
import com.albevo.music.modules.publish.R$layout;

public final class TopicAdapter extends ListAdapter {
    /**
     * When null, row clicks are ignored because TopicClickListener checks it before looking up the
     * item.
     */
    public OnTopicClickListener listener;

    public TopicAdapter() {
        super(new DiffUtil.ItemCallback<PublishTopicModel>() {
            @Override
            public final boolean areContentsTheSame(PublishTopicModel publishTopicModel, PublishTopicModel publishTopicModel2) {
                PublishTopicModel publishTopicModel3 = publishTopicModel;
                PublishTopicModel publishTopicModel4 = publishTopicModel2;
                Intrinsics.checkNotNullParameter(publishTopicModel3, "oldItem");
                Intrinsics.checkNotNullParameter(publishTopicModel4, "newItem");
                // Relies on PublishTopicModel's equals; when it returns false, DiffUtil rebinds
                // the row to show new contents.
                return Intrinsics.areEqual(publishTopicModel3, publishTopicModel4);
            }

            @Override
            public final boolean areItemsTheSame(PublishTopicModel publishTopicModel, PublishTopicModel publishTopicModel2) {
                PublishTopicModel publishTopicModel3 = publishTopicModel;
                PublishTopicModel publishTopicModel4 = publishTopicModel2;
                Intrinsics.checkNotNullParameter(publishTopicModel3, "oldItem");
                Intrinsics.checkNotNullParameter(publishTopicModel4, "newItem");
                // Identity is the topic id alone, so a model with the same id but changed fields
                // is updated in place rather than removed and reinserted. areEqual treats two null
                // ids as equal.
                return Intrinsics.areEqual(publishTopicModel3.getTopicId(), publishTopicModel4.getTopicId());
            }
        });
    }

    /**
     * Holder that styles its views once in the constructor, so binding only sets data.
     */
    public static final class TopicViewHolder extends RecyclerView.ViewHolder {
        public final TopicBinding binding;

        public TopicViewHolder(TopicBinding topicBinding) {
            super(topicBinding.rootLayout);
            this.binding = topicBinding;
            View view = topicBinding.tvPost;
            ShapeDrawableBuilder shapeDrawableBuilder = new ShapeDrawableBuilder();
            // The post label gets a solid rounded background with a 2 corner radius.
            shapeDrawableBuilder.solidColor(R$color.music_guidelines_FFFF247B);
            shapeDrawableBuilder.setCornerRadius(2.0f, true);
            view.setBackground(shapeDrawableBuilder.build());
            ImageView imageView2 = topicBinding.cover;
            Intrinsics.checkNotNullExpressionValue(imageView2, "binding.cover");
            // The cover gets a 2dp rounded outline through ViewExtKt.
            ViewExtKt.setRoundedOutline(imageView2, ScreenMetrics.dpToPx(2.0f));
        }
    }

    public interface OnTopicClickListener {
        void onTopicClick(PublishTopicModel publishTopicModel);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TopicViewHolder topicViewHolder = (TopicViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(topicViewHolder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        PublishTopicModel publishTopicModel = (PublishTopicModel) item;
        TopicBinding topicBinding = topicViewHolder.binding;
        // GONE rather than INVISIBLE, so an unchecked row's mark takes no layout space.
        topicBinding.ivChecked.setVisibility(publishTopicModel.getChecked() ? View.VISIBLE : View.GONE);
        TextView textView = topicBinding.tvPost;
        // The label is empty for a checked topic and reads "Add" for an unchecked one.
        textView.setText(publishTopicModel.getChecked() ? "" : "Add");
        ImageView imageView = topicBinding.cover;
        Intrinsics.checkNotNullExpressionValue(imageView, "cover");
        String coverNotNull = publishTopicModel.getCover();
        // Uses the app-wide Coil loader for this context and passes the cover value as the request
        // data unchanged.
        ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
        ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(imageView.getContext());
        imageRequestBuilder.data(coverNotNull);
        imageRequestBuilder.target(imageView);
        // The request is enqueued, so the image arrives after bind returns.
        imageLoader.enqueue(imageRequestBuilder.build());
        topicBinding.title.setText(publishTopicModel.getName());
        topicBinding.desc.setText(publishTopicModel.getDesc());
        ConstraintLayout constraintLayout = topicViewHolder.binding.contentView;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.contentView");
        // The listener keeps this bind-time position and looks the item up again in the current
        // list when clicked.
        constraintLayout.setOnClickListener(new TopicClickListener(constraintLayout, this, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the row itself.
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R$layout.music_publish_item_topic, viewGroup, false);
        ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
        // Each lookup first stores its id in i11, so when one is missing the exception below names
        // that id.
        int i11 = R$id.cover;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, i11);
        if (imageView != null) {
            i11 = R$id.desc;
            TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, i11);
            if (textView != null) {
                i11 = R$id.ivChecked;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(viewInflate, i11);
                if (imageView2 != null) {
                    i11 = R$id.title;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, i11);
                    if (textView2 != null) {
                        i11 = R$id.tvPost;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(viewInflate, i11);
                        if (textView3 != null) {
                            // The root ConstraintLayout is passed twice, once as the root and once
                            // as the content view that takes the click handler.
                            return new TopicViewHolder(new TopicBinding(constraintLayout, constraintLayout, imageView, textView, imageView2, textView2, textView3));
                        }
                    }
                }
            }
        }
        // getResourceName turns the missing id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i11)));
    }
}
