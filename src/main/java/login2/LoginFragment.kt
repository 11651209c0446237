/*
 * Builds and drives a login screen where the user enters an email and a password, all in code.
 * Lifecycle callbacks reuse one root layout and dispatch an Idle intent to LoginViewModel. Each
 * rendered SignInEmailState then either lays out the email form or shows an unsupported-phone
 * notice. One-off effects from the same view model finish the activity on success, show inline
 * tips and red borders on failure, report failures to analytics, and open web links. Views are
 * lazily created fields, so a render reuses the same instances and adds each to its parent only
 * once.
 */
package login2

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.support.v4.media.d_2
import android.text.InputType
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams as ConstraintLayoutParams
import androidx.fragment.app.viewModels
import app.errortip.ErrorTipView
import app.errortip.PasswordInputView
import app.flow.AppContext
import app.invite.LoadingButton
import shape.ShapeDrawableBuilder
import app.signin.SignInData
import app.tracking2.AnalyticsTracker
import app.ui.view.addTextChangedListenerExt
import app.ui.view.generateViewId
import app.ui.view.setCursorDrawableColorCompat
import app.ui.view.setFontRes
import app.ui.view.setHintColorRes
import app.ui.view.setTextColorRes
import app.ui.view.setTextRes
import app.ui.view.setTextSizeSp
import app.ui.view.setVisibilityState
import app.util.dimen.ScreenMetrics
import com.albevo.music.foundation.web.WebActivity
import com.albevo.music.foundation.widget.clearedit.ClearEditText
import com.albevo.music.guidelines.`R$color`
import com.albevo.music.guidelines.`R$font`
import dialog.MVIIntent
import dialog.MviEffect
import dialog.MviFragment
import dialog.MviState
import dialog.MviViewModel
import login.ActivityResultHandler
import org.json.JSONObject

/**
 * Screen class whose only state holder is viewModel; render and handleEffect are the two entry
 * points the MVI base class calls with states and effects from it.
 */
class LoginFragment : MviFragment() {

    companion object {

        const val DEFAULT_FLAG = 0

        private const val XXX_STAY_DURATION = 200L

    }

    /**
     * Kept across view recreation: onCreateView creates it only once and returns the same instance
     * afterwards.
     */
    private lateinit var rootView: ConstraintLayout

    /**
     * Stays null when the "SignInDielectric" argument is absent, in which case the email box
     * starts empty.
     */
    private var signInData: SignInData? = null

    /**
     * Fragment-scoped view model shared by render, handleEffect and the click and text-watcher
     * helpers that receive this fragment.
     */
    val viewModel by viewModels<LoginViewModel>()

