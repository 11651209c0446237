/*
 * Runnable that switches the earn screen's balance widgets on a fragment and relabels its action
 * badge. Showing makes the money amount, message dot, icon and arrow visible and sets the withdraw
 * label. Hiding sets those four to gone, forces the badge visible and sets the exchange label. An
 * exception thrown inside the try is logged under the fragment's tag and not rethrown.
 */
package app.ads.tasks;

import android.view.View;
import android.widget.TextView;

import app.crypto.AppUtils;
import app.log.AppLogger;
import app.ui.EarnBalanceView;
import app.ui.EarnFragment;


import albevo.tick.kypolaris.render.R$string;

public final class BannerVisibilityTask implements Runnable {

    public final int kind;
    public final boolean visible;
    public final Object target;

    /**
     * obj must be an EarnFragment because run casts it without a check. z is true to show the
     * balance widgets and false to hide them.
     */
    public BannerVisibilityTask(int i, Object obj, boolean z) {
        this.kind = i;
        this.target = obj;
        this.visible = z;
    }

    @Override
    public final void run() {
        // Every kind value reaches the single default branch, so kind does not change what run
        // does.
        switch (kind) {
            default:
                {
                    // The cast sits before the try, so a target that is not an EarnFragment throws
                    // ClassCastException out of run instead of being logged.
                    EarnFragment fragment = (EarnFragment) this.target;
                    boolean show = this.visible;
                    String tag = EarnFragment.TAG;
                    try {
                        EarnBalanceView panel;
                        int textRes;
                        if (show) {
                            // balanceMoneyView and topBar are dereferenced without a null check.
                            // If either is null, the NullPointerException goes to the catch and
                            // the steps after it are skipped.
                            fragment.balanceView.balanceMoneyView.setVisibility(View.VISIBLE);
                            View badge = fragment.topBar.messagePoint;
                            if (badge != null) {
                                badge.setVisibility(View.VISIBLE);
                            }
                            View icon = fragment.balanceView.iconView;
                            if (icon != null) {
                                icon.setVisibility(View.VISIBLE);
                            }
                            View arrow = fragment.balanceView.arrowView;
                            if (arrow != null) {
                                arrow.setVisibility(View.VISIBLE);
                            }
                            panel = fragment.balanceView;
                            textRes = R$string.earn_balance_withdraw;
                        } else {
                            fragment.balanceView.balanceMoneyView.setVisibility(View.GONE);
                            View badge = fragment.topBar.messagePoint;
                            if (badge != null) {
                                badge.setVisibility(View.GONE);
                            }
                            View icon = fragment.balanceView.iconView;
                            if (icon != null) {
                                icon.setVisibility(View.GONE);
                            }
                            View arrow = fragment.balanceView.arrowView;
                            if (arrow != null) {
                                arrow.setVisibility(View.GONE);
                            }
                            // Only the hide branch sets the badge's visibility. The show branch
                            // leaves it as it was and only changes its text below.
                            View action = fragment.balanceView.badgeView;
                            if (action != null) {
                                action.setVisibility(View.VISIBLE);
                            }
                            panel = fragment.balanceView;
                            textRes = R$string.earn_balance_exchange;
                        }
                        // String.format still parses the resource text even with no arguments. A
                        // literal %% becomes %, while a placeholder such as %s throws and ends in
                        // the log entry.
                        String text = String.format(fragment.getString(textRes));
                        TextView actionText = panel.badgeView;
                        if (actionText != null) {
                            actionText.setText(text);
                        }
                    } catch (Exception e) {
                        AppLogger.logDebug(tag,
                                AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + e.getMessage(), false);
                    }
                    return;
                }
        }
    }
}
