package app.seek;

import extractor.SampleIndex;

import manifest.SeekPoints;

public final class IndexSeekMap implements SeekMap {
    public final SampleIndex index;
    public final long startTimeUs;

    public IndexSeekMap(SampleIndex index, long startTimeUs) {
        this.index = index;
        this.startTimeUs = startTimeUs;
    }

    @Override
    public long getDurationUs() {
        return 0;
    }

    @Override
    public SeekPoints getSeekPoints(long timeUs) {
        // The argument is a sample index, not a time. An index outside the arrays throws
        // ArrayIndexOutOfBoundsException.
        int i = (int) timeUs;
        return new SeekPoints(null, index.offsets[i], index.sizes[i]);
    }

    @Override
    public long getFloorTimeUs(long timeUs) {
        return index.length;
    }

    @Override
    public long getTimeUs(long timeUs) {
        // Times are shifted so startTimeUs maps to zero. For example, 1500000 with startTimeUs
        // 500000 gives 1000000.
        return index.timesUs[(int) timeUs] - startTimeUs;
    }
}
