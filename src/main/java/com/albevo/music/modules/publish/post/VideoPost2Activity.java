/*
 * Builds a video post screen entirely in code on a ConstraintLayout and responds to states from
 * two MVI view models. onCreate reads the video and an optional topic from the intent, lays out a
 * title bar, cover, text editor, divider, tag bar, topic picker, bottom tip and next button, and
 * then asks the tags view model to load tags and topics. onState handles states from both models:
 * tag and topic results fill the tag bar and topic picker and switch the hint and tip texts, while
 * a successful post logs a click event and routes to the main page. Each view lives in a Lazy
 * field, so it is built once, gets an id when created, and is the same instance for both the
 * layout code and the state handling.
 */
package com.albevo.music.modules.publish.post;

import kotlin.LazyKt;
import kotlin.Lazy;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStore;

import kotlin.collections.CollectionsKt;

import com.albevo.music.foundation.widget.titlelayout.TitleLayout;
import com.albevo.music.modules.publish.R$string;
import com.albevo.music.modules.publish.pick.VideoMeta;
import com.sydavo.ui.app.mvi.MVIActivity;

import dialog.MVIIntent;
import dialog.MviEffect;
import dialog.MviState;
import dialog.MviViewModel;

import app.util.dimen.ScreenMetrics;

import shape.ShapeDrawableBuilder;

import app.publish.pick.ImageLoaderHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.jvm.internal.Reflection;

import org.json.JSONObject;

import app.publish.model.PublishTagModel;
import app.publish.model.PublishTagResultModel;
import app.publish.model.PublishTopicModel;

import app.publish.post.PreviewClickHandler;
import app.publish.post.PublishClickHandler;
import app.publish.post.PublishEnabledListener;
import app.publish.post.TagDialogOpener;
import app.publish.post.TopicDialogOpener;
import app.publish.post.VideoPostState;
import app.publish.post.VideoPostViewModel;
import app.publish.post.VideoPostViewState;
import app.publish.post.VideoTagsIntent;
import app.publish.post.VideoTagsState;
import app.publish.post.VideoTagsViewModel;
import app.publish.post.VideoTagsViewState;

import app.click.PostTextInputView;
import app.click.TagSelectionForwarder;
import app.click.TopicSelectView;
import app.click.TopicViewListener;
import app.click.VideoTagBar;

import app.tracking2.AnalyticsTracker;

import app.ui2.ToastKt;
import app.ui2.WindowUtilsKt;

import app.ui.view.TextViewExtKt;
import app.ui.view.ViewExtKt;

/**
 * Keeps the video and topic read from the intent in fields so that onState can apply the topic
 * each time the topic list arrives.
 */
