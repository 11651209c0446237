/*
 * Returns the fragment given at construction each time it is invoked, serving as the owner source
 * for the view-model store and factory producers.
 */
package app.video.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerProducer extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentOwnerProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override public final Object invoke() { return fragment; }
}
