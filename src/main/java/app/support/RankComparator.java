/*
 * Kind-switched comparator like its siblings. Kind 0 orders Offers via compareItems and kind 1
 * Integers via a helper. Kind 2 orders VideoFormats with higher levels first, and kind 3 orders
 * lists by their largest ScoredCandidate. Any other kind orders TrackCandidates by their secondary
 * comparison.
 */
package app.support;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.model.Offer;

import tracks.TrackChooser;

import video.VideoFormat;

public final class RankComparator implements Comparator {
    public final int kind;

    @Override
    public final int compare(Object obj, Object obj_2) {
        switch (this.kind) {
            case 0:
                return ItemRegistry.compareItems((Offer) obj, (Offer) obj_2);
            case 1:
                return com.applovin.exoplayer2.j.c_2.c((Integer) obj, (Integer) obj_2);
            case 2:
                // Subtracting the first level from the second reverses the order: levels 2 and 5
                // give 3, so the level-5 format sorts first.
                return ((VideoFormat) obj_2).level - ((VideoFormat) obj).level;
            case 3:
                List list = (List) obj;
                List list_2 = (List) obj_2;
                // Collections.max throws on an empty list, so every list compared here must hold
                // at least one candidate.
                return ((TrackChooser.ScoredCandidate) Collections.max(list)).compareTo((TrackChooser.ScoredCandidate) Collections.max(list_2));
            default:
                return TrackChooser.TrackCandidate.compareSecondary((TrackChooser.TrackCandidate) obj, (TrackChooser.TrackCandidate) obj_2);
        }
    }

    public RankComparator(int kind) {
        this.kind = kind;
    }
}