public final class VideoPost2Activity extends MVIActivity {
    /**
     * Created in onCreate only while still null; every screen view is added directly to it as a
     * child.
     */
    public ConstraintLayout rootView;
    /**
     * Each view field below builds its view on the first getValue and gives it a generated id at
     * that point. The id matters because sibling constraints in onCreate point at it through
     * getId(), and every later call returns the same instance.
     */
    public final Lazy coverView = LazyKt.lazy(() -> {
        ImageView imageView = new ImageView(this);
        ViewExtKt.generateViewId(imageView);
        return imageView;
    });
    public final Lazy dividerView = LazyKt.lazy(() -> {
        View view = new View(this);
        ViewExtKt.generateViewId(view);
        return view;
    });
    public final Lazy postEditor = LazyKt.lazy(() -> {
        PostTextInputView postTextInputView = new PostTextInputView(this, null);
        ViewExtKt.generateViewId(postTextInputView);
        return postTextInputView;
    });
    public final Lazy topicList = LazyKt.lazy(() -> {
        VideoTagBar videoTagBar = new VideoTagBar(this, null);
        ViewExtKt.generateViewId(videoTagBar);
        return videoTagBar;
    });
    public final Lazy mentionList = LazyKt.lazy(() -> {
        TopicSelectView topicSelectView = new TopicSelectView(this, null);
        ViewExtKt.generateViewId(topicSelectView);
        return topicSelectView;
    });
    public final Lazy titleLayout = LazyKt.lazy(() -> {
        TitleLayout titleLayout = new TitleLayout(this, null);
        ViewExtKt.generateViewId(titleLayout);
        return titleLayout;
    });
    /**
     * Its text starts as the default tip and is switched in onState depending on whether tags are
     * shown.
     */
    public final Lazy bottomTipView = LazyKt.lazy(() -> {
        TextView textView = new TextView(this);
        ViewExtKt.generateViewId(textView);
        return textView;
    });
    /**
     * Starts disabled in onCreate, with a state-dependent background.
     */
    public final Lazy nextButton = LazyKt.lazy(() -> {
        TextView textView = new TextView(this);
        ViewExtKt.generateViewId(textView);
        return textView;
    });
    /**
     * Both view models are scoped to this activity's ViewModelStore and built with its default
     * factory on the first getValue; the store keeps them across configuration changes.
     */
    public final ViewModelLazy ownerViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(VideoPostViewModel.class), () -> {
        ViewModelStore viewModelStore = getViewModelStore();
        return viewModelStore;
    }, () -> {
        return getDefaultViewModelProviderFactory();
    });
    /**
     * Holds the VideoTagsViewModel; onCreate dispatches LoadTags and then LoadTopics to it.
     */
    public final ViewModelLazy publishViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(VideoTagsViewModel.class), () -> {
        ViewModelStore viewModelStore = getViewModelStore();
        return viewModelStore;
    }, () -> {
        return getDefaultViewModelProviderFactory();
    });
    /**
     * Assigned in onCreate only when the "video" extra is present; its path is the source for the
     * cover image.
     */
    public VideoMeta videoMeta;
    /**
     * Non-null only when the intent carries both topicId and topicName; it is re-applied as the
     * chosen topic whenever the topic list loads.
     */
    public PublishTopicModel topicInfo;
    public static final int ZERO = 0;

    /**
     * Branches on the concrete state type. Post states lead to navigation or an error toast. Tag
     * states fill or hide the tag bar and the topic picker. Any other state falls through with no
     * effect.
     */
    @Override
    public final void onState(MviState mviState) {
        // JSONObject.putOpt declares the checked JSONException, which this override cannot
        // declare, so every throwable is caught and passed to rethrow.
        try {
            if (mviState instanceof VideoPostViewState) {
                VideoPostState videoPostState = ((VideoPostViewState) mviState).videoPostState;
                if (videoPostState instanceof VideoPostState.Success) {
                    // The event payload carries channel, page title and element name taken from
                    // string resources and is queued under element_click.
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.putOpt(
                            "channel",
                            getString(R$string.music_publish_track_channel_edit)
                    );
                    jSONObject.putOpt(
                            "page_title",
                            getString(R$string.music_publish_track_page_title_publish)
                    );
                    jSONObject.putOpt(
                            "element_name",
                            getString(R$string.music_publish_track_element_name_real_publish)
                    );
                    AnalyticsTracker.queue.track("element_click", jSONObject);
                    // After a successful post the router opens the main page route. SINGLE_TOP
                    // with CLEAR_TOP makes Android reuse an existing instance of the target
                    // activity and finish the activities above it instead of stacking a new one.
                    mi.RouteBuilder routerRequest = new mi.RouteBuilder(this, "/mainByPublish");
                    routerRequest.putField(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP, "com.sankuai.waimai.router.activity.flags");
                    app.router.UriRouterHolder.getRouter().start(routerRequest);
                } else if (videoPostState instanceof VideoPostState.CreateDraftError) {
                    ToastKt.showToastWithDefaults(this, ((VideoPostState.CreateDraftError) videoPostState)
                            .error, false, 14);
                }
            } else if (mviState instanceof VideoTagsViewState) {
                VideoTagsState videoTagsState = ((VideoTagsViewState) mviState).videoTagsState;
                if (videoTagsState instanceof VideoTagsState.GetAllTagsSuccess) {
                    PublishTagResultModel publishTagResultModel = ((VideoTagsState
                            .GetAllTagsSuccess) videoTagsState).result;
                    // A null result hides the tag bar and leaves the hint and tip texts as they
                    // were.
                    if (publishTagResultModel == null) {
                        getTopicList().setVisibility(View.GONE);
                        return;
                    }
                    VideoTagBar topicList = getTopicList();
                    // Visibility follows showTag, but the adapter below is filled either way.
                    topicList.setVisibility(publishTagResultModel.getShowTag() ? View.VISIBLE : View.GONE);
                    VideoTagBar tagBar = getTopicList();
                    List<PublishTagModel> allTags = publishTagResultModel.getAllTags();
                    ArrayList arrayList = new ArrayList();
                    // Keeps only tags whose outside value is exactly 1, in their original order.
                    // For tags with outside values 1, 0, 2, 1, the bar gets the first and the
                    // last.
                    for (Object item : allTags) {
                        boolean outside = true;
                        if (((PublishTagModel) item).getOutside() != 1) {
                            outside = false;
                        }
                        if (outside) {
                            arrayList.add(item);
                        }
                    }
                    // The filtered tags are copied into a mutable list that replaces the adapter's
                    // items as a whole, and notifyDataSetChanged then redraws every row.
                    ArrayList outsideTags = (ArrayList) CollectionsKt.toMutableList(arrayList);
                    tagBar.tagAdapter.items = outsideTags;
                    tagBar.tagAdapter.notifyDataSetChanged();
                    // Hint and bottom tip come as a pair. The tag texts are used when showTag is
                    // true, and the default texts otherwise, which match the tip set in onCreate.
                    if (publishTagResultModel.getShowTag()) {
                        getPostEditor()
                                .getEditText()
                                .setHint(getString(R$string.music_publish_post_edit_hint));
                        ((TextView) bottomTipView.getValue())
                                .setText(getString(R$string.music_publish_post_bottom_tip));
                        return;
                    }
                    getPostEditor().getEditText()
                            .setHint(getString(R$string.music_publish_post_edit_hint_default));
                    ((TextView) bottomTipView.getValue())
                            .setText(getString(R$string.music_publish_post_bottom_tip_default));
                    return;
                } else if (videoTagsState instanceof VideoTagsState.GetAllTopicSuccess) {
                    List<PublishTopicModel> list = ((VideoTagsState
                            .GetAllTopicSuccess) videoTagsState).result;
                    // A null topic list hides the picker. An empty list is also hidden, by the
                    // visibility check below, but it still replaces the adapter's items.
                    if (list == null) {
                        getMentionList().setVisibility(View.GONE);
                        return;
                    }
                    getMentionList().setVisibility(!list.isEmpty() ? View.VISIBLE : View.GONE);
                    TopicSelectView mentionList = getMentionList();
                    ArrayList topics = (ArrayList) CollectionsKt.toMutableList(list);
                    mentionList.adapter.items = topics;
                    mentionList.adapter.notifyDataSetChanged();
                    // Each time topics load, the topic taken from the intent is passed to
                    // onTopicChosen, after the adapter already holds the new list.
                    if (topicInfo != null) {
                        getMentionList().onTopicChosen(topicInfo);
                        return;
                    }
                    return;
                } else if (videoTagsState instanceof VideoTagsState.GetAllTagsError) {
                    // A failed tag or topic load hides only the matching view and leaves the other
                    // one as it is.
                    getTopicList().setVisibility(View.GONE);
                    String tagsError = ((VideoTagsState
                            .GetAllTagsError) ((VideoTagsViewState) mviState)
                            .videoTagsState).error;
                    return;
                } else if (videoTagsState instanceof VideoTagsState.GetAllTopicError) {
                    getMentionList().setVisibility(View.GONE);
                    String topicError = ((VideoTagsState
                            .GetAllTopicError) ((VideoTagsViewState) mviState)
                            .videoTagsState).error;
                    return;
                } else {
                    return;
                }
            }
        } catch (Throwable throwable) {
            // rethrow always throws the original throwable, so the outer throw never runs; it only
            // satisfies the compiler's need for a thrown value.
            throw rethrow(throwable);
        }
    }

    /**
     * Returns both view models, the post model first, each one created on first access through its
     * ViewModelLazy.
     */
    @Override
    public final List<MviViewModel<? extends MVIIntent, ? extends MviState, ? extends MviEffect>> getModels() {
        return CollectionsKt.listOf(new MviViewModel[]{
                (VideoPostViewModel) ownerViewModel.getValue(),
                (VideoTagsViewModel) publishViewModel.getValue()
        });
    }

    /**
     * Builds the whole screen in code. Intent data is read before any view is laid out, because
     * loading the cover reads videoMeta's path; tag and topic loading is requested last.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        WindowUtilsKt.applyEdgeToEdge(this);
        if (null == rootView) {
            rootView = new ConstraintLayout(this);
        }
        ConstraintLayout constraintLayout = rootView;
        // Match-parent FrameLayout params let the root fill the content frame that setContentView
        // places it in.
        constraintLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        setContentView(constraintLayout);
        // When the extra is missing, videoMeta keeps whatever value it already had.
        VideoMeta videoMeta = (VideoMeta) getIntent().getParcelableExtra("video");
        VideoPost2Activity videoPost2Activity = this;
        if (videoMeta != null) {
            videoPost2Activity.videoMeta = videoMeta;
        }
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            Set<String> keys = extras.keySet();
            if (keys != null) {
                for (String key : keys) {
                    Bundle currentExtras = getIntent().getExtras();
                    // Each extra's value is turned into text, but the text is not used.
                    Objects.toString(currentExtras != null ? currentExtras.get(key) : null);
                }
            }
        }
        // The topic is kept only when both extras are present; the model takes the name first and
        // the id second.
        if (getIntent().getStringExtra("topicId") != null &&
                getIntent().getStringExtra("topicName") != null) {
            String stringExtra = getIntent().getStringExtra("topicId");
            String topicId = stringExtra == null ? "" : stringExtra;
            String topicNameExtra = getIntent().getStringExtra("topicName");
            String topicName = topicNameExtra != null ? topicNameExtra : "";
            videoPost2Activity.topicInfo = new PublishTopicModel(topicName, topicId);
        }
        Lazy titleLazy = titleLayout;
        ConstraintLayout parent = rootView;
        TitleLayout titleLayout = (TitleLayout) titleLazy.getValue();
        ConstraintLayout.LayoutParams titleParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // A constraint value of 0 refers to the parent ConstraintLayout, so the title spans the
        // parent's top edge.
        titleParams.startToStart = 0;
        titleParams.endToEnd = 0;
        titleParams.topToTop = 0;
        // Top padding equal to the status bar height keeps the title text below it, since
        // edge-to-edge drawing lets content run under the status bar.
        titleLayout.setPadding(0, ScreenMetrics.getStatusBarHeight(this), 0, 0);
        titleLayout.setLayoutParams(titleParams);
        titleLayout.applyDefaultStyle();
        parent.addView(titleLayout);
        ImageView imageView = (ImageView) coverView.getValue();
        // Width is a fixed 90dp and height is 0, so the dimensionRatio sets the height. The cover
        // is pinned to the end edge, 16dp below the title.
        ConstraintLayout.LayoutParams coverParams = new ConstraintLayout.LayoutParams(ScreenMetrics.dpToPx(90.0f), 0);
        coverParams.endToEnd = 0;
        coverParams.topToBottom = ((TitleLayout) titleLazy.getValue()).getId();
        ViewExtKt.setBackgroundColorRes(com.albevo.music.guidelines.R$color.music_guidelines_black, imageView);
        coverParams.dimensionRatio = "W,120:90";
        coverParams.topMargin = ScreenMetrics.dpToPx(16.0f);
        coverParams.setMarginEnd(ScreenMetrics.dpToPx(15.0f));
        imageView.setLayoutParams(coverParams);
        ImageView coverImage = (ImageView) coverView.getValue();
        VideoMeta currentVideoMeta = videoPost2Activity.videoMeta;
        String videoPath = currentVideoMeta.path;
        // Coil's shared loader fetches videoPath asynchronously and writes the result into the
        // cover. All four radii of the transformation are 0, so the corners stay square.
        coil.ImageLoader imageLoader = ImageLoaderHolder.imageLoader;
        coil.request.ImageRequest.Builder imageRequestBuilder = new coil.request.ImageRequest.Builder(coverImage.getContext());
        imageRequestBuilder.data(videoPath);
        imageRequestBuilder.target(coverImage);
        imageRequestBuilder.transformations(new coil.transform.RoundedCornersTransformation(0.0f, 0.0f, 0.0f, 0.0f));
        imageLoader.enqueue(imageRequestBuilder.build());
        imageView.setOnClickListener(new PreviewClickHandler(imageView, videoPost2Activity));
        parent.addView(imageView);
        Lazy editorLazy = postEditor;
        PostTextInputView postTextInputView = (PostTextInputView) editorLazy.getValue();
        // Width 0 stretches the editor between the parent start and the cover start. It is tied to
        // both the cover's top and bottom with a fixed 120dp height, so it is centered vertically
        // against the cover.
        ConstraintLayout.LayoutParams editorParams = new ConstraintLayout.LayoutParams(0, ScreenMetrics.dpToPx(120.0f));
        editorParams.startToStart = 0;
        editorParams.endToStart = ((ImageView) coverView.getValue()).getId();
        editorParams.topToTop = ((ImageView) coverView.getValue()).getId();
        editorParams.bottomToBottom = ((ImageView) coverView.getValue()).getId();
        editorParams.setMarginEnd(ScreenMetrics.dpToPx(15.0f));
        editorParams.setMarginStart(ScreenMetrics.dpToPx(15.0f));
        postTextInputView.setLayoutParams(editorParams);
        postTextInputView.listener = new PublishEnabledListener(this);
        parent.addView(postTextInputView);
        Lazy dividerLazy = dividerView;
        View view = (View) dividerLazy.getValue();
        // An 8dp full-width band, 16dp below the cover, separates the post area from the tag and
        // topic rows.
        ConstraintLayout.LayoutParams dividerParams = new ConstraintLayout.LayoutParams(0, ScreenMetrics.dpToPx(8.0f));
        dividerParams.startToStart = 0;
        dividerParams.endToEnd = 0;
        dividerParams.topToBottom = ((ImageView) coverView.getValue()).getId();
        dividerParams.leftMargin = ScreenMetrics.dpToPx(0.0f);
        dividerParams.rightMargin = ScreenMetrics.dpToPx(0.0f);
        dividerParams.topMargin = ScreenMetrics.dpToPx(16.0f);
        view.setLayoutParams(dividerParams);
        ShapeDrawableBuilder shapeDrawableBuilder = new ShapeDrawableBuilder();
        shapeDrawableBuilder.solidColor(com.albevo.music.guidelines.R$color.music_guidelines_FFF2F3F5);
        view.setBackground(shapeDrawableBuilder.build());
        parent.addView(view);
        TextView textView = getNextButton();
        // Pinned to the parent bottom with 15dp margins on the sides and bottom, 44dp tall,
        // stretched across by its zero width.
        ConstraintLayout.LayoutParams nextParams = new ConstraintLayout.LayoutParams(0, ScreenMetrics.dpToPx(44.0f));
        nextParams.startToStart = 0;
        nextParams.endToEnd = 0;
        nextParams.bottomToBottom = 0;
        nextParams.leftMargin = ScreenMetrics.dpToPx(15.0f);
        nextParams.rightMargin = ScreenMetrics.dpToPx(15.0f);
        nextParams.bottomMargin = ScreenMetrics.dpToPx(15.0f);
        textView.setLayoutParams(nextParams);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setGravity(Gravity.CENTER);
        // Both backgrounds come from the same helper with the same 4.0f and true arguments and
        // differ only in their color resource.
        Drawable enabledDrawable = android.support.v4.media.a_2.a(new ShapeDrawableBuilder(), com.albevo.music.guidelines.R$color.music_guidelines_FFFF247B, 4.0f, true);
        Drawable disabledDrawable = android.support.v4.media.a_2.a(new ShapeDrawableBuilder(), com.albevo.music.guidelines.R$color.music_guidelines_4DFF247B, 4.0f, true);
        StateListDrawable stateListDrawable = new StateListDrawable();
        // StateListDrawable uses the first entry whose state set matches. The specific set paired
        // with disabledDrawable must therefore come before the empty set, which matches any state;
        // if they were swapped, the empty set would always win.
        stateListDrawable.addState(new int[] { -16842910 }, disabledDrawable);
        stateListDrawable.addState(new int[0], enabledDrawable);
        textView.setBackground(stateListDrawable);
        // The button starts disabled, so the first state entry applies until something enables it.
        textView.setEnabled(false);
        TextViewExtKt.setTextSizeSp(textView, 16.0f);
        // Clicks go to PublishClickHandler, which is given the button and this activity.
        textView.setOnClickListener(new PublishClickHandler(textView, this));
        textView.setText(getString(R$string.music_publish_post_next));
        TextViewExtKt.applyBoldFont(textView);
        TextViewExtKt.setTextColorRes(textView, com.albevo.music.guidelines.R$color.music_guidelines_white);
        parent.addView(textView);
        TextView tipView = (TextView) bottomTipView.getValue();
        // -2 is WRAP_CONTENT. The tip sits 19dp above the next button and starts with the default
        // text, which onState may replace.
        ConstraintLayout.LayoutParams tipParams = new ConstraintLayout.LayoutParams(0, -2);
        tipParams.startToStart = 0;
        tipParams.endToEnd = 0;
        tipParams.bottomToTop = getNextButton().getId();
        tipParams.leftMargin = ScreenMetrics.dpToPx(15.0f);
        tipParams.rightMargin = ScreenMetrics.dpToPx(15.0f);
        tipParams.bottomMargin = ScreenMetrics.dpToPx(19.0f);
        tipView.setLayoutParams(tipParams);
        tipView.setText(getString(R$string.music_publish_post_bottom_tip_default));
        TextViewExtKt.setTextSizeSp(tipView, 13.0f);
        TextViewExtKt.setTextColorRes(tipView, com.albevo.music.guidelines.R$color.music_guidelines_FFA6A6A6);
        tipView.setGravity(Gravity.CENTER);
        TextViewExtKt.setFontRes(tipView, com.albevo.music.guidelines.R$font.product_sans_regular2);
        parent.addView(tipView);
        Lazy tagBarLazy = topicList;
        // The tag bar sits directly under the divider and stays GONE until a tag result with
        // showTag true arrives.
        VideoTagBar videoTagBar = (VideoTagBar) tagBarLazy.getValue();
        ConstraintLayout.LayoutParams tagBarParams = new ConstraintLayout.LayoutParams(0, -2);
        tagBarParams.startToStart = 0;
        tagBarParams.endToEnd = 0;
        tagBarParams.topToBottom = ((View) dividerLazy.getValue()).getId();
        videoTagBar.setLayoutParams(tagBarParams);
        videoTagBar.setVisibility(View.GONE);
        // tagListener gets a TagDialogOpener holding this activity, while the adapter's listener
        // forwards to the bar itself.
        videoTagBar.tagListener = new TagDialogOpener(this);
        videoTagBar.tagAdapter.listener = new TagSelectionForwarder(videoTagBar);
        parent.addView(videoTagBar);
        Lazy topicSelectLazy = mentionList;
        TopicSelectView topicSelectView = (TopicSelectView) topicSelectLazy.getValue();
        ConstraintLayout.LayoutParams topicParams = new ConstraintLayout.LayoutParams(0, -2);
        topicParams.startToStart = 0;
        topicParams.endToEnd = 0;
        // The topic picker is chained under the tag bar. While the bar is GONE, ConstraintLayout
        // collapses it, so the picker moves up to sit 8dp under the divider.
        topicParams.topToBottom = ((VideoTagBar) tagBarLazy.getValue()).getId();
        topicParams.topMargin = ScreenMetrics.dpToPx(8.0f);
        topicSelectView.setLayoutParams(topicParams);
        topicSelectView.setVisibility(View.GONE);
        topicSelectView.selectionListener = new TopicDialogOpener(this);
        topicSelectView.adapter.listener = new TopicViewListener(topicSelectView);
        parent.addView(topicSelectView);
        // Setting the title ends the view setup. Tags and topics are then requested from the tags
        // view model, after every view is attached, so results reaching onState update views that
        // are already on screen.
        TitleLayout pageTitleLayout = (TitleLayout) titleLazy.getValue();
        String title = getString(R$string.music_publish_post_title);
        pageTitleLayout.setTitle(title);
        ((VideoTagsViewModel) publishViewModel.getValue()).dispatchIntent(VideoTagsIntent.LoadTags.INSTANCE);
        ((VideoTagsViewModel) publishViewModel.getValue()).dispatchIntent(VideoTagsIntent.LoadTopics.INSTANCE);
    }

    /**
     * These getters unwrap the Lazy fields, creating the view and its id on the first call.
     */
    public final PostTextInputView getPostEditor() {
        return (PostTextInputView) postEditor.getValue();
    }

    public final TextView getNextButton() {
        return (TextView) nextButton.getValue();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    public final VideoTagBar getTopicList() {
        return (VideoTagBar) topicList.getValue();
    }

    public final TopicSelectView getMentionList() {
        return (TopicSelectView) mentionList.getValue();
    }

    public final ImageView getCoverView() {
        return (ImageView) coverView.getValue();
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked and erased, so the original throwable
        // propagates whether it is checked or not. The RuntimeException return type only lets
        // callers write throw rethrow(...).
        throw (T) thrown;
    }
}
