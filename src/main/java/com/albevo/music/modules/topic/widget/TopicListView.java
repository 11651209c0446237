/*
 * Builds a white rounded card entirely in code: a bold title, a smaller subtitle, a vertical
 * RecyclerView fed by a TopicTagAdapter, and a tinted footer bar whose text and arrow icon open
 * the "/topicAll" route. Each child view comes from a Lazy factory that also gives it a generated
 * id, so a constraint can name a sibling before that sibling is configured or added. Row clicks
 * from the adapter are forwarded to the optional listener field at click time. Title text,
 * subtitle text and list data are not set here.
 */
package com.albevo.music.modules.topic.widget;

import coil.Coil;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Lambda;
import app.task.AppUtils;
import app.topic.rank2.GradientTextView;
import app.topic.rank2.ItemActionListener;
import app.topic.rank2.TopicTagAdapter;
import app.ui.view.TextViewExtKt;
import app.ui.view.ViewExtKt;
import app.util.dimen.ScreenMetrics;

import com.albevo.music.guidelines.R$color;
import com.albevo.music.modules.topic.R$drawable;
import com.albevo.music.modules.topic.R$string;

import shape.ShapeDrawableBuilder;

import kotlin.jvm.functions.Function0;

import coil.ImageLoader;
import coil.request.ImageRequest;

import kotlin.Lazy;
import kotlin.LazyKt;

import topic.TopicItemModel;

public final class TopicListView extends ConstraintLayout {

    /**
     * Public lazy holders for the title GradientTextView and the subtitle TextView; getValue
     * returns the one cached view, so outside code reaches the same instances placed in the
     * layout.
     */
    public final Lazy headerView, subtitleView;
    public final TopicTagAdapter adapter;
    /**
     * Optional receiver of row clicks; it may be null or assigned after construction, because the
     * adapter callback reads it only when a click happens.
     */
    public ItemActionListener listener;

    public TopicListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each lazy is initialised on its first getValue call and returns that same view
        // afterwards; the four created below are locals read only while the layout is built.
        headerView = LazyKt.lazy(new TitleFactory(context));
        subtitleView = LazyKt.lazy(new SubtitleFactory(context));
        Lazy containerLazy = LazyKt.lazy(new ContainerFactory(context));
        Lazy moreTextLazy = LazyKt.lazy(new MoreTextFactory(context));
        Lazy iconLazy = LazyKt.lazy(new IconViewFactory(context));
        Lazy recyclerLazy = LazyKt.lazy(new RecyclerViewFactory(context));
        adapter = new TopicTagAdapter();
        // Bridges adapter callbacks to the listener: onItemClick goes to onItemPrimary and
        // onReplyClick goes to onItemSecondary, while the position is dropped.
        adapter.listener = new TopicTagAdapter.OnTopicTagClickListener() {
            @Override
            public final void onItemClick(int position, TopicItemModel model) {
                // Copied to a local so the null check and the call use the same reference; with no
                // listener set, the click is ignored.
                final ItemActionListener listener = TopicListView.this.listener;
                if (listener != null) {
                    listener.onItemPrimary(model);
                }
            }

            @Override
            public final void onReplyClick(int position, TopicItemModel model) {
                final ItemActionListener listener = TopicListView.this.listener;
                if (listener != null) {
                    listener.onItemSecondary(model);
                }
            }
        };
        // Card background is a solid shape in the white colour resource with corner radius 4; the
        // footer gets its own tinted shape the same way further down.
        ShapeDrawableBuilder builder = new ShapeDrawableBuilder();
        builder.solidColor(R$color.music_guidelines_white);
        builder.setCornerRadius(4.0f, true);
        setBackground(builder.build());

        GradientTextView title = (GradientTextView) headerView.getValue();
        ConstraintLayout.LayoutParams titleParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // 0 is ConstraintLayout's PARENT_ID, so the title is pinned to the parent's start, top and
        // end. With both sides constrained, horizontalBias 0 keeps it at the start edge, and
        // constrainedWidth keeps long text inside the 15dp margins.
        titleParams.startToStart = 0;
        titleParams.topToTop = 0;
        titleParams.endToEnd = 0;
        titleParams.constrainedWidth = true;
        titleParams.topMargin = ScreenMetrics.dpToPx(15f);
        titleParams.leftMargin = ScreenMetrics.dpToPx(15f);
        titleParams.rightMargin = ScreenMetrics.dpToPx(15f);
        titleParams.horizontalBias = 0f;
        title.setLayoutParams(titleParams);
        title.setIncludeFontPadding(false);
        TextViewExtKt.setTextSizeSp(title, 18f);
        TextViewExtKt.applyBoldFont(title);
        TextViewExtKt.setTextColorRes(title, R$color.music_guidelines_FF13101A);
        addView(title);