    /**
     * Hands the view model to MviFragment so its states reach render and its effects reach
     * handleEffect.
     */
    override fun getModels(): List<MviViewModel<out MVIIntent, out MviState, out MviEffect>>
        = mutableListOf(viewModel)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The argument is cast to SignInData without a type check, so any other Serializable under
        // this key throws ClassCastException here.
        arguments?.getSerializable("SignInDielectric")?.let {
            signInData = it as SignInData
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root is created on the first view creation only, so the widgets added to it by
        // render survive a view being torn down and rebuilt.
        if (!::rootView.isInitialized) {
            rootView = ConstraintLayout(requireContext())
        }
        // When the retained root is still a child of container, it is detached first, because a
        // view that already has a parent cannot be attached again.
        if (container != null) {
            container.removeView(rootView)
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sends Idle once the view exists; the view model answers with the state that render turns
        // into either the form or the unsupported notice.
        viewModel.dispatchIntent(SignInAction.Idle.INSTANCE)
    }


    /**
     * Bordered box holding the email field; other views are constrained to its generated id, and
     * VerifyEmailError turns its background to errorBorder.
     */
    val containerLayout by lazy {
        ConstraintLayout(requireContext()).generateViewId()
    }

    //邮箱
    val emailErrorView by lazy {
        // Tip placed under the password box; handleEffect fills it on SendCodeError.
        ErrorTipView(requireContext(), null).generateViewId()
    }
    val inputEditText by lazy {
        ClearEditText(requireContext(), null).generateViewId()
    }

    /**
     * Tip placed under the email box; handleEffect fills it on VerifyEmailError and when the
     * account is not registered.
     */
    val accountErrorView by lazy {
        ErrorTipView(requireContext(), null).generateViewId()
    }
    /**
     * Password field; its text watcher is installed in render, and its border turns to errorBorder
     * on SendCodeError.
     */
    val inputView by lazy {
        PasswordInputView(requireContext()).generateViewId()
    }

    /**
     * Holds signupPageModel.agreement, whose links become clickable through LinkMovementMethod in
     * render.
     */
    private val agreementText by lazy {
        TextView(requireContext()).generateViewId()
    }
    /**
     * Submit button; its isLoading flag is turned on by the Reset effect and turned off by every
     * effect that ends a login attempt.
     */
    val loginButton by lazy {
        LoadingButton(requireContext(), null).generateViewId()
    }
    private val forgetPasswordText by lazy {
        TextView(requireContext()).generateViewId()
    }

    /**
     * Registered in a field initializer, so the registration happens while the fragment is being
     * constructed, before it is started, as the Activity Result API requires.
     */
    @JvmField
    val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            ActivityResultHandler(this, 1) as ActivityResultCallback<ActivityResult>)

    /**
     * Icon and tip used only by the SignUpState.Empty branch; they reference each other's ids to
     * form a vertical chain.
     */
    private val unsupportIcon by lazy {
        AppCompatImageView(requireContext()).generateViewId()
    }

    private val unsupportTipText by lazy {
        AppCompatTextView(requireContext()).generateViewId()
    }


    /**
     * The two borders are built with the same arguments apart from the colour resource; render and
     * handleEffect swap between them on the email box and the password box.
     */
    val normalBorder by lazy {
        d_2.a(ShapeDrawableBuilder(), `R$color`.music_guidelines_FFE0E0E0, 0.5f, 2f, true)
    }

    private val errorBorder by lazy {
        d_2.a(ShapeDrawableBuilder(), `R$color`.music_guidelines_FFE02020, 0.5f, 2f, true)
    }


