/*
 * Receives the home configuration result for EarnFragment: it extracts HomeData, stores it and its
 * announcement on the shared AdSession, then posts a UI task to the main thread. A null result or
 * missing HomeData stops early. Errors are only logged, with a decoded fallback message when no
 * error object is given.
 */
package app.ui;

import app.ad.HomeData;
import app.callback.ItemCallback;
import app.context.MainThreadUtils;
import app.crypto.AppUtils;
import app.result.EmptyResult;
import app.log.AppLogger;
import app.event.AdEvent;
import analytics.device.ActionRunnable;

public final class ConfigCallback implements ItemCallback {
    public final EarnFragment fragment;

    public ConfigCallback(EarnFragment earnFragment) {
        this.fragment = earnFragment;
    }

    @Override
    public final void onResult(EmptyResult emptyResult) {
        if (emptyResult == null) {
            return;
        }
        HomeData homeData = (HomeData) emptyResult.getData(HomeData.class);
        if (homeData == null) {
            return;
        }
        // Session state is written on the calling thread before the main-thread task is posted.
        AdSession.getInstance().options = homeData;
        AdSession.getInstance().state = homeData.announcement;
        MainThreadUtils.runOnMainThread(new ActionRunnable(this, homeData, 24));
    }

    @Override
    public final void onError(AdEvent error) {
        String str = error == null ? AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) : error.message;
        AppLogger.errorWithPrefix(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + str, false);
    }
}
