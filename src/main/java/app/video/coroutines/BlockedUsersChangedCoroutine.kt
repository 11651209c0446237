/*
 * Removes, on Dispatchers.IO, each item whose publisherUid is among the profile's selected ids,
 * then calls notifyListChanged back on the caller's dispatcher.
 */
package app.video.coroutines

import com.albevo.music.modules.video.impl.VideoViewModel2
import app.content.model.VideoItemData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BlockedUsersChangedCoroutine(private val model: VideoViewModel2) {

    suspend fun run() {
        withContext(Dispatchers.IO) {
            val removeCandidates = ArrayList<VideoItemData>()
            model.items.forEach {
                // getSelectedIds() is called again for every item.
                if (model.profile.getSelectedIds().contains(it.publisherUid)) {
                    removeCandidates.add(it)
                }
            }

            val removeSet = removeCandidates.toSet()
            val toRemoveList: Iterable<VideoItemData> = removeSet
            // Removal happens after the scan, so items is not changed while forEach walks it.
            model.items.removeAll(toRemoveList)
        }

        model.notifyListChanged()
    }
}
