/*
 * Serializable, immutable table entry with a description, a color string and an int coin count.
 * The int constructor assigns fixed values to all three fields, and the no-argument constructor
 * delegates to it, so every instance holds the same content.
 */
package app.content.model;

import java.io.Serializable;

import androidx.constraintlayout.core.a_2;

import kotlin.jvm.internal.Intrinsics;
import text.Strings;

public final class TableItem implements Serializable {

    private final String desc;

    private final String color;

    /**
     * Compared with != in equals and added unchanged into hashCode.
     */
    private final int coins;

    public TableItem(int i) {
        this.desc = "";
        this.color = "#FFFF0000";
        this.coins = 2000;
    }

    @Override
    public final int hashCode() {
        // coins is added after desc and color are combined, so with the fixed 2000 coins the hash
        // is that combination plus 2000.
        return this.coins + a_2.a(this.color, this.desc.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        String desc = this.desc;
        String color = this.color;
        return android.support.v4.media.session.b_2.j(Strings.builderOf("TableItem(desc=", desc, ", color=", color, ", coins="), this.coins, ")");
    }

    /**
     * Delegates to the int constructor with 0.
     */
    public TableItem() {
        this(0);
    }

    public final int getCoins() {
        return this.coins;
    }

    public final String getColor() {
        return this.color;
    }

    public final String getDesc() {
        return this.desc;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TableItem)) {
            return false;
        }
        TableItem tableItem = (TableItem) other;
        if (!Intrinsics.areEqual(this.desc, tableItem.desc) || !Intrinsics.areEqual(this.color, tableItem.color) || this.coins != tableItem.coins) {
            return false;
        }
        return true;
    }
}
