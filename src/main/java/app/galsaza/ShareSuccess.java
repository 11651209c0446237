/*
 * An intent reporting a completed share, identified only by the int shareApp. Equality and the
 * hash use that int.
 */
package app.galsaza;

import dialog.MVIIntent;

public final class ShareSuccess implements MVIIntent {
    public final int shareApp;

    public final String toString() {
        // This delegates string building to a helper, which receives the prefix, the value and the
        // closing parenthesis.
        return android.support.v4.media.session.b_2.h("ShareSuccess(shareApp=", shareApp, ")");
    }

    public ShareSuccess(int shareApp) {
        this.shareApp = shareApp;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShareSuccess)) {
            return false;
        }
        if (this.shareApp != ((ShareSuccess) obj).shareApp) {
            return false;
        }
        return true;
    }

    /**
     * The int itself serves as the hash, so equal values always hash alike.
     */
    public final int hashCode() {
        return this.shareApp;
    }
}
