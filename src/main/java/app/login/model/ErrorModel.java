/*
 * Holds one non-null error message in a serializable model, and equality and hashing depend only
 * on that message.
 */
package app.login.model;

import android.support.v4.media.d_2;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorModel implements Serializable {

    private String error;

    public final String getError() {
        return this.error;
    }

    public ErrorModel(String error) {
        // A null message fails here, so error is never null after construction.
        Intrinsics.checkNotNullParameter(error, "error");

        this.error = error;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof ErrorModel)) {
            return false;
        } else {
            ErrorModel other = (ErrorModel) object;
            return Intrinsics.areEqual(this.error, other.error);
        }
    }

    @Override
    public final int hashCode() {
        // No setter exists and the constructor rejects null, so hashCode cannot hit a null field.
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        return d_2.f("Error(error=", this.error, ")");
    }
}
