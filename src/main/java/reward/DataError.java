/*
 * Effect carrying a load failure; equality compares the throwable, hashCode needs it non-null, and
 * toString includes the throwable's own string form.
 */
package reward;

import dialog.MviEffect;

import java.util.Objects;

public final class DataError implements MviEffect {
    public final Throwable throwable;

    public DataError(Throwable throwable) {
        this.throwable = throwable;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DataError)) {
            return false;
        }
        return Objects.equals(this.throwable, ((DataError) obj).throwable);
    }

    public int hashCode() {
        return this.throwable.hashCode();
    }

    public String toString() {
        return "DataError(throwable=" + this.throwable + ")";
    }
}
