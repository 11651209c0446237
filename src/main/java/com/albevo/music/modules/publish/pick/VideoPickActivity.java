/*
 * Shows the videos collected by VideoPickViewModel in a three-column grid, and builds all of its
 * views in code rather than from a layout. It follows a state-and-effect pattern. onCreate builds
 * the views and dispatches RefreshIntent. onState answers Appended by handing the adapter a copy
 * of the view model's videos, and answers Empty by adding a placeholder image and text. onEffect
 * either shows a content-guide dialog, whose button leads to the permission request, or asks for
 * permission directly. Permission results go to PermissionResultHandler; showPermissionDialog
 * offers a retry or the settings page, and coming back from settings with request code 17 asks
 * again.
 */
package com.albevo.music.modules.publish.pick;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.guidelines.ContentGuideDialog;
import app.guidelines.TaskTipBar;
import app.imagepick.PermissionResultHandler;
import app.publish.model.ContentGuideDialogModel;
import app.publish.pick.RewardClickListener;
import app.publish.pick.VideoPickAdapter;
import app.publish.pick.VideoPickEffect;
import app.publish.pick.VideoPickIntent;
import app.publish.pick.VideoPickState;
import app.publish.pick.VideoPickViewModel;
import app.publish.pick.VideoPickViewState;
import app.tracking2.AnalyticsTracker;
import app.ui.SdkHelper;
import app.ui.view.TextViewExtKt;
import app.ui.view.ViewExtKt;
import app.ui2.WindowUtilsKt;
import app.util.dimen.ScreenMetrics;

import kotlin.collections.CollectionsKt;

import com.albevo.music.foundation.widget.titlelayout.TitleLayout;
import com.albevo.music.guidelines.R$color;
import com.albevo.music.guidelines.R$drawable;
import com.albevo.music.modules.publish.R$string;
import com.sydavo.ui.app.mvi.MVIActivity;

import dialog.MVIIntent;
import dialog.MviEffect;
import dialog.MviState;
import dialog.MviViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;


import org.json.JSONObject;

import java.util.List;

import ui.dialog.MusicGuidelinesDialog;
import ui.grid.GridSpacingDecoration;

public final class VideoPickActivity extends MVIActivity {
    /**
     * Registered in the constructor because the Activity Result API requires registration before
     * the activity reaches STARTED.
     */
    public final ActivityResultLauncher<String[]> permissionLauncher;
    /**
     * The view model is created on the first getValue, using the activity's own store and default
     * factory, and is then reused.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(VideoPickViewModel.class), new VideoPickActivity$ViewModelStoreProvider(this), new VideoPickActivity$DefaultFactoryProvider(this));
    /**
     * Each view is built on its first getValue and given a generated id at once, so later
     * constraints can refer to it by getId.
     */
    public final Lazy titleLayout = LazyKt.lazy(new Function0() {
        @Override
        public final Object invoke() {
            Activity context = VideoPickActivity.this;
            TitleLayout view = new TitleLayout(context, null);
            ViewExtKt.generateViewId(view);
            return view;
        }
    });
    public final Lazy publishTipView = LazyKt.lazy(new Function0() {
        @Override
        public final Object invoke() {
            Activity context = VideoPickActivity.this;
            TaskTipBar view = new TaskTipBar(context, null);
            ViewExtKt.generateViewId(view);
            return view;
        }
    });
    public final Lazy recyclerView = LazyKt.lazy(new Function0() {
        @Override
        public final Object invoke() {
            Activity context = VideoPickActivity.this;
            RecyclerView view = new RecyclerView(context);
            ViewExtKt.generateViewId(view);
            return view;
        }
    });
    /**
     * Assigned in onCreate before the grid is built; onState also reads it and throws if it is
     * still null.
     */
    public VideoPickAdapter videoAdapter;
    public final Lazy noDataImageView = LazyKt.lazy(new Function0() {
        @Override
        public final Object invoke() {
            Context context = VideoPickActivity.this;
            AppCompatImageView view = new AppCompatImageView(context);
            ViewExtKt.generateViewId(view);
            return view;
        }
    });
    public final Lazy noDataTextView = LazyKt.lazy(new Function0() {
        @Override
        public final Object invoke() {
            Context context = VideoPickActivity.this;
            AppCompatTextView view = new AppCompatTextView(context);
            ViewExtKt.generateViewId(view);
            return view;
        }
    });
    public ConstraintLayout rootView;

