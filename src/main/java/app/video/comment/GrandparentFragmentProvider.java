package app.video.comment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 获取祖父 Fragment
 * <p>
 * requireParentFragment() 获取了 commentFragment 的直接父 Fragment，
 * requireParentFragment().requireParentFragment() 进一步获取了父 Fragment 的父 Fragment。
 */
public final class GrandparentFragmentProvider extends Lambda implements Function0 {
    public final VideoCommentFragment commentFragment;

    public GrandparentFragmentProvider(VideoCommentFragment commentFragment) {
        super(0);
        this.commentFragment = commentFragment;
    }

    /**
     * Throws IllegalStateException if either level lacks a parent Fragment, for example when the
     * parent is attached directly to an Activity.
     */
    public final Object invoke() {
        // 获取父 Fragment 的父 Fragment（即 grandparent）
        return commentFragment.requireParentFragment().requireParentFragment();
    }
}
