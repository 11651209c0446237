// Stand-in for the Tapjoy offerwall SDK (com.tapjoy), which no registry serves: it shows nothing, pays nothing, and
// connects or has content ready only when a test says so.
package com.tapjoy;

/** A purchase or reward request that the content makes; the app completes or cancels it. */
public interface TJActionRequest {
    String getRequestId();

    String getToken();

    void completed();

    void cancelled();
}
