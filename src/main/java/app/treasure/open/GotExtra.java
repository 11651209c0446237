/*
 * Effect value holding the extra coin count; equality compares the int and hashCode returns it
 * directly.
 */
package app.treasure.open;

import dialog.MviEffect;

public final class GotExtra implements MviEffect {
    public final int extra;

    public GotExtra(int extra) {
        this.extra = extra;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof GotExtra) && this.extra == ((GotExtra) obj).extra;
        }
        return true;
    }

    public final int hashCode() {
        return this.extra;
    }

    public final String toString() {
        return android.support.v4.media.session.b_2.h("GotExtra(extra=", this.extra, ")");
    }
}
