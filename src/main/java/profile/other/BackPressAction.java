/*
 * Wraps the profile screen's back button as a no-argument Kotlin function that forwards to the
 * hosting activity's back handling and returns Unit.
 */
package profile.other;

import androidx.activity.ComponentActivity;

public final class BackPressAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final OtherProfileFragment fragment;

    @Override
    public final Object invoke() {
        OtherProfileFragment otherProfileFragment = this.fragment;
        otherProfileFragment.getClass();
        ComponentActivity activity = this.fragment.getActivity();
        // A detached fragment has no activity, so the press is then ignored instead of failing.
        if (activity != null) {
            activity.onBackPressed();
        }
        return kotlin.Unit.INSTANCE;
    }

    public BackPressAction(OtherProfileFragment otherProfileFragment) {
        super(0);
        this.fragment = otherProfileFragment;
    }
}
