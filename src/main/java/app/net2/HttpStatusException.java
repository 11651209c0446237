/*
 * Carries an HTTP status code and an optional error body. The two-argument constructor stores the
 * given code and body under the message "Http Error". The message and wrapping constructors set
 * the fixed code -998 and leave errorBody null.
 */
package app.net2;

import json.JsonBuilder;

import androidx.annotation.Nullable;

public final class HttpStatusException
        extends Exception {
    public final int statusCode;
    public String errorBody;

    @Override
    public final String toString() {
        // After the closing brace, a quote and Throwable.toString() are appended, which adds the
        // class name and message.
        return JsonBuilder.builderOf("HttpStatusException{code=").append(this.statusCode).append(", errorBody='").append(this.errorBody).append('\'')
                .append('}').append('\'').append(super.toString()).toString();
    }

    /**
     * Note the argument order: the body comes first, then the status code.
     */
    public HttpStatusException(@Nullable String errorBody, int statusCode) {
        super("Http Error");
        this.statusCode = statusCode;
        this.errorBody = errorBody;
    }

    public HttpStatusException(String mgs) {
        super(mgs);
        this.statusCode = -998;
    }

    public HttpStatusException(Exception ex) {
        super("Exception", ex);
        this.statusCode = -998;
    }
}
