/*
 * Routes the result of an activity launched from one of four screens back to that screen, picking
 * the branch by kind and casting target to the screen type that branch expects. Kind 0 tracks the
 * login and finishes the login activity. Kind 1 handles a password reset result or passes on a
 * finish request. Kind 2 forwards the result and finishes, and every other value treats target as
 * the report screen. A kind that does not match the runtime type of target fails with a
 * ClassCastException at the cast.
 */
package login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.flow.AppContext
import android.os.ResultReceiver
import com.albevo.music.modules.login.LoginActivity
import com.albevo.music.modules.login.`R$string`
import com.albevo.music.modules.report.impl.ReportActivity
import org.json.JSONObject
import app.login.reset.SignResetParams
import app.di.AppHelper
import login2.LoginFragment
import app.login.phone.SignUpInputPhoneFragment
import app.tracking2.AnalyticsTracker
import app.ui2.ToastKt.showFragmentToast
import user.model.AccountModel

/**
 * Activity result callback shared by several screens; [kind] tells which screen [target] is.
 */
class ActivityResultHandler(target: Any, kind: Int) : ActivityResultCallback<ActivityResult> {
    /**
     * Fixed at construction and selects the branch in onActivityResult, so it must agree with the
     * runtime type of target.
     */
    val kind: Int = kind

    val target: Any = target

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> {
                val loginActivity: LoginActivity = target as LoginActivity
                val activityResult: ActivityResult = result as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val intent: Intent? = activityResult.data
                    // Tracking needs a stored account, and if none is stored the login event is
                    // skipped. The activity still returns result 101 with the child's data and
                    // finishes either way.
                    val accountEntity: AccountModel? = AppHelper.userInfo
                    if (accountEntity != null) {
                        val params: JSONObject = JSONObject()
                        params.putOpt("login_type", accountEntity.regSource)
                        params.putOpt("is_login", true)
                        AnalyticsTracker.queue.track("login", params)
                        AnalyticsTracker.login(loginActivity, accountEntity.uid)
                    }
                    loginActivity.setResult(101, intent)
                    loginActivity.finish()
                }
            }

            1 -> {
                val loginFragment: LoginFragment = target as LoginFragment
                val activityResult: ActivityResult = result as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val intent: Intent? = activityResult.data
                    if (intent != null) {
                        // Only a result carrying this reset extra updates the screen, so a
                        // RESULT_OK with no data or no extra does nothing.
                        val serializableExtra = intent.getSerializableExtra("SignResetDielectric")
                        if (serializableExtra != null) {
                            val resetParams: SignResetParams = serializableExtra as SignResetParams
                            loginFragment.inputEditText.setText(resetParams.email)
                            val view: View = loginFragment.inputView
                            val context: Context = AppContext.application
                            val inputMethodManager: InputMethodManager =
                                context.getSystemService("input_method") as InputMethodManager
                            // The view is made focusable and given focus first because the input
                            // method only shows the soft keyboard for the focused view.
                            view.setFocusable(true)
                            view.setFocusableInTouchMode(true)
                            view.requestFocus()
                            val handler: Handler = Handler()
                            inputMethodManager.showSoftInput(view, 0, ResultReceiver(handler))
                            inputMethodManager.toggleSoftInput(2, 1)
                            showFragmentToast(
                                loginFragment,
                                loginFragment.getString(`R$string`.music_login_reset_password_success),
                                false,
                                14
                            )
                        }
                    }
                } else if (activityResult.resultCode == 1000) {
                    // Result code 1000 closes the hosting activity without setting a result, while
                    // 1001 below passes the child's data on as RESULT_OK. Any other non-OK code is
                    // ignored.
                    loginFragment.requireActivity().finish()
                } else if (activityResult.resultCode == 1001) {
                    loginFragment.requireActivity().setResult(Activity.RESULT_OK, activityResult.data)
                    loginFragment.requireActivity().finish()
                }
            }

            2 -> {
                val sendFragment: SignUpInputPhoneFragment = target as SignUpInputPhoneFragment
                val activityResult1: ActivityResult = result as ActivityResult
                if (activityResult1.resultCode == Activity.RESULT_OK) {
                    val intent1: Intent? = activityResult1.data
                    // Forwards the child's data unchanged as this activity's own OK result.
                    sendFragment.requireActivity().setResult(Activity.RESULT_OK, activityResult1.data)
                    sendFragment.requireActivity().finish()
                }
            }

            else -> {

                // Reached for any kind other than 0, 1 or 2, so an unexpected kind is treated as
                // the report screen.
                val reportActivity: ReportActivity = target as ReportActivity
                val activityResult2: ActivityResult = result as ActivityResult
                if (activityResult2.resultCode == Activity.RESULT_OK) {
                    val viewGroup: ViewGroup = reportActivity.binding.root
                    val view: View = reportActivity.progressBar
                    // The progress bar is taken out of the root layout before finishing. The
                    // result carries the report activity's own launch intent rather than the
                    // child's data.
                    viewGroup.removeView(view)
                    reportActivity.setResult(Activity.RESULT_OK, reportActivity.intent)
                    reportActivity.finish()
                }
            }
        }
    }
}
