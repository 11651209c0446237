/*
 * Hosts the video comment sheet and wires it to three ViewModels found through the fragment
 * hierarchy: CommentViewModel and VideoItemViewModel2 live in the direct parent's ViewModelStore,
 * VideoViewModel2 in the grandparent's. The overridden getters hand the base class the page title,
 * item data, comment ViewModel and callbacks; the callbacks either dispatch VideoEffect intents to
 * the video ViewModel or open a comment sheet through GaldeVelFlows. Each getter that reads a
 * ViewModel calls getValue, so the parent, and for the video ViewModel the grandparent, must be
 * attached by then.
 */
package app.video.comment;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;

import app.content.model.TargetInfo;
import app.content.model.VideoItemData;
import app.video.coroutines.VideoEffect;
import com.albevo.music.modules.video.impl.VideoViewModel2;
import com.albevo.music.modules.video.impl.ui.flavor.vi.VideoItemViewModel2;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class VideoCommentFragment extends HiltBaseFragment {

    // 获取页面标题
    @NonNull
    @Override
    public final String getPageTag() {
        // Reads the title from the parent-scoped item ViewModel, so the first call also resolves
        // that ViewModel.
        return videoItemViewModel.getValue().getPageTitle();
    }

    // 获取评论参数
    @NonNull
    @Override
    public final VideoItemData getCommentParams() {
        return videoItemViewModel.getValue().getItemData();
    }

    /**
     * 评论区 ViewModel
     */
    @NonNull
    @Override
    public final CommentViewModel getViewModel() {
        return commentViewModel.getValue();
    }

    @NonNull
    @Override
    public final Function0<Unit> getOnLike() {
        return clickHandler;
    }

    @NonNull
    @Override
    public final Function1<Integer, Unit> getOnDelete() {
        // The delete callback dispatches VideoEffect.DeletedComment with the position to the
        // grandparent-scoped video ViewModel.
        return positionClickHandler;
    }

    /**
     * 回复事件
     */
    @NonNull
    @Override
    public final Function2<Integer, TargetInfo, Unit> getOnReply() {
        return replayHandler;
    }

    @NonNull
    @Override
    public final Function0<Unit> getOnCloseClick() {
        return anchorHandler;
    }

    // 作用域为父 Fragment 的评论 ViewModel
    public final Lazy<CommentViewModel> commentViewModel;

    public final Lazy<VideoViewModel2> videoViewModel;

    /**
     * Shares the parent's store with commentViewModel, so fragments under the same parent asking
     * for this class get the same instance.
     */
    public final Lazy<VideoItemViewModel2> videoItemViewModel;

    /**
     * These handler fields are initialised before the constructor body assigns the Lazy fields,
     * which works because each handler reads a ViewModel only when invoked.
     */
    public Function1<Integer, Unit> positionClickHandler = new Function1<Integer, Unit>() {
        @Override
        public Unit invoke(Integer position) {
            videoViewModel.getValue().dispatchIntent(new VideoEffect.DeletedComment(position));
            return Unit.INSTANCE;
        }
    };

    /**
     * Sends VideoEffect.Exit to the grandparent-scoped video ViewModel.
     */
    public Function0<Unit> clickHandler = new Function0<Unit>() {
        @Override
        public Unit invoke() {
            videoViewModel.getValue().dispatchIntent(VideoEffect.Exit.INSTANCE);
            return Unit.INSTANCE;
        }
    };

    public Function2<Integer, TargetInfo, Unit> replayHandler = new Function2<Integer, TargetInfo, Unit>() {
        @Override
        public Unit invoke(Integer position, TargetInfo targetInfo) {
            // 在生命周期 resumed 时执行 ShowReplayDialog，传入位置和目标信息。
            app.galdevel.GaldeVelFlows.showCommentSheetWhenResumed(VideoCommentFragment.this, position, targetInfo);
            // 返回 Unit.INSTANCE，表示函数执行完毕。
            return Unit.INSTANCE;
        }
    };

    public Function0<Unit> anchorHandler = () -> {
        // 使用协程在生命周期范围内执行异步操作
        app.galdevel.GaldeVelFlows.showDefaultCommentSheetWhenResumed(VideoCommentFragment.this);
        // 返回 Unit.INSTANCE，表示函数执行完毕
        return Unit.INSTANCE;
    };

    /**
     * Each ViewModel gets one owner provider shared by its store and factory providers, so both
     * resolve against the same fragment; the providers walk the hierarchy only when invoked.
     */
    public VideoCommentFragment() {
        CommentParentFragmentProvider commentFragment = new CommentParentFragmentProvider(this);
        commentViewModel = app.video.ViewModelLazies.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CommentViewModel.class),
                new CommentViewModelStoreProvider(commentFragment),
                new CommentViewModelFactoryProvider(commentFragment, this));

        // The grandparent owns VideoViewModel2, so this lookup needs two levels of parent
        // fragments to exist.
        GrandparentFragmentProvider grandFragment = new GrandparentFragmentProvider(this);
        videoViewModel = app.video.ViewModelLazies.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(VideoViewModel2.class),
                new VideoViewModelStoreProvider(grandFragment),
                new VideoViewModelFactoryProvider(grandFragment, this));

        ItemParentFragmentProvider itemFragment = new ItemParentFragmentProvider(this);
        videoItemViewModel = app.video.ViewModelLazies.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(VideoItemViewModel2.class),
                new ItemViewModelStoreProvider(itemFragment),
                new ItemViewModelFactoryProvider(itemFragment, this));
    }
}
