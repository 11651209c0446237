/*
 * Runs one of two UI actions on an EarnFragment: kind 0 shows the top bar's checkPoint view if it
 * exists, and any other kind refreshes the tabs.
 */
package app.ui;

import android.view.View;

public final class VisibilityTask implements Runnable {
    public final EarnFragment owner;
    public final int kind;

    public VisibilityTask(final EarnFragment ctx, int k) {
        kind = k;
        owner = ctx;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                    View view = owner.topBar.checkPoint;
                    if (view != null) view.setVisibility(View.VISIBLE);
                break;
            default:
                owner.refreshTabs();
        }
    }
}
