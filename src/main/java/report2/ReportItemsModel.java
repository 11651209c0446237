/*
 * Holds the report screen's data: the list of reasons, a load error, the selected reason and the
 * user's typed content. items and error are fixed at construction. selectedItem and content are
 * mutable fields that ReportViewModel and SelectItemAction write in place on the current model.
 * Equality and hash cover all four fields, so separate models with the same list, error, selection
 * and text are equal.
 */
package report2;

import kotlin.jvm.internal.Intrinsics;
import app.publish.error.ThrowableSupplier;
import java.util.ArrayList;
import java.util.List;

public final class ReportItemsModel {

    /**
     * May be null, as the no-argument constructor and mask bit 1 both produce.
     */
    public final List<ReportItem> items;

    public final ThrowableSupplier error;

    /**
     * Null until SelectItemAction stores the tapped reason; while it is null, Submit is answered
     * with NoItemSelected.
     */
    public ReportItem selectedItem;

    /**
     * Null until a ContentChanged intent arrives; ReportViewModel treats null and empty alike when
     * checking a type "99" reason.
     */
    public String content;

    public static final class ReportItem {

        public final String text;
        /**
         * Serves as the row identity in ReportItemDiffCallback and is compared with "99" to decide
         * whether content is required.
         */
        public final String type;

        public ReportItem(String type, String text) {
            Intrinsics.checkNotNullParameter(type, "type");
            Intrinsics.checkNotNullParameter(text, "text");
            this.type = type;
            this.text = text;
        }

        public String toString() {
            return androidx.appcompat.widget.l_2.h("Item(type=", this.type, ", text=", this.text, ")");
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ReportItem)) {
                return false;
            }
            ReportItem other = (ReportItem) obj;
            if (!Intrinsics.areEqual(this.type, other.type)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.text, other.text)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int hashCode = this.type.hashCode();
            // Example: type "a" (hash 97) and text "b" (hash 98) give 97 * 31 + 98 = 3105.
            return this.text.hashCode() + (hashCode * 31);
        }
    }

    /**
     * Bit 1 of mask forces the list to null and bit 2 forces the error to null. For example, mask = 15
     * gives a model with every field null. selectedItem and content always start null.
     */
    public ReportItemsModel(ArrayList list, ThrowableSupplier codedError, int mask) {
        ReportItem selected = null;
        if ((mask & 1) != 0) {
            list = null;
        }
        codedError = (mask & 2) != 0 ? null : codedError;
        this.items = list;
        this.error = codedError;
        this.selectedItem = selected;
        this.content = null;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReportItemsModel)) {
            return false;
        }
        ReportItemsModel other = (ReportItemsModel) obj;
        if (!Intrinsics.areEqual(this.items, other.items)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, other.error)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedItem, other.selectedItem)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, other.content)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        List<ReportItem> list = this.items;
        int contentHash = 0;
        // Fields are combined with the multiplier 31, and null fields count as 0; a model whose
        // four fields are all null hashes to 0.
        int hashCode = (list == null ? 0 : list.hashCode()) * 31;
        ThrowableSupplier codedError = this.error;
        int hashCode2 = (hashCode + (codedError == null ? 0 : codedError.hashCode())) * 31;
        ReportItem selected = this.selectedItem;
        int hashCode3 = (hashCode2 + (selected == null ? 0 : selected.hashCode())) * 31;
        String content = this.content;
        if (content != null) {
            contentHash = content.hashCode();
        }
        return hashCode3 + contentHash;
    }

    public String toString() {
        List<ReportItem> list = this.items;
        ThrowableSupplier codedError = this.error;
        ReportItem selected = this.selectedItem;
        String content = this.content;
        return "ReportItemsModel(items=" + list + ", error=" + codedError + ", selectedItem=" + selected + ", content=" + content + ")";
    }

    /**
     * Builds the empty model used for the initial report state.
     */
    public ReportItemsModel() {
        this(null, null, 15);
    }
}
