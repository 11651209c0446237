/*
 * Turns clicks on the profile header's container into UserData values on a producer channel, for
 * use inside a callback-based flow builder. collect installs the listener, then suspends in
 * awaitClose until the channel closes, and removes the listener afterwards.
 */
package app.profile.userprofile

import app.profile.model2.UserData
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.flow.assertMainThread
import app.ui.view.ThrottledClickListener
import com.albevo.music.modules.profile.ui.widget.userprofile.UserProfileLayout
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * 响应点击头像事件。
 */
class AvatarClicksCollector(
        private val profileLayout: UserProfileLayout
) {

    suspend fun collect(scope: ProducerScope<UserData>) {
        assertMainThread()

        with(profileLayout) {
            val avatar: ConstraintLayout = headerView.getContainerLayout()
            avatar.setOnClickListener(object : ThrottledClickListener(1000) {
                override fun onClickThrottled(view: View) {
                    // Reads userData at click time, so the value sent reflects the layout's
                    // current data rather than the data present when collect started.
                    scope.trySend(profileLayout.userData)
                }
            })
            scope.awaitClose {
                avatar.setOnClickListener(null)
            }
        }
    }

}
