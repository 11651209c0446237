/*
 * Holds the icon, title and description strings that AdViewEvent.AdViewLoaded carries with a
 * native view, as an immutable value compared field by field with null-safe equality.
 */
package app.ads9;

import text.Strings;
import kotlin.jvm.internal.Intrinsics;

public final class FeedAdExtra {


    public final String icon;


    public final String title;

    public final String desc;


    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeedAdExtra)) {
            return false;
        }
        FeedAdExtra feedAdExtra = (FeedAdExtra) obj;
        if (!Intrinsics.areEqual(this.icon, feedAdExtra.icon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, feedAdExtra.title)) {
            return false;
        }
        return Intrinsics.areEqual(this.desc, feedAdExtra.desc);
    }


    /**
     * Calls hashCode on desc and icon directly, so both must be non-null here, even though equals
     * accepts nulls.
     */
    public final int hashCode() {
        return this.desc.hashCode() + androidx.constraintlayout.core.a_2.a(this.title, this.icon.hashCode() * 31, 31);
    }


    public final String toString() {
        String str = this.icon;
        String str2 = this.title;
        String str3 = this.desc;
        StringBuilder sbV = Strings.concat("FeedAdExtra(icon=", str, ", title=", str2, ", desc=");
        return android.support.v4.media.a_2.g(sbV, str3, ")");
    }

    /**
     * Arguments map in order to icon, title and desc.
     */
    public FeedAdExtra(String str, String str2, String str3) {
        this.icon = str;
        this.title = str2;
        this.desc = str3;
    }
}
