/*
 * Serializable, immutable row of a SubDetail: a description text and a table of TableItem entries.
 * The only constructor sets the description and Kotlin's shared empty list, and equality, hashing
 * and the text form all use both fields.
 */
package app.content.model;

import java.io.Serializable;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class SubDetailItem implements Serializable {

    private final String desc;

    private final List<TableItem> table;

    public SubDetailItem() {
        EmptyList emptyList = EmptyList.INSTANCE;
        Intrinsics.checkNotNullParameter(emptyList, "table");
        this.desc = "";
        this.table = emptyList;
    }

    public final String getDesc() {
        return this.desc;
    }

    public final List<TableItem> getTable() {
        return this.table;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SubDetailItem)) {
            return false;
        }
        SubDetailItem subDetailItem = (SubDetailItem) other;
        if (!Intrinsics.areEqual(this.desc, subDetailItem.desc) || !Intrinsics.areEqual(this.table, subDetailItem.table)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The desc hash is multiplied by 31 and the table hash is added; an empty table adds 1, as
        // any empty List does.
        return this.table.hashCode() + (this.desc.hashCode() * 31);
    }

    public final String toString() {
        return "SubDetailItem(desc=" + this.desc + ", table=" + this.table + ")";
    }
}
