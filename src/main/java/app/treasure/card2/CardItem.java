/*
 * Card model with an id, a fixed index, mutable doubled and coin amounts, and a mutable state. The
 * state is one of five kinds: empty, claimed with a doubled flag, countdown in seconds, locked
 * with a rest time, or ready with a rest time. Equality and hashing use all five fields, including
 * the current state. The singleton empty state compares by identity, and every other state
 * compares only by its own single field and exact class.
 */
package app.treasure.card2;

import kotlin.jvm.internal.Intrinsics;

public final class CardItem {
    public final String id;

    /**
     * Only id is checked for null. Index is fixed after construction, while the amounts and state
     * stay assignable.
     */
    public CardItem(final String id, final int index, final int doubledAmount, final int coinAmount,
                    final CardState state) {
        super();
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.index = index;
        this.doubledAmount = doubledAmount;
        this.coinAmount = coinAmount;
        this.state = state;
    }

    @Override()
    public final int hashCode() {
        // The three ints are mixed in directly. Because doubledAmount, coinAmount and state can
        // change, a card used as a hash key or set element and then modified may no longer be
        // found under its new hash.
        return ((((this.id.hashCode() * 31 + this.index) * 31 + this.doubledAmount) * 31 + this.coinAmount) * 31 + this.state.hashCode());
    }

    @Override()
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof CardItem)) return false;
        final CardItem other = ((CardItem) o);
        if (!Intrinsics.areEqual(this.id, other.id)) return false;
        if (this.index != other.index) return false;
        if (this.doubledAmount != other.doubledAmount) return false;
        if (this.coinAmount != other.coinAmount) return false;
        if (!Intrinsics.areEqual(this.state, other.state)) return false;
        return true;
    }

    @Override()
    public final String toString() {
        return "CardItem(id=" + this.id + ", index=" + this.index + ", doubledAmount=" + this.doubledAmount + ", coinAmount=" + this.coinAmount + ", state=" + this.state + ")";
    }

    // Not meant to be called
    public CardItem() {
        // Throws a NullPointerException on every call, so a card can only be built with all its
        // arguments.
        throw null;
    }
    public final int index;
    public int doubledAmount;
    public int coinAmount;
    public CardState state;

    /**
     * Card states; each implementation below is a final class nested in this interface.
     */
    public interface CardState {
        final class CardEmptyState implements CardState {
            /**
             * Single shared instance. With no equals override, it is equal only to itself.
             */
            public static final CardState.CardEmptyState INSTANCE;
            private CardEmptyState() {
            }

            static {
                CardState.CardEmptyState emptyState = new CardState.CardEmptyState();
                INSTANCE = emptyState;
            }
        }
        final class CardClaimedState implements CardState {
            /**
             * The only mutable field among the states. Since equals and hashCode read it, flipping
             * it changes how the state compares and hashes.
             */
            public boolean doubled;

            // The argument is ignored; doubled starts as false
            public CardClaimedState(int mask) {
            }

            public CardClaimedState() {
                this(0);
            }

            @Override()
            public final int hashCode() {
                // Yields 1 when doubled and 0 otherwise; the extra branch can only set 1 again.
                int hash = this.doubled ? 1 : 0;
                if (hash != 0) {
                    hash = 1;
                }

                return hash;
            }

            @Override()
            public final String toString() {
                // Prints as Got(...) rather than the class name.
                return "Got(doubled=" + this.doubled + ")";
            }

            @Override
            public final boolean equals(Object o) {
                // The same instance is equal to itself. Otherwise, only another claimed state with
                // the same doubled flag is equal. Example: two freshly built claimed states are
                // equal, since both have doubled false.
                if (this != o) {
                    if (o instanceof CardState.CardClaimedState) {
                        CardState.CardClaimedState other = (CardState.CardClaimedState) o;
                        if (this.doubled == other.doubled) {
                            return true;
                        }

                        return false;
                    }

                    return false;
                } else {
                    return true;
                }
            }

        }
        /**
         * Card waiting out a countdown of seconds (shown as mm:ss on its button), compared by
         * seconds only.
         */
        final class CardCountdownState implements CardState {
            public final int seconds;

            public CardCountdownState(int seconds) {
                this.seconds = seconds;
            }

            @Override
            public final int hashCode() {
                return Integer.valueOf(this.seconds).hashCode();
            }

            @Override
            public final String toString() {
                return "Countdown(seconds=" + this.seconds + ")";
            }

            @Override
            public final boolean equals(Object o) {
                // Combines the identity and value checks in one expression. Any other state type
                // is unequal, even when it holds the same number.
                return this == o || (o instanceof CardState.CardCountdownState && this.seconds == ((CardState.CardCountdownState) o).seconds);
            }
        }
        final class CardLockedState implements CardState {
            /**
             * The rest time carried by a locked card. Equality and hashing use only this value, so
             * two locked states with equal rest times are interchangeable.
             */
            public final int restTime;

            public CardLockedState(int restTime) {
                this.restTime = restTime;
            }

            @Override()
            public final int hashCode() {
                return Integer.valueOf(this.restTime).hashCode();
            }

            @Override()
            public final String toString() {
                return "Locked(restTime=" + this.restTime + ")";
            }

            @Override
            public final boolean equals(Object o) {
                if (this != o) {
                    if (o instanceof CardState.CardLockedState) {
                        CardState.CardLockedState other = (CardState.CardLockedState) o;
                        if (this.restTime == other.restTime) {
                            return true;
                        }

                        return false;
                    }

                    return false;
                } else {
                    return true;
                }
            }

        }
        final class CardReadyState implements CardState {
            /**
             * Same shape as the locked state, but a ready state never equals a locked one with the
             * same rest time, because equals checks the exact class. Printing likewise tells them
             * apart as Ready(...) versus Locked(...).
             */
            public final int restTime;

            public CardReadyState(int restTime) {
                this.restTime = restTime;
            }

            @Override()
            public final int hashCode() {
                return Integer.valueOf(this.restTime).hashCode();
            }

            @Override()
            public final String toString() {
                return "Ready(restTime=" + this.restTime + ")";
            }

            @Override
            public final boolean equals(Object o) {
                if (this != o) {
                    if (o instanceof CardState.CardReadyState) {
                        CardState.CardReadyState other = (CardState.CardReadyState) o;
                        if (this.restTime == other.restTime) {
                            return true;
                        }

                        return false;
                    }

                    return false;
                } else {
                    return true;
                }
            }

        }
    }
}
