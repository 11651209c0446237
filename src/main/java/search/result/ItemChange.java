/*
 * Payload marking a change in the like count only.
 */
package search.result;

public abstract class ItemChange {

    public static final class LikeCountChanged extends ItemChange {
        public static final LikeCountChanged INSTANCE = new LikeCountChanged();
    }
}
