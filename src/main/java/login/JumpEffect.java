/*
 * MVI effect hierarchy for navigation jumps. Its one variant, JumpLinkWeb, carries a link string
 * and is compared and hashed by that link alone.
 */
package login;

import dialog.MviEffect;

public abstract class JumpEffect implements MviEffect {
    public static final class JumpLinkWeb extends JumpEffect {
        public final String link;

        public JumpLinkWeb(String link) {
            this.link = link;
        }

        @Override
        public final String toString() {
            return android.support.v4.media.d_2.f("JumpLinkWeb(link=", link, ")");
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof JumpLinkWeb)) {
                return false;
            }
            JumpLinkWeb other = (JumpLinkWeb) o;
            // Two JumpLinkWeb effects with the same link are equal regardless of identity, so a
            // fresh instance from a link provider matches any other instance for that link.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(link, other.link)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return link.hashCode();
        }
    }
}
