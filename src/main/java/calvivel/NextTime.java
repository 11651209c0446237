/*
 * Serializable value with one int, mapped by Moshi from the JSON key duration_limit through the
 * @Json name. Equality, hashing and the string form use that int alone.
 */
package calvivel;

import android.support.v4.media.session.b_2;
import com.squareup.moshi.Json;

import java.io.Serializable;

public final class NextTime implements Serializable {

    /**
     * There is no setter, so outside deserialization this keeps the int default of 0.
     */
    @Json(name = "duration_limit")
    private int durationLimit;

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NextTime)) {
            return false;
        }
        return this.durationLimit == ((NextTime) other).durationLimit;
    }

    public final int getDurationLimit() {
        return this.durationLimit;
    }

    public int hashCode() {
        return this.durationLimit;
    }

    public String toString() {
        return b_2.h("NextTime(durationLimit=", this.durationLimit, ")");
    }
}
