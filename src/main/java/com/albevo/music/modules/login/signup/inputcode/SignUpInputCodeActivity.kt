/*
 * Runs the sign-up step where the user enters a verification code. It builds its layout in code,
 * embeds a VerifyCodeFragment, and passes the fragment's text changes and resend taps to
 * SignupInputCodeViewModel as intents. The view model replies with effects handled in onEffect,
 * which updates the fragment and sends analytics events. On success, onEffect stores the code in
 * SignUpInfo and opens the password step. onCreate must run before any effect arrives, because
 * onEffect reads the lateinit fragment and signUpInfo fields.
 */
package com.albevo.music.modules.login.signup.inputcode

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads9.AdManager
import app.tracking2.AnalyticsTracker
import com.albevo.music.foundation.widget.titlelayout.TitleLayout
import com.albevo.music.modules.login.`R$string`
import com.albevo.music.modules.login.signup.SignUpInputPasswordActivity
import dagger.hilt.android.AndroidEntryPoint
import dialog.MVIIntent
import dialog.MviEffect
import dialog.MviState
import dialog.MviViewModel
import app.util.dimen.ScreenMetrics
import app.ui2.applyEdgeToEdge
import app.signup.inputcode.SignupInputCodeViewModel
import app.signup.inputcode.SignupIntent
import app.signup.inputcode.VerifyCodeCallback
import app.signup.inputcode.VerifyCodeFragment
import app.signup.inputcode.VerifyCodeResult
import org.json.JSONObject
import app.login.signup.SignUpInfo
import app.ui.view.generateViewId
import javax.inject.Inject

@AndroidEntryPoint
class SignUpInputCodeActivity : Hilt_SignUpInputCodeActivity(), VerifyCodeCallback {

    /**
     * Root of the layout, which is built in code rather than inflated from XML.
     */
    private lateinit var rootView: ConstraintLayout

    @Inject
    lateinit var repository: AdManager

    private val viewModel: SignupInputCodeViewModel by viewModels()
    private lateinit var signUpInfo: SignUpInfo

    /**
     * Lazy, so the view is only created on first use inside onCreate, once the activity can serve
     * as its Context.
     */
    private val titleLayout by lazy {
        TitleLayout(this, null).apply {
            generateViewId()
        }
    }

    private val frameLayout by lazy {
        FrameLayout(this).apply {
            generateViewId()
        }
    }

    /**
     * Set in onCreate and used by onEffect to show errors, reset the input or hide the keyboard.
     */
    private lateinit var fragment : VerifyCodeFragment

    companion object {
        private const val DEFAULT_VALUE: Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()
        // Guarded so that a rootView which is already set is kept rather than replaced.
        if (!::rootView.isInitialized) {
            rootView = ConstraintLayout(this)
        }
        // The cast throws if the extra is missing or of another type, so callers must put a
        // SignUpInfo under this key.
        signUpInfo = (intent.extras?.getSerializable("SignUpDielectric")) as SignUpInfo
        // The view model gets its data before the fragment is added, because the fragment's
        // callbacks dispatch intents to it.
        viewModel.signUpInfo = signUpInfo
        viewModel.repository = repository
        rootView.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        setContentView(rootView)

        val titleParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        }
        // Top padding equals the status-bar height, so the title sits below the bar now that
        // edge-to-edge drawing lets content go behind it.
        titleLayout.setPadding(DEFAULT_VALUE, ScreenMetrics.getStatusBarHeight(this), DEFAULT_VALUE, DEFAULT_VALUE)
        titleLayout.layoutParams = titleParams
        titleLayout.setTitle(getString(`R$string`.music_login_signup))
        rootView.addView(titleLayout)

