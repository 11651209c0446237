/*
 * Join-us event message whose payload records the page tag that is current when the message is
 * built. Constructing JoinUs creates a JoinUsData, which copies PageTags.lastPageTag once, so
 * later changes to that tag do not affect an existing message. Equality and hashing cover both the
 * constant event name and that captured name.
 */
package app.event2;

import app.ads9.PageTags;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class JoinUs implements Serializable {
    private final String event = "em.join_us";
    private final JoinUs.JoinUsData data;

    /**
     * The int argument is ignored; the payload is always a fresh JoinUsData.
     */
    public JoinUs(int i) {
        this.data = new JoinUs.JoinUsData(0);
    }

    public JoinUs() {
        this(0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof JoinUs)) {
            return false;
        } else {
            JoinUs that = (JoinUs) other;
            if (!Intrinsics.areEqual(this.event, that.event)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.data, that.data);
            }
        }
    }

    @Override
    public final int hashCode() {
        return this.event.hashCode() * 31 + this.data.hashCode();
    }

    @Override
    public final String toString() {
        return "JoinUs(event=" + this.event + ", data=" + this.data + ")";
    }

    public static final class JoinUsData implements Serializable {
        private final String name;

        public JoinUsData(int i) {
            // Snapshot of the static tag, taken at construction time.
            this.name = PageTags.lastPageTag;
        }

        public JoinUsData() {
            this(0);
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof JoinUs.JoinUsData)) {
                return false;
            } else {
                JoinUs.JoinUsData that = (JoinUs.JoinUsData) other;
                return Intrinsics.areEqual(this.name, that.name);
            }
        }

        @Override
        public final int hashCode() {
            // name is dereferenced directly, so hashing needs the captured tag to be non-null.
            return this.name.hashCode();
        }

        @Override
        public final String toString() {
            return "Data(name=" + this.name + ")";
        }
    }
}
