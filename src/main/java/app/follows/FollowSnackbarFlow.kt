/*
 * Converts each FollowsModel from upstream into a follow or unfollow intent and logs a page click
 * before emitting it. The model's followed flag picks the intent, and the fragment's followsType
 * picks the tracking channel.
 */
package app.follows

import app.profile.model2.FollowsModel
import app.profile2.trackPageClick
import com.albevo.music.modules.profile.`R$string`
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FollowSnackbarFlow(upstream: Flow<FollowsModel>, private val fragment: FollowsFragment) : Flow<FollowsIntent> {

    private val upstream: Flow<FollowsModel> = upstream

    override suspend fun collect(collector: FlowCollector<FollowsIntent>) {
        upstream.collect(FollowSnackbarCollector(collector,fragment))
    }


    class FollowSnackbarCollector(private val collector: FlowCollector<FollowsIntent>, private val fragment: FollowsFragment):FlowCollector<FollowsModel>{

        override suspend fun emit(value: FollowsModel) {
            // followsType 0 selects channel_my_following, and any other value, such as 1, selects
            // channel_my_follower.
            val refer = if (fragment.followsType == 0) {
                `R$string`.channel_my_following
            } else `R$string`.channel_my_follower
            // Acts as a toggle: a model with followed = true produces CancelFollow, otherwise
            // Follow; both carry the model's uid and the profile view model's increaseHandler.
            val intent = if (value.followed) {
                trackPageClick(
                    `R$string`.element_do_cancel_follow,
                    channel = refer,
                    remarks = value.uid
                )
                FollowsIntent.CancelFollow(value.uid, fragment.profileViewModel.increaseHandler)
            } else {
                trackPageClick(
                    `R$string`.element_do_follow,
                    channel = refer,
                    remarks = value.uid
                )
                FollowsIntent.Follow(value.uid, fragment.profileViewModel.increaseHandler)
            }

            // Tracking happens before this emit, so the click is logged even if the downstream
            // collector throws.
            collector.emit(intent)

        }
    }


}
