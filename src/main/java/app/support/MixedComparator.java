package app.support;

import com.applovin.exoplayer2.v_2;
import com.google.common.collect.ComparisonChain;

import comparison.SwitchComparator;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import helpers.NullChecks;

import app.model.Offer;

import tracks.TrackChooser;

import weights.WeightTable;

public final class MixedComparator implements Comparator {
    public final int kind;

    @Override
    public final int compare(Object objA, Object objB) {
        switch (this.kind) {
            case 0:
                return ItemRegistry.compareItems((Offer) objA, (Offer) objB);
            case 1:
                return com.applovin.exoplayer2.g.f.c_2.a_2.b(
                        (com.applovin.exoplayer2.g.f.c_2.a_2) objA,
                        (com.applovin.exoplayer2.g.f.c_2.a_2) objB);
            case 2:
                return com.applovin.exoplayer2.j.b_2.a((v_2) objA, (v_2) objB);
            case 3:
                return Integer.compare(((WeightTable.Row) objB).weight, ((WeightTable.Row) objA).weight);
            case 4:
                List list = (List) objA;
                List list2 = (List) objB;
                TrackChooser.TrackCandidate trackCandidate = (TrackChooser.TrackCandidate) Collections.max(list, new SortComparator(4));
                TrackChooser.TrackCandidate trackCandidate2 = (TrackChooser.TrackCandidate) Collections.max(list2, new MixedComparator(5));
                return ComparisonChain.start().compare(trackCandidate, trackCandidate2, new OrderComparator(4)).compare(list.size(), list2.size()).compare((TrackChooser.TrackCandidate) Collections.max(list, new RankComparator(4)), Collections.max(list2, TrackChooser.TrackCandidate::compareSecondary), new SwitchComparator(2)).result();
            case 5:
                return TrackChooser.TrackCandidate.comparePrimary((TrackChooser.TrackCandidate) objA, (TrackChooser.TrackCandidate) objB);
            default:
                Map.Entry entry = (Map.Entry) objA;
                Map.Entry entry2 = (Map.Entry) objB;
                NullChecks.checkParameter(entry, "<name for destructuring parameter 0>");
                NullChecks.checkParameter(entry2, "<name for destructuring parameter 1>");
                return ((String) entry.getKey()).compareTo((String) entry2.getKey());
        }
    }

    public MixedComparator(int kind) {
        this.kind = kind;
    }
}
