/*
 * Turns a nullable error code and message into a BusinessException, substituting defaults for
 * whichever part is missing.
 */
package app.publish.error;

import com.albevo.music.foundation.http.BusinessException;

public final class CodedError implements ThrowableSupplier {
    public final Integer errorCode;
    public final String message;

    public CodedError(Integer errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    @Override
    public final Throwable toThrowable() {
        Integer num = this.errorCode;
        // A missing code becomes -1 and a missing message becomes "unknown error", so the
        // exception never receives null.
        int code = num != null ? num.intValue() : -1;
        String str = this.message;
        if (str == null) {
            str = "unknown error";
        }
        return new BusinessException(code, str);
    }
}
