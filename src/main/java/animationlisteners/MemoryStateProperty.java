/*
 * Observable BoosterState that starts at Idle and drives BoosterView's animations after every
 * assignment, including a repeat of the same state. Scanning brings the rocket in, fades the idle
 * memory view in and runs a count up to the stored memory size. Finished fades that view out and
 * moves the rocket upward. Any other state does nothing.
 */
package animationlisteners;

import android.animation.ValueAnimator;


import com.albevo.music.modules.toolcenter.impl.widget.MemorySizeView;

import app.ui.view.ViewExtKt;
import kotlin.reflect.KProperty;
import app.ads8.TaskRunner;

public final class MemoryStateProperty extends kotlin.properties.ObservableProperty<BoosterState> {

    public final BoosterView boosterView;

    @Override
    public final void afterChange(KProperty property, BoosterState oldValue, BoosterState newValue) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(property, "property");
        BoosterState newState = (BoosterState) newValue;
        BoosterState oldState = (BoosterState) oldValue;
        if (kotlin.jvm.internal.Intrinsics.areEqual(newState, BoosterState.Scanning.INSTANCE)) {
            BoosterView booster = this.boosterView;

            booster.getRocketAnimation().playAnimation();
            ViewExtKt.setVisibilityState(booster.getRocketAnimation(), true, false);
            booster.getRocketAnimation().animate().setDuration((long) 600).translationY(0.0f).withEndAction(new BoosterScanAction(booster)).start();
            ((MemorySizeView) booster.idleMemoryView.getValue()).animate().alpha(1.0f).start();
            // Runs from 0 to the memory size as a float over 3000 ms, so a size of 2048 ends at
            // 2048f. Longs above 16,777,216 may lose precision when converted to float.
            ValueAnimator animator = ValueAnimator.ofFloat(new float[]{0.0f, ((Number) booster.memorySizeProperty.getValue(booster, BoosterView.delegatedProperties[0])).longValue()});
            animator.setDuration(3000);
            animator.addUpdateListener(new MultiUpdateListener(booster, 0));
            animator.start();
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(newState, BoosterState.Finished.INSTANCE)) {
            BoosterView booster = this.boosterView;

            ((MemorySizeView) booster.idleMemoryView.getValue()).animate().alpha(0.0f).start();
            // Moves the rocket up by the view's measured height. Before the view is measured that
            // height is 0, and the rocket does not move.
            booster.getRocketAnimation().animate().translationY(-((float) booster.getMeasuredHeight())).withEndAction(new TaskRunner(booster, 20)).start();
        }
    }

    public MemoryStateProperty(BoosterView boosterView) {
        super(BoosterState.Idle.INSTANCE);
        this.boosterView = boosterView;
    }
}
