/*
 * Handles one boxed result passed in after an ad attempt. A successful value is a SectionKind, and
 * a failure carries an exception. Divider and Footer values are only logged. Header sets the view
 * model's loaded flag and launches PostAdCompletionJob in the view model scope with the captured
 * reward module. A failure is logged and answered with the AdErrorFactory effect.
 */
package app.task;

import app.coroutines.JavaBridges;

import android.util.Log;

import androidx.lifecycle.ViewModelKt;
import app.ads9.SectionKind;
import app.dialog.DailyTaskRewardModule;
import dialog.MviViewModel;

public final class WatchAdResultHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final DailyTaskRewardModule dailyTaskRewardModule;

    public final TaskViewModel viewModel;

    public WatchAdResultHandler(TaskViewModel viewModel, DailyTaskRewardModule dailyTaskRewardModule) {
        super(1);
        this.viewModel = viewModel;
        this.dailyTaskRewardModule = dailyTaskRewardModule;
    }

    @Override
    public final Object invoke(Object o) {
        // The unboxed value is tested for kotlin.Result.Failure below. Anything else is cast to
        // SectionKind.
        Object value = JavaBridges.unboxResult(o);
        TaskViewModel model = viewModel;
        DailyTaskRewardModule rewardModule = dailyTaskRewardModule;
        // When value is an kotlin.Result.Failure, all state branches are skipped and only the error check
        // below looks at it.
        if (!(value instanceof kotlin.Result.Failure)) {
            // A non-failure value must be a SectionKind, or the cast throws ClassCastException. A
            // SectionKind other than these three instances is silently ignored.
            SectionKind state = (SectionKind) value;
            if (kotlin.jvm.internal.Intrinsics.areEqual(state, SectionKind.Divider.INSTANCE)) {
                String message = "WatchAdState.Start " + state;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
                Log.e("TaskCompleteDialogViewModel", message);
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(state, SectionKind.Header.INSTANCE)) {
                String message = "WatchAdState.Completed " + state;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
                Log.e("TaskCompleteDialogViewModel", message);
                // loaded is set before the job is launched, so it is already true while
                // PostAdCompletionJob runs.
                model.loaded = true;
                // The job runs in the view model scope, so it is cancelled when the view model is
                // cleared.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(model), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new PostAdCompletionJob(model, rewardModule).run(continuation));
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(state, SectionKind.Footer.INSTANCE)) {
                String message = "WatchAdState.Closed  " + state;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
                Log.e("TaskCompleteDialogViewModel", message);
            }
        }

        MviViewModel effectSender = viewModel;
        // A successful value gives null here, so the error effect is sent only when the result
        // failed.
        Throwable error = (value instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) value).exception : null);
        if (error != null) {
            Log.e("TaskCompleteDialogViewModel", "watchAd", error);
            // This sends the factory singleton, not the event itself. The message string is read
            // when the factory is invoked, which requires AppContext.appContext to be set by then.
            effectSender.sendEffect(AdErrorFactory.INSTANCE);
        }
        return kotlin.Unit.INSTANCE;
    }
}
