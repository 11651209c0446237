/*
 * MVI intent that starts the card screen with the given card item; two Initial intents are equal
 * when their items are equal, and equals compares null safely.
 */
package app.card;

import dialog.MVIIntent;
import kotlin.jvm.internal.Intrinsics;
import reward2.CardItem;

public final class Initial implements MVIIntent {
    public final CardItem cardItem;
    
    public Initial(CardItem cardItem) {
        this.cardItem = cardItem;
    }
    
    public String toString() {
        return "Initial(cardItem=" + this.cardItem + ")";
    }
    
    public int hashCode() {
        return this.cardItem.hashCode();
    }
    
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Initial)) {
            return false;
        } else {
            Initial that = (Initial) other;
            return Intrinsics.areEqual(this.cardItem, that.cardItem);
        }
    }
}
