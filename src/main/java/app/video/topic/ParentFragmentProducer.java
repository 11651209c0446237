/*
 * Produces the parent fragment of a TopicVideoChildFragment as the view model owner, so the child
 * shares its parent's view model.
 */
package app.video.topic;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ParentFragmentProducer extends Lambda<Object> implements Function0<Object> {
    public final TopicVideoChildFragment childFragment;

    public ParentFragmentProducer(TopicVideoChildFragment childFragment) {
        super(0);
        this.childFragment = childFragment;
    }

    @Override
    public final Fragment invoke() {
        // Throws IllegalStateException if the child has no parent fragment, so the view model must
        // not be read before the child is attached to one.
        Fragment requireParentFragment = this.childFragment.requireParentFragment();
        Intrinsics.checkNotNullExpressionValue(requireParentFragment, "requireParentFragment()");
        return requireParentFragment;
    }
}
