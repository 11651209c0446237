/*
 * Sends the current UserData on a producer channel for each click on the follow button, which
 * serves both following and profile editing. Before sending, a click on another user's profile may
 * log a tracking event. The listener is set when collect starts and cleared once awaitClose
 * returns after the channel closes.
 */
package app.profile.userprofile

import app.profile.model2.UserData
import android.view.View
import android.widget.TextView
import app.flow.assertMainThread
import app.profile2.ProfileUtilsKt.isInGroup
import app.profile2.trackPageClick
import app.ui.view.ThrottledClickListener
import com.albevo.music.modules.profile.`R$string`
import com.albevo.music.modules.profile.ui.widget.userprofile.UserProfileLayout
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * 响应关注按钮/编辑资料按钮点击事件。
 */
class FollowOrEditClicksCollector(
        private val profileLayout: UserProfileLayout
) {

    suspend fun collect(scope: ProducerScope<UserData>) {
        assertMainThread()
        with(profileLayout) {
            val followButton: TextView = followButton
            followButton.setOnClickListener(object : ThrottledClickListener(1000) {
                override fun onClickThrottled(view: View) {
                    // Tracking applies only off the home profile and when isInGroup is false; the
                    // send below happens in every case.
                    if (!profileLayout.userData.isHomeProfile) {
                        val isInGroup = isInGroup(profileLayout.userData.uid, profileLayout.profile)
                        if (!isInGroup) {
                            // The element comes from the follow state before the click: not
                            // followed logs the follow element, followed logs cancel-follow, with
                            // the uid identifying the other profile.
                            trackPageClick(
                                if (!profileLayout.userData.isFollowed) `R$string`.element_do_follow else `R$string`.element_do_cancel_follow,
                                `R$string`.page_other_profile,
                                null,
                                profileLayout.userData.uid
                            )
                        }
                    }
                    scope.trySend(profileLayout.userData)
                }
            })
            scope.awaitClose {
                followButton.setOnClickListener(null)
            }
        }
    }

}
