package profile.other;

import androidx.fragment.app.Fragment;

/**
 * Supplies this fragment as the ViewModelStore owner, tying the ViewModel's lifetime to it.
 */
public final class FragmentOwnerProducer extends ml.l_2 implements ll.a_2 {

    public final Fragment fragment;

    public FragmentOwnerProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
