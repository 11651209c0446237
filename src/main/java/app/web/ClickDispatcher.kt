/*
 * Routes a view click to one of several screen actions, chosen by the integer kind given at
 * construction and applied to a target that is cast to the type that kind expects. Kinds 0, 1 and
 * 3 only close their activity or dialog. Kind 2 hides the keyboard, records an analytics click and
 * finishes with a result. Every other kind treats the target as a NoDataView whose listener, when
 * set, shows a loading state and reports an event. A kind paired with a target of the wrong class
 * fails with a ClassCastException only when the click happens.
 */
package app.web

import android.view.View
import android.view.inputmethod.InputMethodManager
import app.crypto.AppUtils
import app.flow.AppContext
import app.login.signup.CountryCodeDialogFragment
import s3.AppUtils as EventReporter
import app.tracking2.AnalyticsTracker
import app.ui.EarnFragment
import app.ui.NoDataView
import app.ui.OwnerCallback
import com.albevo.music.foundation.web.WebActivity
import com.albevo.music.modules.login.signup.SignUpInputUserNameActivity
import com.albevo.music.modules.publish.post.VideoPostPreviewActivity
import org.json.JSONObject

/**
 * Click handler shared by several views; [kind] selects what is done with [target]. Kinds 4 to 6
 * were the video SDK's and the ad SDK's own view clicks (play/pause, content info, VAST controller),
 * merged in here by the shrinker: those SDKs set their own listeners, so they have no case here.
 */
class ClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = target as WebActivity
                val defaultValue = WebActivity.DEFAULT_VALUE
                activity.finish()
            }
            1 -> {
                val dialog = target as CountryCodeDialogFragment
                val defaultStyle = CountryCodeDialogFragment.DEFAULT_STYLE
                // dismissAllowingStateLoss does not throw IllegalStateException when the click
                // arrives after the host has saved its state.
                dialog.dismissAllowingStateLoss()
            }
            2 -> {
                val activity = target as SignUpInputUserNameActivity
                val initialState = SignUpInputUserNameActivity.INITIAL_STATE
                val usernameInput = activity.usernameInput
                val application = AppContext.application
                val systemService = application.getSystemService("input_method")
                (systemService as InputMethodManager).hideSoftInputFromWindow(usernameInput.windowToken, 0)
                val json = JSONObject()
                json.putOpt("page_title", "sign_phoneOrEmail")
                val channelParams = activity.signUpDielectric
                // Any sign-up type other than "email" is reported as "phone".
                json.putOpt("channel", if (channelParams.getSignUpType() == "email") "email" else "phone")
                val remarkParams = activity.signUpDielectric
                val remarks: String?
                if (remarkParams.getSignUpType() == "email") {
                    val emailParams = activity.signUpDielectric
                    remarks = emailParams.getEmail()
                } else {
                    val areaParams = activity.signUpDielectric
                    val areaNumber = areaParams.getAreaNumber()
                    val phoneParams = activity.signUpDielectric
                    // For phone sign-up, remarks is whatever this helper returns for the area
                    // number, the "_" separator and the phone number.
                    remarks = android.support.v4.media.d_2.f(areaNumber, "_", phoneParams.getPhone())
                }
                json.putOpt("remarks", remarks)
                json.putOpt("element_name", "nameSkip")
                AnalyticsTracker.queue.track("element_click", json)
                // -1 is Activity.RESULT_OK, so the caller receives the skip as a successful
                // result.
                activity.setResult(-1)
                activity.finish()
            }
            3 -> {
                val activity = target as VideoPostPreviewActivity
                activity.finish()
            }
            else -> {
                // This branch takes every kind above 3 and any negative kind, and it requires the
                // target to be a NoDataView.
                val listener = (target as NoDataView).listener
                if (listener != null) {
                    // The listener must also be an OwnerCallback, since its owner is what
                    // EarnFragment uses to show the loading state.
                    EarnFragment.showLoadingState((listener as OwnerCallback).owner)
                    EventReporter.reportEvent(
                        AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()),
                        AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()),
                        null,
                        AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf())
                    )
                }
            }
        }
    }
}
