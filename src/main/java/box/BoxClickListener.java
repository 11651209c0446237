package box;

import android.content.Context;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.albevo.music.modules.treasure_task.impl.R;

import app.ui.view.ThrottledClickListener;
import app.ui2.ShortTextViewBlock;
import app.ui2.ToastKt;

import kotlin.jvm.internal.Intrinsics;

import reward2.BoxView;

import app.integrity.h_2;

import vl.e0_2;
import vl.q0_2;

import yl.a0_2;
import yl.f0_2;
import yl.q_2;

/**
 * Tap handler for the treasure box; taps within 1000 ms of the last accepted one are dropped.
 */
public final class BoxClickListener extends ThrottledClickListener {
    public final View view;
    public final TreasureRewardView viewModel;

    @Override
    public final void onClickThrottled(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        TreasureRewardView treasureRewardView = this.viewModel;
        treasureRewardView.trackEvent("boxClick");
        // The box opens only from a Paused countdown; any other state shows the cooldown toast and
        // returns.
        if (!(((BoxView.CountdownState) treasureRewardView.countdownStateDelegate.getValue(treasureRewardView, TreasureRewardView.delegatedProperties[0])) instanceof BoxView.CountdownState.Paused)) {
            Context context = treasureRewardView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            ToastKt.showToast(context, R.string.music_treasure_task_box_cd, false, true, ShortTextViewBlock.INSTANCE);
            return;
        }
        // The state is set to Finished before the flow starts, so a later tap fails the Paused
        // check and gets the toast.
        treasureRewardView.setCountdownState(BoxView.CountdownState.Finished.INSTANCE);
        f0_2 callbackFlow = new f0_2(new BoxOpenRunner(treasureRewardView, null));
        e0_2 coroutineScope = treasureRewardView.lifecycleScope;
        // lifecycleScope must be assigned before the first tap, or the click throws.
        if (coroutineScope == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lifecycleScope");
            throw null;
        }
        // Builds the open flow from BoxOpenRunner, BoxOpenCollector and BoxOpenErrorHandler, tied
        // to the view's lifecycle scope.
        h_2.N(new q_2(new a0_2(new BoxOpenCollector(treasureRewardView, null), h_2.G(callbackFlow, q0_2.c)),  new BoxOpenErrorHandler(treasureRewardView, null)), coroutineScope);
    }

    public BoxClickListener(LottieAnimationView lottieAnimationView, TreasureRewardView treasureRewardView) {
        super(1000);
        this.view = lottieAnimationView;
        this.viewModel = treasureRewardView;
    }
}
