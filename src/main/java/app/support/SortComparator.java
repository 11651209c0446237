/*
 * Comparator for Offers: every kind, including 0, delegates to ItemRegistry.compareItems, ordering
 * by ascending sequence and then newest createdAt first; sortedItems uses it on API 24 and above.
 */
package app.support;

import java.util.Comparator;

import app.model.Offer;


public final class SortComparator implements Comparator {
    public final int kind;

    @Override
    public final int compare(Object o1, Object o2) {
        switch (this.kind) {
            case 0:
            default:
                return ItemRegistry.compareItems((Offer) o1, (Offer) o2);
        }
    }

    public SortComparator(int kind) {
        this.kind = kind;
    }
}
