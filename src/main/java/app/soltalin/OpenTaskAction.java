/*
 * Action for the reward popup. It first hides the float view's popup, if one is attached, and then
 * opens the task deep link read from the persisted reward scene settings.
 */
package app.soltalin;

import android.content.Context;

import kotlin.Unit;
import app.crypto.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.persist.PersistentManager;
import app.reward.RewardSceneName;
import kotlin.jvm.functions.Function0;

public final class OpenTaskAction extends Lambda implements Function0 {
    public final RewardBalanceFloatView view;
    public final RewardBalanceView popupView;

    @Override
    public final Object invoke() {
        RewardBalanceView popup = view.popup;
        // popup is null when no popup is attached; in that case only the link is opened.
        if (popup != null) {
            popup.hide(popupView);
        }

        Context context = popupView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // Reads "targetUrl" from the RewardSceneName store on every call, and falls back to a
        // built-in task link when none is saved.
        AppUtils.openDeepLink(context, PersistentManager.InstanceHolder.instance
                .getPersistent(RewardSceneName.class)
                .getString("targetUrl", "tickapp://task"), null);
        return Unit.INSTANCE;
    }

    public OpenTaskAction(RewardBalanceFloatView view, RewardBalanceView popupView) {
        super(0);
        this.view = view;
        this.popupView = popupView;
    }
}