    public VideoPickActivity() {
        // The launcher delivers the grant map for the requested permissions to
        // PermissionResultHandler.
        ActivityResultLauncher<String[]> registerForActivityResult = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new PermissionResultHandler(this, 4));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResul\u2026\n            }\n\n        }");
        this.permissionLauncher = registerForActivityResult;
    }

    public final void requestMediaPermission() {
        String[] permissions;
        // Below API 33 the two legacy storage permissions are requested; from API 33 on, only
        // READ_MEDIA_VIDEO is requested.
        if (Build.VERSION.SDK_INT < 33) {
            permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        } else {
            permissions = new String[]{"android.permission.READ_MEDIA_VIDEO"};
        }
        this.permissionLauncher.launch(permissions);
    }

    public final void showPermissionDialog(boolean goSetting) {
        String title = getString(R$string.music_publish_permission_request_title);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.music\u2026permission_request_title)");
        String desc = getString(R$string.music_publish_permission_request_desc);
        Intrinsics.checkNotNullExpressionValue(desc, "getString(R.string.music\u2026_permission_request_desc)");
        // goSetting chooses between the go-to-settings label and the plain confirm label, and the
        // listener uses the same flag to decide what confirm does.
        String confirmText = getString(goSetting ? R$string.music_publish_permission_request_go_setting : R$string.music_publish_permission_request_sure);
        Intrinsics.checkNotNullExpressionValue(confirmText, "if (goSetting) getString\u2026st_sure\n                )");
        String cancelText = getString(R$string.music_publish_permission_request_cancel);
        Intrinsics.checkNotNullExpressionValue(cancelText, "getString(R.string.music\u2026ermission_request_cancel)");
        MusicGuidelinesDialog dialog = MusicGuidelinesDialog.Factory.newInstance(title, desc, confirmText, cancelText);
        // The listener is attached before show, so both buttons are wired up when the dialog first
        // appears.
        dialog.listener = new VideoPickActivity$PermissionDialogListener(dialog, goSetting, this);
        dialog.show(getSupportFragmentManager(), MusicGuidelinesDialog.class.getName());
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the app settings screen: ask for the permissions again.
        if (requestCode == 17) {
            requestMediaPermission();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        WindowUtilsKt.applyEdgeToEdge(this);
        // The root is created only once, so a second call reuses the existing layout object.
        if (this.rootView == null) {
            this.rootView = new ConstraintLayout(this);
        }
        ConstraintLayout root = this.rootView;
        if (root != null) {
            root.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            setContentView(root);
            // The adapter is built before the grid because the grid's setAdapter needs it; it
            // takes the shared view model and the launch intent's extras.
            this.videoAdapter = new VideoPickAdapter((VideoPickViewModel) this.viewModel.getValue(), getIntent().getExtras());
            ConstraintLayout container = this.rootView;
            if (container != null) {
                TitleLayout titleLayout = (TitleLayout) this.titleLayout.getValue();
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                // In ConstraintLayout params, 0 is PARENT_ID, so the title is pinned to the
                // parent's start, end and top.
                layoutParams.startToStart = 0;
                layoutParams.endToEnd = 0;
                layoutParams.topToTop = 0;
                // Top padding equal to the status bar height keeps the title clear of the status
                // bar, because applyEdgeToEdge lets content draw beneath it.
                titleLayout.setPadding(0, ScreenMetrics.getSystemStatusBarHeight(), 0, 0);
                titleLayout.setLayoutParams(layoutParams);
                container.addView(titleLayout);
                TaskTipBar taskTipBar = (TaskTipBar) this.publishTipView.getValue();
                // -1 is MATCH_PARENT; the tip bar is 40dp tall and sits directly below the title
                // bar.
                ConstraintLayout.LayoutParams tipParams = new ConstraintLayout.LayoutParams(-1, ScreenMetrics.dpToPx(40.0f));
                tipParams.startToStart = 0;
                tipParams.endToEnd = 0;
                tipParams.topToBottom = ((TitleLayout) this.titleLayout.getValue()).getId();
                taskTipBar.setLayoutParams(tipParams);
                taskTipBar.setOnClickListener(new RewardClickListener(taskTipBar));
                ViewExtKt.setVisibilityState(taskTipBar, SdkHelper.sDebugEnabled, false);
                container.addView(taskTipBar);
                RecyclerView recyclerView = (RecyclerView) this.recyclerView.getValue();
                // 2 is OVER_SCROLL_NEVER, which turns off the overscroll glow on the grid.
                recyclerView.setOverScrollMode(2);
                // A height of 0 means match-constraints, so the grid stretches from the tip bar's
                // bottom to the parent's bottom.
                ConstraintLayout.LayoutParams listParams = new ConstraintLayout.LayoutParams(-1, 0);
                listParams.startToStart = 0;
                listParams.endToEnd = 0;
                listParams.topToBottom = ((TaskTipBar) this.publishTipView.getValue()).getId();
                listParams.bottomToBottom = 0;
                recyclerView.setLayoutParams(listParams);
                // The spacing decoration is given 3 columns and 1.5dp gaps, which must match the
                // layout manager's span count of 3 below.
                recyclerView.addItemDecoration(new GridSpacingDecoration(3, ScreenMetrics.dpToPx(1.5f), ScreenMetrics.dpToPx(1.5f)));
                GridLayoutManager gridLayoutManager = new GridLayoutManager(recyclerView.getContext(), 3);
                // 1 is VERTICAL, so rows of three scroll downward.
                gridLayoutManager.setOrientation(1);
                recyclerView.setLayoutManager(gridLayoutManager);
                VideoPickAdapter adapter = this.videoAdapter;
                if (adapter != null) {
                    recyclerView.setAdapter(adapter);
                    container.addView(recyclerView);
                    TitleLayout titleView = (TitleLayout) this.titleLayout.getValue();
                    String pickTitle = getString(R$string.music_publish_pick_title);
                    Intrinsics.checkNotNullExpressionValue(pickTitle, "getString(R.string.music_publish_pick_title)");
                    // After the title is set, a RefreshIntent is dispatched to start loading; its
                    // results come back later through onState.
                    titleView.setTitle(pickTitle);
                    ((VideoPickViewModel) this.viewModel.getValue()).dispatchIntent(VideoPickIntent.RefreshIntent.INSTANCE);
                    return;
                }
                // This line is reached only if videoAdapter is null. It throws
                // UninitializedPropertyAccessException naming the field, and the following throw
                // null is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("videoAdapter");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("rootView");
        throw null;
    }

    @Override
    public final List<MviViewModel<? extends MVIIntent, ? extends MviState, ? extends MviEffect>> getModels() {
        // Returns the screen's single view model as a one-element list.
        return CollectionsKt.listOf((VideoPickViewModel) this.viewModel.getValue());
    }

    @Override
    public final void onEffect(MviEffect newMVIEffect) {
        try {
            Intrinsics.checkNotNullParameter(newMVIEffect, "newMVIEffect");
            if (newMVIEffect instanceof VideoPickEffect.ResultEffect) {
                // The effect carries a ContentGuideDialogModel, which reaches the dialog as a
                // serializable argument under the key contentGuideDialogModel.
                ContentGuideDialogModel data = ((VideoPickEffect.ResultEffect) newMVIEffect).result;
                Intrinsics.checkNotNullParameter(data, "data");
                Bundle bundle = new Bundle();
                bundle.putSerializable("contentGuideDialogModel", data);
                ContentGuideDialog guideDialog = new ContentGuideDialog();
                guideDialog.setArguments(bundle);
                // The listener keeps a reference to this dialog so it can dismiss it before
                // requesting permission.
                guideDialog.setActionListener(new VideoPickActivity$PublishTipListener(guideDialog, this));
                guideDialog.show(getSupportFragmentManager(), ContentGuideDialog.class.getName());
                // After the dialog is shown, an element_click event is queued with page_title
                // tools and element_name suggestShow.
                JSONObject object = new JSONObject();
                object.putOpt("page_title", "tools");
                object.putOpt("element_name", "suggestShow");
                AnalyticsTracker.queue.track("element_click", object);
            } else if (newMVIEffect instanceof VideoPickEffect.IdleEffect) {
                // An IdleEffect skips the guide dialog and goes straight to the permission
                // request.
                requestMediaPermission();
            }
        } catch (Throwable thrown) {
            // JSONObject.putOpt declares a checked JSONException, which sneakyThrow rethrows
            // unchanged and unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onState(MviState newMVIState) {
        Intrinsics.checkNotNullParameter(newMVIState, "newMVIState");
        if (newMVIState instanceof VideoPickViewState) {
            VideoPickState viewState = ((VideoPickViewState) newMVIState).videoPickState;
            // An Idle state leaves the screen unchanged.
            if (!(viewState instanceof VideoPickState.Idle)) {
                if (viewState instanceof VideoPickState.Appended) {
                    VideoPickState.Appended append = (VideoPickState.Appended) viewState;
                    VideoPickAdapter adapter = this.videoAdapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("videoAdapter");
                        throw null;
                    }
                    // appendIndex is only null-checked; the adapter always receives the whole
                    // list, not just the appended range.
                    Intrinsics.checkNotNullParameter(append.appendIndex, "appendIndex");
                    adapter.viewModel.videos.size();
                    CollectionsKt.joinToString(adapter.viewModel.videos, ", ", "", "", -1, "...", null);
                    // CollectionsKt.toList copies the view model's list, so the adapter gets a
                    // separate snapshot that later changes to videos do not alter.
                    adapter.submitList(CollectionsKt.toList(adapter.viewModel.videos));
                } else if (viewState instanceof VideoPickState.Empty) {
                    ConstraintLayout root = this.rootView;
                    if (root == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rootView");
                        throw null;
                    }
                    AppCompatImageView imageView = (AppCompatImageView) this.noDataImageView.getValue();
                    // The image is given a fresh id here, and the text below is constrained to
                    // whatever id the image has at that moment.
                    imageView.setId(ViewCompat.generateViewId());
                    imageView.setBackgroundResource(R$drawable.music_guildelines_video_no_data);
                    // The image is a 125dp square constrained to all four parent edges, which
                    // centers it on the screen.
                    ConstraintLayout.LayoutParams imageParams = new ConstraintLayout.LayoutParams(ScreenMetrics.dpToPx(125.0f), ScreenMetrics.dpToPx(125.0f));
                    imageParams.topToTop = 0;
                    imageParams.bottomToBottom = 0;
                    imageParams.endToEnd = 0;
                    imageParams.startToStart = 0;
                    imageView.setLayoutParams(imageParams);
                    root.addView(imageView);
                    AppCompatTextView textView = (AppCompatTextView) this.noDataTextView.getValue();
                    TextViewExtKt.setTextRes(textView, R$string.music_publish_pick_nodata);
                    TextViewExtKt.setTextColorRes(textView, R$color.music_guidelines_FFA6A6A6);
                    TextViewExtKt.setTextSizeSp(textView, 14.0f);
                    ConstraintLayout.LayoutParams textParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                    // The text sits 12dp below the image and is centered horizontally on the
                    // parent.
                    textParams.topMargin = ScreenMetrics.dpToPx(12.0f);
                    textParams.topToBottom = ((AppCompatImageView) this.noDataImageView.getValue()).getId();
                    textParams.endToEnd = 0;
                    textParams.startToStart = 0;
                    textView.setLayoutParams(textParams);
                    root.addView(textView);
                }
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable leaves unchanged. The
        // RuntimeException return type is never actually produced; it only lets callers write
        // throw sneakyThrow(...).
        throw (T) thrown;
    }
}
