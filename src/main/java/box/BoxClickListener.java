/*
 * Throttled tap handler for the treasure box animation that opens the box only while its countdown
 * is Paused. Each accepted tap is tracked as "boxClick". Any other countdown state shows the
 * music_treasure_task_box_cd toast and stops. When the countdown is Paused, the state moves to
 * Finished before open() runs.
 */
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


public final class BoxClickListener extends ThrottledClickListener {
    public final View view;
    public final TreasureRewardView viewModel;

    @Override
    public final void onClickThrottled(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        TreasureRewardView treasureRewardView = this.viewModel;
        // Tracking happens before the state check, so taps rejected with the toast are counted
        // too.
        treasureRewardView.trackEvent("boxClick");
        if (!(treasureRewardView.getCountdownState() instanceof BoxView.CountdownState.Paused)) {
            Context context = treasureRewardView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            ToastKt.showToast(context, R$string.music_treasure_task_box_cd, false, true, ShortTextViewBlock.INSTANCE);
            return;
        }
        // Because the state is Finished before open(), a later tap is not Paused and gets the
        // toast instead of a second open, unless something sets Paused again.
        treasureRewardView.setCountdownState(BoxView.CountdownState.Finished.INSTANCE);
        // Runs the open flow (openBox, collectBoxConfig, handleOpenError) in the view's
        // lifecycle scope, which must be assigned before the first tap.
        treasureRewardView.open();
    }

    public BoxClickListener(LottieAnimationView lottieAnimationView, TreasureRewardView treasureRewardView) {
        super(1000);
        this.view = lottieAnimationView;
        this.viewModel = treasureRewardView;
    }
}
