/*
 * Pairs a Severity with a Diagnostics.Event, comparing severity by identity and the event with
 * null-safe Intrinsics.areEqual.
 */
package app.crash;

import text.Builders;

public final class ReporterParams {

    public final Severity type;

    public final Diagnostics.Event error;

    public ReporterParams(Severity severity, Diagnostics.Event error) {
        this.type = severity;
        this.error = error;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReporterParams)) {
            return false;
        }
        ReporterParams other = (ReporterParams) obj;
        if (this.type != other.type) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.error, other.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Both fields are dereferenced, so neither may be null here; for a type hash t and error
        // hash e the result is e + 31 * t, wrapping on int overflow.
        return this.error.hashCode() +
            (this.type.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = Builders.start("ReporterParams(type=");
        builder.append(this.type);
        builder.append(", error=");
        builder.append(this.error);
        builder.append(')');
        return builder.toString();
    }
}
