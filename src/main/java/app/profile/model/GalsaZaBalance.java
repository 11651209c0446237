/*
 * Wraps a single long balance as a value whose equality and hash depend only on that number.
 */
package app.profile.model;

/**
 * Represents the user's current roses balance.
 */
public final class GalsaZaBalance {
    /**
     * The user's current roses balance.
     */
    public final long balance;

    public GalsaZaBalance(long balance) {
        this.balance = balance;
    }

    @Override
    public final String toString() {
        return "GalsaZaBalance(balance=" + balance + ")";
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GalsaZaBalance)) {
            return false;
        }
        GalsaZaBalance other = (GalsaZaBalance) o;
        return balance == other.balance;
    }

    @Override
    public final int hashCode() {
        // Folds the 64-bit balance into 32 bits by XORing its halves, so balances whose halves XOR
        // to the same value share a hash.
        return (int) (balance ^ balance >>> 32);
    }

}
