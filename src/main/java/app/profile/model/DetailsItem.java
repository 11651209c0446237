/*
 * Holds an optional profile, record and empty marker plus a position, as a value type with
 * field-wise equality. The mask constructor lets callers leave out arguments: each set bit swaps
 * an argument for its default. The no-arg constructor sets all four bits.
 */
package app.profile.model;

import androidx.annotation.Nullable;

import java.util.Objects;

import state.Empty;

public final class DetailsItem {
    public final DetailsProfile profile;
    public final DetailsRecord record;
    public final Empty empty;
    public final Integer position;

    public DetailsItem() {
        // 15 is bits 1, 2, 4 and 8 together, so every argument is replaced: three nulls and a
        // position of 0.
        this(null, null, null, null, 15);
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public DetailsItem(
            @Nullable DetailsProfile profile,
            @Nullable DetailsRecord record,
            @Nullable Empty empty,
            @Nullable Integer position,
            int mask) {
        // Bit 8 defaults position to 0, not null; with mask 8 and position 5, the field ends up 0.
        Integer position1 = (mask & 8) != 0 ? Integer.valueOf(0) : position;
        DetailsProfile profile1 = (mask & 1) != 0 ? null : profile;
        DetailsRecord record1 = (mask & 2) != 0 ? null : record;
        Empty empty1 = (mask & 4) != 0 ? null : empty;
        this.profile = profile1;
        this.record = record1;
        this.empty = empty1;
        this.position = position1;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DetailsItem)) {
            return false;
        }
        DetailsItem other = (DetailsItem) o;
        if (!Objects.equals(profile, other.profile)) {
            return false;
        }
        if (!Objects.equals(record, other.record)) {
            return false;
        }
        if (!Objects.equals(empty, other.empty)) {
            return false;
        }
        return Objects.equals(position, other.position);
    }

    @Override
    public final int hashCode() {
        // Null fields contribute 0, which matches the null-tolerant Objects.equals checks, so
        // equal items hash alike.
        int result = (profile == null ? 0 : profile.hashCode()) * 31;
        result = (result + (record == null ? 0 : record.hashCode())) * 31;
        result = (result + (empty == null ? 0 : empty.hashCode())) * 31;
        return result + (position != null ? position.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "DetailsItem(profile=" + profile + ", record=" + record + ", empty=" + empty
                + ", position=" + position + ")";
    }
}
