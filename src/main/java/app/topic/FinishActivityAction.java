/*
 * No-argument Kotlin function that finishes the activity hosting TopicCentreFragment. When the
 * fragment has no activity (getActivity returns null), it does nothing. It returns Unit in both
 * cases.
 */
package app.topic;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class FinishActivityAction extends Lambda implements Function0 {
    public final TopicCentreFragment fragment;

    public FinishActivityAction(TopicCentreFragment topicCentreFragment) {
        super(0);
        this.fragment = topicCentreFragment;
    }

    @Override
    public final Object invoke() {
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.finish();
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
