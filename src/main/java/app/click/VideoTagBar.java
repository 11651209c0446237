/*
 * A tag bar for a post screen. It has a 50 dp tappable background row with a tag icon at the
 * start, the selected tag's name or a hint in the middle, and an arrow icon at the end, with a
 * horizontally scrolling tag list beneath. Child views come from lazy factories and are positioned
 * with ConstraintLayout params built in code, which rely on their generated ids. The selected tag
 * and the listener are public fields. refreshTagText must be called after selectedTag changes so
 * that the text and arrow match it.
 */
package app.click;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.publish.model.PublishTagModel;
import app.ui.view.TextViewExtKt;
import app.util.dimen.ScreenMetrics;
import com.albevo.music.modules.publish.R$drawable;
import com.albevo.music.modules.publish.R$string;
import com.albevo.music.modules.publish.post.VideoPost2Activity;

public final class VideoTagBar extends ConstraintLayout {
    /**
     * With no selection it shows the hint and the plain right arrow. With a selection it shows the
     * tag's name and the close-style arrow drawable.
     */
    public final void refreshTagText() {
        if (null == this.selectedTag) {
            TextView textView = (TextView) this.tagText.getValue();
            Context context = this.getContext();
            int defaultTitle = R$string.music_publish_tag_default_hint;
            String contextString = context.getString(defaultTitle);
            textView.setText(contextString);
            ImageView tagArrowView = (ImageView) this.arrowIcon.getValue();
            Context context1 = this.getContext();
            int openIcon = R$drawable.music_publish_tag_right;
            Drawable initialDrawable = ContextCompat.getDrawable(context1, openIcon);
            tagArrowView.setImageDrawable(initialDrawable);
        } else {
            TextView tagTextDisplay = (TextView) this.tagText.getValue();
            PublishTagModel currentTag = this.selectedTag;
            String nameText = null != currentTag ? currentTag.getTagName() : null;
            tagTextDisplay.setText(nameText);
            ImageView arrowIcon = (ImageView) this.arrowIcon.getValue();
            Context context2 = this.getContext();
            int savedIcon = R$drawable.music_publish_tag_right_close;
            Drawable savedDrawable = ContextCompat.getDrawable(context2, savedIcon);
            arrowIcon.setImageDrawable(savedDrawable);
        }
    }

    /**
     * Kept as lazies so the same view instances are used when building the layout and later in
     * refreshTagText.
     */
    public final kotlin.Lazy tagText;
    public final kotlin.Lazy arrowIcon;
    /**
     * The adapter for the list under the bar. It is kept as a field so that selection changes can
     * redraw the list.
     */
    public final TagAdapter tagAdapter;
    /**
     * Null means nothing is selected; this value decides which text and arrow refreshTagText
     * shows.
     */
    public PublishTagModel selectedTag;
    /**
     * Optional; receives tag selection and clear events, and null is allowed.
     */
    public DialogManager tagListener;

    public VideoTagBar(
            VideoPost2Activity context,
            AttributeSet attrs
    ) {
        super(context, attrs);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");

        // Local lazies, because these views are needed only while the layout is built here.
        final kotlin.Lazy tagBackground = kotlin.LazyKt.lazy(new PlainViewFactory(context));

        final kotlin.Lazy tagOpenIcon = kotlin.LazyKt.lazy(new ImageViewProvider(context));

        this.arrowIcon = kotlin.LazyKt.lazy(new ImageViewFactory(context));

        this.tagText = kotlin.LazyKt.lazy(new TagTextViewFactory(context));

        final kotlin.Lazy recyclerView = kotlin.LazyKt.lazy(new RecyclerViewFactory(context));

        this.tagAdapter = new TagAdapter();

        // The bar fills the parent's width and wraps the height of its children.
        this.setLayoutParams(new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
        ));

        View backgroundView = (View) tagBackground.getValue();
        // -1 is MATCH_PARENT, so the background spans the bar's width at a height of 50 dp
        // converted to pixels.
        int titleHeight = 50;
        int titleWidth = -1;
        ConstraintLayout.LayoutParams backgroundParams = new ConstraintLayout.LayoutParams(
                titleWidth,
                ScreenMetrics.dpToPx((float) titleHeight)
        );
        // 0 is ConstraintSet.PARENT_ID, so these lines pin the background to the parent's top,
        // start and end.
        backgroundParams.topToTop = 0;
        backgroundParams.startToStart = 0;
        backgroundParams.endToEnd = 0;
        backgroundView.setLayoutParams(backgroundParams);
        // Taps on the background row are handled by ClearButtonClickListener for this bar.
        backgroundView.setOnClickListener(new ClearButtonClickListener(backgroundView, this));
        this.addView(backgroundView);

        ImageView tagIcon = (ImageView) tagOpenIcon.getValue();
        int iconHeight = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        int iconWidth = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        ConstraintLayout.LayoutParams iconParams = new ConstraintLayout.LayoutParams(iconHeight, iconWidth);

