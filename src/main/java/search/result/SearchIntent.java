/*
 * User intents sent to the search view model. Intents that carry data are value classes with
 * field-based equals, hashCode and toString, so two intents built from equal data compare equal.
 * LoadMore carries no data and exists as one shared instance, compared by identity. The
 * constructors reject a null item or keyword through Kotlin's parameter checks.
 */
package search.result;

import android.content.Context;

import app.content.model.VideoItemData;
import kotlin.jvm.internal.Intrinsics;
import dialog.MVIIntent;

public abstract class SearchIntent implements MVIIntent {

    /**
     * Asks for a fresh result list for a keyword. Equality depends only on the keyword.
     */
    public static final class RequestNewData extends SearchIntent {
        public final String keyword;

        @Override
        public final String toString() {
            return "RequestNewData(keyword=" + this.keyword + ")";
        }

        public RequestNewData(String keyword2) {
            Intrinsics.checkNotNullParameter(keyword2, "keyword");
            this.keyword = keyword2;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RequestNewData)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.keyword, ((RequestNewData) other).keyword)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Safe without a null check, because the constructor rejects a null keyword.
            return this.keyword.hashCode();
        }
    }

    /**
     * A like toggle on the item at the given list position.
     */
    public static final class LikeChange extends SearchIntent {
        public final VideoItemData item;
        public final int position;

        public LikeChange(int position, VideoItemData item) {
            Intrinsics.checkNotNullParameter(item, "item");
            this.position = position;
            this.item = item;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof LikeChange)) {
                return false;
            }
            LikeChange likeChange = (LikeChange) other;
            if (this.position != likeChange.position) {
                return false;
            }
            if (!Intrinsics.areEqual(this.item, likeChange.item)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Example: position 2 with an item hash of 100 gives 100 + 62 = 162.
            return this.item.hashCode() + (this.position * 31);
        }

        @Override
        public final String toString() {
            return "LikeChange(position=" + this.position + ", item=" + this.item + ")";
        }
    }

    /**
     * Opens the detail screen for a clicked item, using the given Context.
     */
    public static final class ClickItemToDetail extends SearchIntent {
        public final Context context;
        public final VideoItemData item;
        public final int position;

        public ClickItemToDetail(Context context, int position, VideoItemData item) {
            Intrinsics.checkNotNullParameter(item, "item");
            this.context = context;
            this.position = position;
            this.item = item;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ClickItemToDetail)) {
                return false;
            }
            ClickItemToDetail clickItemToDetail = (ClickItemToDetail) other;
            // The Context takes part in equality, so the same click from another Context is a
            // different intent.
            if (!Intrinsics.areEqual(this.context, clickItemToDetail.context)) {
                return false;
            }
            if (this.position != clickItemToDetail.position) {
                return false;
            }
            if (!Intrinsics.areEqual(this.item, clickItemToDetail.item)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Combines the fields in the order context, position, item. Example: context hash 1,
            // position 2 and item hash 5 give 5 + (2 + 31) * 31 = 1028.
            return this.item.hashCode() + ((this.position + (this.context.hashCode() * 31)) * 31);
        }

        @Override
        public final String toString() {
            Context context2 = this.context;
            int i = this.position;
            VideoItemData videoItemData = this.item;
            return "ClickItemToDetail(context=" + context2 + ", position=" + i + ", item=" + videoItemData + ")";
        }
    }

    /**
     * Requests the next page. The adapter dispatches it when binding nears the end of the list.
     */
    public static final class LoadMore extends SearchIntent {
        public static final LoadMore INSTANCE = new LoadMore();
    }
}
