/*
 * A value type that pairs an exception type with its message and builds equality, hashing and text
 * from both fields.
 */
package app.crash;

import s3.AppUtils;
import app.params.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ExceptionEntry {

    public final String type;
    public final String message;

    public ExceptionEntry(String str, String str2) {
        this.type = str;
        this.message = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExceptionEntry)) {
            return false;
        }
        ExceptionEntry exceptionEntry = (ExceptionEntry) obj;
        // Intrinsics.areEqual compares null-safely, so two entries whose fields are both null
        // still compare equal.
        if (!Intrinsics.areEqual(this.type, exceptionEntry.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, exceptionEntry.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the type's hash plus the message's hash, so both fields must be
        // non-null here even though equals accepts nulls.
        int result = this.type.hashCode() * 31;
        return this.message.hashCode() + result;
    }

    @Override
    public final String toString() {
        // The text starts with the ExceptionEntryValue( prefix and both fields, and the ')'
        // character is handed to AppUtils.appendChar to close it.
        return AppUtils.appendChar(text.Builders.start("ExceptionEntryValue(type=").append(this.type).append(", message="), this.message, ')');
    }
}
