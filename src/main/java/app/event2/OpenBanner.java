/*
 * Open-banner event recording which banner was opened and from which page. The caller supplies an
 * OpenBannerData, whose constructor takes the banner string and captures PageTags.lastPageTag as
 * the page name at that moment, with fixed set to false. equals and hashCode on both classes cover
 * the constant event name and every payload field.
 */
package app.event2;

import app.ads9.PageTags;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class OpenBanner implements Serializable {
    private final String event = "em.open_banner";
    private final OpenBanner.OpenBannerData data;

    public OpenBanner(OpenBanner.OpenBannerData data) {
        this.data = data;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OpenBanner)) {
            return false;
        } else {
            OpenBanner that = (OpenBanner) other;
            if (!Intrinsics.areEqual(this.event, that.event)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.data, that.data);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Requires non-null data, since it is dereferenced for the hash.
        return this.event.hashCode() * 31 + this.data.hashCode();
    }

    @Override
    public final String toString() {
        return "OpenBanner(event=" + this.event + ", data=" + this.data + ")";
    }

    public static final class OpenBannerData implements Serializable {
        private final boolean fixed;
        private final String banner;
        private final String name;

        public OpenBannerData(String banner) {
            // Read once here, so the message keeps the tag that was current when the payload was
            // built.
            this.name = PageTags.lastPageTag;
            this.fixed = false;
            this.banner = banner;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof OpenBanner.OpenBannerData)) {
                return false;
            } else {
                OpenBanner.OpenBannerData that = (OpenBanner.OpenBannerData) other;
                // Checks name, then fixed, then banner, returning false at the first difference.
                if (!Intrinsics.areEqual(this.name, that.name)) {
                    return false;
                } else if (this.fixed != that.fixed) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.banner, that.banner);
                }
            }
        }

        @Override
        public final int hashCode() {
            int nameHash = this.name.hashCode();
            int fixedHash = this.fixed ? 1 : 0;
            int result = fixedHash;
            if (fixedHash != 0) {
                result = 1;
            }

            // Because fixed is always false here, the middle term is 0: (nameHash*31 + 0)*31 +
            // banner.hashCode(); name and banner must be non-null.
            return (nameHash * 31 + result) * 31 + this.banner.hashCode();
        }

        @Override
        public final String toString() {
            return "Data(name=" + this.name + ", fixed=" + this.fixed + ", banner=" + this.banner + ")";
        }
    }
}
