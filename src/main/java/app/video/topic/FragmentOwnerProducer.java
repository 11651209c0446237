/*
 * Returns the fragment it was given as the view model owner, so TopicVideoFragment's view model is
 * scoped to that same fragment.
 */
package app.video.topic;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class FragmentOwnerProducer extends Lambda<Object> implements Function0<Object> {
    public final Fragment fragment;

    public FragmentOwnerProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment;
    }
}