    @SuppressLint("SetTextI18n", "ClickableViewAccessibility", "ClickableViewAccessibility")
    override fun render(newMVIState: MviState) {
        // Only SignInEmailState is drawn; any other state leaves the screen as it is.
        when (newMVIState) {
            is SignInEmailState -> {
                // DataPrepared builds the form, Empty shows the unsupported notice, and Initial
                // draws nothing.
                when (val emailState = newMVIState.signInInputEmailState) {
                    is SignUpState.DataPrepared -> {
                        //邮箱登陆
                        val signupPageModel = emailState.signupPageModel
                        // The root fills its FrameLayout parent; all widgets below are constrained
                        // to it.
                        val view = rootView
                        view.layoutParams = FrameLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.MATCH_PARENT,
                            ConstraintLayout.LayoutParams.MATCH_PARENT
                        )

                        // The form is a single vertical stack: email box, email tip, password box,
                        // password tip, agreement, login button, forgot-password link. Each item
                        // is constrained under the previous one's id.
                        run {
                            //输入框部分
                            val emailContainLayout = containerLayout
                            // A width of 0 means match constraints, so the box spans the parent
                            // between the 20dp start and end margins, with a fixed 44dp height.
                            emailContainLayout.layoutParams =
                                ConstraintLayout.LayoutParams(0, ScreenMetrics.dpToPx(44F)).apply {
                                    startToStart = ConstraintLayoutParams.PARENT_ID
                                    endToEnd = ConstraintLayoutParams.PARENT_ID
                                    topToTop = ConstraintLayoutParams.PARENT_ID
                                    topMargin = ScreenMetrics.dpToPx(30F)
                                    marginStart = ScreenMetrics.dpToPx(20F)
                                    marginEnd = ScreenMetrics.dpToPx(20F)
                                }
                            emailContainLayout.background = normalBorder


                            val editText = inputEditText
                            // A 0 by 0 size with all four edges tied to the parent makes the field
                            // fill the bordered box.
                            editText.layoutParams =
                                ConstraintLayout.LayoutParams(0, 0).apply {
                                    startToStart = ConstraintLayoutParams.PARENT_ID
                                    endToEnd = ConstraintLayoutParams.PARENT_ID
                                    topToTop = ConstraintLayoutParams.PARENT_ID
                                    bottomToBottom = ConstraintLayoutParams.PARENT_ID
                                }

                            editText.gravity = Gravity.CENTER_VERTICAL

                            editText.setPadding(
                                ScreenMetrics.dpToPx(12F),
                                ScreenMetrics.dpToPx(0F),
                                ScreenMetrics.dpToPx(12F),
                                ScreenMetrics.dpToPx(0F)
                            )
                            editText.compoundDrawablePadding = ScreenMetrics.dpToPx(12F)

                            // importantForAutofill exists only from API 26, so older devices skip
                            // this call.
                            if (Build.VERSION.SDK_INT >= 26) {
                                editText.importantForAutofill =
                                    View.IMPORTANT_FOR_AUTOFILL_NO
                            }

                            editText.setCursorDrawableColorCompat()

                            // The watcher is attached on every render; the email box holds only
                            // this field, and its text is rewritten from signInData a few lines
                            // below.
                            editText.addTextChangedListenerExt(EmailTextWatcherSetupLambda(this@LoginFragment))
                            editText.hint =
                                getString(com.albevo.music.modules.login.`R$string`.music_login_signup_input_email_hint)

                            editText.setTextSizeSp(14F)
                            editText.setTextColorRes(`R$color`.music_guidelines_FF13101A)
                            editText.setHintColorRes(`R$color`.music_guidelines_FFA6A6A6)
                            editText.inputType =
                                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                            editText.background = null
                            // Each render puts the passed email back into the field, or an empty
                            // string when there is none.
                            val email = signInData?.email ?: ""
                            editText.setText(email)
                            editText.setSelection(editText.text.toString().trim().length)

                            // The parent checks keep later renders from adding the same view
                            // twice, which would throw because the view already has a parent.
                            if (editText.parent == null) emailContainLayout.addView(editText)
                            if (emailContainLayout.parent == null) view.addView(emailContainLayout)
                        }

                        run {
                            //邮箱报警部分
                            val errorView = accountErrorView
                            // Match-constraint width with constrainedWidth keeps long tips
                            // wrapping inside the 20dp margins instead of overflowing.
                            errorView.layoutParams =
                                ConstraintLayout.LayoutParams(
                                    ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                                ).apply {
                                    // While the tip is GONE, ConstraintLayout collapses it to a
                                    // point, so the password box sits 12dp under the email box.
                                    // Once the tip is shown, the box moves down by 12dp plus the
                                    // tip's height.
                                    constrainedWidth = true
                                    endToEnd = ConstraintLayoutParams.PARENT_ID
                                    startToStart = ConstraintLayoutParams.PARENT_ID
                                    topToBottom = containerLayout.id
                                    topMargin = ScreenMetrics.dpToPx(12F)
                                    marginStart = ScreenMetrics.dpToPx(20F)
                                    marginEnd = ScreenMetrics.dpToPx(20F)
                                }
                            errorView.visibility = View.GONE
                            if (errorView.parent == null) view.addView(errorView)
                        }

                        run {
                            //密码输入框部分
                            val passwordInput = inputView
                            // Same 44dp, full-width sizing as the email box, anchored under the
                            // email tip.
                            passwordInput.layoutParams =
                                ConstraintLayout.LayoutParams(
                                    0, ScreenMetrics.dpToPx(44F)
                                ).apply {
                                    startToStart = ConstraintLayoutParams.PARENT_ID
                                    endToEnd = ConstraintLayoutParams.PARENT_ID
                                    topToBottom = accountErrorView.id
                                    topMargin = ScreenMetrics.dpToPx(12F)
                                    marginStart = ScreenMetrics.dpToPx(20F)
                                    marginEnd = ScreenMetrics.dpToPx(20F)
                                }
                            passwordInput.background = normalBorder
                            // The watcher receives both the fragment and the password view it is
                            // watching.
                            passwordInput.setPasswordWatcher(SetPasswordTextWatcherLambda(this@LoginFragment, passwordInput))
                            if (passwordInput.parent == null) view.addView(passwordInput)
                        }

                        run {
                            //密码报警部分
                            val errorView = emailErrorView

                            // Anchored under the password box, so the agreement text moves down
                            // when this tip is shown.
                            errorView.layoutParams =
                                ConstraintLayout.LayoutParams(
                                    ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                                ).apply {
                                    constrainedWidth = true
                                    endToEnd = ConstraintLayoutParams.PARENT_ID
                                    startToStart = ConstraintLayoutParams.PARENT_ID
                                    topToBottom = inputView.id
                                    topMargin = ScreenMetrics.dpToPx(12F)
                                    marginStart = ScreenMetrics.dpToPx(20F)
                                    marginEnd = ScreenMetrics.dpToPx(20F)
                                }
                            errorView.visibility = View.GONE

                            if (errorView.parent == null) view.addView(errorView)
                        }

                        run {
                            //协议部分

                            val textAgreement = agreementText
                            // The agreement's text and link handling are set after the layout
                            // blocks, further down in this branch.
                            textAgreement.layoutParams =
                                ConstraintLayout.LayoutParams(
                                    ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                                ).apply {
                                    constrainedWidth = true
                                    endToEnd = ConstraintLayoutParams.PARENT_ID
                                    startToStart = ConstraintLayoutParams.PARENT_ID
                                    topToBottom = emailErrorView.id
                                    topMargin = ScreenMetrics.dpToPx(12F)
                                    marginStart = ScreenMetrics.dpToPx(20F)
                                    marginEnd = ScreenMetrics.dpToPx(20F)
                                }
                            textAgreement.setTextColorRes(`R$color`.music_guidelines_FFA6A6A6)
                            textAgreement.setTextSizeSp(13F)
                            textAgreement.setFontRes(`R$font`.product_sans_regular2)
                            if (agreementText.parent == null) view.addView(agreementText)


                        }

                        run {
                            //登录按钮
                            val buttonLogin = loginButton
                            // The button uses left and right margins, not the start and end
                            // margins the other rows use, and sits 30dp under the agreement.
                            buttonLogin.layoutParams =
                                ConstraintLayout.LayoutParams(
                                    0, ScreenMetrics.dpToPx(44F)
                                ).apply {
                                    startToStart = ConstraintLayoutParams.PARENT_ID
                                    endToEnd = ConstraintLayoutParams.PARENT_ID
                                    topToBottom = agreementText.id
                                    leftMargin = ScreenMetrics.dpToPx(20F)
                                    rightMargin = ScreenMetrics.dpToPx(20F)
                                    topMargin = ScreenMetrics.dpToPx(30F)
                                }
                            buttonLogin.setText(
                                getString(com.albevo.music.modules.login.`R$string`.music_login_login))

                            // OnSubmitClick drops taps within a second of the last one and sends
                            // VerifyEmail with the typed email and password.
                            buttonLogin.setOnClickListener(OnSubmitClick(buttonLogin, this@LoginFragment))
                            if (buttonLogin.parent == null) view.addView(buttonLogin)
                        }

                        run {
                            val forgetText = forgetPasswordText
                            // Only the start edge is constrained, so the link wraps its text and
                            // hugs the start side under the button.
                            forgetText.layoutParams =
                                ConstraintLayout.LayoutParams(
                                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                                ).apply {
                                    constrainedWidth = true
                                    // includeFontPadding is set on the TextView itself even though
                                    // this line sits in the layout-params block, because it names
                                    // forgetText explicitly.
                                    forgetText.includeFontPadding = false
                                    startToStart = ConstraintLayoutParams.PARENT_ID
                                    topToBottom = loginButton.id
                                    leftMargin = ScreenMetrics.dpToPx(20F)
                                    rightMargin = ScreenMetrics.dpToPx(20F)
                                    topMargin = ScreenMetrics.dpToPx(6F)
                                }
                            // The 6dp top and bottom padding makes the clickable area taller than
                            // the text itself.
                            forgetText.setPadding(
                                0, ScreenMetrics.dpToPx(6F), 0, ScreenMetrics.dpToPx(6F)
                            )
                            forgetText.text =
                                getString(com.albevo.music.modules.login.`R$string`.music_login_signup_login_forget_password)
                            forgetText.setTextSizeSp(13F)
                            forgetText.setTextColorRes(`R$color`.music_guidelines_FF13101A)
                            // The click helper receives the fragment and the view it is attached
                            // to.
                            forgetText.setOnClickListener(ResetEmailClick(forgetText, this@LoginFragment))
                            if (forgetText.parent == null) view.addView(forgetText)


                        }


                        agreementText.text = signupPageModel.agreement
                        // Without LinkMovementMethod, link spans in the agreement would not
                        // respond to taps.
                        agreementText.movementMethod = LinkMovementMethod.getInstance()
                        // A transparent highlight hides the selection tint that would otherwise
                        // flash on a pressed link.
                        agreementText.highlightColor = Color.TRANSPARENT

                        // The keyboard is requested only after XXX_STAY_DURATION (200 ms), so the
                        // input has been added to the window and can take focus.
                        inputEditText.postDelayed({
                            inputEditText.requestFocus()
                            (AppContext.application.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(inputEditText, 0)

                        }, XXX_STAY_DURATION)

                    }

                    is SignUpState.Empty -> {

                        val root = rootView

                        val icon = unsupportIcon
                        // Icon and tip form a packed vertical chain between the top and bottom of
                        // the parent, so they move together as one group.
                        icon.layoutParams =
                            ConstraintLayout.LayoutParams(
                                ScreenMetrics.dpToPx(125F),
                                ScreenMetrics.dpToPx(125F)
                            ).apply {
                                topToTop = ConstraintLayoutParams.PARENT_ID
                                bottomToTop = unsupportTipText.id
                                startToStart = ConstraintLayoutParams.PARENT_ID
                                endToEnd = ConstraintLayoutParams.PARENT_ID
                                verticalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED
                                // With a packed chain, a bias of about 0.37 puts the group a
                                // little above the vertical centre of the free space.
                                verticalBias = 0.36982247F
                            }
                        icon.setBackgroundResource(com.albevo.music.modules.login.`R$drawable`.music_login_un_support_phone)
                        if (icon.parent == null) root.addView(icon)

                        val tip = unsupportTipText
                        tip.setTextRes(com.albevo.music.modules.login.`R$string`.music_login_login_phone_unsupport_tip)
                        tip.setTextColorRes(`R$color`.music_guidelines_FFA6A6A6)
                        tip.setTextSizeSp(14F)
                        tip.gravity = Gravity.CENTER
                        // Wrap-content width with constrainedWidth lets long tip text wrap inside
                        // the 30dp margins, centred by the gravity above.
                        tip.layoutParams = ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.WRAP_CONTENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            constrainedWidth = true
                            topToBottom = unsupportIcon.id
                            startToStart = ConstraintLayoutParams.PARENT_ID
                            endToEnd = ConstraintLayoutParams.PARENT_ID
                            bottomToBottom = ConstraintLayoutParams.PARENT_ID
                            topMargin = ScreenMetrics.dpToPx(12F)
                            marginStart = ScreenMetrics.dpToPx(30F)
                            marginEnd = ScreenMetrics.dpToPx(30F)
                        }


                        if (tip.parent == null) root.addView(tip)
                    }

                    is SignUpState.Initial -> {}
                }

            }

            else -> {}
        }
    }


    /**
     * Turns one-shot results into UI changes. Reset clears the previous errors and starts loading.
     * The verify and send-code results either end the flow or show a tip, and failures are also
     * sent to analytics.
     */
    override fun handleEffect(newMVIEffect: MviEffect) {
        when (newMVIEffect) {
            is EmailResult.SendCodeSuccess -> {
                // A successful send-code ends the screen with RESULT_OK for the caller of this
                // activity.
                loginButton.isLoading = false
                requireActivity().setResult(Activity.RESULT_OK)
                requireActivity().finish()
            }
            is EmailResult.VerifyEmailSuccess -> {
                // A registered account continues to SendCode with the same email and password
                // while the button keeps loading. An unregistered one stops loading and shows a
                // tip under the email box.
                if (newMVIEffect.hasRegister) {
                    viewModel.dispatchIntent(SignInAction.SendCode(newMVIEffect.email, newMVIEffect.password))
                } else {
                    loginButton.isLoading = false
                    accountErrorView.setTip(getString(com.albevo.music.modules.login.`R$string`.music_login_account_password_not_register))
                    accountErrorView.setVisibilityState(true, false)
                }
            }
            is EmailResult.SendCodeError -> {
                // A send-code failure is shown under the password box, and the password border
                // turns to errorBorder.
                loginButton.isLoading = false
                emailErrorView.setTip(newMVIEffect.error)
                emailErrorView.setVisibilityState(true, false)
                inputView.background = errorBorder
                // The analytics event is logged as an element_click on the "login" page with
                // element "loginFail", and its remarks carry the email and the error text.
                val jsonObject = JSONObject()
                jsonObject.putOpt("page_title", "login")
                jsonObject.putOpt("remarks", "${newMVIEffect.email} loginError: ${newMVIEffect.error}")
                jsonObject.putOpt("element_name", "loginFail")
                AnalyticsTracker.queue.track("element_click", jsonObject)

            }
            is EmailResult.VerifyEmailError -> {
                // A verify failure is shown under the email box, and the email box border turns to
                // errorBorder.
                loginButton.isLoading = false
                accountErrorView.setTip(newMVIEffect.error)
                accountErrorView.setVisibilityState(true, false)
                containerLayout.background = errorBorder

                val jsonObject = JSONObject()
                jsonObject.putOpt("page_title", "login")
                jsonObject.putOpt("remarks", "${newMVIEffect.email} VerifyEmailError: ${newMVIEffect.error}")
                jsonObject.putOpt("element_name", "loginFail")
                AnalyticsTracker.queue.track("element_click", jsonObject)
            }
            is EmailResult.Reset -> {
                // Reset is the only effect here that sets isLoading to true. It also hides both
                // tips and restores both borders, so each attempt starts without the previous
                // errors.
                accountErrorView.setVisibilityState(false, false)
                emailErrorView.setVisibilityState(false, false)

                containerLayout.background = normalBorder
                inputView.background = normalBorder

                val editText = inputEditText
                val inputMethodManager = AppContext.application
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Hiding uses the email field's window token, which works whichever field
                // currently has focus, as long as the view is attached.
                inputMethodManager.hideSoftInputFromWindow(editText.windowToken, 0)

                loginButton.isLoading = true
            }
            is EmailResult.JumpLinkWeb -> {
                // Opens the given link in WebActivity from this fragment's context.
                WebActivity.Launcher.start(requireContext(), newMVIEffect.link)
            }
        }
    }

}
