package app.braribex;

import app.task.g0_2;

import al.i_2;

import app.ads10.AdEventListener;

import ads.AdResponse;

import app.ads9.DialogAction;

import errors.BusinessException;

import app.crypto.k_2;

/**
 * Maps ad lifecycle events onto dialog actions: loaded is Show, shown is Cancel, impression is
 * Confirm and closed is Hide.
 */
public final class AdStateListener implements AdEventListener {
  public final ll.l_2<i_2<? extends DialogAction>, al.m_2> callback;

  public AdStateListener(DailyShowResultHandler dailyShowResultHandler) {
    this.callback = dailyShowResultHandler;
  }

  @Override
  public final void onAdLoaded(AdResponse dialogResponse) {
    this.callback.invoke(new i_2<>(DialogAction.Show.INSTANCE));
  }

  @Override
  public final void onAdShown(AdResponse dialogResponse) {
    // Being shown is reported as Cancel, and Cancel is what raises the stored daily show count.
    this.callback.invoke(new i_2<>(DialogAction.Cancel.INSTANCE));
  }

  @Override
  public final void onAdFailedToLoad(String message, AdResponse dialogResponse) {
    k_2.f(message, "error");
    // Both failure callbacks pass the message on as a BusinessException with code -1.
    this.callback.invoke(new i_2<>(g0_2.p(new BusinessException(-1, message))));
  }

  @Override
  public final void onAdImpression(AdResponse dialogResponse) {
    this.callback.invoke(new i_2<>(DialogAction.Confirm.INSTANCE));
  }

  @Override
  public final void onAdFailedToShow(String message, AdResponse dialogResponse) {
    k_2.f(message, "error");
    this.callback.invoke(new i_2<>(g0_2.p(new BusinessException(-1, message))));
  }

  @Override
  public final void onAdClosed() {
    this.callback.invoke(new i_2<>(DialogAction.Hide.INSTANCE));
  }
}
