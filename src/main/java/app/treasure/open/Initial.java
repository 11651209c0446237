/*
 * Intent value that starts the flow with a CardItem and an AdRequester. equals compares both
 * fields. hashCode calls hashCode on both, so both must be non-null before hashing.
 */
package app.treasure.open;

import app.ads9.AdRequester;
import dialog.MVIIntent;
import kotlin.jvm.internal.Intrinsics;
import reward2.CardItem;

public final class Initial implements MVIIntent {
    public final CardItem cardItem;
    public final AdRequester btAd;

    public Initial(CardItem cardItem, AdRequester bTAd) {
        this.cardItem = cardItem;
        this.btAd = bTAd;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof Initial)) {
                return false;
            }
            Initial initial = (Initial) obj;
            if (!Intrinsics.areEqual(this.cardItem, initial.cardItem) || !Intrinsics.areEqual(this.btAd, initial.btAd)) {
                return false;
            }
            return true;
        }
        return true;
    }

    public final int hashCode() {
        // Combines as cardItem hash times 31 plus btAd hash; for example, hashes 2 and 5 give 2 *
        // 31 + 5 = 67.
        int hashCode = this.cardItem.hashCode() * 31;
        return this.btAd.hashCode() + hashCode;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Initial(cardItem=");
        sb.append(this.cardItem);
        sb.append(", btAd=");
        sb.append(this.btAd);
        sb.append(')');
        return sb.toString();
    }
}
