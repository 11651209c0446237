/*
 * Pairs an enable flag with an optional nested Info that holds icon and link strings, and gives
 * both classes value semantics through equals, hashCode and toString. Outer equality delegates to
 * Info.equals, so two positions match only when their flags agree and their infos are both null or
 * hold equal icon and link.
 */
package app.config3;

import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;

public final class HomeFloatOpPosition implements Serializable {
    private boolean enable;
    private Info info;

    public final boolean isEnable() {
        return enable;
    }

    public final Info getInfo() {
        return info;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HomeFloatOpPosition)) return false;
        HomeFloatOpPosition homeFloatOpPosition = (HomeFloatOpPosition) other;
        if (this.enable != homeFloatOpPosition.enable) return false;
        if (!Intrinsics.areEqual(this.info, homeFloatOpPosition.info)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The flag contributes 1 or 0 and a null info contributes 0, so an enabled position with
        // no info hashes to 31.
        int result = this.enable ? 1 : 0;
        return 31 * result + (this.info == null ? 0 : this.info.hashCode());
    }

    @Override
    public final String toString() {
        // Concatenation calls Info.toString, e.g. HomeFloatOpPosition(enable=true,
        // info=Info(icon=a, link=b)), or info=null when absent.
        return "HomeFloatOpPosition(enable=" + enable + ", info=" + info + ")";
    }

    public static final class Info implements Serializable {
        private String icon;
        private String link;

        @Override
        public final String toString() {
            String iconValue = icon;
            String linkValue = link;

            StringBuilder sb = new StringBuilder();
            sb.append("Info(icon=");
            sb.append(iconValue);
            sb.append(", link=");
            sb.append(linkValue);
            sb.append(")");

            return sb.toString();
        }

        public final String getIcon() {
            return icon;
        }

        public final String getLink() {
            return link;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Info)) return false;
            Info otherInfo = (Info) other;
            if (!Intrinsics.areEqual(this.icon, otherInfo.icon)) return false;
            if (!Intrinsics.areEqual(this.link, otherInfo.link)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            // This equals 31*iconHash + linkHash, with null strings counting as 0, so an Info with
            // both fields null hashes to 0.
            return (this.link == null ? 0 : this.link.hashCode()) + ((this.icon == null ? 0 : this.icon.hashCode()) * 31);
        }
    }
}
