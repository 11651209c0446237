/*
 * MVI view model that handles two task-completion intents. ShowRewardDialog requests a splash ad
 * using the reward module's double-video group, with a WatchAdResultHandler built from this view
 * model and the module to receive the outcome. AwardPoints starts a countdown in the view model's
 * coroutine scope, with three callbacks built from this view model. The initial state wraps the
 * default dialog state.
 */
package app.task;

import androidx.lifecycle.ViewModelKt;

import app.ads9.AdRequester;
import app.dialog.AdConfigGroup;
import app.dialog.DailyTaskRewardModule;
import dialog.MVIIntent;
import dialog.MviState;
import dialog.MviViewModel;

public final class TaskViewModel extends MviViewModel {
    public boolean loaded;

    @Override
    public final void handleIntent(MVIIntent intent) {
        if (intent instanceof TaskCompleteAction.ShowRewardDialog) {
            TaskCompleteAction.ShowRewardDialog showRewardDialog = (TaskCompleteAction.ShowRewardDialog) intent;
            AdRequester adRequester = showRewardDialog.sheet;
            DailyTaskRewardModule taskCompleteModel = showRewardDialog.rewardModule;
            String taskId = showRewardDialog.title;
            String pageTitle = showRewardDialog.subtitle;
            // adId and scene each fall back to an empty string when the double-video group, or
            // that field of it, is null.
            String adId = "";
            AdConfigGroup doubleVideoGroup = taskCompleteModel.getDoubleVideoGroup();
            if (doubleVideoGroup != null) {
                String adId2 = doubleVideoGroup.getAdId();
                if (adId2 != null) {
                    adId = adId2;
                }
            }
            String scene = "";
            AdConfigGroup doubleVideoGroup2 = taskCompleteModel.getDoubleVideoGroup();
            if (doubleVideoGroup2 != null) {
                String scene2 = doubleVideoGroup2.getScene();
                if (scene2 != null) {
                    scene = scene2;
                }
            }
            // The first argument to requestSplashAd is this ad id, not the task id.
            String taskIdAfter = adId;

            boolean hasText = false;
            if(pageTitle!=null && pageTitle.length() != 0)hasText = true;

            // A non-empty page title becomes the tag. When the title is null or empty, the tag
            // comes from d_2.f applied to a fixed prefix, the task id and ";".
            String showSplashAdTag = hasText ? pageTitle : android.support.v4.media.d_2.f("tickTask;dailyTask;congr;", taskId, ";");
            adRequester.requestSplashAd(taskIdAfter, scene, showSplashAdTag, new WatchAdResultHandler(this, taskCompleteModel));
        } else if (intent instanceof TaskCompleteAction.AwardPoints) {
            int point = ((TaskCompleteAction.AwardPoints) intent).count;
            kotlinx.coroutines.CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
            ClickRewardIndexLambda adCallback = new ClickRewardIndexLambda(this);
            SecondIndexRewardLambda secondIndexRewardLambda = new SecondIndexRewardLambda(this);
            ReloadRequestLambda reloadRequestLambda = new ReloadRequestLambda(this);
            // The countdown runs in viewModelScope, so it is cancelled when the view model is
            // cleared.
            CountDownCoroutineKt.launchCountDown(viewModelScope, point, secondIndexRewardLambda, adCallback, reloadRequestLambda);
        }
    }

    @Override
    public final MviState createInitialState() {
        return new TaskCompleteUiState(TaskCompleteDialogState.DefaultState.instance);
    }
}
