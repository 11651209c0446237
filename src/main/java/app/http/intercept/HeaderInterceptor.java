/*
 * Adds a fixed set of identity headers to every outgoing request and forwards the result down the
 * chain. These cover the platform, app version, device ids, locale, channel, time zone, OS build,
 * the access token for the current login state, and two persisted config values. Each value is
 * read fresh from shared static holders on every call, so changes show up on the next request.
 * Headers are appended with addHeader, which does not replace a header of the same name that the
 * request already has.
 */
package app.http.intercept;

import android.os.Build;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.io.IOException;
import java.util.Locale;
import java.util.TimeZone;

import app.di.AppHelper;
import app.flow.AppContext;
import app.flow.ChannelHolder;
import okhttp3.internal.http.RealInterceptorChain;
import device.DeviceIds;
import okhttp3.Request;
import okhttp3.Interceptor;
import okhttp3.Response;
import kotlin.jvm.internal.Intrinsics;
import app.persist.PersistentManager;
import settings.AppConfig;
import kotlin.text.StringsKt;
import user.model.AccountModel;
import user.model.VisitorModel;

public final class HeaderInterceptor implements Interceptor {

  @Override
  public Response intercept(Chain chain) throws IOException {
    RealInterceptorChain realChain = (RealInterceptorChain) chain;
    Request request = realChain.request();
    Request.Builder builder = request.newBuilder();
    builder.addHeader("platform", "Android");
    String appVersion = AppContext.appVersion;
    // client-v carries appSecret whenever appVersion begins with appId; otherwise it carries the
    // version itself.
    builder.addHeader(
        "client-v",
        String.valueOf(
            StringsKt.startsWith(appVersion, AppContext.appId, false)
                ? AppContext.appSecret
                : appVersion));
    builder.addHeader("app-v", String.valueOf(AppContext.appVersion));
    builder.addHeader("device-id", DeviceIds.getAndroidId());
    String sdDeviceId = SensorsDataAPI.sharedInstance().getDistinctId();
    // A missing distinct id is sent as an empty value rather than skipped.
    builder.addHeader("sa-device-id", sdDeviceId == null ? "" : sdDeviceId);
    String language = Locale.getDefault().toString();
    Intrinsics.checkNotNullExpressionValue(language, "getDefault().toString()");
    builder.addHeader("language", language);
    builder.addHeader("utm-source", ChannelHolder.ChannelReader.readChannel());
    String gaid = DeviceIds.getGaid();
    builder.addHeader("gaid", gaid);
    String timeZoneId = TimeZone.getDefault().getID();
    Intrinsics.checkNotNullExpressionValue(timeZoneId, "getDefault().id");
    builder.addHeader("timezone", timeZoneId);
    String version = Build.VERSION.RELEASE;
    Intrinsics.checkNotNullExpressionValue(version, "RELEASE");
    builder.addHeader("platform-v", version);
    String brand = Build.BRAND;
    Intrinsics.checkNotNullExpressionValue(brand, "BRAND");
    builder.addHeader("platform-brand", brand);
    String model = Build.MODEL;
    Intrinsics.checkNotNullExpressionValue(model, "MODEL");
    builder.addHeader("platform-model", model);
    // State 1 takes the token from the account and state 2 from the cached visitor; for any other
    // state no access-token header is added. String.valueOf turns a missing model or token into
    // the literal text "null".
    if (AppHelper.getLoginState() == 1) {
      String accessToken = null;
      AccountModel account = AppHelper.userInfo;
      if (account != null) accessToken = account.accessToken;
      builder.addHeader("access-token", String.valueOf(accessToken));
    } else if (AppHelper.getLoginState() == 2) {
      String accessToken = null;
      VisitorModel visitor = AppHelper.cachedUserInfo;
      if (visitor != null) accessToken = visitor.accessToken;
      builder.addHeader("access-token", String.valueOf(accessToken));
    }
    // When attributionSource was never stored, the default of 1 is sent.
    builder.addHeader(
        "attribution-source",
        String.valueOf(
            PersistentManager.InstanceHolder.instance.getPersistent(AppConfig.class)
                .getInt("attributionSource", 1)));
    builder.addHeader(
        "bt-login-code",
        String.valueOf(
            PersistentManager.InstanceHolder.instance.getPersistent(AppConfig.class)
                .lastIndex));
    // Only the rebuilt request goes on; the original is left unchanged.
    Response responseData = realChain.proceed(builder.build());
    return responseData;
  }
}
