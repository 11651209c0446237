/*
 * Returns the comment fragment's direct parent on each call, serving as the owner source for the
 * item ViewModel's store and factory.
 */
package app.video.comment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ItemParentFragmentProvider extends Lambda implements Function0 {
    public final VideoCommentFragment commentFragment;

    public ItemParentFragmentProvider(VideoCommentFragment commentFragment) {
        super(0);
        this.commentFragment = commentFragment;
    }

    public final Object invoke() {
        // 获取当前 commentFragment 的父 Fragment
        return commentFragment.requireParentFragment();
    }
}