        iconParams.topToTop = 0;
        iconParams.startToStart = 0;

        // The start margin is 15 dp and the top margin is 15 - 1 = 14 dp, both converted to
        // pixels.
        int iconStart = 15;
        float iconMargin = (float) iconStart;
        iconParams.setMarginStart(ScreenMetrics.dpToPx(iconMargin));
        final float margin = (int) iconStart - 1;
        iconMargin = margin;
        iconParams.topMargin = ScreenMetrics.dpToPx(iconMargin);
        tagIcon.setLayoutParams(iconParams);
        Drawable initialIcon = ContextCompat.getDrawable(
                context,
                R$drawable.music_publish_tags
        );
        tagIcon.setImageDrawable(initialIcon);
        this.addView(tagIcon);

        ImageView arrowView = (ImageView) this.arrowIcon.getValue();
        int arrowHeight = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        int arrowWidth = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        ConstraintLayout.LayoutParams arrowParams = new ConstraintLayout.LayoutParams(arrowHeight, arrowWidth);
        arrowParams.topToTop = 0;
        arrowParams.endToEnd = 0;

        // Mirrors the tag icon on the other side: a 15 dp end margin and a 14 dp top margin.
        int arrowEnd = 15;
        float arrowMargin = (float) arrowEnd;
        arrowParams.setMarginEnd(ScreenMetrics.dpToPx(arrowMargin));
        final float arrowTop = (int) arrowEnd - 1;
        arrowMargin = arrowTop;
        arrowParams.topMargin = ScreenMetrics.dpToPx(arrowMargin);
        arrowView.setLayoutParams(arrowParams);
        Drawable arrowDrawable = ContextCompat.getDrawable(
                context,
                R$drawable.music_publish_tag_right
        );
        arrowView.setImageDrawable(arrowDrawable);
        // The arrow's own click goes to SelectionResetClickListener, separate from the background
        // row's handler.
        arrowView.setOnClickListener(new SelectionResetClickListener(arrowView, this));
        this.addView(arrowView);

        TextView tagInfo = (TextView) this.tagText.getValue();
        int infoHeight = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        int infoWidth = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        ConstraintLayout.LayoutParams infoParams = new ConstraintLayout.LayoutParams(infoHeight, infoWidth);

        // Centres the text vertically on the tag icon and places it between the icon and the
        // arrow. This needs the generated ids of both views.
        infoParams.topToTop = tagIcon.getId();
        infoParams.bottomToBottom = tagIcon.getId();
        infoParams.startToEnd = tagIcon.getId();
        infoParams.endToStart = arrowView.getId();

        int textMargin = 8;
        float infoMargin = (float) textMargin;
        infoParams.setMarginStart(ScreenMetrics.dpToPx(infoMargin));
        infoMargin = (float) textMargin;
        infoParams.setMarginEnd(ScreenMetrics.dpToPx(infoMargin));
        // constrainedWidth keeps wrapped text inside the icon-to-arrow span, and a bias of 0
        // aligns it to the start. A long name therefore ends in an ellipsis instead of overlapping
        // the arrow.
        infoParams.constrainedWidth = true;
        infoParams.horizontalBias = 0.0f;
        tagInfo.setLayoutParams(infoParams);
        tagInfo.setIncludeFontPadding(false);
        tagInfo.setSingleLine(true);
        tagInfo.setEllipsize(TextUtils.TruncateAt.END);
        // Starts with the hint, which matches what refreshTagText shows when nothing is selected.
        String defaultTag = context.getString(R$string.music_publish_tag_default_hint);
        tagInfo.setText(defaultTag);
        TextViewExtKt.setTextColorRes(tagInfo, com.albevo.music.guidelines.R$color.music_guidelines_FF13101A);
        TextViewExtKt.setTextSizeSp(tagInfo, 13.0f);
        TextViewExtKt.setFontRes(tagInfo, com.albevo.music.guidelines.R$font.product_sans_bold3);
        this.addView(tagInfo);

        RecyclerView topicList = (RecyclerView) recyclerView.getValue();
        topicList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        ConstraintLayout.LayoutParams listParams = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
        );
        // Placed below the tag icon with a 10 dp gap; the zero start and end margins keep the list
        // at full width.
        listParams.topToBottom = tagIcon.getId();

        int horizontalMargin = 0;
        float listMargin = (float) horizontalMargin;
        listParams.setMarginStart(ScreenMetrics.dpToPx(listMargin));

        listMargin = (float) horizontalMargin;
        listParams.setMarginEnd(ScreenMetrics.dpToPx(listMargin));

        int listTop = 10;
        listMargin = (float) listTop;
        listParams.topMargin = ScreenMetrics.dpToPx(listMargin);
        topicList.setLayoutParams(listParams);

        // A horizontal linear manager turns the list into a single scrolling row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        topicList.setLayoutManager(layoutManager);

        topicList.setAdapter(this.tagAdapter);
        this.addView(topicList);

    }
}
