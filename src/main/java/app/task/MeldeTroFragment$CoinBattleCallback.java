/*
 * Handles the two buttons of the coin-battle dialog that the task page builds in bindHomeData.
 * Button 0 is the cancel action and button 1 the confirm action. Each opens its own button's deep
 * link when that link is non-empty, then dismisses the dialog. Confirm also sets the fragment's
 * coinBattleShown flag, which makes the next onResume reload page data, and it logs an
 * element_click event.
 */
package app.task;

import android.content.Context;
import ui.dialog.MusicGuidelinesDialog;
import json.JsonBuilder;
import app.task.model.ButtonUI;
import app.task.model.CoinBattleModule;
import app.tracking2.AnalyticsTracker;
import app.crypto.AppUtils;
import java.util.LinkedHashMap;
import org.json.JSONObject;

/** 金币对战弹窗的按钮回调。 */
public final class MeldeTroFragment$CoinBattleCallback implements MusicGuidelinesDialog.ActionListener {
    /**
     * Must hold at least two buttons, because get(0) and get(1) are read without checks.
     * bindHomeData only builds this callback when the list size is above one.
     */
    public final CoinBattleModule coinBattle;
    public final MeldeTroFragment fragment;
    public final MusicGuidelinesDialog dialog;

    public MeldeTroFragment$CoinBattleCallback(CoinBattleModule coinBattle, MeldeTroFragment fragment, MusicGuidelinesDialog dialog) {
        this.coinBattle = coinBattle;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onCancel() {
        // An empty link skips navigation, but the dialog is still dismissed below.
        String link = ((ButtonUI) coinBattle.getButtons().get(0)).getButtonLink();
        if (link.length() > 0) {
            Context context = this.fragment.requireContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            AppUtils.openDeepLink(context, link, null);
        }

        // The state-loss-tolerant dismiss does not throw if the host's state has already been
        // saved.
        this.dialog.dismissAllowingStateLoss();
    }

    @Override
    public final void onSure() {
        String link = ((ButtonUI) coinBattle.getButtons().get(1)).getButtonLink();
        if (link.length() > 0) {
            Context context = this.fragment.requireContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            AppUtils.openDeepLink(context, link, null);
        }

        // Set before dismissing, so the next onResume clears it and dispatches RequestNewData
        // exactly once.
        this.fragment.coinBattleShown = true;
        this.dialog.dismissAllowingStateLoss();
        LinkedHashMap trackerProperties = AnalyticsTracker.superProperties;
        JSONObject properties = JsonBuilder.jsonOf("page_title", "coinBattle", "element_name", "checkIn");
        AnalyticsTracker.queue.track("element_click", properties);
    }
}
