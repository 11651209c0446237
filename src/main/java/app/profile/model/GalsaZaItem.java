package app.profile.model;

import androidx.annotation.Nullable;

import java.util.Objects;

/**
 * Holds the user's roses balance and the roses task.
 */
public final class GalsaZaItem {
    @Nullable public final GalsaZaBalance balance;
    @Nullable public final GalsaZaTask task;

    public GalsaZaItem() {
        // Mask 3 sets both bits, so both balance and task are null.
        this(null, null, 3);
    }

    public GalsaZaItem(@Nullable GalsaZaBalance balance, @Nullable GalsaZaTask task) {
        this.balance = balance;
        this.task = task;
    }

    // Each set bit in mask replaces the matching argument with null.
    public GalsaZaItem(
            @Nullable GalsaZaBalance balance, @Nullable GalsaZaTask task, int mask) {
        // Bit 1 clears balance and bit 2 clears task; mask 0 keeps both arguments.
        this((mask & 1) != 0 ? null : balance, (mask & 2) != 0 ? null : task);
    }

    // Copies the item; each set bit in mask keeps the item's own value for that argument.
    public static GalsaZaItem copy(GalsaZaItem item, GalsaZaBalance balance, GalsaZaTask task, int mask) {
        // A set bit here works the opposite way to the constructor. Example: mask 2 takes the new
        // balance and keeps item.task. With mask 0, item is never read.
        GalsaZaBalance balance1 = (mask & 1) != 0 ? item.balance : balance;
        GalsaZaTask task1 = (mask & 2) != 0 ? item.task : task;
        return new GalsaZaItem(balance1, task1);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GalsaZaItem)) {
            return false;
        }
        GalsaZaItem other = (GalsaZaItem) o;
        if (!Objects.equals(balance, other.balance)) {
            return false;
        }
        return Objects.equals(task, other.task);
    }

    @Override
    public final int hashCode() {
        int result = (balance == null ? 0 : balance.hashCode()) * 31;
        return result + (task != null ? task.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "GalsaZaItem(balance=" + balance + ", task=" + task + ")";
    }

}
