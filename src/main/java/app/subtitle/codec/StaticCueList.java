/*
 * Subtitle with one event at time 0. getCues returns the whole cue list for any time at or after
 * 0, and an empty list before it.
 */
package app.subtitle.codec;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;

import java.util.Collections;
import java.util.List;

import com.google.android.exoplayer2.util.Assertions;

public final class StaticCueList implements Subtitle {

    public final List<Cue> cues;

    public StaticCueList(final List<Cue> cues) {
        this.cues = cues;
    }

    @Override
    public final int getNextEventTimeIndex(long j) {
        // Index 0 for times before 0, otherwise -1, since no event lies after j.
        return j < 0L ? 0 : -1;
    }

    @Override
    public final int getEventTimeCount() {
        return 1;
    }

    @Override
    public final long getEventTime(int i) {
        // Only index 0 exists, because the event count is 1.
        Assertions.checkArgument(i == 0);
        return 0L;
    }

    @Override
    public final List<Cue> getCues(long j) {
        return j >= 0L ? cues : Collections.emptyList();
    }
}
