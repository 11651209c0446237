/*
 * ResultCallback4 that passes an offer's non-empty app id to GpHandler.processUrl.
 */
package app.ui;

import android.text.TextUtils;

import app.config2.LrReporter;

import app.gphandler.GpHandler;

import app.log.JsonPayload;

import app.model.Offer;

import app.crypto.AppUtils;

public final class DefaultHandler implements ResultCallback4 {

  public final void onResult(Offer offer) {
    // Offers whose getAppId is null or empty are ignored.
    if (!TextUtils.isEmpty(offer.getAppId())) {
      // A new GpHandler is built on each call, so no handler state carries over from one offer to
      // the next.
      String appId = offer.getAppId();
      if (TextUtils.isEmpty(appId)) {
        LrReporter.send(
            null,
            JsonPayload.buildPayload(
                null,
                AppUtils.xorDecrypt(new byte[] {}, new byte[] {}),
                new ParamsMapB(this, appId)));
      } else {
        (new GpHandler()).processUrl(appId);
      }
    }
  }
}
