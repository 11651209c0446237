/*
 * Comparator whose behavior is chosen by the kind passed to the constructor, each kind expecting
 * its own argument type. Kind 0 takes Offers through compareItems, kind 1 Integers through a
 * helper, kind 2 Records by nullable sortValue, kind 3 OrderedEntries by position, and any other
 * kind TrackCandidates through their primary comparison. Objects of the wrong type for the kind
 * fail with ClassCastException.
 */
package app.support;

import java.util.Comparator;

import helpers.NullChecks;

import app.model.Offer;

import ordering.OrderedEntry;

import records.Record;

import tracks.TrackChooser;

public final class OrderComparator implements Comparator {
    public final int kind;

    @Override
    public final int compare(Object obj, Object obj_2) {
        switch (this.kind) {
            case 0:
                return ItemRegistry.compareItems((Offer) obj, (Offer) obj_2);
            case 1:
                return com.applovin.exoplayer2.j.c_2.d((Integer) obj, (Integer) obj_2);
            case 2:
                Record record = (Record) obj;
                Record record2 = (Record) obj_2;
                // Only the right-hand record goes through this check.
                NullChecks.checkValue(record2, "");
                // Descending by value; a missing value on the left sorts first, on the right last
                int result = 1;
                if (record.sortValue != null) {
                    long value = record.sortValue;
                    Long otherValue = record2.sortValue;
                    if (otherValue == null) {
                        return result;
                    }
                    long otherLongValue = otherValue;
                    if (otherLongValue >= value) {
                        if (otherLongValue == value) {
                            result = 0;
                        }
                        return result;
                    }
                }
                return record.sortValue == null && record2.sortValue == null ? 0 : -1;
            case 3:
                // Ascending by position.
                return Long.compare(((OrderedEntry) obj).position, ((OrderedEntry) obj_2).position);
            default:
                return TrackChooser.TrackCandidate.comparePrimary((TrackChooser.TrackCandidate) obj, (TrackChooser.TrackCandidate) obj_2);
        }
    }

    public OrderComparator(int kind) {
        this.kind = kind;
    }
}
