/*
 * Copies name, avatar, bio, gender and birthday from a UserBasicInfo into the view model's state2,
 * then emits that single value so ProfileUpdateCollector replaces the screen state.
 */
package app.profile.detail

import app.profile.model2.UserData
import app.profile.model2.copy
import com.albevo.music.modules.profile.ui.detail.ProfileDetailViewModel
import kotlinx.coroutines.flow.flow
import profile2.UserBasicInfo

suspend fun ProfileUpdateCoroutine(
    model: ProfileDetailViewModel,
    value: UserBasicInfo
) = flow<UserData> {
    model.state2 = model.state2.copy(
        name = value.userName,
        avatar = value.avatar,
        bio = value.bio,
        gender = value.gender,
        birthday = value.birthday
    )
    emit(model.state2)
}.collect(ProfileUpdateCollector(model))
