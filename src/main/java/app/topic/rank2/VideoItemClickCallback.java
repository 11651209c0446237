/*
 * Callback that receives a tapped video item together with its list position.
 */
package app.topic.rank2;

import app.content.model.VideoItemData;

public interface VideoItemClickCallback {
    void onItemClick(int position, VideoItemData itemModel);
}
