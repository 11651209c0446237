/*
 * A topic picker row for the post screen. It consists of a 50dp tappable strip with a topic icon
 * at the start, a tag icon at the end and a one-line hint between them, with a horizontal topic
 * list below. Tapping the strip asks the selection listener to add a topic, tapping the tag icon
 * clears the chosen topic, and onTopicChosen stores a new one. selectedTopic drives
 * refreshDisplay, which swaps the hint text and the tag icon, and each change also rebinds the
 * list adapter.
 */
package app.click;

import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.publish.model.PublishTopicModel;
import app.ui.view.TextViewExtKt;
import app.util.dimen.ScreenMetrics;
import com.albevo.music.modules.publish.R$drawable;
import com.albevo.music.modules.publish.R$string;
import com.albevo.music.modules.publish.post.VideoPost2Activity;

public final class TopicSelectView extends ConstraintLayout {
    /**
     * The hint text and tag icon are kept as fields because refreshDisplay updates them later. The
     * other views are only needed while the layout is built.
     */
    public final kotlin.Lazy hintTextLazy;
    public final kotlin.Lazy tagIconLazy;
    public final PostTopicAdapter adapter;
    /**
     * Null means no topic is chosen; it is written by onTopicChosen and by
     * RemoveTopicClickListener.
     */
    public PublishTopicModel selectedTopic;
    /**
     * Read on each event, so it can be set or replaced at any time after construction.
     */
    public TopicSelectionListener selectionListener;

    public TopicSelectView(VideoPost2Activity context, AttributeSet attrs) {
        super(context, attrs);
        final kotlin.Lazy backgroundLazy;
        final kotlin.Lazy topicIconLazy;
        final kotlin.Lazy recyclerLazy;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        backgroundLazy = kotlin.LazyKt.lazy(new ViewFactory(context));
        topicIconLazy = kotlin.LazyKt.lazy(new IconViewFactory(context));
        this.tagIconLazy = kotlin.LazyKt.lazy(new ImageViewFactory2(context));
        this.hintTextLazy = kotlin.LazyKt.lazy(new TopicTextViewFactory(context));
        recyclerLazy = kotlin.LazyKt.lazy(new TopicRecyclerFactory(context));
        this.adapter = new PostTopicAdapter();
        // The height grows with the list below.
        this.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
        View background = (View) backgroundLazy.getValue();
        // The strip spans the full width at 50dp at the top of the row, and the views added after
        // it are drawn on top of it.
        ConstraintLayout.LayoutParams backgroundParams = new ConstraintLayout.LayoutParams(-1, ScreenMetrics.dpToPx(50.0F));
        backgroundParams.topToTop = 0;
        backgroundParams.startToStart = 0;
        backgroundParams.endToEnd = 0;
        background.setLayoutParams(backgroundParams);
        background.setOnClickListener(new AddTopicClickListener(background, this));
        this.addView(background);
        ImageView topicIcon = (ImageView) topicIconLazy.getValue();
        ConstraintLayout.LayoutParams iconParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        iconParams.topToTop = 0;
        iconParams.startToStart = 0;
        iconParams.setMarginStart(ScreenMetrics.dpToPx(15.0F));
        iconParams.topMargin = ScreenMetrics.dpToPx(14.0F);
        topicIcon.setLayoutParams(iconParams);
        topicIcon.setImageDrawable(ContextCompat.getDrawable(context, R$drawable.music_publish_topic));
        this.addView(topicIcon);
        final ImageView tagIcon = (ImageView) this.tagIconLazy.getValue();
        ConstraintLayout.LayoutParams tagParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        tagParams.topToTop = 0;
        tagParams.endToEnd = 0;
        tagParams.setMarginEnd(ScreenMetrics.dpToPx(15.0F));
        tagParams.topMargin = ScreenMetrics.dpToPx(14.0F);
        tagIcon.setLayoutParams(tagParams);
        tagIcon.setImageDrawable(ContextCompat.getDrawable(context, R$drawable.music_publish_tag_right));
        // Clicks on this icon go to RemoveTopicClickListener rather than to the add listener on
        // the strip.
        tagIcon.setOnClickListener(new RemoveTopicClickListener(tagIcon, this));
        this.addView(tagIcon);
        TextView hintText = (TextView) this.hintTextLazy.getValue();
        ConstraintLayout.LayoutParams hintParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // Tying top and bottom to the topic icon centres the hint vertically on it, and start and
        // end place it between the two icons. Both icons must therefore have ids before this runs.
        hintParams.topToTop = ((ImageView) topicIconLazy.getValue()).getId();
        hintParams.bottomToBottom = ((ImageView) topicIconLazy.getValue()).getId();
        hintParams.startToEnd = ((ImageView) topicIconLazy.getValue()).getId();
        hintParams.endToStart = ((ImageView) this.tagIconLazy.getValue()).getId();
        hintParams.setMarginEnd(ScreenMetrics.dpToPx(8.0F));
        hintParams.setMarginStart(ScreenMetrics.dpToPx(8.0F));
        // constrainedWidth keeps a long hint inside the gap between the icons, where single-line
        // mode cuts it with an ellipsis at the end. A bias of 0 pins shorter text to the start.
        hintParams.constrainedWidth = true;
        hintParams.horizontalBias = 0.0F;
        hintText.setLayoutParams(hintParams);
        hintText.setIncludeFontPadding(false);
        hintText.setSingleLine(true);
        hintText.setEllipsize(TextUtils.TruncateAt.END);
        hintText.setText(context.getString(R$string.music_publish_topic_default_hint));
        TextViewExtKt.setTextColorRes(hintText, com.albevo.music.guidelines.R$color.music_guidelines_FF13101A);
        TextViewExtKt.setTextSizeSp(hintText, 13.0F);
        TextViewExtKt.setFontRes(hintText, com.albevo.music.guidelines.R$font.product_sans_bold3);
        this.addView(hintText);
        RecyclerView recyclerView = (RecyclerView) recyclerLazy.getValue();
        recyclerView.setOverScrollMode(2);
        ConstraintLayout.LayoutParams recyclerParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // The list starts 10dp below the topic icon. Because both the list and this view wrap
        // their content, the row grows to fit the list.
        recyclerParams.topToBottom = ((ImageView) topicIconLazy.getValue()).getId();
        recyclerParams.setMarginStart(ScreenMetrics.dpToPx(0.0F));
        recyclerParams.setMarginEnd(ScreenMetrics.dpToPx(0.0F));
        recyclerParams.topMargin = ScreenMetrics.dpToPx(10.0F);
        recyclerView.setLayoutParams(recyclerParams);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // Orientation 0 makes the topic list scroll horizontally.
        layoutManager.setOrientation(0);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(this.adapter);
        this.addView(recyclerView);
    }