        // A MATCH_CONSTRAINT height with top tied to the title and bottom tied to the parent makes
        // the container fill exactly the space under the title.
        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
        ).apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            topToBottom = titleLayout.id
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID

        }
        frameLayout.layoutParams = params
        rootView.addView(frameLayout)

        // 创建 Fragment
        fragment = VerifyCodeFragment().apply {
            // The fragment receives the same extras this activity was started with, including the
            // SignUpInfo.
            arguments = intent.extras
        }
        // Set before the fragment is added, so onTextChanged and onResendClick are routed here
        // from the start.
        fragment.inputListener = this



        // A fragment restored after recreation had a container with a generated id that the new
        // layout lacks, so it is removed and a new one is added below.
        supportFragmentManager.findFragmentByTag(VerifyCodeFragment::class.java.name)?.let {
            // Committed synchronously, so the old fragment is gone before the new one is added
            // under the same tag.
            supportFragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss()
        }
        // 添加新的 Fragment
        supportFragmentManager.beginTransaction()
            .add(frameLayout.id, fragment, VerifyCodeFragment::class.java.name)
            .commitNowAllowingStateLoss()
    }


    /**
     * Every text change is forwarded, not only a complete code; the view model decides when to
     * verify.
     */
    override fun onTextChanged(input: Editable?) {
        viewModel.dispatchIntent(SignupIntent.VerifyCodeIntent(input.toString()))
    }

    override fun onResendClick() {
        viewModel.dispatchIntent(SignupIntent.ResendCodeIntent.INSTANCE)
    }

    override fun getModels(): List<MviViewModel<out MVIIntent, out MviState, out MviEffect>> {
        return listOf(viewModel)
    }

    /**
     * Registered while the activity is being constructed, which the result API requires; a
     * finished sign-up (RESULT_OK) closes this page too and is passed on, so the pages finish together.
     */
    private val signUpResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            setResult(RESULT_OK, it.data)
            finish()
        }
    }

    /**
     * Any effect other than these four VerifyCodeResult types is ignored.
     */
    override fun onEffect(newMVIEffect: MviEffect) {

        if (newMVIEffect is VerifyCodeResult.ResendCodeError){
            fragment.showInputError(newMVIEffect.error)
            val params = JSONObject()
            params.putOpt("page_title", "signUp")
            // For example, a phone sign-up with areaNumber 86, phone 123 and error timeout gives
            // "86_123ResendCodeError:timeout"; an email sign-up puts the email in front instead.
            params.putOpt("remarks", if (signUpInfo.signUpType == "email") "${signUpInfo.email}ResendCodeError:${newMVIEffect.error}"
            else "${signUpInfo.areaNumber}_${signUpInfo.phone}ResendCodeError:${newMVIEffect.error}")
            params.putOpt("element_name", "signUpFail")
            AnalyticsTracker.queue.track("element_click",params)
        }else if (newMVIEffect is VerifyCodeResult.VerifyCodeIdle) {
            fragment.resetInput()
        } else if (newMVIEffect is VerifyCodeResult.VerifyCodeSuccess) {
            fragment.hideKeyboard()
            // The code is stored before the SignUpInfo is put into the intent, so the password
            // step receives it.
            signUpInfo.verifyCode = newMVIEffect.result
            val intent = Intent(this, SignUpInputPasswordActivity::class.java)
            intent.putExtra("SignUpDielectric", signUpInfo)
            // Started through the launcher, so a RESULT_OK from the password step also closes this
            // page.
            signUpResultLauncher.launch(intent)
            val params = JSONObject()
            params.putOpt("page_title", "sign_phoneOrEmail")
            // Any signUpType other than "email" is reported as phone.
            params.putOpt("channel", if (signUpInfo.signUpType == "email") "email" else "phone")
            params.putOpt("remarks", if (signUpInfo.signUpType == "email") signUpInfo.email else "${signUpInfo.areaNumber}_${signUpInfo.phone}")
            params.putOpt("element_name", "codeSuc")
            AnalyticsTracker.queue.track("element_click",params)

        } else if (newMVIEffect is VerifyCodeResult.VerifyCodeError) {
            fragment.showErrorMessage(newMVIEffect.error)
            val params = JSONObject()
            params.putOpt("page_title", "signUp")
            params.putOpt("remarks", if (signUpInfo.signUpType == "email") "${signUpInfo.email}VerifyCodeError:${newMVIEffect.error}"
                                        else "${signUpInfo.areaNumber}_${signUpInfo.phone}VerifyCodeError:${newMVIEffect.error}")
            params.putOpt("element_name", "signUpFail")
            AnalyticsTracker.queue.track("element_click",params)
        }
    }

    /**
     * State changes are not handled here; the screen reacts only to effects.
     */
    override fun onState(newMVIState: MviState) {

    }
}
