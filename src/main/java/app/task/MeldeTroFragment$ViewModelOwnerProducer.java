/*
 * Returns the captured fragment itself, so both the store producer and the factory producer
 * resolve against this fragment.
 */
package app.task;

import androidx.fragment.app.Fragment;

public final class MeldeTroFragment$ViewModelOwnerProducer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    @Override
    public final Object invoke() {
        return fragment;
    }

    public MeldeTroFragment$ViewModelOwnerProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
