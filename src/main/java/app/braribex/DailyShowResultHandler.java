/*
 * Handles the outcome of a daily ad show. It clears the provider's requesting flag, then updates
 * persisted counters or sends a log event depending on the DialogAction, then forwards the outcome
 * to onResult. The counters live in the EmptyAppKey store, reached through the PersistentManager
 * singleton, under cpDailyShowNumb and cpDailyShowIntervalTime.
 */
package app.braribex;

import app.coroutines.JavaBridges;

import kotlin.ResultKt;

import kotlin.Result;

import app.persist.PersistentManager;

import app.persistent.datastore.AbsDataStorePersistent;

import app.braribex.bridge.EmptyAppKey;

import app.ads9.DialogAction;

import app.params.CommonUtils;

import app.model.Preferences2;

import calvivel.ResultCallback;

import kotlin.jvm.internal.Intrinsics;

public final class DailyShowResultHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public final MaxAdProvider provider;
  public final Preferences2 configInfo;
  public final kotlin.jvm.functions.Function1<Result<? extends DialogAction>, kotlin.Unit> onResult;

  @Override
  public final Object invoke(Object adResult) {
    Object value = JavaBridges.unboxResult(adResult);
    // Cleared before any branching, so it is reset on both success and failure.
    provider.isCpRequesting = false;
    Preferences2 preferences = this.configInfo;
    kotlin.jvm.functions.Function1<Result<? extends DialogAction>, kotlin.Unit> function0 = this.onResult;
    if (!(value instanceof Result.Failure)) {
      DialogAction chainHandler = (DialogAction) value;
      if (chainHandler instanceof DialogAction.Cancel) {
        PersistentManager persistentManager = PersistentManager.InstanceHolder.instance;
        AbsDataStorePersistent edit = (EmptyAppKey) persistentManager.getPersistent(EmptyAppKey.class);
        // This is a read-then-write increment: a stored count of 2 becomes 3, and a missing value
        // reads as 0, so the first counted show stores 1. The current time is saved next to it.
        edit.putInt("cpDailyShowNumb", edit.getInt("cpDailyShowNumb", 0) + 1);
        persistentManager.getPersistent(EmptyAppKey.class).putLong("cpDailyShowIntervalTime", System.currentTimeMillis());
      } else if (chainHandler instanceof DialogAction.Hide) {
        Number num = preferences.dailyShowNumb;
        Intrinsics.checkNotNullExpressionValue(num, "configInfo.dailyShowNumb");
        // Logs only while the configured daily number exceeds the stored count and the title's
        // feature is not enabled. With dailyShowNumb 3 and a stored count of 1 the event is sent;
        // with 3 and 3 it is not.
        if (num.intValue() > PersistentManager.InstanceHolder.instance.getPersistent(EmptyAppKey.class).getInt("cpDailyShowNumb", 0) && !CommonUtils.isFeatureEnabled(preferences.title)) {
          CommonUtils.sendLogEvent(preferences.title);
        }
      }
      function0.invoke((Result) JavaBridges.boxResult(value));
    }
    kotlin.jvm.functions.Function1<Result<? extends DialogAction>, kotlin.Unit> error = this.onResult;
    // On success exception is null, so each invocation makes exactly one of the two onResult
    // calls.
    Throwable exception = (value instanceof Result.Failure ? ((Result.Failure) value).exception : null);
    if (exception != null) {
      error.invoke((Result) JavaBridges.boxResult(ResultKt.createFailure(exception)));
    }
    return kotlin.Unit.INSTANCE;
  }

  public DailyShowResultHandler(MaxAdProvider adProvider, Preferences2 preferences2, ResultCallback resultCallback) {
    super(1);
    this.provider = adProvider;
    this.configInfo = preferences2;
    this.onResult = resultCallback;
  }
}
