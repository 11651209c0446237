/*
 * When the send flow emits, shows the send-success toast on the view model's fragment, if it is
 * non-null.
 */
package app.galdevel

import app.ui2.showFragmentToast
import com.albevo.music.modules.video.impl.`R$string`
import com.albevo.music.modules.video.impl.ui.base.BaseGaldeVelViewModel

internal class SendCommentSuccessCollector(
    private val model: BaseGaldeVelViewModel,
) {
    suspend operator fun invoke(unit: Unit) {
        model.fragment?.showFragmentToast(`R$string`.music_video_comment_send_success)
    }
}
