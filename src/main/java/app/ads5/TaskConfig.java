/*
 * Holds attempt counters plus a ConfigItem and an AdItem. The copy constructor copies the fields
 * shallowly, so both instances share the referenced items.
 */
package app.ads5;

import model.AdItem;
import app.remote.ConfigItem;

public final class TaskConfig {
    public int attempts;
    public ConfigItem listener;
    public int maxAttempts;
    public AdItem reporter;

    public TaskConfig() {
        this.attempts = 0;
        this.maxAttempts = 0;
    }

    public TaskConfig(TaskConfig other) {
        this.attempts = other.attempts;
        this.listener = other.listener;
        this.maxAttempts = other.maxAttempts;
        this.reporter = other.reporter;
    }
}
