// Stand-in for the Tapjoy offerwall SDK (com.tapjoy), which no registry serves: it shows nothing, pays nothing, and
// connects or has content ready only when a test says so.
package com.tapjoy;

/** Told whether Tapjoy.connect worked. */
public interface TJConnectListener {
    void onConnectSuccess();

    void onConnectFailure();
}
