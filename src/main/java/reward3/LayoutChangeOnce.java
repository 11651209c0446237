/*
 * One-shot layout listener for RewardImpl. On the first layout change after it is registered, it
 * unregisters itself and runs a show that was queued in pendingShow.
 */
package reward3;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class LayoutChangeOnce implements View.OnLayoutChangeListener {
    public final RewardImpl impl;

    public LayoutChangeOnce(RewardImpl rewardImpl) {
        this.impl = rewardImpl;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Removed first, so a relayout caused by show() cannot call this listener again.
        view.removeOnLayoutChangeListener(this);
        RewardImpl rewardImpl = this.impl;
        if (rewardImpl.pendingShow) {
            rewardImpl.show();
            this.impl.pendingShow = false;
        }
    }
}
