/*
 * Holds two sets of blocked ids, one for comments and one for videos, that survive restarts. The
 * class initialiser reads each set from a comma-joined string in the MusicVideoTipSource store,
 * and each setter goes through an ObservableProperty whose afterChange writes the joined string
 * back. The getters return the delegate's current set, so a read after a set sees the new value
 * without touching storage.
 */
package app.video.coroutines;

import kotlin.collections.CollectionsKt;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.properties.ObservableProperty;
import app.persist.PersistentManager;
import app.video.feed.MusicVideoTipSource;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public final class VideoBlockList {
    public static final CommentIdsDelegate blockCommentIdsDelegate;
    public static final VideoIdsDelegate blockVideoIdsDelegate;
    /**
     * Property references passed to the delegates: index 0 is the comment set and index 1 the
     * video set.
     */
    public static final KProperty<Object>[] delegatedProperties;
    public static final VideoBlockList INSTANCE;

    static {
        MutablePropertyReference1Impl propertyReference1Impl = new MutablePropertyReference1Impl(VideoBlockList.class, "blockedCommentIds", "getBlockedCommentIds()Ljava/util/Set;", 0);
        delegatedProperties = new KProperty[]{propertyReference1Impl, new MutablePropertyReference1Impl(VideoBlockList.class, "blockVideoIds", "getBlockVideoIds()Ljava/util/Set;", 0)};
        // Loading happens once, at class initialisation, so the first use of VideoBlockList is
        // what reads storage.
        INSTANCE = new VideoBlockList();
        // The stored string is read with "," as separator and turned into a set, so duplicate ids
        // collapse. The key defaults to an empty string when nothing has been stored; the empty
        // id that splitting it gives is left out.
        Set set = CollectionsKt.toSet(StringsKt.split(PersistentManager.InstanceHolder.instance.getPersistent(MusicVideoTipSource.class).getString("blockCommentIds", ""), new String[]{","}, false, 0));
        // For example, a stored "a,b,a" loads as {"a","b"}.
        blockCommentIdsDelegate = new CommentIdsDelegate(kotlin.collections.SetsKt.minus(set, ""));
        Set set2 = CollectionsKt.toSet(StringsKt.split(PersistentManager.InstanceHolder.instance.getPersistent(MusicVideoTipSource.class).getString("blockVideoIds", ""), new String[]{","}, false, 0));
        blockVideoIdsDelegate = new VideoIdsDelegate(kotlin.collections.SetsKt.minus(set2, ""));
    }

    /**
     * Returns the set the delegate holds, not a fresh read of storage.
     */
    public final Set<String> getBlockedCommentIds() {
        return (Set) blockCommentIdsDelegate.getValue(this, delegatedProperties[0]);
    }

    /** Replaces the blocked comment ids; the delegate persists them. */
    public final void setBlockedCommentIds(Set<String> ids) {
        blockCommentIdsDelegate.setValue(this, delegatedProperties[0], ids);
    }

    /** The blocked video codes, under the name the feed sources read. */
    public final Set<String> getBlockVideoIds2() {
        return getBlockVideoIds();
    }

    public final Set<String> getBlockVideoIds() {
        return (Set) blockVideoIdsDelegate.getValue(this, delegatedProperties[1]);
    }

    /** Replaces the blocked video codes; the delegate persists them. */
    public final void setBlockVideoIds(Set<String> ids) {
        blockVideoIdsDelegate.setValue(this, delegatedProperties[1], ids);
    }

    /**
     * afterChange runs after every assignment, even one equal to the current set, so each
     * setBlockedCommentIds call rewrites the stored string.
     */
    public static final class CommentIdsDelegate extends ObservableProperty<Set<? extends String>> {
        @Override // kotlin.properties.ObservableProperty
        public final void afterChange(KProperty<?> property, Set<? extends String> obj, Set<? extends String> obj2) {
            Intrinsics.checkNotNullParameter(property, "property");
            Set set = obj2;
            // Joins with "," and no limit (-1), so the "..." marker is never added; {"a","b"} is
            // stored as "a,b". An id that contains a comma would be read back as several ids.
            PersistentManager.InstanceHolder.instance.getPersistent(MusicVideoTipSource.class).putString("blockCommentIds", CollectionsKt.joinToString(set, ",", "", "", -1, "...", null));
        }

        public CommentIdsDelegate(Set set) {
            super(set);
        }
    }

    /**
     * Persists in the same way as CommentIdsDelegate, but under the blockVideoIds key.
     */
    public static final class VideoIdsDelegate extends ObservableProperty<Set<? extends String>> {
        @Override // kotlin.properties.ObservableProperty
        public final void afterChange(KProperty<?> property, Set<? extends String> obj, Set<? extends String> obj2) {
            Intrinsics.checkNotNullParameter(property, "property");
            Set set = obj2;
            PersistentManager.InstanceHolder.instance.getPersistent(MusicVideoTipSource.class).putString("blockVideoIds", CollectionsKt.joinToString(set, ",", "", "", -1, "...", null));
        }

        public VideoIdsDelegate(Set set) {
            super(set);
        }
    }
}
