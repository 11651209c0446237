/*
 * Holds the immutable outcome of an HTTP call: a status code, optional body text and optional
 * HttpStatusException. HttpResponseCallback reads these fields to choose between the success and
 * error paths, and toString renders them in a Result{...} form.
 */
package app.net2;

import json.JsonBuilder;

import androidx.annotation.Nullable;

public final class HttpResult {
    public final int statusCode;
    @Nullable
    public final String response;
    @Nullable
    public final HttpStatusException errorResponse;

    @Override
    public final String toString() {
        StringBuilder builder = JsonBuilder.builderOf("Result{code=");
        builder.append(this.statusCode);
        builder.append(", response='");
        android.support.v4.media.a_2.p(builder, response, '\'', ", errorResponse=");
        // Appending a null Object writes "null", so the headers part always prints as
        // headers=null.
        return builder.append(this.errorResponse).append(", headers=").append((Object)null).append('}').toString();
    }

    public HttpResult(int statusCode, @Nullable String response, @Nullable HttpStatusException errorResponse) {
        this.statusCode = statusCode;
        this.response = response;
        this.errorResponse = errorResponse;
    }

}
