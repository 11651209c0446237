/*
 * Presents a comment input as a bottom sheet nested inside a CommentSheetFragment, whose view
 * model receives the sent comment. Factory.newInstance stores the video data, page title, position
 * and reply target through property delegates. onCreate reads the position and target from the
 * arguments bundle and resolves the parent and its view model early. setupContent pins the lazily
 * built input to the bottom and fills the space above it with a tap area that closes the sheet,
 * and the sheet also closes once the keyboard height drops to zero or below. onDestroy removes the
 * keyboard layout listener stored on the window's content view.
 */
package app.video.comment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

import com.albevo.music.foundation.tools.KeyboardUtils;
import com.sydavo.ui.app.mvi.R;

import app.content.model.TargetInfo;
import app.content.model.VideoItemData;
import app.flow.HeightChangeListener;
import app.util.dimen.ScreenMetrics;

import app.argument.ArgumentDelegate;

import dialog.BaseBottomSheet;
import dialog.MVIIntent;
import dialog.MviEffect;
import dialog.MviState;
import dialog.MviViewModel;

import app.ui.SdkHelper;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public final class VideoCommentSheet extends BaseBottomSheet {
    /**
     * Property references indexed 0 videoItemData, 1 pageTitle, 2 position and 3 targetInfo. Every
     * delegate get and set, here and in CommentSendHandler, must pass the entry with the matching
     * index.
     */
    public static final kotlin.reflect.KProperty<Object>[] $$delegatedProperties;
    public static final Factory Factory;
    /**
     * The video data, page title and position use ArgumentDelegate, while targetInfo uses
     * SdkHelper and is read by the input view provider as the reply target.
     */
    public final ArgumentDelegate videoItemData$delegate = new ArgumentDelegate();
    public final ArgumentDelegate pageTitle$delegate = new ArgumentDelegate();
    public final ArgumentDelegate position$delegate = new ArgumentDelegate();
    public final SdkHelper targetInfo$delegate = new SdkHelper();
    /**
     * Resolves to the parent fragment on first read, and viewModel$delegate depends on it, so both
     * need the sheet attached before they are read.
     */
    public final kotlin.Lazy parentLazy$delegate;
    public final kotlin.Lazy viewModel$delegate;
    /**
     * Built on first access, and setupContent reads it twice to get the same instance, so the id
     * set on it is still valid when the tap area is constrained to it.
     */
    public final kotlin.Lazy layoutLazy$delegate;

    static {
        kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[4];
        properties[0] = new kotlin.jvm.internal.MutablePropertyReference1Impl(VideoCommentSheet.class, "videoItemData",
                "getVideoItemData()Lcom/albevo/music/modules/video/impl/repository/data/VideoItemData;", 0);
        properties[1] = new kotlin.jvm.internal.MutablePropertyReference1Impl(VideoCommentSheet.class, "pageTitle", "getPageTitle()Ljava/lang/String;", 0);
        properties[2] = new kotlin.jvm.internal.MutablePropertyReference1Impl(VideoCommentSheet.class, "position", "getPosition()I", 0);
        properties[3] = new kotlin.jvm.internal.MutablePropertyReference1Impl(VideoCommentSheet.class, "targetInfo",
                "getTargetInfo()Lcom/albevo/music/modules/video/impl/repository/data/TargetInfo;", 0);
        $$delegatedProperties = properties;
        Factory = new Factory();
    }

    public VideoCommentSheet() {
        final class ParentProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            ParentProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // requireParentFragment throws when the sheet has no parent fragment, and the cast
                // throws when the parent is of another type.
                return (CommentSheetFragment) VideoCommentSheet.this.requireParentFragment();
            }
        }
        this.parentLazy$delegate = kotlin.LazyKt.lazy(new ParentProvider());
        final class ViewModelProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            ViewModelProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                VideoCommentSheet videoCommentSheet = VideoCommentSheet.this;
                // The sheet shares the parent's CommentViewModel, so intents sent from here go to
                // the same view model the parent fragment uses.
                return ((CommentSheetFragment) videoCommentSheet.parentLazy$delegate.getValue()).getViewModel();
            }
        }
        this.viewModel$delegate = kotlin.LazyKt.lazy(new ViewModelProvider());
        final class InputViewProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            InputViewProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                Context requireContext = VideoCommentSheet.this.requireContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                CommentInputView view = new CommentInputView(requireContext, null);
                VideoCommentSheet videoCommentSheet = VideoCommentSheet.this;
                view.setState(CommentInputState.Enabled.instance);
                // A null targetInfo, set when the arguments held none or a value that was not a
                // TargetInfo, is passed on unchanged.
                view.setReplyUser((TargetInfo) videoCommentSheet.targetInfo$delegate.getValue(videoCommentSheet,
                        VideoCommentSheet.$$delegatedProperties[3]));
                view.onSend = new CommentSendHandler(VideoCommentSheet.this);
                return view;
            }
        }
        this.layoutLazy$delegate = kotlin.LazyKt.lazy(new InputViewProvider());
    }

    @Override
    public final float getDimAmount() {
        return 0.4F;
    }

    @Override
    public final int getPeekHeight() {
        // 300 dp converted to pixels for the current screen density.
        return ScreenMetrics.dpToPx(300.0F);
    }

    @Override
    public final boolean isCancelableOnOutside() {
        return true;
    }

    @Override
    public final List<MviViewModel<? extends MVIIntent, ? extends MviState, ? extends MviEffect>> getMiddlewares() {
        return kotlin.collections.EmptyList.INSTANCE;
    }

    @Override
    public final void onDestroy() {
        // requireActivity throws if the sheet is no longer attached to an activity at this point.
        final Window window = requireActivity().getWindow();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(window, "requireActivity().window");
        // Detach the keyboard layout listener kept under tag -8 on the content view.
        View content = window.findViewById(android.R.id.content);
        if (content != null) {
            Object tag = content.getTag(-8);
            // Any other tag value is left alone, and clearing the tag after removal means a second
            // pass finds nothing to remove.
            if (tag != null && tag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                content.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag);
                content.setTag(-8, null);
            }
        }
        super.onDestroy();
    }

    @Override
    public final void setupContent() {
        ConstraintLayout root = getRootView();
        // Root fills the window, so the tap area above the input spans the
        // screen.
        root.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT));
        CommentInputView layoutLazy = (CommentInputView) layoutLazy$delegate.getValue();
        // The tap area is constrained to the input by id, and a view without an id cannot be a
        // constraint target.
        layoutLazy.setId(ViewCompat.generateViewId());
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // 0 is ConstraintLayout's PARENT_ID, so the input's bottom sits on the root's bottom.
        params.bottomToBottom = 0;
        layoutLazy.setLayoutParams(params);
        root.addView(layoutLazy);
        // Empty area above the input that closes the sheet when tapped.
        View view = new View(root.getContext());
        // 2 is IMPORTANT_FOR_ACCESSIBILITY_NO, which keeps the invisible tap area out of
        // accessibility focus, and click sounds are turned off for it.
        view.setImportantForAccessibility(2);
        view.setSoundEffectsEnabled(false);
        // Width -1 is MATCH_PARENT and height 0 is MATCH_CONSTRAINT, so the area stretches from
        // the root's top (topToTop 0) down to the input's top edge.
        ConstraintLayout.LayoutParams areaParams = new ConstraintLayout.LayoutParams(-1, 0);
        areaParams.bottomToTop = ((CommentInputView) layoutLazy$delegate.getValue()).getId();
        areaParams.topToTop = 0;
        view.setLayoutParams(areaParams);
        // The dismiss listener is throttled, so a burst of taps on the area is not handled as
        // separate clicks.
        view.setOnClickListener(new SheetDismissClick(view, this));
        root.addView(view);
        final Window window = requireActivity().getWindow();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(window, "requireActivity().window");
        // Close the sheet once the keyboard is hidden.
        KeyboardUtils.KeyboardHeight.observeKeyboardHeight(window, new HeightChangeListener() {
            @Override
            public final void onHeightChanged(int height) {
                // Any height at or below zero dismisses the sheet, while positive heights keep it
                // open.
                if (height <= 0) {
                    VideoCommentSheet.this.dismissAllowingStateLoss();
                }
            }
        });
    }

    @Override
    public final void renderState(MviState newMVIState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newMVIState, "newMVIState");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 0 is DialogFragment.STYLE_NORMAL, and the theme resource supplies the sheet's look.
        setStyle(0, R.style.StonexMviBottomNoAnim);
        Bundle requireArguments = requireArguments();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireArguments, "requireArguments()");
        // getInt returns 0 when there is no position argument, so a missing position is read as 0.
        int position = requireArguments.getInt("position");
        this.position$delegate.setValue(this, $$delegatedProperties[2], position);
        Serializable serializable = requireArguments.getSerializable("targetInfo");
        // A missing value, or one that is not a TargetInfo, becomes null instead of failing the
        // cast.
        TargetInfo targetInfo = serializable instanceof TargetInfo ? (TargetInfo) serializable : null;
        this.targetInfo$delegate.setValue(this, $$delegatedProperties[3], targetInfo);
        // Resolve the parent sheet and its view model up front.
        CommentSheetFragment parent = (CommentSheetFragment) parentLazy$delegate.getValue();
        // Reading both lazies here makes a wrong or missing parent fail during onCreate instead of
        // at the first send.
        CommentViewModel viewModel = (CommentViewModel) viewModel$delegate.getValue();
        Objects.toString(parent);
        Objects.toString(viewModel);
    }

    public static final class Factory {
        /**
         * videoItemData and pageTitle must be non-null, while targetInfo may be null. All four
         * values go through the same delegate entries that onCreate and CommentSendHandler read
         * back.
         */
        public static VideoCommentSheet newInstance(VideoItemData videoItemData, String pageTitle, int position, TargetInfo targetInfo) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoItemData, "videoItemData");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pageTitle, "pageTitle");
            VideoCommentSheet sheet = new VideoCommentSheet();
            kotlin.reflect.KProperty<Object>[] properties = VideoCommentSheet.$$delegatedProperties;
            sheet.videoItemData$delegate.setValue(sheet, properties[0], videoItemData);
            sheet.pageTitle$delegate.setValue(sheet, properties[1], pageTitle);
            sheet.position$delegate.setValue(sheet, properties[2], position);
            // A null targetInfo is stored as well, and later shows no reply user in the input.
            sheet.targetInfo$delegate.setValue(sheet, properties[3], targetInfo);
            return sheet;
        }
    }
}
