/*
 * Exposes a ChunkIndex through SeekMap, treating the long argument as a segment index.
 * getSeekPoints gives that segment's byte offset and size, and getTimeUs gives its start time
 * minus startTimeUs: a time of 5000 with a start of 1000 gives 4000. getFloorTimeUs returns the
 * segment count, and an index outside the arrays throws.
 */
package app.seek;

import com.google.android.exoplayer2.extractor.ChunkIndex;
import com.google.android.exoplayer2.source.dash.manifest.RangedUri;

public final class IndexSeekMap implements SeekMap {
    public final ChunkIndex index;
    public final long startTimeUs;

    public IndexSeekMap(ChunkIndex index, long startTimeUs) {
        this.index = index;
        this.startTimeUs = startTimeUs;
    }

    @Override
    public long getDurationUs() {
        return 0;
    }

    @Override
    public RangedUri getSeekPoints(long timeUs) {
        int i = (int) timeUs;
        return new RangedUri(null, index.offsets[i], index.sizes[i]);
    }

    @Override
    public long getFloorTimeUs(long timeUs) {
        return index.length;
    }

    @Override
    public long getTimeUs(long timeUs) {
        return index.timesUs[(int) timeUs] - startTimeUs;
    }
}
