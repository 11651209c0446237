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
import com.twitter.sdk.android.tweetui.internal.VideoControlView
import com.twitter.sdk.android.tweetui.internal.VideoView
import net.pubnative.lite.sdk.models.Ad
import net.pubnative.lite.sdk.views.PNAPIContentInfoView
import net.pubnative.lite.sdk.vpaid.vast.ViewControllerVast
import org.json.JSONObject

/**
 * Click handler shared by several views; [kind] selects what is done with [target].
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
                    remarks = android.support.v4.media.d_2.f(areaNumber, "_", phoneParams.getPhone())
                }
                json.putOpt("remarks", remarks)
                json.putOpt("element_name", "nameSkip")
                AnalyticsTracker.queue.track("element_click", json)
                activity.setResult(-1)
                activity.finish()
            }
            3 -> {
                val activity = target as VideoPostPreviewActivity
                val defaultIndex = VideoPostPreviewActivity.DEFAULT_INDEX
                activity.finish()
            }
            4 -> {
                val controlView = target as VideoControlView
                val videoView = controlView.a as VideoView
                if (videoView.c()) {
                    videoView.e()
                } else {
                    videoView.g()
                }
                controlView.b()
            }
            5 -> Ad.c(target as PNAPIContentInfoView, view)
            6 -> ViewControllerVast.a(target as ViewControllerVast, view)
            else -> {
                val listener = (target as NoDataView).listener
                if (listener != null) {
                    EarnFragment.showContent((listener as OwnerCallback).owner)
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