        TextView subtitle = (TextView) subtitleView.getValue();
        ConstraintLayout.LayoutParams subtitleParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        subtitleParams.startToStart = 0;
        // headerView.getValue() returns the title that was already created, so this id matches the
        // view added above.
        subtitleParams.topToBottom = ((GradientTextView) headerView.getValue()).getId();
        subtitleParams.constrainedWidth = true;
        subtitleParams.endToEnd = 0;
        subtitleParams.topMargin = ScreenMetrics.dpToPx(10f);
        subtitleParams.leftMargin = ScreenMetrics.dpToPx(15f);
        subtitleParams.rightMargin = ScreenMetrics.dpToPx(15f);
        subtitle.setLayoutParams(subtitleParams);
        subtitle.setIncludeFontPadding(false);
        TextViewExtKt.setTextSizeSp(subtitle, 13f);
        TextViewExtKt.applyRegularFillFont(subtitle);
        TextViewExtKt.setTextColorRes(subtitle, R$color.music_guidelines_FFA6A6A6);
        addView(subtitle);

        RecyclerView recycler = (RecyclerView) recyclerLazy.getValue();
        // Width 0 means match constraints, so the list spans from start to end; -2 is
        // WRAP_CONTENT, so its height follows its rows.
        ConstraintLayout.LayoutParams recyclerParams = new ConstraintLayout.LayoutParams(0, -2);
        recyclerParams.startToStart = 0;
        recyclerParams.endToEnd = 0;
        // The list's bottom points at the footer's top and the footer's top points back at the
        // list's bottom, forming a vertical chain between the subtitle and the parent's bottom.
        // Reading containerLazy here creates the footer early, so its id already exists.
        recyclerParams.bottomToTop = ((ConstraintLayout) containerLazy.getValue()).getId();
        recyclerParams.topToBottom = ((TextView) subtitleView.getValue()).getId();
        recyclerParams.topMargin = ScreenMetrics.dpToPx(12f);
        recyclerParams.bottomMargin = ScreenMetrics.dpToPx(12f);
        recycler.setLayoutParams(recyclerParams);
        // Nested scrolling is off so an enclosing scroller moves the whole card.
        recycler.setNestedScrollingEnabled(false);
        // Disables edge glow and stretch effects when the list reaches its bounds.
        recycler.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Vertical and not reversed, so rows run top to bottom in adapter order.
        recycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recycler.setAdapter(adapter);
        addView(recycler);

        ConstraintLayout layout = (ConstraintLayout) containerLazy.getValue();
        // -1 is MATCH_PARENT; the 15dp start and end margins inset the 44dp-tall footer from the
        // card edges.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(-1, ScreenMetrics.dpToPx(44f));
        layoutParams.startToStart = 0;
        layoutParams.endToEnd = 0;
        layoutParams.topToBottom = ((RecyclerView) recyclerLazy.getValue()).getId();
        // Pinned to the parent's bottom with a 16dp gap, which closes the chain that starts at the
        // list.
        layoutParams.bottomToBottom = 0;
        layoutParams.bottomMargin = ScreenMetrics.dpToPx(16f);
        layoutParams.setMarginStart(ScreenMetrics.dpToPx(15f));
        layoutParams.setMarginEnd(ScreenMetrics.dpToPx(15f));
        layout.setLayoutParams(layoutParams);
        ShapeDrawableBuilder containerBuilder = new ShapeDrawableBuilder();
        containerBuilder.solidColor(R$color.music_guidelines_FFEBFAF4);
        containerBuilder.setCornerRadius(4.0f, true);
        layout.setBackground(containerBuilder.build());
        // The whole footer bar is the tap target, not only its text or icon.
        layout.setOnClickListener(new OpenAllClickListener(context, layout));

