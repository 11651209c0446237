/*
 * Handles taps on the dialog's accept button, throttled through the base class with 1000. It logs
 * a click with remarks "quit", then starts the exit work in a coroutine.
 */
package app.calronia;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import app.ui.view.ThrottledClickListener;

public final class QuitButtonClickListener extends ThrottledClickListener {
    public final View targetView;
    public final DailyTaskRewardDialog dialog;

    @Override
    public final void onClickThrottled(View view) {
        this.dialog.reportClick("click", "quit");
        DailyTaskRewardDialog dailyTaskRewardDialog = this.dialog;
        // Launched in the dialog's lifecycleScope, so the coroutine is cancelled if the dialog's
        // lifecycle is destroyed first.
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(dailyTaskRewardDialog), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new ClickExitContinuation(dailyTaskRewardDialog).invoke(continuation));
    }

    public QuitButtonClickListener(TextView textView, DailyTaskRewardDialog dailyTaskRewardDialog) {
        super(1000);
        this.targetView = textView;
        this.dialog = dailyTaskRewardDialog;
    }
}
