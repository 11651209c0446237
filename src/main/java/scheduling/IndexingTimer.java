package scheduling;

import java.util.Timer;

/** A named timer for the periodic view-indexing task (codeless.CodelessManager.timer). */
public final class IndexingTimer extends Timer {
    public IndexingTimer(String name) {
        super(name);
    }
}
