/*
 * Comparator that switches on the kind given to its constructor. Kind 0 orders Offer objects
 * through ItemRegistry.compareItems. Every other kind treats both arguments as Map.Entry values
 * and orders them by their String keys in natural order.
 */
package app.support;

import com.google.common.collect.ComparisonChain;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import app.model.Offer;

public final class MixedComparator implements Comparator {
    public final int kind;

    @Override
    public final int compare(Object objA, Object objB) {
        switch (this.kind) {
            case 0:
                return ItemRegistry.compareItems((Offer) objA, (Offer) objB);
            default:
                Map.Entry entry = (Map.Entry) objA;
                Map.Entry entry2 = (Map.Entry) objB;
                // Both entries must be non-null; these checks throw before any key is read. A null
                // key would still fail in compareTo.
                Intrinsics.checkNotNullParameter(entry, "<name for destructuring parameter 0>");
                Intrinsics.checkNotNullParameter(entry2, "<name for destructuring parameter 1>");
                return ((String) entry.getKey()).compareTo((String) entry2.getKey());
        }
    }

    public MixedComparator(int kind) {
        this.kind = kind;
    }
}
