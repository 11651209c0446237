/*
 * Receives the pricing response for a user lookup and converts it to WealthData. The result goes
 * to the optional onResult callback and is stored as the owner's session. The owner's refreshing
 * flag is cleared on every response and every error. A response is used only if the stored
 * cpUserId still equals the id given at construction.
 */
package app.braribex;

import app.model.Pricing;

import app.crypto.AppUtils;

import app.persist.PersistentManager;

import app.braribex.bridge.EmptyAppKey;

import app.ads9.WealthData;

import app.ads10.AdResponseListener;

import kotlin.jvm.internal.Intrinsics;

public final class UserInfoCallback implements AdResponseListener {
  public final BtywImpl owner;
  public final String expectedUserId;
  public final kotlin.jvm.functions.Function1<WealthData, kotlin.Unit> onResult;

  public UserInfoCallback(BtywImpl btywImpl, String str, kotlin.jvm.functions.Function1<? super WealthData, kotlin.Unit> function1) {
    this.owner = btywImpl;
    this.expectedUserId = str;
    this.onResult = (kotlin.jvm.functions.Function1<WealthData, kotlin.Unit>) function1;
  }

  @Override
  public final void onResponse(Pricing pricing) {
    this.owner.refreshing = false;
    // A null pricing only clears refreshing; onResult is not called and the session is left as it
    // was.
    if (pricing != null) {
      String expectedUserId = this.expectedUserId;
      BtywImpl btywImpl = this.owner;
      kotlin.jvm.functions.Function1<WealthData, kotlin.Unit> function1 = this.onResult;
      // On a user mismatch, an empty WealthData replaces the response and is delivered and stored
      // the same way as real data.
      if (!Intrinsics.areEqual(expectedUserId, PersistentManager.InstanceHolder.instance.getPersistent(EmptyAppKey.class).getString("cpUserId", ""))) {
        WealthData emptyWealthData = new WealthData(null, 0.0f, null, 0L, 0L, 0L, 127);
        if (function1 != null) {
          function1.invoke(emptyWealthData);
        }
        btywImpl.setSession(emptyWealthData);
        return;
      }
      String safeString = pricing.label == null ? "" : pricing.label;
      // Quantities are multiplied by 100 and the discount divided by 100. For example, quantity 5
      // becomes 500 and discountPercent 25 becomes 0.25f; a null label becomes an empty string.
      long rawQuantity = pricing.quantity * 100L;
      String currency = pricing.currency;
      float discountPercent = pricing.discountPercent / 100.0f;
      long maxQuantity = pricing.maxQuantity * 100L;
      long minQuantity = pricing.minQuantity * 100L;
      Intrinsics.checkNotNullExpressionValue(currency, "currencySymbol");
      WealthData wealthData = new WealthData(safeString, discountPercent, currency, rawQuantity, minQuantity, maxQuantity, 64);
      if (function1 != null) {
        function1.invoke(wealthData);
      }
      btywImpl.setSession(wealthData);
    }
  }

  @Override
  public final void onError(String str) {
    this.owner.refreshing = false;
    AppUtils.logClickOptional("YowinUsergetFail", 2, null, String.valueOf(str));
    // On failure the cached session, if one exists, is delivered again. With no cached session,
    // onResult is not called.
    WealthData wealthData = this.owner.sessionInfo;
    if (wealthData != null) {
      kotlin.jvm.functions.Function1<WealthData, kotlin.Unit> function1 = this.onResult;
      if (function1 != null) {
        function1.invoke(wealthData);
      }
    }
  }
}
