/*
 * Inputs that ReportViewModel.handleIntent dispatches on. LoadInitial carries a user id and starts
 * a load, Refresh reloads, SelectItem picks a reason, ContentChanged carries the typed text and
 * Submit sends the report. Intents that carry a value compare by that field, so two with equal
 * payloads are equal. Submit and Refresh are shared singletons that the view model matches by
 * reference through Intrinsics.areEqual.
 */
package report2;

import kotlin.jvm.internal.Intrinsics;
import dialog.MVIIntent;

public interface ReportIntent extends MVIIntent {

    public final class LoadInitial implements ReportIntent {

        /**
         * Not null-checked at construction, but hashCode dereferences it, so hashing a LoadInitial
         * needs a non-null uid.
         */
        public final String uid;

        public LoadInitial(String uid) {
            this.uid = uid;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof LoadInitial)) {
                return false;
            }
            LoadInitial loadInitial = (LoadInitial) obj;
            return Intrinsics.areEqual(this.uid, loadInitial.uid);
        }

        @Override
        public final int hashCode() {
            return this.uid.hashCode();
        }

        @Override
        public final String toString() {
            return android.support.v4.media.d_2.f("Initial(uid=", this.uid, ")");
        }
    }

    public final class Submit implements ReportIntent {
        /**
         * Has no equals override, so handleIntent recognises Submit only when this shared instance
         * is sent; build no other Submit objects.
         */
        public static final Submit instance = new Submit();
    }

    public final class Refresh implements ReportIntent {
        /**
         * The same rule as Submit applies: only this shared instance matches in handleIntent.
         */
        public static final Refresh instance = new Refresh();
    }

    public final class SelectItem implements ReportIntent {

        /**
         * The constructor requires it to be non-null; the view model stores it as the selected
         * reason through SelectItemAction.
         */
        public final ReportItemsModel.ReportItem item;

        public SelectItem(ReportItemsModel.ReportItem reportItem) {
            Intrinsics.checkNotNullParameter(reportItem, "item");
            this.item = reportItem;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SelectItem)) {
                return false;
            }
            SelectItem selectItem = (SelectItem) obj;
            return Intrinsics.areEqual(this.item, selectItem.item);
        }

        @Override
        public final int hashCode() {
            return this.item.hashCode();
        }

        @Override
        public final String toString() {
            return "Select(item=" + this.item + ")";
        }
    }

    public final class ContentChanged implements ReportIntent {

        /**
         * Holds the full current text, not a change; handleIntent writes it straight into the
         * current model's content.
         */
        public final String content;

        public ContentChanged(String content) {
            Intrinsics.checkNotNullParameter(content, "content");
            this.content = content;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ContentChanged)) {
                return false;
            }
            ContentChanged contentChanged = (ContentChanged) obj;
            return Intrinsics.areEqual(this.content, contentChanged.content);
        }

        @Override
        public final int hashCode() {
            // Equal content strings give equal intents and equal hashes.
            return this.content.hashCode();
        }

        @Override
        public final String toString() {
            return android.support.v4.media.d_2.f("ContentChanged(content=", this.content, ")");
        }
    }
}
