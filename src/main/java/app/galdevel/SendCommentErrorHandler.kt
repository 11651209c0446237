/*
 * On a failed comment send, shows the send-failed toast through the view model's fragment, skipped
 * when that fragment is null.
 */
package app.galdevel

import app.ui2.showFragmentToast
import com.albevo.music.modules.video.impl.`R$string`
import com.albevo.music.modules.video.impl.ui.base.BaseGaldeVelViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class SendCommentErrorHandler(
    private val model: BaseGaldeVelViewModel,
) {
    suspend operator fun invoke(collector: FlowCollector<Unit>, e: Throwable) {
        model.fragment?.showFragmentToast(`R$string`.music_video_comment_send_failed)
    }
}
