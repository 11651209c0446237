package app.adposition

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.albevo.music.modules.video.impl.`R$string`

/**
 * Tells the user that the feed holds videos of users they blocked. Confirming runs onConfirm,
 * which the feed pages set to drop those videos.
 */
class UserBlockedDialogFragment : DialogFragment() {

    @JvmField
    var onConfirm: () -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(`R$string`.music_video_user_blocked_title)
            .setMessage(`R$string`.music_video_user_blocked_description)
            .setPositiveButton(android.R.string.ok) { _, _ -> onConfirm() }
            .create()
}
