/*
 * Emits Unit on a producer channel when the header's bio view is clicked while the user's bio is
 * empty; clicks on a filled bio emit nothing. The listener lives until awaitClose returns and is
 * then cleared.
 */
package app.profile.userprofile

import android.view.View
import app.flow.assertMainThread
import app.ui.view.ThrottledClickListener
import com.albevo.music.modules.profile.ui.widget.userprofile.UserProfileLayout
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * 响应点击bio事件。
 */
class BioClicksCollector(
        private val profileLayout: UserProfileLayout
) {

    suspend fun collect(scope: ProducerScope<Unit>) {
        assertMainThread()

        with(profileLayout) {
            val bio = headerView.getBioView()
            bio.setOnClickListener(object : ThrottledClickListener(1000) {
                override fun onClickThrottled(view: View) {
                    // Checked on every click against the current userData, not once when collect
                    // starts.
                    if (profileLayout.userData.bio.isEmpty()) {
                        scope.trySend(Unit)
                    }
                }
            })
            scope.awaitClose {
                bio.setOnClickListener(null)
            }
        }
    }
}
