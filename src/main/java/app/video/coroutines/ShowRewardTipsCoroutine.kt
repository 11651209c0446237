/*
 * Reads the boolean stored under the current tip source's tipText key into autoLoadEnabled. When
 * it is true, the coroutine sends a Retry effect once, writes false under that key and clears the
 * field, so later runs read false and skip the retry.
 */
package app.video.coroutines

import androidx.datastore.preferences.core.booleanPreferencesKey as booleanKey
import androidx.datastore.preferences.core.edit
import app.persistent.datastore.BoolPreferenceFlow
import app.persistent.datastore.PutBooleanAction
import app.video.feed.MusicVideoTipSource
import com.albevo.music.modules.video.impl.VideoViewModel2
import kotlinx.coroutines.flow.first

suspend fun showRewardTipsCoroutine(model: VideoViewModel2) {
    val tipsSource: MusicVideoTipSource = model.initialState.value
    model.autoLoadEnabled = (
            BoolPreferenceFlow(
                tipsSource.getDataStore().data,
                booleanKey(tipsSource.tipText),
                true
            )
        .first()
    )
    if (model.autoLoadEnabled) {
        model.sendEffect { VideoEvent.Retry.INSTANCE }
        // initialState is read again after the suspending read, so the edit goes to whichever
        // source is current at that point.
        val editSource: MusicVideoTipSource = model.initialState.value
        editSource.getDataStore().edit(PutBooleanAction(editSource.tipText, false))
        model.autoLoadEnabled = false
    }
}
