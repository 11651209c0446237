// Stand-in for the Chartboost ads SDK (com.chartboost.sdk), which no registry serves: it shows nothing, pays nothing,
// and an ad is cached (loaded) only when a test says so.
package com.chartboost.sdk.callbacks;

import com.chartboost.sdk.events.StartError;

/** Told when starting the SDK has finished: error is null on success. */
public interface StartCallback {
    void onStartCompleted(StartError error);
}
