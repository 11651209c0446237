/*
 * Builds a white rounded card in code that shows videos in a two-column grid, with a title above
 * and a tinted footer bar below that opens the "/topicDetail" route. Lazy factories create each
 * child with a generated id, so a constraint can name a sibling early. Adapter row clicks are
 * passed on to an optional listener that is read at click time. Title text and grid data are not
 * supplied here.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.content.model.VideoItemData;
import kotlin.jvm.internal.Lambda;
import app.task.AppUtils;
import app.topic.rank2.GradientTextView;
import app.topic.rank2.VideoItemClickCallback;
import app.topic.rank2.VideoListAdapter;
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

import topic.FeaturedVideosWrap;

import ui.grid.GridSpacingDecoration;

public final class TopicVideoView extends ConstraintLayout {

    /**
     * Public lazy holder of the title GradientTextView; getValue returns the instance placed in
     * the layout, so outside code can set its text.
     */
    public final Lazy titleView;
    public final VideoListAdapter adapter;
    public FeaturedVideosWrap videoSource;
    /**
     * Optional; it may be null or assigned later, since it is read only when a row is clicked.
     */
    public VideoItemClickCallback listener;

    public TopicVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the title lazy is kept as a field; the other lazies are locals read during
        // construction, and each creates its view on the first getValue.
        titleView = LazyKt.lazy(new TitleFactory(context));
        Lazy containerLazy = LazyKt.lazy(new ContainerFactory(context));
        Lazy moreTextLazy = LazyKt.lazy(new MoreTextFactory(context));
        Lazy iconLazy = LazyKt.lazy(new IconViewFactory(context));
        Lazy recyclerLazy = LazyKt.lazy(new RecyclerViewFactory(context));
        adapter = new VideoListAdapter();
        // Passes position and item on unchanged to the listener, which is copied to a local before
        // the null check; when listener is null the click is dropped.
        adapter.itemClickListener = new VideoListAdapter.OnItemClickListener() {
            @Override
            public final void onItemClick(int position, VideoItemData model) {
                final VideoItemClickCallback listener = TopicVideoView.this.listener;
                if (listener != null) {
                    listener.onItemClick(position, model);
                }
            }
        };
        // Card background is a solid shape in the white colour resource with corner radius 4.
        ShapeDrawableBuilder builder = new ShapeDrawableBuilder();
        builder.solidColor(R$color.music_guidelines_white);
        builder.setCornerRadius(4.0f, true);
        setBackground(builder.build());

        GradientTextView title = (GradientTextView) titleView.getValue();
        ConstraintLayout.LayoutParams titleParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // Title is pinned to the parent's top, start and end, where 0 is PARENT_ID. Bias 0 keeps
        // it at the start edge, and constrainedWidth keeps long text inside the 15dp margins.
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

        RecyclerView recycler = (RecyclerView) recyclerLazy.getValue();
        // Width 0 is match constraints between start and end, inset by 15dp on each side; -2 lets
        // the height wrap the grid rows.
        ConstraintLayout.LayoutParams recyclerParams = new ConstraintLayout.LayoutParams(0, -2);
        recyclerParams.startToStart = 0;
        recyclerParams.endToEnd = 0;
        // Reading containerLazy creates the footer early so its id can anchor the list's bottom.
        // Because the footer's top points back at the list, the two form a vertical chain below
        // the title.
        recyclerParams.bottomToTop = ((ConstraintLayout) containerLazy.getValue()).getId();
        recyclerParams.topToBottom = ((GradientTextView) titleView.getValue()).getId();
        recyclerParams.setMarginEnd(ScreenMetrics.dpToPx(15f));
        recyclerParams.setMarginStart(ScreenMetrics.dpToPx(15f));
        recyclerParams.topMargin = ScreenMetrics.dpToPx(20f);
        recyclerParams.bottomMargin = ScreenMetrics.dpToPx(4f);
        recycler.setLayoutParams(recyclerParams);
        // Nested scrolling and over-scroll effects are both turned off for the grid.
        recycler.setNestedScrollingEnabled(false);
        recycler.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The decoration's first argument, 2, matches the grid's span count; the other two values
        // are 0dp and 10dp.
        recycler.addItemDecoration(new GridSpacingDecoration(2, ScreenMetrics.dpToPx(0f), ScreenMetrics.dpToPx(10f)));
        // Two columns, laid out vertically.
        LinearLayoutManager layoutManager = new GridLayoutManager(context, 2);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);
        addView(recycler);

        ConstraintLayout layout = (ConstraintLayout) containerLazy.getValue();
        // MATCH_PARENT width (-1) and a fixed 44dp height, inset 15dp at each side and 16dp above
        // the card's bottom, which closes the chain started by the grid.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(-1, ScreenMetrics.dpToPx(44f));
        layoutParams.startToStart = 0;
        layoutParams.endToEnd = 0;
        layoutParams.topToBottom = ((RecyclerView) recyclerLazy.getValue()).getId();
        layoutParams.bottomToBottom = 0;
        layoutParams.bottomMargin = ScreenMetrics.dpToPx(16f);
        layoutParams.setMarginStart(ScreenMetrics.dpToPx(15f));
        layoutParams.setMarginEnd(ScreenMetrics.dpToPx(15f));
        layout.setLayoutParams(layoutParams);
        ShapeDrawableBuilder containerBuilder = new ShapeDrawableBuilder();
        containerBuilder.solidColor(R$color.music_guidelines_FFEBFAF4);
        containerBuilder.setCornerRadius(4.0f, true);
        layout.setBackground(containerBuilder.build());
        // The whole footer bar responds to taps and starts the route through
        // OpenDetailClickListener.
        layout.setOnClickListener(new OpenDetailClickListener(context, layout));

        TextView moreText = (TextView) moreTextLazy.getValue();
        ConstraintLayout.LayoutParams moreTextParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        moreTextParams.startToStart = 0;
        // Text and icon reference each other's ids to form a packed horizontal chain (style 2),
        // centred by bias 0.5.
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
        // The footer label comes from a string resource, so it follows the device locale.
        moreText.setText(context.getString(R$string.music_topic_centre_more_featured_videos));
        moreText.setGravity(Gravity.CENTER);
        layout.addView(moreText);

        ImageView icon = (ImageView) iconLazy.getValue();
        // 16dp square icon placed 4dp after the text, with its end tied to the footer's end.
        ConstraintLayout.LayoutParams iconParams = new ConstraintLayout.LayoutParams(ScreenMetrics.dpToPx(16f), ScreenMetrics.dpToPx(16f));
        iconParams.startToEnd = ((TextView) moreTextLazy.getValue()).getId();
        iconParams.endToEnd = 0;
        iconParams.topToTop = 0;
        iconParams.bottomToBottom = 0;
        iconParams.setMarginStart(ScreenMetrics.dpToPx(4f));
        icon.setLayoutParams(iconParams);
        // Coil queues an asynchronous load of this drawable resource id and sets the result on the
        // icon target.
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
     * view and gives it a generated id, which the constructor's id-based constraints need.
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
            ViewExtKt.generateViewId(view);
            return view;
        }
    }


    /**
     * Creates the footer ConstraintLayout; its id anchors the grid's bottom.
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
