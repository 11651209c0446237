// Stand-in for the Tapjoy offerwall SDK (com.tapjoy), which no registry serves: it shows nothing, pays nothing, and
// connects or has content ready only when a test says so.
package com.tapjoy;

/** Told of a placement's request and content events. */
public interface TJPlacementListener {
    void onRequestSuccess(TJPlacement placement);

    void onRequestFailure(TJPlacement placement, TJError error);

    void onContentReady(TJPlacement placement);

    void onContentShow(TJPlacement placement);

    void onContentDismiss(TJPlacement placement);

    void onPurchaseRequest(TJPlacement placement, TJActionRequest request, String productId);

    void onRewardRequest(TJPlacement placement, TJActionRequest request, String itemId, int quantity);

    void onClick(TJPlacement placement);
}
