/*
 * Rebuilds the detail view model's state from each emitted UserData; the reducer ignores the prior
 * state and returns a new ProfileState.
 */
package app.profile.detail

import app.profile.model2.UserData
import com.albevo.music.modules.profile.ui.detail.ProfileDetailViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class ProfileUpdateCollector(
    private val model: ProfileDetailViewModel
) : FlowCollector<UserData> {
    override suspend fun emit(value: UserData) {
        model.reduceState {
            return@reduceState ProfileState.create(UserState(value), false)
        }
    }
}
