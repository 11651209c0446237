/*
 * Turns native ad callbacks into Result<AdEvent> values for one callback, the AdStateHandler given
 * at construction. A recorded click that has a view becomes AdLoaded with the response's
 * requestId, a plain click becomes Empty, and failures become a BusinessException with code -1.
 */
package app.braribex;

import app.coroutines.JavaBridges;

import kotlin.ResultKt;

import android.view.View;

import app.profile.detail.AdStateHandler;

import kotlin.Result;

import app.ads10.AdClickListener;

import ads.AdResponse;

import app.ads9.AdEvent;

import com.albevo.music.foundation.http.BusinessException;

public final class NativeAdListener2 implements AdClickListener {
  public final kotlin.jvm.functions.Function1<Result<? extends AdEvent>, kotlin.Unit> callback;

  @Override
  public final void onAdFailed(String str) {
    // A null message is replaced with "onAdLoadFailed", so the exception always carries text.
    this.callback.invoke((Result) JavaBridges.boxResult(ResultKt.createFailure(new BusinessException(-1, str == null ? "onAdLoadFailed" : str))));
  }

  @Override
  public final void onAdClickRecorded(AdResponse adResponse) {
    View view;
    // A null response, session or session.target leaves view null. That case is reported as a
    // "view is null" failure instead of throwing.
    if (adResponse == null || adResponse.session == null || (view = (View) adResponse.session.target) == null) {
      view = null;
    }
    if (view == null) {
      this.callback.invoke((Result) JavaBridges.boxResult(ResultKt.createFailure(new BusinessException(-1, "view is null"))));
    } else {
      this.callback.invoke((Result) JavaBridges.boxResult(new AdEvent.AdLoaded((View) adResponse.session.target, adResponse.requestId)));
    }
  }

  @Override
  public final void onAdClicked() {
    this.callback.invoke((Result) JavaBridges.boxResult(AdEvent.Empty.INSTANCE));
  }

  public NativeAdListener2(AdStateHandler adStateHandler) {
    this.callback = (kotlin.jvm.functions.Function1) adStateHandler;
  }
}
