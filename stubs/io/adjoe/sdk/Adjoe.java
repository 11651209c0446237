// Stand-in for the adjoe offerwall SDK (io.adjoe.sdk), which no registry serves: it shows no offers, pays nothing,
// and can show the offerwall only when a test says so.
package io.adjoe.sdk;

import android.content.Context;
import android.content.Intent;

/** The SDK entry. init() succeeds for a non-empty key; the offerwall can be shown only after setOfferwallAvailable(true). */
public final class Adjoe {
    private static volatile boolean initialized;
    private static volatile boolean offerwallAvailable;
    private static volatile AdjoeOfferwallListener offerwallListener;
    private static volatile String userId;

    private Adjoe() {}

    /** Settings for init(). */
    public static class Options {
        private String userId;

        public Options setUserId(String value) {
            this.userId = value;
            return this;
        }

        public String getUserId() {
            return userId;
        }
    }

    public static void init(Context context, String sdkHash, Options options, AdjoeInitialisationListener listener) {
        if (context == null || sdkHash == null || sdkHash.isEmpty()) {
            if (listener != null) listener.onInitialisationError(new AdjoeException("no context or SDK hash"));
            return;
        }
        userId = options == null ? null : options.getUserId();
        initialized = true;
        if (listener != null) listener.onInitialisationFinished();
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static String getUserId() {
        return userId;
    }

    public static void setOfferwallListener(AdjoeOfferwallListener listener) {
        offerwallListener = listener;
    }

    /** A test's own call: whether the offerwall can be shown. */
    public static void setOfferwallAvailable(boolean available) {
        offerwallAvailable = available;
    }

    public static boolean canShowOfferwall(Context context) {
        return initialized && offerwallAvailable;
    }

    /** Records nothing: there is no adjoe backend here. */
    public static void sendUserEvent(Context context, int event, Object extra, AdjoeParams params) throws AdjoeException {
        if (!initialized) throw new AdjoeException("adjoe is not initialized");
    }

    /** An intent for the (empty) offerwall activity. */
    public static Intent getOfferwallIntent(Context context, AdjoeParams params) throws AdjoeException {
        if (!initialized) throw new AdjoeException("adjoe is not initialized");
        if (!offerwallAvailable) throw new AdjoeException("the offerwall is not available");
        Intent intent = new Intent(context, AdjoeActivity.class);
        if (params != null && params.placement != null) intent.putExtra("placement", params.placement);
        return intent;
    }

    /** Reads the user's rewards: nothing is ever earned here, so an initialized SDK reports a total of 0. */
    public static void requestRewards(Context context, AdjoeRewardListener listener) {
        if (listener == null) return;
        if (!initialized) {
            listener.onUserReceivesRewardError(new AdjoeRewardResponseError(new AdjoeException("adjoe is not initialized")));
            return;
        }
        listener.onUserReceivesReward(new AdjoeRewardResponse(0, 0, 0));
    }
}
