package box;

import android.content.Context;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.albevo.music.modules.treasure_task.impl.R$string;

import app.ui.view.ThrottledClickListener;
import app.ui2.ShortTextViewBlock;
import app.ui2.ToastKt;

import kotlin.jvm.internal.Intrinsics;

import reward2.BoxView;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;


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
            ToastKt.showToast(context, R$string.music_treasure_task_box_cd, false, true, ShortTextViewBlock.INSTANCE);
            return;
        }
        // The state is set to Finished before the flow starts, so a later tap fails the Paused
        // check and gets the toast.
        treasureRewardView.setCountdownState(BoxView.CountdownState.Finished.INSTANCE);
        Flow callbackFlow = FlowKt.flow(new BoxOpenRunner(treasureRewardView, null));
        CoroutineScope coroutineScope = treasureRewardView.lifecycleScope;
        // lifecycleScope must be assigned before the first tap, or the click throws.
        if (coroutineScope == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lifecycleScope");
            throw null;
        }
        // Builds the open flow from BoxOpenRunner, BoxOpenCollector and BoxOpenErrorHandler, tied
        // to the view's lifecycle scope.
        FlowKt.launchIn(new q_2(FlowKt.onEach(FlowKt.flowOn(callbackFlow, Dispatchers.getIO()), new BoxOpenCollector(treasureRewardView, null)),  new BoxOpenErrorHandler(treasureRewardView, null)), coroutineScope);
    }

    public BoxClickListener(LottieAnimationView lottieAnimationView, TreasureRewardView treasureRewardView) {
        super(1000);
        this.view = lottieAnimationView;
        this.viewModel = treasureRewardView;
    }
}