    /**
     * With no topic chosen, this restores the default hint and the plain tag icon. Otherwise it
     * shows the topic's name and the close icon, matching what a click on the tag icon will then
     * do.
     */
    public final void refreshDisplay() {
        if (this.selectedTopic == null) {
            TextView hintText = (TextView) this.hintTextLazy.getValue();
            hintText.setText((CharSequence) this.getContext().getString(R$string.music_publish_topic_default_hint));
            ImageView tagIcon = (ImageView) this.tagIconLazy.getValue();
            tagIcon.setImageDrawable(ContextCompat.getDrawable(this.getContext(), R$drawable.music_publish_tag_right));
        } else {
            TextView hintText = (TextView) this.hintTextLazy.getValue();
            PublishTopicModel topic = this.selectedTopic;
            String displayName = null;
            String name = displayName;
            if (topic != null) {
                name = topic.getName();
            }
            // Every "# " is removed case-sensitively, so "# Summer" shows as "Summer". A null name
            // leaves the hint text null.
            if (name != null) {
                displayName = kotlin.text.StringsKt.replace(name, "# ", "", false);
            }
            hintText.setText((CharSequence) displayName);
            ImageView tagIcon = (ImageView) this.tagIconLazy.getValue();
            tagIcon.setImageDrawable(ContextCompat.getDrawable(this.getContext(), R$drawable.music_publish_tag_right_close));
        }
    }

    /**
     * The listener is notified before the field changes, so during the callback selectedTopic
     * still holds the previous topic. Afterwards the row is redrawn and every list item is
     * rebound.
     */
    public final void onTopicChosen(PublishTopicModel item) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
        TopicSelectionListener listener = this.selectionListener;
        if (listener != null) {
            listener.onTopicSelected(item);
        }
        this.selectedTopic = item;
        this.refreshDisplay();
        this.adapter.notifyDataSetChanged();
    }


}
