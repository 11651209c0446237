/*
 * Runs a sheet-style login screen. onCreate sets up the sheet, moves n forward and back, and
 * starts phone/email sign-in, sign-up or Google login. User actions become LoginIntent dispatches
 * to LoginViewModel, and its states come back through onState. There, prepared page text is bound,
 * and a login outcome becomes result 101 or 102 before the screen finishes. Effects arrive through
 * onEffect and open links in WebActivity. The Google helper is built in onCreate and shared by
 * googleLogin and onActivityResult, and most taps also queue an analytics event.
 */
package com.albevo.music.modules.login

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.albevo.music.foundation.web.WebActivity
import com.albevo.music.modules.login.databinding.MusicLoginActivityLoginBinding
import com.albevo.music.modules.login.signin.SignInInputNumberActivity
import com.albevo.music.modules.login.signup.SignUpCreateBirthdayActivity
import s3.AppUtils
import app.ads9.AdManager
import app.auth.GoogleSignInAuth
import dagger.hilt.android.AndroidEntryPoint
import dialog.MVIIntent
import dialog.MviEffect
import dialog.MviState
import dialog.MviViewModel
import auth.StonesAuth as GoogleSignInHelper
import javax.inject.Inject
import login.JumpEffect
import login.LoginClickListener
import login.LoginIntent
import login.LoginState
import login.LoginViewModel
import login.LoginViewState
import org.json.JSONObject
import shape.ShapeDrawableBuilder
import app.ui2.showToast
import app.tracking2.AnalyticsTracker
import app.ui.view.ThrottledClickListener
import app.ui.view.setVisibilityState

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {

    /**
     * Inflation happens on first access, and that access also calls setContentView, so whichever
     * line first reads binding attaches the layout. NONE skips synchronization, which holds only
     * while every read happens on one thread.
     */
    val binding: MusicLoginActivityLoginBinding by lazy(LazyThreadSafetyMode.NONE) {
        MusicLoginActivityLoginBinding.inflate(layoutInflater).apply {
            setContentView(this.root)
        }
    }
    private val viewModel: LoginViewModel by viewModels()

    /**
     * Not injected: onCreate builds it, so it stays uninitialized until then.
     */
    lateinit var stonesAuth: GoogleSignInHelper

    /**
     * Hilt fills this during super.onCreate, which is why onCreate can hand it to the view model
     * right afterwards.
     */
    @Inject
    lateinit var btyw: AdManager

    /**
     * Launchers are registered as field initializers because registration must happen before the
     * activity starts. A finished sign-up or sign-in with RESULT_OK closes this screen too, with 101 for the caller.
     */
    private val signUpLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), login.ActivityResultHandler(this, 0))
    private val signInLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), login.ActivityResultHandler(this, 0))

    /**
     * Returns just viewModel, the one view model this screen gives its base class.
     */
    override fun getModels(): List<MviViewModel<out MVIIntent, out MviState, out MviEffect>> {
        return listOf(viewModel)
    }

    /**
     * Only JumpLinkWeb is handled; any other effect is ignored, and the link travels under the
     * "url" extra.
     */
    override fun onEffect(newMVIEffect: MviEffect) {
        when (newMVIEffect) {
            is JumpEffect.JumpLinkWeb -> {
                val intent = Intent(this, WebActivity::class.java)
                intent.putExtra(
                    "url",
                    newMVIEffect.link,
                )
                startActivity(intent)
            }
        }
    }

    override fun onState(newMVIState: MviState) {
        when (newMVIState) {
            is LoginViewState -> {
                // Initial needs no UI work, DataPrepared binds text, and LoginSuccess ends the
                // screen.
                when (val it = newMVIState.loginState) {
                    is LoginState.Initial -> {
                    }
                    is LoginState.DataPrepared -> {
                        val item = it.loginPageModel
                        binding.b.text = item.agreement
                        // LinkMovementMethod lets clickable spans in the agreement respond to
                        // taps, and the transparent highlight hides the colour flash on tap.
                        binding.b.movementMethod = LinkMovementMethod.getInstance()
                        binding.b.highlightColor = Color.TRANSPARENT
                        binding.d.text = item.loginBottomTip

                        // The same agreement is bound a second time on i, with its own bottom tip
                        // on k.
                        binding.i.text = item.agreement
                        binding.i.movementMethod = LinkMovementMethod.getInstance()
                        binding.i.highlightColor = Color.TRANSPARENT
                        binding.k.text = item.signupBottomTip
                    }
                    is LoginState.LoginSuccess -> {
                        // accountModel and error are checked separately; if neither is set, this
                        // state does nothing and the screen stays open.
                        it.account.accountModel?.let { accountModel ->
                            val intent = Intent()
                            val loginEvent = JSONObject()
                            loginEvent.putOpt("login_type", "google")
                            loginEvent.putOpt("is_login", true)
                            AnalyticsTracker.queue.track("login", loginEvent)
                            AnalyticsTracker.login(this, accountModel.uid)
                            // 101 reports success to whoever started this activity; the Intent
                            // carries no extras.
                            setResult(101, intent)
                            finish()
                        }
                        it.account.error?.let { error ->
                            val loginEvent = JSONObject()
                            loginEvent.putOpt("login_type", "google")
                            loginEvent.putOpt("is_login", false)
                            loginEvent.putOpt("remarks", error.error)
                            AnalyticsTracker.queue.track("login", loginEvent)
                            // 102 reports failure; the error text only goes to analytics, while
                            // the user sees a fixed toast.
                            setResult(102, Intent())
                            showToast(`R$string`.music_login_error_tip, false)
                            finish()
                        }
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reading a lateinit property before assignment throws, so the result is forwarded only
        // once onCreate has built the helper.
        if (this::stonesAuth.isInitialized) {
            stonesAuth.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An empty Bundle and a fresh GoogleSignInAuth go to the helper, which must exist before
        // googleLogin dispatches LoginGoogle with it.
        val authCode = Bundle()
        val auth = GoogleSignInAuth()
        stonesAuth = GoogleSignInHelper(this, authCode, auth)

        // Initialize is dispatched before the ad manager is passed in, both through the same
        // dispatch entry.
        viewModel.dispatchIntent(LoginIntent.Initialize.instance)
        viewModel.dispatchIntent(LoginIntent.InjectBtyw(btyw))

        // Unless onState has already read binding, this first read inflates the layout and sets
        // the content view.
        binding.h.background = ShapeDrawableBuilder()
            .solidColor(com.albevo.music.guidelines.`R$color`.music_guidelines_white)
            .setCornerRadii(25f, 25f, 0f, 0f)
            .build()

        // The sheet container must carry a ViewPagerBottomSheetBehavior inside a CoordinatorLayout
        val layoutParams = binding.h.layoutParams
        // require throws IllegalArgumentException with the given message when the layout is not
        // set up this way, so a layout change fails in onCreate.
        require(layoutParams is CoordinatorLayout.LayoutParams) { "The view is not a child of CoordinatorLayout" }
        val behavior = layoutParams.behavior
        require(behavior is ViewPagerBottomSheetBehavior<*>) { "The view is not associated with ViewPagerBottomSheetBehavior" }
        // Opens fully expanded; peek height 0 together with hideable lets the sheet be dragged all
        // the way down.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        behavior.hideable = true
        behavior.setPeekHeight(0)
        behavior.bottomSheetCallback = object : ViewPagerBottomSheetBehavior.BottomSheetCallback() {
            // Latest offset from onSlide, starting at 0 before any slide is reported.
            private var lastOffset = 0f
            override fun onStateChanged(newState: Int, bottomSheet: View) {
                when (newState) {
                    BottomSheetBehavior.STATE_DRAGGING -> {
                        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                            this@LoginActivity.finish()
                        }
                    }
                    else -> {
                        // Any state other than dragging decides by the last offset: released at
                        // 0.3 the screen finishes, at 0.7 it is set back to expanded. If no
                        // onSlide has arrived yet, lastOffset is still 0 and the screen finishes.
                        if (lastOffset < 0.5f) {
                            this@LoginActivity.finish()
                        } else {
                            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                        }
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Only records the value; onStateChanged makes the decision.
                lastOffset = slideOffset
            }

        }

        // e closes without calling setResult, so the caller gets the default cancelled result.
        binding.e.setOnClickListener { finish() }
        binding.h.setOnClickListener(LoginClickListener())

        binding.c.let {
            it.setOnClickListener(object : ThrottledClickListener(1000) {
                override fun onClickThrottled(view: View) {
                    // Animations are set on every click, before showNext, because j sets the
                    // opposite pair for going back.
                    binding.n.setInAnimation(this@LoginActivity, `R$anim`.music_login_silde_in_from_right)
                    binding.n.setOutAnimation(this@LoginActivity, `R$anim`.music_login_silde_out_to_left)
                    binding.n.showNext()
                    val clickEvent = JSONObject()
                    clickEvent.putOpt("page_title", "login")
                    clickEvent.putOpt("element_name", "signUp")
                    AnalyticsTracker.queue.track("element_click", clickEvent)
                }
            })
        }
        binding.j.let {
            it.setOnClickListener(object : ThrottledClickListener(1000) {
                override fun onClickThrottled(view: View) {
                    // Mirror of c: left-to-right animations and showPrevious return n to its
                    // previous child.
                    binding.n.setInAnimation(this@LoginActivity, `R$anim`.music_login_silde_in_from_left)
                    binding.n.setOutAnimation(this@LoginActivity, `R$anim`.music_login_silde_out_to_right)
                    binding.n.showPrevious()
                    val clickEvent = JSONObject()
                    clickEvent.putOpt("page_title", "signUp")
                    clickEvent.putOpt("element_name", "login")
                    AnalyticsTracker.queue.track("element_click", clickEvent)
                }
            })
        }

        // One drawable is built once and set as background on g, m, l and f.
        val grayLine = ShapeDrawableBuilder()
            .solidColor(com.albevo.music.guidelines.`R$color`.music_guidelines_white)
            .setCornerRadius(2f, true)
            .setStroke(com.albevo.music.guidelines.`R$color`.music_guidelines_FFE0E0E0, 0.5f)
            .build()

        binding.g.let {
            it.background = grayLine
            it.setOnClickListener(object : ThrottledClickListener(1000) {
                override fun onClickThrottled(view: View) {
                    // The outcome comes back through the handler given at registration, not
                    // through onActivityResult.
                    signInLauncher.launch(
                        Intent(this@LoginActivity, SignInInputNumberActivity::class.java)
                    )
                    val clickEvent = JSONObject()
                    clickEvent.putOpt("page_title", getString(`R$string`.music_login_track_page_title_login))
                    clickEvent.putOpt("element_name", getString(`R$string`.music_login_track_element_name_phone_or_email))
                    AnalyticsTracker.queue.track("element_click", clickEvent)
                }
            })
            // g is shown when debug mode, phone login or email login is enabled in AppUtils.
            it.setVisibilityState(
                AppUtils.debugEnabled || AppUtils.loginByPhoneEnabled || AppUtils.loginByEmailEnabled,
                false
            )
        }
        binding.m.let {
            it.background = grayLine
            it.setOnClickListener(object : ThrottledClickListener(1000) {
                override fun onClickThrottled(view: View) {
                    signUpLauncher.launch(
                        Intent(this@LoginActivity, SignUpCreateBirthdayActivity::class.java)
                    )
                    val clickEvent = JSONObject()
                    clickEvent.putOpt("page_title", getString(`R$string`.music_login_track_page_title_signup))
                    clickEvent.putOpt("element_name", getString(`R$string`.music_login_track_element_name_phone_or_email))
                    AnalyticsTracker.queue.track("element_click", clickEvent)
                }
            })
            // m is shown when phone or email sign-up is enabled.
            it.setVisibilityState(AppUtils.signUpByPhoneEnabled || AppUtils.signUpByEmailEnabled, false)
        }
        binding.l.let {
            it.background = grayLine
            it.setOnClickListener(object : ThrottledClickListener(1000) {
                override fun onClickThrottled(view: View) {
                    // l passes false, so its click is tracked with the sign-up page title; f
                    // passes true and uses the login title.
                    googleLogin(this@LoginActivity, false)
                }
            })
            // Visibility follows AppUtils.verboseLoggingEnabled, while f below follows
            // customLoggingEnabled.
            it.setVisibilityState(AppUtils.verboseLoggingEnabled, false)
        }
        binding.f.let {
            it.background = grayLine
            it.setOnClickListener(object : ThrottledClickListener(1000) {
                override fun onClickThrottled(view: View) {
                    googleLogin(this@LoginActivity, true)
                }
            })
            it.setVisibilityState(AppUtils.customLoggingEnabled, false)
        }
    }


    companion object {

        const val state: Int = 0

        /**
         * JvmStatic makes this a static method on LoginActivity for Java callers, and being in the
         * companion it can read the private viewModel.
         */
        @JvmStatic
        fun googleLogin(act: LoginActivity, isLoginPage: Boolean) {
            // LoginGoogle is dispatched only when this check returns SUCCESS.
            val status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(act)
            if (status == ConnectionResult.SUCCESS) {//play服务可用
                //直接执行登录
                act.viewModel.dispatchIntent(LoginIntent.LoginGoogle(act.stonesAuth))
            } else {
                //获取对话框
                val errorDialog = GoogleApiAvailability.getInstance().getErrorDialog(act, status, 0)
                // getErrorDialog returns null when the status has no user-resolvable dialog, hence
                // the safe call; the request code is 0.
                errorDialog?.show()
            }
            // The click is tracked in both branches, whether or not login was started.
            val clickEvent = JSONObject()
            clickEvent.putOpt(
                "page_title",
                act.getString(if (isLoginPage) `R$string`.music_login_track_page_title_login else `R$string`.music_login_track_page_title_signup)
            )
            clickEvent.putOpt("element_name", act.getString(`R$string`.music_login_track_element_name_google))
            AnalyticsTracker.queue.track("element_click", clickEvent)
        }
    }
}
