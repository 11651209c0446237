package app.ui;

import app.crypto.AppUtils;
import app.log.AppLogger;

/**
 * Maps step codes to state on the owning EarnFragment, and logs each code first. Step 2 marks data
 * ready and enables the offer. Steps 13 and 18 set balance mode to -1, and step 14 sets it to 1;
 * each of these also reports analytics events, copies the mode into AdSession's stage, and posts
 * offer visibility (true for 13 and 18, false for 14). Each handled step then refreshes action
 * visibility. Other codes are only logged, and onDismiss does nothing.
 */
public final class StatusCodeListener implements StepListener {
    public final EarnFragment owner;

    public StatusCodeListener(EarnFragment earnFragment) {
        this.owner = earnFragment;
    }

    @Override
    public void onStepChanged(int i) {
        AppLogger.debugWithPrefix(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + i, false);
        if (i == 2) {
            this.owner.dataReady.set(true);
            this.owner.offerEnabled.set(true);
            this.owner.updateActionVisibility();
            return;
        }
        if (i == 13 || i == 18) {
            this.owner.balanceMode.set(-1);
            this.owner.offerEnabled.set(true);
            analytics.AppUtils.reportEvent(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), null, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            // The stage is read back from balanceMode after the set, so AdSession receives -1
            // here.
            AdSession.getInstance().stage = this.owner.balanceMode.get();
            this.owner.updateActionVisibility();
            EarnFragment.postOfferVisibility(this.owner, true);
            return;
        }
        if (i == 14) {
            this.owner.balanceMode.set(1);
            this.owner.offerEnabled.set(true);
            analytics.AppUtils.reportEvent(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), null, null);
            analytics.AppUtils.reportEvent(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), null, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            // AdSession receives 1 here, for the same reason.
            AdSession.getInstance().stage = this.owner.balanceMode.get();
            this.owner.updateActionVisibility();
            EarnFragment.postOfferVisibility(this.owner, false);
        }
    }

    @Override
    public void onDismiss() {
    }
}
