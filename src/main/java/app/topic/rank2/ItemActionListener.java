/*
 * Callback pair for primary and secondary actions on a topic item.
 */
package app.topic.rank2;

import topic.TopicItemModel;

public interface ItemActionListener {
    public void onItemPrimary(TopicItemModel item);

    public void onItemSecondary(TopicItemModel item);
}
