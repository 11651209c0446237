/*
 * No-argument Kotlin function object that returns Unit after acting on the fragment's host
 * activity.
 */
package app.task;

import android.app.Activity;

/**
 * Finishes the activity that hosts the given MeldeTroFragment.
 */
public final class FinishActivityAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final MeldeTroFragment fragment;
    @Override
    public kotlin.Unit invoke() {
        Activity activity = fragment.getActivity();
        // getActivity is null when the fragment is detached, and then invoking this does nothing.
        if (activity != null) {
            activity.finish();
        }
        return kotlin.Unit.INSTANCE;
    }

    public FinishActivityAction(MeldeTroFragment meldeTroFragment) {
        super(0);
        this.fragment = meldeTroFragment;
    }
}
