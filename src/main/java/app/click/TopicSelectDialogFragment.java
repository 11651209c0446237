/*
 * A full-width, cancelable MVI dialog that lists topics and reports the one the user taps. Its
 * views are built lazily and laid out in initView, which also dispatches the EmptyState intent
 * that makes TopicDialogViewModel start loading. The view model is scoped to this fragment and
 * holds the topic list; render copies that list into the adapter whenever the state is
 * AppendState. Tapping a topic records it in PublishTopicStore, notifies pickCallback and
 * dismisses the dialog. onStart adjusts the dialog window's status bar colour and flags.
 */
package app.click;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.publish.model.PublishTopicModel;
import app.publish.model.PublishTopicStore;
import app.ui.view.ViewExtKt;
import app.util.dimen.ScreenMetrics;
import com.albevo.music.foundation.widget.titlelayout.TitleLayout;
import com.albevo.music.guidelines.R$color;
import dialog.MviDialog;
import dialog.MviEffect;
import dialog.MVIIntent;
import dialog.MviState;
import dialog.MviViewModel;
import shape.ShapeDrawableBuilder;

import java.util.ArrayList;
import java.util.List;

public final class TopicSelectDialogFragment extends MviDialog {
    public static final int ZERO = 0;
    /**
     * Resolved on first use through ViewModelStoreProducer and ViewModelFactoryProducer, both fed
     * by a FragmentProvider for this fragment. The view model therefore lives as long as this
     * fragment's ViewModelStore.
     */
    public final kotlin.Lazy viewModelLazy;


    public final TopicAdapter topicAdapter;
    public final kotlin.Lazy recyclerViewLazy;
    public final kotlin.Lazy titleLayoutLazy;
    /**
     * Optional and set by the host. If it is null, a pick only updates the store and closes the
     * dialog.
     */
    public TopicPickCallback pickCallback;

