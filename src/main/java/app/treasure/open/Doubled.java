/*
 * Effect value holding one int; equality and hash use only that int, so two Doubled with the same
 * number are equal.
 */
package app.treasure.open;

import dialog.MviEffect;

public final class Doubled implements MviEffect {
    public final int doubled;

    public Doubled(int doubled) {
        this.doubled = doubled;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof Doubled) && this.doubled == ((Doubled) obj).doubled;
        }
        return true;
    }

    public final int hashCode() {
        return this.doubled;
    }

    public final String toString() {
        return android.support.v4.media.session.b_2.h("Doubled(doubled=", this.doubled, ")");
    }
}
