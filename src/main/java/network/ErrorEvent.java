/*
 * An Event fixed at level ERROR whose serialized type is "error"; callers supply only the
 * category.
 */
package network;

import androidx.annotation.NonNull;

public final class ErrorEvent extends Event {

    public ErrorEvent(@NonNull final String category) {
        super(category, Level2.ERROR);
    }

    @NonNull
    @Override
    public final String getType() {
        return "error";
    }
}
