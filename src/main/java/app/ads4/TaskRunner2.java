package app.ads4;

import app.context.AppState;
import io.adjoe.sdk.Adjoe;
import kotlin.jvm.functions.Function1;

/**
 * A posted step of the ads code, picked by kind: 0 polls the offerwall's rewards for a ThrottledTask
 * (its AdjoeRewardCallback hands them to the task's adapter), 13 tells a banner-list callback that
 * the list could not be read (com.applovin.exoplayer2.a_2.n_2).
 */
public final class TaskRunner2 implements Runnable {
    public final Object target;
    public final int kind;

    public TaskRunner2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ThrottledTask task = (ThrottledTask) this.target;
                task.active.set(true);
                Adjoe.requestRewards(AppState.getApplication(), new AdjoeRewardCallback(task));
                return;
            }
            case 13: {
                ((Function1) this.target).invoke(null);
                return;
            }
            default:
                throw new IllegalStateException("TaskRunner2 has no kind " + this.kind);
        }
    }
}
