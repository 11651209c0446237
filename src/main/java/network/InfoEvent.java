package network;

import androidx.annotation.NonNull;

/** An Event fixed at INFO level whose type serializes as info. */
public final class InfoEvent extends Event {
    public InfoEvent(@NonNull final String category) {
        super(category, Level2.INFO);
    }

    @NonNull
    @Override
    public final String getType() {
        return "info";
    }
}
