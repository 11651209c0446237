package app.flow;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

public final class AppContext {

  @SuppressLint("StaticFieldLeak")
  public static Context appContext;

  public static Application application;
  public static String appVersion;
  public static String appId;
  public static String appSecret;

  @NonNull
  public static Context getAppContext() {
    Context context = appContext;
    // Must not be called before appContext is set; if Intrinsics.throwUninitializedPropertyAccessException returns, throw null still ends with a
    // NullPointerException.
    if (context == null) {
      Intrinsics.throwUninitializedPropertyAccessException("appContext");
      throw null;
    }
    return context;
  }
}
