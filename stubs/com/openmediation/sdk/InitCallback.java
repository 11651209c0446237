// Stand-in for the OpenMediation ads SDK (com.openmediation.sdk), which no registry serves: it shows nothing, pays nothing
// and reports ready/loaded only when a test says so.
package com.openmediation.sdk;

/** Told when OmAds.init has finished. */
public interface InitCallback {
    default void onSuccess() {}

    default void onError(Object error) {}
}