        TextView moreText = (TextView) moreTextLazy.getValue();
        ConstraintLayout.LayoutParams moreTextParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        moreTextParams.startToStart = 0;
        // The text's end points at the icon's start, and the icon's start points back at the
        // text's end. horizontalChainStyle 2 is CHAIN_PACKED, so the pair sits together, and bias
        // 0.5 centres it in the footer.
        moreTextParams.endToStart = ((ImageView) iconLazy.getValue()).getId();
        moreTextParams.topToTop = 0;
        moreTextParams.bottomToBottom = 0;
        moreTextParams.horizontalChainStyle = 2;
        moreTextParams.horizontalBias = 0.5f;
        moreText.setLayoutParams(moreTextParams);
        moreText.setGravity(Gravity.CENTER);
        moreText.setIncludeFontPadding(false);
        TextViewExtKt.setTextSizeSp(moreText, 13f);
        TextViewExtKt.applyBoldFont(moreText);
        TextViewExtKt.setTextColorRes(moreText, R$color.music_guidelines_FF21A673);
        // The label comes from a string resource, so it follows the device locale.
        moreText.setText(context.getString(R$string.music_topic_centre_more_topic_activities));
        moreText.setGravity(Gravity.CENTER);
        layout.addView(moreText);

        ImageView icon = (ImageView) iconLazy.getValue();
        // Fixed 16dp square icon, placed 4dp after the text and tied to the footer's end.
        ConstraintLayout.LayoutParams iconParams = new ConstraintLayout.LayoutParams(ScreenMetrics.dpToPx(16f), ScreenMetrics.dpToPx(16f));
        iconParams.startToEnd = ((TextView) moreTextLazy.getValue()).getId();
        iconParams.endToEnd = 0;
        iconParams.topToTop = 0;
        iconParams.bottomToBottom = 0;
        iconParams.setMarginStart(ScreenMetrics.dpToPx(4f));
        icon.setLayoutParams(iconParams);
        // Coil queues an asynchronous load of this drawable resource id and sets the result on the
        // icon, which is the request target.
        Integer moreIcon = R$drawable.music_topic_more;
        ImageLoader imageLoader = Coil.imageLoader(icon.getContext());
        ImageRequest.Builder requestBuilder = new ImageRequest.Builder(icon.getContext());
        requestBuilder.data(moreIcon);
        requestBuilder.target(icon);
        imageLoader.enqueue(requestBuilder.build());
        layout.addView(icon);
        addView(layout);
    }


    /**
     * Function0 body for the title lazy: super(0) declares zero parameters, and invoke builds the
     * view when the Lazy is first read.
     */
    public static final class TitleFactory extends Lambda implements Function0 {
        public final Context context;

        public TitleFactory(Context context) {
            super(0);
            this.context = context;
        }

        @Override
        public final Object invoke() {
            GradientTextView view = new GradientTextView(context, null);
            // A generated id is needed because every constraint in the constructor refers to
            // sibling views by id.
            ViewExtKt.generateViewId(view);
            return view;
        }
    }


    /**
     * Creates the subtitle TextView with its own generated id, in the same way as TitleFactory.
     */
    public static final class SubtitleFactory extends Lambda implements Function0 {
        public final Context context;

        public SubtitleFactory(Context context) {
            super(0);
            this.context = context;
        }

        @Override
        public final Object invoke() {
            TextView view = new TextView(context);
            ViewExtKt.generateViewId(view);
            return view;
        }
    }


    /**
     * Creates the footer ConstraintLayout that holds the more text and the icon.
     */
    public static final class ContainerFactory extends Lambda implements Function0 {
        public final Context context;

        public ContainerFactory(Context context) {
            super(0);
            this.context = context;
        }

        @Override
        public final Object invoke() {
            ConstraintLayout view = new ConstraintLayout(context);
            ViewExtKt.generateViewId(view);
            return view;
        }
    }


    /**
     * Creates the footer label TextView; its id anchors the icon's start.
     */
    public static final class MoreTextFactory extends Lambda implements Function0 {
        public final Context context;

        public MoreTextFactory(Context context) {
            super(0);
            this.context = context;
        }

        @Override
        public final Object invoke() {
            TextView view = new TextView(context);
            ViewExtKt.generateViewId(view);
            return view;
        }
    }


    /**
     * Creates the arrow ImageView; its id anchors the footer text's end.
     */
    public static final class IconViewFactory extends Lambda implements Function0 {
        public final Context context;

        public IconViewFactory(Context context) {
            super(0);
            this.context = context;
        }

        @Override
        public final Object invoke() {
            ImageView view = new ImageView(context);
            ViewExtKt.generateViewId(view);
            return view;
        }
    }


    /**
     * Creates the RecyclerView; its id anchors the footer's top.
     */
    public static final class RecyclerViewFactory extends Lambda implements Function0 {
        public final Context context;

        public RecyclerViewFactory(Context context) {
            super(0);
            this.context = context;
        }

        @Override
        public final Object invoke() {
            RecyclerView view = new RecyclerView(context);
            ViewExtKt.generateViewId(view);
            return view;
        }
    }
}