    public TopicSelectDialogFragment() {
        kotlin.Lazy titleLayoutFactory;
        // The view factories call requireContext, so these lazies must not be read before the
        // fragment is attached. initView is their first reader.
        titleLayoutFactory = kotlin.LazyKt.lazy(new TitleLayoutFactory());
        titleLayoutLazy = titleLayoutFactory;
        recyclerViewLazy = kotlin.LazyKt.lazy(new RecyclerViewFactory());
        FragmentProvider fragmentProvider = new FragmentProvider(this);

        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TopicDialogViewModel.class), new ViewModelStoreProducer(fragmentProvider), this::getDefaultViewModelCreationExtras, new ViewModelFactoryProducer(fragmentProvider, this));
        this.topicAdapter = new TopicAdapter();
    }

    @Override
    public final List<MviViewModel<? extends MVIIntent, ? extends MviState, ? extends MviEffect>> getModels() {
        // This is the only model whose states and effects the dialog follows.
        return kotlin.collections.CollectionsKt.listOf((TopicDialogViewModel) this.viewModelLazy.getValue());
    }

    @Override
    public final boolean isCancelable() {
        return true;
    }

    @Override
    public final void render(MviState mviState) {
        if (mviState instanceof TopicDialogUiState) {
            PublishAllTopicDialogState publishAllTopicDialogState = ((TopicDialogUiState) mviState).state;
            // IdleState, the initial state, leaves the list unchanged.
            if (!(publishAllTopicDialogState instanceof PublishAllTopicDialogState.IdleState)) {
                if (publishAllTopicDialogState instanceof PublishAllTopicDialogState.AppendState) {
                    TopicDialogViewModel topicDialogViewModel = (TopicDialogViewModel) this.viewModelLazy.getValue();
                    // A fresh copy is submitted, so later changes to the view model's list do not
                    // alter the list object the adapter received.
                    this.topicAdapter.submitList(new ArrayList<>(topicDialogViewModel.topics));
                } else {
                    boolean isRefreshing = publishAllTopicDialogState instanceof PublishAllTopicDialogState.RefreshingState;
                }
            }
        }
    }

    @Override
    public final boolean isFullWidth() {
        return true;
    }

    @Override
    public final void initView() {
        ViewGroup.LayoutParams layoutParams;
        ConstraintLayout rootView = getRootView();

        rootView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        ShapeDrawableBuilder shapeDrawableBuilder;
        shapeDrawableBuilder = new ShapeDrawableBuilder();
        shapeDrawableBuilder.solidColor(R$color.music_guidelines_white);
        rootView.setBackground(shapeDrawableBuilder.build());
        TitleLayout titleLayout = (TitleLayout) this.titleLayoutLazy.getValue();

        // Width 0 with start and end tied to the parent stretches the title across the dialog; 0
        // is the parent id in ConstraintLayout constraints.
        layoutParams = new ConstraintLayout.LayoutParams(0, -2);
        ((ConstraintLayout.LayoutParams) layoutParams).topToTop = ZERO;
        ((ConstraintLayout.LayoutParams) layoutParams).startToStart = ZERO;
        ((ConstraintLayout.LayoutParams) layoutParams).endToEnd = ZERO;
        // Top padding equal to the status bar height keeps the title clear of the status bar area.
        titleLayout.setPadding(ZERO, ScreenMetrics.getSystemStatusBarHeight(), ZERO, ZERO);
        titleLayout.setLayoutParams(layoutParams);
        titleLayout.applyDefaultStyle();
        titleLayout.setContentColor(titleLayout.getContext().getColor(R$color.music_guidelines_black));
        // The back button closes the dialog, like picking a topic does.
        titleLayout.getBackView().setOnClickListener(v -> dismissAllowingStateLoss());
        String string = getString(com.albevo.music.modules.publish.R$string.music_publish_topic_dialog_default_title);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(com.albevo.mu\u2026pic_dialog_default_title)");
        titleLayout.setTitle(string);
        rootView.addView(titleLayout);
        RecyclerView recyclerView = (RecyclerView) this.recyclerViewLazy.getValue();
        recyclerView.setOverScrollMode(2);

        // Height 0 between the title's bottom and the parent's bottom makes the list fill the
        // remaining space. This reads the title's id, which its factory has already generated.
        layoutParams = new ConstraintLayout.LayoutParams(-1, 0);
        ((ConstraintLayout.LayoutParams) layoutParams).topToBottom = ((TitleLayout) titleLayoutLazy.getValue()).getId();
        ((ConstraintLayout.LayoutParams) layoutParams).startToStart = ZERO;
        ((ConstraintLayout.LayoutParams) layoutParams).endToEnd = ZERO;
        ((ConstraintLayout.LayoutParams) layoutParams).bottomToBottom = ZERO;
        recyclerView.setLayoutParams(layoutParams);
        recyclerView.setLayoutManager(
                new LinearLayoutManager(recyclerView.getContext(), 1, false)
        );
        TopicAdapter topicAdapter = this.topicAdapter;
        // The order matters: the store is updated before the callback runs, and the dialog is
        // dismissed last. dismissAllowingStateLoss avoids an exception if the state has already
        // been saved.
        topicAdapter.listener = new TopicAdapter.OnTopicClickListener() {

            @Override
            public final void onTopicClick(PublishTopicModel model) {
                PublishTopicStore.selectTopic(model);
                TopicPickCallback callback = TopicSelectDialogFragment.this.pickCallback;
                if (callback != null) {
                    callback.onTopicPicked(model);
                }
                TopicSelectDialogFragment.this.dismissAllowingStateLoss();
            }
        };
        recyclerView.setAdapter(topicAdapter);
        // Once the list is in place, the EmptyState intent is sent. The view model ignores
        // repeats, so a second initView does not start a second load.
        rootView.addView(recyclerView);
        ((TopicDialogViewModel) this.viewModelLazy.getValue()).dispatchIntent(TagDialogState.EmptyState.INSTANCE);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This must run in onCreate, before the dialog is built, for the style to apply.
        setStyle(ZERO, com.sydavo.ui.app.mvi.R.style.StonexMviAppCompatBottom);
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Throws if the fragment has no dialog at this point, instead of failing later on the
        // window.
        kotlin.jvm.internal.Intrinsics.checkNotNull(dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            // layoutInDisplayCutoutMode exists only from API 28, hence the guard.
            if (Build.VERSION.SDK_INT >= 28) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.layoutInDisplayCutoutMode = 1;
                window.setAttributes(layoutParams);
            }
            // A colour of 0 makes the status bar fully transparent.
            window.setStatusBarColor(0);
            window.clearFlags(67108864);
            window.clearFlags(134217728);
            window.addFlags(Integer.MIN_VALUE);
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(9216);
        }
    }

    final class TitleLayoutFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public TitleLayoutFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            Context context = TopicSelectDialogFragment.this.requireContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            TitleLayout titleLayout = new TitleLayout(context, null);
            // A generated id lets the list's constraint refer to this title.
            ViewExtKt.generateViewId(titleLayout);
            return titleLayout;
        }
    }

    final class RecyclerViewFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public RecyclerViewFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // Same contract as the title factory: it needs an attached fragment and gives the list
            // its own id.
            Context requireContext = requireContext();
            RecyclerView recyclerView = new RecyclerView(requireContext);
            ViewExtKt.generateViewId(recyclerView);
            return recyclerView;
        }
    }
}
