/*
 * Runs the request first and then inspects the response JSON for two business codes. For code
 * 10004 it hands a BusinessException to SdkHelper.block and returns the response as it is. For
 * code 10005, while someone is logged in, it refreshes the token by blocking on a coroutine under
 * a class-wide lock. If that refresh stored a result, it calls AppUtils.extraHandler and resends a
 * rebuilt copy of the original request. In every other case, including non-JSON bodies, the first
 * response is returned.
 */
package app.http.intercept;

import app.di.AppHelper;
import okhttp3.internal.http.RealInterceptorChain;
import kotlin.collections.MapsKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import com.albevo.music.foundation.http.BusinessException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import analytics.AppUtils;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Interceptor;
import okhttp3.HttpUrl;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import repository.TokenResult;
import app.ui.SdkHelper;
import okio.Buffer;
import okio.BufferedSource;
import user.model.AccountModel;
import okhttp3.internal.Util;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoginExpiredInterceptor implements Interceptor {

  @Override
  public Response intercept(Chain chain) throws IOException {
    RealInterceptorChain realChain = (RealInterceptorChain) chain;
    Response response = realChain.proceed(realChain.request());
    Request request = realChain.request();
    ResponseBody body = response.body();
    if (body != null) {
      BufferedSource source = body.source();
      // Buffers the whole body, then reads a clone, so the source is not consumed and later
      // readers still get the full body.
      source.request(Long.MAX_VALUE);
      Buffer buffer = source.buffer();
      // The body is decoded as UTF-8 whatever its Content-Type says.
      Charset charset = Charset.forName("UTF-8");
      Buffer copy = buffer.clone();
      String resBody = copy.readString(copy.size(), charset);
      JSONObject json = null;
      try {
        json = new JSONObject(resBody);
      } catch (JSONException jsonException) {
        // Not a JSON body: the response is passed on unchanged.
      }
      if (json != null) {
        // optInt yields 0 when "code" is absent or not numeric, so such bodies match neither
        // branch.
        int code = json.optInt("code");
        if (code == 10004) {
          BusinessException exception = new BusinessException(code, "login expired");
          Function1 block = SdkHelper.block;
          if (block == null) {
            Intrinsics.throwUninitializedPropertyAccessException("block");
            throw null;
          }
          ((Boolean) block.invoke(exception)).booleanValue();
          return response;
        } else if (code == 10005) {
          // Only login states 1 and 2 start a refresh; any other non-zero state leaves the result
          // empty and nothing is retried.
          if (AppHelper.getLoginState() != 0) {
            // Refresh the token; the result is stored in refreshTokenResultRef.
            ObjectRef<TokenResult> refreshTokenResultRef = new ObjectRef<>();
            // runBlocking may be interrupted; OkHttp takes that as an interrupted I/O.
            synchronized (LoginExpiredInterceptor.class) {
            try {
            if (AppHelper.getLoginState() == 1) {
              AccountModel accountModel = AppHelper.userInfo;
              String arg = "";
              if ((accountModel != null)) {
                // A null refresh token is sent as an empty string.
                arg = accountModel.refreshToken;
                if ((arg == null)) {
                  arg = "";
                }
              }
              final String refreshToken = arg;
              BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> RefreshTokenSuspendKt.refreshTokenSuspend(refreshTokenResultRef, refreshToken, continuation));
            } else if (AppHelper.getLoginState() == 2) {
              BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> ReuseRefreshTokenSuspendKt.reuseRefreshTokenSuspend(refreshTokenResultRef, continuation));
            }
            } catch (InterruptedException e) {
              throw new java.io.InterruptedIOException(e.toString());
            }
            }
            // With no stored result, the 10005 response is returned as received.
            if ((refreshTokenResultRef.element != null)) {
              Function0 extraHandler = AppUtils.extraHandler;
              if ((extraHandler == null)) {
                Intrinsics.throwUninitializedPropertyAccessException("extraHandler");
                throw null;
              }
              extraHandler.invoke();
              // Send a copy of the original request again.
              Map tags = new LinkedHashMap();
              HttpUrl url = request.url();
              String method = request.method();
              RequestBody bdy = request.body();
              // Tags are copied so the retry carries the same tags without sharing the original
              // map.
              tags = (request.getTags$okhttp().isEmpty()) ? new LinkedHashMap() : MapsKt.toMutableMap(request.getTags$okhttp());
              Headers.Builder headers = request.headers().newBuilder();
              if (url == null) {
                throw new IllegalStateException("url == null".toString());
              }
              Headers headers1 = headers.build();
              byte[] emptyBytes = Util.EMPTY_BYTE_ARRAY;

              Map immutableTags = (tags.isEmpty()) ? MapsKt.emptyMap()
                      : Collections.unmodifiableMap(new LinkedHashMap(tags));
              Intrinsics.checkNotNullExpressionValue(immutableTags, "{\n    Collections.unmodi…(LinkedHashMap(this))\n  }");
              // Closed before retrying so the first response's resources are released before the
              // second proceed.
              response.close();
              // The retry reuses the URL, method, headers and body of the request as this
              // interceptor received it.
              response = realChain.proceed(new Request(url, method, headers1, bdy, immutableTags));
            } 
          } 
        } 
      } 
    } 
    return response;
  }
}
