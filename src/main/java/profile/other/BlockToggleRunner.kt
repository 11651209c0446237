/*
 * Sends a block or unblock request for the viewed user on the IO dispatcher, adds or removes that
 * uid in the profile's selected ids, then refreshes the view model state from its relation user
 * data, even when the request fails.
 */
package profile.other

import app.di.AppHelper
import com.albevo.music.modules.profile.repository.ProfileApi
import com.albevo.music.modules.profile.ui.other.ProfileOtherViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class BlockToggleRunner(
    val model: ProfileOtherViewModel,
    val block: Boolean
) {
    suspend fun run() {
        val requestFlow = flow {
            val profile = model.profile
            // Set plus and minus: with ids {a, b} and uid c, blocking gives {a, b, c}, while
            // unblocking a uid that is absent leaves {a, b}.
            val tags: Set<String> = if (!block) {
                // If either request throws, the tag update below is skipped, so the selected ids
                // keep their old value.
                AppHelper.getRetrofitClient().create(ProfileApi::class.java).removeBlack(model.uid, "1")
                model.profile.getSelectedIds() - model.uid
            } else {
                AppHelper.getRetrofitClient().create(ProfileApi::class.java).addBlack(model.uid, "1")
                model.profile.getSelectedIds() + model.uid
            }
            profile.setSelectedTags(LinkedHashSet(tags))
            emit(Unit)
        }
        val ioFlow = requestFlow.flowOn(Dispatchers.IO)
        // A failed request still refreshes the state below
        val safeFlow = ioFlow.catch {
            emit(Unit)
        }
        // Collection runs in the caller's context rather than on IO, and the state is reduced only
        // when relationState and its userData are both non-null.
        safeFlow.collect {
             model.relationState?.userData?.let { ud -> model.reduceState(ProfileStateUpdater(ud)) }
        }
    }
}
