/*
 * Writes the new bio into the view model's state2, then emits that one value through a flow so
 * BioUpdateCollector rebuilds the screen state.
 */
package app.profile.detail

import app.profile.model2.UserData
import app.profile.model2.copy
import com.albevo.music.modules.profile.ui.detail.ProfileDetailViewModel
import kotlinx.coroutines.flow.flow

suspend fun BioUpdateCoroutine(
    model: ProfileDetailViewModel,
    value: String
) = flow<UserData> {
    model.state2 = model.state2.copy(bio = value)
    emit(model.state2)
}.collect(BioUpdateCollector(model))
