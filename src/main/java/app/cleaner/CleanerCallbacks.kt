package app.cleaner

import android.animation.Animator
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.view.View
import app.ui.view.ThrottledClickListener
import app.ui.view.ViewExtKt
import com.albevo.music.modules.toolcenter.impl.ui.cleaner.CleanerActivity

/**
 * Runs once the storage permissions are granted. From Android 11 on, the scan also needs
 * all-files access: without it the settings page is opened (its result, code 100, is handled in
 * CleanerActivity.onActivityResult); with it, or before Android 11, scanning starts at once.
 */
class RefreshCallback(private val activity: CleanerActivity) : () -> Unit {
    override fun invoke() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
            val intent = Intent(
                Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                Uri.parse("package:" + activity.packageName)
            )
            @Suppress("DEPRECATION")
            activity.startActivityForResult(intent, 100)
        } else {
            activity.storagePermissionAction.invoke()
        }
    }
}

/**
 * The finish button closes the cleaner.
 */
class FinishClickListener(view: View, private val activity: CleanerActivity) : ThrottledClickListener(1000) {
    override fun onClickThrottled(view: View) {
        activity.finish()
    }
}

/**
 * When the "freeing" animation ends, the result content (with its ad slot) and the finish button
 * fade in.
 */
class CleanerAnimatorListener(private val activity: CleanerActivity) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) {
        ViewExtKt.setVisibilityState(activity.contentLayout, true, false)
        activity.contentLayout.animate().alpha(1f).start()
        ViewExtKt.setVisibilityState(activity.finishButton, true, false)
        activity.finishButton.animate().alpha(1f).start()
    }

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit
}
