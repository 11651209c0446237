/*
 * Signs POST requests before forwarding them. Form bodies, empty bodies and missing bodies are
 * rebuilt with a timestamp field "t" and a signature field "s" over the sorted parameters. JSON
 * bodies are signed over their raw text, and the signature goes in an "s" header with a "t" header
 * beside it. Every other method or content type passes through unchanged. Signatures come from
 * Signs.getRequestSign, which needs AppContext.appContext to be set first; without it the request
 * fails with an uninitialized-property error.
 */
package app.http.intercept;

import android.content.Context;

import com.sydavo.sign.Signs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.flow.AppContext;
import okhttp3.internal.http.RealInterceptorChain;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.HttpUrl;
import okhttp3.RequestBody;
import okhttp3.Response;
import kotlin.jvm.internal.Intrinsics;
import okio.Buffer;
import app.support.MixedComparator;
import kotlin.text.StringsKt;

public final class SignInterceptor implements Interceptor {

  /**
   * Rebuilds the request as a POST form holding the old fields plus "t" and "s"; a null oldBody
   * yields a form with only those two fields.
   */
  public static Request buildSignedRequest(Request req, FormBody oldBody) {
    int i;
    FormBody.Builder body = new FormBody.Builder();
    // A repeated field name keeps only its last value here, while the body below keeps every
    // occurrence.
    Map<String, String> params = new HashMap<>();
    if (oldBody != null) {
      int size = oldBody.size();
      for (i = 0; i < size; i++) {
        // Encoded values are used, so the signature covers the text as sent on the wire.
        params.put(
            oldBody.name(i),
            oldBody.encodedValue(i));
        body.addEncoded(
            oldBody.name(i),
            oldBody.encodedValue(i));
      }
    }
    String timestamp = String.valueOf(System.currentTimeMillis());
    params.put("t", timestamp);
    body.add("t", timestamp);

    // The signature covers all parameters, sorted and joined as key=value pairs with '&'.
    List<Map.Entry<String, String>> entries = new ArrayList<>(params.entrySet());
    // The sort order decides the signed text, so it has to match whatever checks the signature.
    Collections.sort(entries, new MixedComparator(6));
    StringBuilder stringBuilder = new StringBuilder();
    for (Map.Entry<String, String> entry : entries) {
      stringBuilder.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
    }
    // Drops the trailing '&'; params always holds at least "t", so the builder is never empty
    // here. For example, "a=1&t=5&" becomes "a=1&t=5".
    stringBuilder.deleteCharAt(stringBuilder.length() - 1);

    Context appContext = AppContext.appContext;
    if (appContext == null) {
      Intrinsics.throwUninitializedPropertyAccessException("appContext");
      throw null;
    }
    String requestSign = Signs.INSTANCE.getRequestSign(appContext, stringBuilder.toString());
    body.add("s", requestSign);

    Request.Builder requestBuilder = req.newBuilder();
    requestBuilder.method("POST", body.build());
    return requestBuilder.build();
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    RealInterceptorChain realChain = (RealInterceptorChain) chain;
    Request request = realChain.request();
    // Only POST is signed; every other method goes on untouched.
    if (!Intrinsics.areEqual(request.method(), "POST")) {
      return realChain.proceed(request);
    }
    RequestBody body = request.body();
    if (body == null) {
      return realChain.proceed(buildSignedRequest(request, null));
    }
    MediaType mediaType = body.contentType();
    // A body without a content type is signed only when its length is 0; otherwise it is sent
    // unsigned.
    if (mediaType == null) {
      // An empty body (a POST without parameters) is signed like no body; other data passes through.
      if (body.contentLength() == 0) {
        return realChain.proceed(buildSignedRequest(request, null));
      }
      return realChain.proceed(request);
    }
    // The body is written out once to be signed and then recreated from the same text, with the
    // content type reset to plain application/json.
    if (StringsKt.contains(mediaType.toString(), "application/json", false)) {
      Buffer buffer = new Buffer();
      body.writeTo(buffer);
      String rawBody = buffer.readUtf8();
      Context appContext = AppContext.appContext;
      if (appContext == null) {
        Intrinsics.throwUninitializedPropertyAccessException("appContext");
        throw null;
      }
      String requestSign = Signs.INSTANCE.getRequestSign(appContext, rawBody);
      Headers oldHeaders = request.headers();
      Headers.Builder headersBuilder = new Headers.Builder();
      headersBuilder.addAll(oldHeaders);
      headersBuilder.add("s", requestSign);
      // The "t" header is taken after signing and is not part of the signed text.
      headersBuilder.add("t", String.valueOf(System.currentTimeMillis()));
      Request.Builder requestBuilder = request.newBuilder();
      requestBuilder.method(
          "POST",
          RequestBody.Companion.create(
              rawBody,
              MediaType.Companion.get("application/json")));
      requestBuilder.headers(headersBuilder.build());
      return realChain.proceed(requestBuilder.build());
    } else {
      if (StringsKt.contains(mediaType.toString(), "application/x-www-form-urlencoded", false)) {
        // The cast requires form-urlencoded bodies to be FormBody instances; any other body class
        // with this type throws here.
        return realChain.proceed(buildSignedRequest(request, (FormBody) body));
      }
      return realChain.proceed(request);
    }
  }
}
