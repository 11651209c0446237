package app.task;

import android.app.Activity;

/**
 * Finishes the activity that hosts the given MeldeTroFragment.
 */
public final class FinishActivityAction extends ml.l_2 implements ll.a_2<al.m_2> {
    public final MeldeTroFragment fragment;
    @Override
    public al.m_2 invoke() {
        // getActivity() is null once the fragment is detached, and then nothing is finished.
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
        return al.m_2.a;
    }

    public FinishActivityAction(MeldeTroFragment meldeTroFragment) {
        super(0);
        this.fragment = meldeTroFragment;
    }
}
