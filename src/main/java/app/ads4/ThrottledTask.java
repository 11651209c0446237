/*
 * Connectivity listener that resets its retry state and submits a TaskRunner2 when availability is
 * lost.
 */
package app.ads4;

import app.connectivity.ConnectivityListener;
import app.context.WorkExecutors;
import app.crypto.AppUtils;

public final class ThrottledTask extends RequestState implements ConnectivityListener {
	public final String instanceTag = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
	public ThrottledTask(String adUnitId, CleanGroup listener) {
		super(adUnitId, listener);
	}
	@Override
	public final void onStateChanged(boolean availabilityNow) {
		// Gaining availability is ignored. An active task is deactivated and reset at once;
		// otherwise, while not paused, each loss adds one, and the loss taking the count from 29
		// to 30 triggers a reset. Paused skips the increment entirely.
		if(availabilityNow) return;
		boolean shouldReset, currentlyActive = this.active.get();
		if(currentlyActive){
			this.active.set(false);
			shouldReset = true;
		} else {
			shouldReset = !this.paused.get() && this.retryCount.addAndGet(1) >= 30;
		}
		if(!shouldReset) return;
		this.retryCount.set(0);
		WorkExecutors.execute(new TaskRunner2(this, 0));
	}
}
