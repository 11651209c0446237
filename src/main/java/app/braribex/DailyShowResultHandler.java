package app.braribex;

import app.task.g0_2;

import al.i_2;

import app.persist.PersistentManager;

import app.persistent.datastore.AbsDataStorePersistent;

import app.braribex.bridge.EmptyAppKey;

import app.ads9.DialogAction;

import app.params.CommonUtils;

import app.model.Preferences2;

import calvivel.ResultCallback;

import app.crypto.k_2;

/**
 * Handles a dialog result. It clears the provider's showing flag, updates the stored daily show
 * counters, then passes the outcome to onResult.
 */
public final class DailyShowResultHandler extends ml.l_2 implements ll.l_2 {
  public final MaxAdProvider provider;
  public final Preferences2 configInfo;
  public final ll.l_2<i_2<? extends DialogAction>, al.m_2> onResult;

  @Override
  public final Object invoke(Object adResult) {
    Object value = ((i_2) adResult).b();
    // Cleared before any branch, so a failed result also frees the provider.
    provider.isShowing = false;
    Preferences2 preferences = this.configInfo;
    ll.l_2<i_2<? extends DialogAction>, al.m_2> function0 = this.onResult;
    if (!(value instanceof i_2.b_2)) {
      DialogAction chainHandler = (DialogAction) value;
      if (chainHandler instanceof DialogAction.Cancel) {
        PersistentManager persistentManager = PersistentManager.InstanceHolder.INSTANCE;
        AbsDataStorePersistent edit = (EmptyAppKey) persistentManager.getPersistent(EmptyAppKey.class);
        // Cancel adds one to the daily show count and stamps the current time. For example, a
        // stored count of 2 becomes 3.
        edit.putInt("cpDailyShowNumb", edit.getInt("cpDailyShowNumb", 0) + 1);
        persistentManager.getPersistent(EmptyAppKey.class).putLong("cpDailyShowIntervalTime", System.currentTimeMillis());
      } else if (chainHandler instanceof DialogAction.Hide) {
        Number num = preferences.dailyShowNumb;
        k_2.e(num, "configInfo.dailyShowNumb");
        // On Hide, the log event is sent only while the stored count is below the configured daily
        // number and the title's feature is not enabled.
        if (num.intValue() > PersistentManager.InstanceHolder.INSTANCE.getPersistent(EmptyAppKey.class).getInt("cpDailyShowNumb", 0) && !CommonUtils.isFeatureEnabled(preferences.title)) {
          CommonUtils.sendLogEvent(preferences.title);
        }
      }
      function0.invoke(new i_2<>(value));
    }
    ll.l_2<i_2<? extends DialogAction>, al.m_2> error = this.onResult;
    // A failed result reaches onResult here instead of through the branch above.
    Throwable exception = i_2.a(value);
    if (exception != null) {
      error.invoke(new i_2<>(g0_2.p(exception)));
    }
    return al.m_2.a;
  }

  public DailyShowResultHandler(MaxAdProvider adProvider, Preferences2 preferences2, ResultCallback resultCallback) {
    super(1);
    this.provider = adProvider;
    this.configInfo = preferences2;
    this.onResult = resultCallback;
  }
}
