/*
 * Defines a key that names a layout style over an index range. Equality compares name, style and
 * both bounds, and the hash is built from the same parts.
 */
package app.layout;

import app.util.ModeUtils;

public final class LayoutKeys {

    public static final class LayoutKey {
        public final String name;
        public final int style;
        /**
         * The bounds are mutable and feed hashCode, so they must not change while the key is held
         * in a hashed collection.
         */
        public int startIndex, endIndex;


        /**
         * @param startIndex  起始下标
         * @param endPosition 结束位置
         * @param name        名称
         * @param style       布局样式
         */
        public LayoutKey(int startIndex, int endPosition, String name, int style) {
            this.startIndex = startIndex;
            this.endIndex = endPosition;
            this.name = name;
            this.style = style;
        }

        @Override
        public final String toString() {
            return android.support.v4.media.session.b_2.j(new StringBuilder().append(name).append("(")
                    .append(android.support.v4.media.d_2.y(style)).append(") [").append(startIndex).append(","), endIndex, "]");
        }

        @Override
        public final int hashCode() {
            // The parts are added together, so keys with swapped bounds such as [2,5] and [5,2]
            // hash alike but still differ under equals.
            return ModeUtils.hash(style) + name.hashCode() + startIndex + endIndex;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj)
                return true;
            // A null argument fails instanceof and yields false.
            if (obj instanceof LayoutKey == false)
                return false;
            LayoutKey another = (LayoutKey) obj;
            return ModeUtils.areEqual(style, another.style) && startIndex ==
                    another.startIndex && endIndex == another.endIndex &&
                    name.equals(another.name);
        }
    }
}
