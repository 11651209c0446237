/*
 * Holds the outcome of one HTTP call: the status code, the response body on success, and an
 * HttpException otherwise. isSuccess accepts only 200 through 299, so the 701 and 702 codes used
 * for local failures count as failures.
 */
package network;

import androidx.annotation.Nullable;

public final class HttpResult {

    public final int statusCode;
    public final @Nullable String response;
    @Nullable
    public final HttpException errorResponse;

    public HttpResult(final int statusCode,
                      @Nullable final String response,
                      @Nullable final HttpException httpException) {
        this.statusCode = statusCode;
        this.response = response;
        this.errorResponse = httpException;
    }

    @Override
    public String toString() {
        return "Result{" +
                "code=" + statusCode +
                ", response='" + response + '\'' +
                ", errorResponse=" + errorResponse +
                ", headers=" + null +
                '}';
    }

    public boolean isSuccess() {
        return statusCode >= 200 && statusCode < 300;
    }
}
