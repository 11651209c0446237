/*
 * Holds process-wide topic selection state: the last selected topic object, and a raw list of
 * topics whose checked flags selectTopic and clearSelection rewrite.
 */
package app.publish.model;

import kotlin.Unit;

import java.util.ArrayList;

public final class PublishTopicStore {
    public static PublishTopicModel selectedTopic;
    public static ArrayList topics = new ArrayList();

    // Remembers the given topic and checks only the topic with the same id.
    public static void selectTopic(PublishTopicModel tagModel) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tagModel, "tagModel");
        tagModel.toString();
        // The given object is stored as it is, even when no entry in topics has its id, so
        // selectedTopic may be an instance outside the list.
        selectedTopic = tagModel;
        ArrayList topicList = topics;
        ArrayList results = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(topicList, 10));
        for (PublishTopicModel publishTopicModel : (Iterable<PublishTopicModel>) topicList) {
            // Each topic is checked only when its topicId equals the selection's, compared
            // null-safely. The raw list must hold only PublishTopicModel entries, or the loop
            // throws ClassCastException.
            publishTopicModel.setChecked(kotlin.jvm.internal.Intrinsics.areEqual(publishTopicModel.getTopicId(), tagModel.getTopicId()));
            results.add(Unit.INSTANCE);
        }
    }

    /**
     * Resets both pieces of state: selectedTopic becomes null and every topic in the list is
     * unchecked.
     */
    public static void clearSelection() {
        selectedTopic = null;
        ArrayList topicList = topics;
        ArrayList results = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(topicList, 10));
        for (PublishTopicModel publishTopicModel : (Iterable<PublishTopicModel>) topicList) {
            publishTopicModel.setChecked(false);
            results.add(Unit.INSTANCE);
        }
    }
}
