/*
 * Effect value announcing the latest CardItem; the constructor rejects null, and equality, hash
 * and text all derive from that one card item.
 */
package app.treasure.open;

import dialog.MviEffect;
import kotlin.jvm.internal.Intrinsics;
import reward2.CardItem;

public final class LatestUpdated implements MviEffect {
    public final CardItem latest;

    public LatestUpdated(CardItem cardItem) {
        Intrinsics.checkNotNullParameter(cardItem, "latest");
        this.latest = cardItem;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof LatestUpdated) && Intrinsics.areEqual(this.latest, ((LatestUpdated) obj).latest);
        }
        return true;
    }

    public final int hashCode() {
        // The constructor check guarantees latest is non-null here.
        return this.latest.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LatestUpdated(latest=");
        sb.append(this.latest);
        sb.append(')');
        return sb.toString();
    }
}
