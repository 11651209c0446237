/*
 * Keeps one process-wide mutable list of tags; selectTag rewrites every entry's checked flag so
 * that only tags sharing the chosen id stay checked.
 */
package app.publish.model;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

public final class PublishTagStore {
    public static List<PublishTagModel> tags = new ArrayList();

    // Checks the tag whose id matches the given one and unchecks all others.
    public static void selectTag(PublishTagModel tagModel) {
        // A null tagModel throws here, before any tag is changed.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tagModel, "tagModel");
        List<PublishTagModel> list = tags;
        ArrayList results = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        for (PublishTagModel publishTagModel : list) {
            // With ids a, b, c and a selection with id b, the flags become false, true, false. If
            // no tag matches, all become unchecked, and two null ids count as equal.
            publishTagModel.setChecked(kotlin.jvm.internal.Intrinsics.areEqual(publishTagModel.getTagId(), tagModel.getTagId()));
            results.add(Unit.INSTANCE);
        }
    }
}
