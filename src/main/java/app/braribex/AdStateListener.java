/*
 * Adapts ad lifecycle callbacks into one Result<DialogAction> callback. Each success event maps to
 * one DialogAction singleton, and each failure becomes a BusinessException with code -1 carrying
 * the message. The callback is the DailyShowResultHandler given at construction, so every ad event
 * goes straight into its invoke.
 */
package app.braribex;

import app.coroutines.JavaBridges;

import kotlin.ResultKt;

import kotlin.Result;

import app.ads10.AdEventListener;

import ads.AdResponse;

import app.ads9.DialogAction;

import com.albevo.music.foundation.http.BusinessException;

import kotlin.jvm.internal.Intrinsics;

public final class AdStateListener implements AdEventListener {
  /**
   * Called once per ad event, right away, with no buffering or deduplication.
   */
  public final kotlin.jvm.functions.Function1<Result<? extends DialogAction>, kotlin.Unit> callback;

  public AdStateListener(DailyShowResultHandler dailyShowResultHandler) {
    this.callback = dailyShowResultHandler;
  }

  @Override
  public final void onAdLoaded(AdResponse dialogResponse) {
    this.callback.invoke((Result) JavaBridges.boxResult(DialogAction.Show.INSTANCE));
  }

  @Override
  public final void onAdShown(AdResponse dialogResponse) {
    // A shown ad is reported as Cancel, which the daily-show handler counts toward its persisted
    // daily count.
    this.callback.invoke((Result) JavaBridges.boxResult(DialogAction.Cancel.INSTANCE));
  }

  @Override
  public final void onAdFailedToLoad(String message, AdResponse dialogResponse) {
    Intrinsics.checkNotNullParameter(message, "error");
    this.callback.invoke((Result) JavaBridges.boxResult(ResultKt.createFailure(new BusinessException(-1, message))));
  }

  @Override
  public final void onAdImpression(AdResponse dialogResponse) {
    this.callback.invoke((Result) JavaBridges.boxResult(DialogAction.Confirm.INSTANCE));
  }

  @Override
  public final void onAdFailedToShow(String message, AdResponse dialogResponse) {
    Intrinsics.checkNotNullParameter(message, "error");
    this.callback.invoke((Result) JavaBridges.boxResult(ResultKt.createFailure(new BusinessException(-1, message))));
  }

  @Override
  public final void onAdClosed() {
    this.callback.invoke((Result) JavaBridges.boxResult(DialogAction.Hide.INSTANCE));
  }
}
