/*
 * An Event fixed at level INFO whose serialized type is "debug"; callers choose only the category.
 */
package network;

import androidx.annotation.NonNull;

public final class DebugEvent extends Event {

    public DebugEvent(@NonNull final String category) {
        super(category, Level2.INFO);
    }

    @NonNull
    @Override
    public final String getType() {
        return "debug";
    }
}
