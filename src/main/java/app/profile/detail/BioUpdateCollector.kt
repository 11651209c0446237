/*
 * Turns each emitted UserData into a fresh ProfileState on the view model, ignoring the previous
 * state in reduceState.
 */
package app.profile.detail

import app.profile.model2.UserData
import com.albevo.music.modules.profile.ui.detail.ProfileDetailViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class BioUpdateCollector(
    private val model: ProfileDetailViewModel
) : FlowCollector<UserData> {
    override suspend fun emit(value: UserData) {
        model.reduceState {
            ProfileState.create(UserState(value), false)
        }
    }
}
