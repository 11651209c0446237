/*
 * Immutable entry for one tool in a tool center list: a title, an icon string, a link string and
 * an isNew flag. The constructor rejects null for the three strings, and equals, hashCode and
 * toString all cover the same four fields.
 */
package app.profile.model2;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ToolCenterData {

    @NotNull
    public final String title;

    @NotNull
    public final String icon;

    @NotNull
    public final String link;

    public final boolean isNew;

    public ToolCenterData(@NotNull String title, @NotNull String icon, @NotNull String link, boolean isNew) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(link, "link");
        this.title = title;
        this.icon = icon;
        this.link = link;
        this.isNew = isNew;
    }

    @Override
    public final int hashCode() {
        int result = this.title.hashCode() * 31;
        result = (result + this.icon.hashCode()) * 31;
        result = (result + this.link.hashCode()) * 31;
        // isNew adds 1 or 0 as the last term, so two entries that differ only in that flag have
        // hashes one apart.
        return result + (this.isNew ? 1 : 0);
    }

    @NotNull
    public String toString() {
        return "ToolCenterData(title=" + this.title + ", icon=" + this.icon + ", link=" + this.link + ", isNew=" + this.isNew + ')';
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ToolCenterData)) {
            return false;
        }
        ToolCenterData other = (ToolCenterData) o;
        // Strings are compared by value through Intrinsics.areEqual, then the flag.
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.icon, other.icon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.link, other.link)) {
            return false;
        }
        return this.isNew == other.isNew;
    }
}
