/*
 * When invoked, closes the DailyTaskRewardDialog and sends the activity's task to the background.
 * The dismiss uses dismissAllowingStateLoss, so it does not throw when the activity's state has
 * already been saved. The true argument moves the task even when this activity is not its root.
 */
package app.host.badge;

import app.calronia.DailyTaskRewardDialog;

import com.albevo.music.host.HostActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissSheetAndBackAction
        extends Lambda implements Function0 {

    @Override
    public final Object invoke() {
        this.dailyTaskRewardDialog.dismissAllowingStateLoss();
        this.activity.moveTaskToBack(true);
        return Unit.INSTANCE;
    }

    public final DailyTaskRewardDialog dailyTaskRewardDialog;
    public final HostActivity activity;

    public DismissSheetAndBackAction(DailyTaskRewardDialog dialog, HostActivity activity) {
        super(0);
        this.dailyTaskRewardDialog = dialog;
        this.activity = activity;
    }

}
