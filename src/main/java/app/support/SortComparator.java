package app.support;

import java.util.Comparator;

import helpers.NullChecks;

import app.model.Offer;

import ordering.OrderedGroup;

import ranking.RankedItem;

import scoring.ScoreTable;

import tracks.TrackChooser;

public final class SortComparator implements Comparator {
    public final int kind;

    @Override
    public final int compare(Object o1, Object o2) {
        switch (this.kind) {
            case 0:
                return ItemRegistry.compareItems((Offer) o1, (Offer) o2);
            case 1:
                RankedItem rankedItem = (RankedItem) o1;
                RankedItem rankedItem2 = (RankedItem) o2;
                NullChecks.checkValue(rankedItem2, "");
                return rankedItem.compareWith(rankedItem2);
            case 2:
            default:
                ScoreTable.Entry entry = (ScoreTable.Entry) o1;
                ScoreTable.Entry entry2 = (ScoreTable.Entry) o2;
                return Float.compare(entry.score, entry2.score);
            case 3:
                OrderedGroup.Member member = (OrderedGroup.Member) o1;
                OrderedGroup.Member member2 = (OrderedGroup.Member) o2;
                return Integer.compare(member.item.rank, member2.item.rank);
            case 4:
                return TrackChooser.TrackCandidate.comparePrimary((TrackChooser.TrackCandidate) o1, (TrackChooser.TrackCandidate) o2);
        }
    }

    public SortComparator(int kind) {
        this.kind = kind;
    }
}
