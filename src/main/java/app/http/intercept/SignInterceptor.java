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
import chain.RealChain;
import http.FormBody;
import http.Headers;
import http.HttpRequest;
import http.Interceptor;
import http.MediaType;
import http.Payload;
import http.RequestBody;
import http.ResponseData;
import kotlin.jvm.internal.Intrinsics;
import stream.Buffer;
import app.support.MixedComparator;
import kotlin.text.StringsKt;

/**
 * Signs POST requests. Form bodies get t and s fields, and JSON bodies get s and t headers. Other
 * methods and content types pass through untouched.
 */
public final class SignInterceptor implements Interceptor {

  /**
   * Params are keyed by name, so with duplicate names only the last value is signed, although the
   * body keeps all of them.
   */
  public static HttpRequest buildSignedRequest(HttpRequest req, FormBody oldBody) {
    int i;
    FormBody.Builder body = new FormBody.Builder(0);
    Map<String, String> params = new HashMap<>();
    if (oldBody != null) {
      int size = oldBody.encodedNames.size();
      for (i = 0; i < size; i++) {
        params.put(
            Payload.Companion.canonicalize(oldBody.encodedNames.get(i), 0, 0, true, 3),
            oldBody.encodedValue(i));
        body.add(
            Payload.Companion.canonicalize(oldBody.encodedNames.get(i), 0, 0, true, 3),
            oldBody.encodedValue(i));
      }
    }
    // The timestamp is in milliseconds. An incoming "t" is replaced in the signed map, but both
    // values stay in the body.
    String timestamp = String.valueOf(System.currentTimeMillis());
    params.put("t", timestamp);
    body.add("t", timestamp);

    // The signature covers all parameters, sorted and joined as key=value pairs with '&'.
    List<Map.Entry<String, String>> entries = new ArrayList<>(params.entrySet());
    // The sort order fixes the signed string, so changing the comparator changes every signature.
    Collections.sort(entries, new MixedComparator(6));
    StringBuilder stringBuilder = new StringBuilder();
    for (Map.Entry<String, String> entry : entries) {
      stringBuilder.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
    }
    // Params always hold "t", so there is at least one trailing '&' to drop, e.g. "a=1&t=5&"
    // becomes "a=1&t=5".
    stringBuilder.deleteCharAt(stringBuilder.length() - 1);

    Context appContext = AppContext.appContext;
    if (appContext == null) {
      Intrinsics.throwUninitializedPropertyAccessException("appContext");
      throw null;
    }
    String requestSign = Signs.INSTANCE.getRequestSign(appContext, stringBuilder.toString());
    // "s" is added after signing and is not part of the signed text.
    body.add("s", requestSign);

    HttpRequest.HttpRequestBuilder requestBuilder = new HttpRequest.HttpRequestBuilder(req);
    // The rebuilt request is always a POST carrying the new form body.
    requestBuilder.method("POST", new FormBody(body.encodedNames, body.encodedValues));
    return requestBuilder.build();
  }

  @Override
  public ResponseData intercept(Chain chain) throws IOException {
    RealChain realChain = (RealChain) chain;
    HttpRequest request = realChain.request;
    if (!Intrinsics.areEqual(request.method, "POST")) {
      return realChain.proceed(request);
    }
    RequestBody body = request.body;
    if (body == null) {
      // With no body, the request is sent as a form holding only t and s.
      return realChain.proceed(buildSignedRequest(request, null));
    }
    MediaType mediaType = body.contentType();
    if (mediaType == null) {
      return realChain.proceed(buildSignedRequest(request, null));
    }
    if (StringsKt.contains(mediaType.value, "application/json", false)) {
      Buffer buffer = new Buffer();
      body.writeTo(buffer);
      String rawBody = buffer.readUtf8();
      Context appContext = AppContext.appContext;
      if (appContext == null) {
        Intrinsics.throwUninitializedPropertyAccessException("appContext");
        throw null;
      }
      String requestSign = Signs.INSTANCE.getRequestSign(appContext, rawBody);
      Headers oldHeaders = request.headers;
      Headers.Builder headersBuilder = new Headers.Builder();
      headersBuilder.addAll(oldHeaders);
      headersBuilder.add("s", requestSign);
      // Here the timestamp is taken after signing and is not covered by the signature, unlike the
      // form path.
      headersBuilder.add("t", String.valueOf(System.currentTimeMillis()));
      HttpRequest.HttpRequestBuilder requestBuilder = new HttpRequest.HttpRequestBuilder(request);
      // The body is rebuilt from rawBody with a plain "application/json" type, so parameters of
      // the original type are dropped.
      requestBuilder.method(
          "POST",
          RequestBody.Companion.create(
              rawBody,
              MediaType.Companion.get("application/json")));
      requestBuilder.headers(headersBuilder.build());
      return realChain.proceed(requestBuilder.build());
    } else {
      if (StringsKt.contains(mediaType.value, "application/x-www-form-urlencoded", false)) {
        // This assumes url-encoded bodies are FormBody instances; any other class throws
        // ClassCastException.
        return realChain.proceed(buildSignedRequest(request, (FormBody) body));
      }
      return realChain.proceed(request);
    }
  }
}
