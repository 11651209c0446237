/*
 * Supplies the comment fragment's direct parent on each call, as the owner source for the comment
 * ViewModel's store and factory providers.
 */
package app.video.comment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 获取父 Fragment（实现了 ViewModelStoreOwner 接口）
 */
public final class CommentParentFragmentProvider extends Lambda implements Function0 {
    public final VideoCommentFragment commentFragment;

    public CommentParentFragmentProvider(VideoCommentFragment commentFragment) {
        super(0);
        this.commentFragment = commentFragment;
    }

    public final Object invoke() {

        return commentFragment.requireParentFragment();
    }
}
