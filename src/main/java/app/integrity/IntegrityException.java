/*
 * Wraps a Play Integrity error code and its cause in an ApiException whose Status carries a
 * formatted message. The constructor builds the message through buildMessage, which looks the code
 * up in two maps, and then stores the cause that getCause returns.
 */
package app.integrity;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Locale;

public final class IntegrityException extends ApiException {

    private final Throwable cause;

    public IntegrityException(int errorCode, Throwable cause) {
        super(new Status(errorCode, buildMessage(errorCode)));
        // A zero code is rejected with IllegalArgumentException.
        if (errorCode == 0) {
            throw new IllegalArgumentException("ErrorCode should not be 0.");
        }
        this.cause = cause;
    }

    private static String buildMessage(int errorCode) {
        HashMap descriptions = v7.a_2.a;
        Integer code = errorCode;
        HashMap anchors;
        String errorLink;
        // A description is added only when both maps hold the code; otherwise the message keeps
        // just the code, e.g. "Integrity API error (7): ." for an unmapped 7.
        if (descriptions.containsKey(code) && (anchors = v7.a_2.b).containsKey(code)) {
            errorLink = androidx.appcompat.widget.l_2.g((String) descriptions.get(code),
                    " (https://developer.android.com/google/play/integrity/reference/com/google/android/play/core/integrity/model/IntegrityErrorCode.html#",
                    (String) anchors.get(code), ")");
        } else {
            errorLink = "";
        }
        // Locale.ROOT keeps the number format the same on every device locale.
        return String.format(Locale.ROOT, "Integrity API error (%d): %s.", errorCode, errorLink);
    }

    @Override
    public final synchronized Throwable getCause() {
        return cause;
    }
}
