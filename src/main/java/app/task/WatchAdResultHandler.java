package app.task;

import android.util.Log;

import androidx.lifecycle.ViewModelKt;
import app.ads9.SectionKind;
import app.dialog.DailyTaskRewardModule;
import dialog.MviViewModel;

/**
 * Handles each result of the watch-ad flow for one daily reward module.
 */
public final class WatchAdResultHandler extends ml.l_2 implements ll.l_2 {

    public final DailyTaskRewardModule dailyTaskRewardModule;

    public final TaskViewModel viewModel;

    public WatchAdResultHandler(TaskViewModel viewModel, DailyTaskRewardModule dailyTaskRewardModule) {
        super(1);
        this.viewModel = viewModel;
        this.dailyTaskRewardModule = dailyTaskRewardModule;
    }

    @Override
    public final Object invoke(Object o) {
        Object value = ((al.i_2) o).b();
        TaskViewModel model = viewModel;
        DailyTaskRewardModule rewardModule = dailyTaskRewardModule;
        // When value is an al.i_2.b_2, all state branches are skipped and only the error check
        // below looks at it.
        if (!(value instanceof al.i_2.b_2)) {
            SectionKind state = (SectionKind) value;
            if (ml.k_2.a(state, SectionKind.Divider.INSTANCE)) {
                String message = "WatchAdState.Start " + state;
                ml.k_2.f(message, "message");
                Log.e("TaskCompleteDialogViewModel", message);
            } else if (ml.k_2.a(state, SectionKind.Header.INSTANCE)) {
                String message = "WatchAdState.Completed " + state;
                ml.k_2.f(message, "message");
                Log.e("TaskCompleteDialogViewModel", message);
                // loaded is set before the job is launched, so it is already true when
                // PostAdCompletionJob starts.
                model.loaded = true;
                // Only the Header state launches PostAdCompletionJob; Divider and Footer only log.
                vl.f.e(ViewModelKt.getViewModelScope(model), null, new PostAdCompletionJob(rewardModule, viewModel, null), 3);
            } else if (ml.k_2.a(state, SectionKind.Footer.INSTANCE)) {
                String message = "WatchAdState.Closed  " + state;
                ml.k_2.f(message, "message");
                Log.e("TaskCompleteDialogViewModel", message);
            }
        }

        MviViewModel effectSender = viewModel;
        Throwable error = al.i_2.a(value);
        // A non-null throwable is logged and the shared ad-error effect is sent.
        if (error != null) {
            Log.e("TaskCompleteDialogViewModel", "watchAd", error);
            effectSender.sendEffect(AdErrorFactory.INSTANCE);
        }
        return al.m_2.a;
    }
}
