/*
 * Handles the two buttons of the logout confirmation dialog on the preferences screen. On confirm
 * it logs the click, then runs a flow in the activity's lifecycle scope. The flow does its work on
 * the IO dispatcher: it calls the logout endpoint, clears the in-memory user and the stored
 * account, and reloads cached user info. The collector then shows a toast and finishes the
 * activity. Any error is logged, and only a BusinessException's message is shown to the user.
 * Cancel just dismisses the dialog.
 */
package app.account

import android.app.Activity
import android.util.Log
import androidx.lifecycle.lifecycleScope
import app.crypto.AppUtils
import app.di.AppHelper
import com.albevo.music.foundation.http.BusinessException
import app.ui2.showFragmentToast
import com.albevo.music.foundation.account.db.AccountDatabase
import com.albevo.music.modules.preferences.PreferencesActivity
import com.albevo.music.modules.preferences.`R$string`
import com.albevo.music.modules.preferences.api.PreferencesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import ui.dialog.MusicGuidelinesDialog

class LogoutDialogListener(
    private val activity: PreferencesActivity,
    private val dialog: MusicGuidelinesDialog
) : MusicGuidelinesDialog.ActionListener {
    override fun onSure() {
        AppUtils.logElementClickDefaults(
            `R$string`.element_logout_confirm,
            `R$string`.channel_logout_dialog, null, 17
        )
        activity.lifecycleScope.launch {
            flow {
                val apiService =
                    AppHelper.getRetrofitClient().create(
                        PreferencesApi::class.javaObjectType
                    )

                val response = apiService.logout()
                // An unsuccessful response throws here, so local state is only cleared after the
                // server accepts. The exception goes to catch and the collector never runs, so the
                // activity stays open.
                if (!response.isSuccess)  throw BusinessException(
                    response.code,
                    response.message
                )
                // The server accepted the logout: drop the local session
                AppHelper.userInfo = null

                AccountDatabase.getInstance().accountDao().deleteAccount()

                // This runs only after the stored account row has been deleted.
                AppHelper.loadCachedUserInfo()
                emit(Unit)
            }.flowOn(Dispatchers.IO)
                .catch { e ->
                    Log.e("LogoutHelper", "requestNewData error: $e", e)
                    (e as? BusinessException)?.run {
                        dialog.showFragmentToast(message)
                    }
                }
                .collect {
                    // flowOn moves only the upstream to IO, so this collector runs in the
                    // activity's lifecycle scope. It is reached once, after emit(Unit).
                    dialog.showFragmentToast(`R$string`.music_preferences_logout_sure)

                    // RESULT_OK is set before finish() so the result reaches whoever started the
                    // activity.
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }
        }
    }

    override fun onCancel() {
        // The state-loss variant avoids a crash if the dialog's state was already saved.
        dialog.dismissAllowingStateLoss()
    }
}
