/*
 * Immutable MVI state holding the card item being shown, which may be null; equality and hashing
 * follow the item.
 */
package app.card;

import dialog.MviState;
import kotlin.jvm.internal.Intrinsics;
import reward2.CardItem;

public final class CardState implements MviState {
    public final CardItem cardItem;
    
    public CardState(CardItem cardItem) {
        this.cardItem = cardItem;
    }
    
    public String toString() {
        return "State(cardItem=" + this.cardItem + ")";
    }
    
    public int hashCode() {
        CardItem item = this.cardItem;
        // A null item hashes to 0, matching the null-safe equals, so two empty states are equal
        // and have equal hashes.
        return item == null ? 0 : item.hashCode();
    }
    
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CardState)) {
            return false;
        } else {
            CardState that = (CardState) other;
            return Intrinsics.areEqual(this.cardItem, that.cardItem);
        }
    }
    
    public CardState() {
        this(null);
    }
}
