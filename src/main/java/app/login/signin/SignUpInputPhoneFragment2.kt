/*
 * Builds a phone-and-password sign-in screen entirely in code and runs it through an MVI view
 * model. onCreate copies the phone from the arguments into a view model shared with the parent
 * fragment. onCreateView hands back one reused ConstraintLayout, and onViewCreated dispatches
 * Init. The DataPrepared state then makes render build and attach the whole view tree once and ask
 * for the country code. Effects from phoneViewModel switch the loading button, the error tips and
 * the red borders, or finish the host activity, while the phone text and country code move between
 * this page and the shared model in render and onResume.
 */
package app.login.signin

import app.ui.view.TextViewExtKt
import app.login.signin.SignInViewModel as SignInSharedViewModel
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.viewModels
import app.errortip.ErrorTipView
import app.errortip.PasswordInputView
import app.flow.AppContext
import app.invite.LoadingButton
import app.login.reset.SignResetParams
import app.signin.SignInData
import app.tracking2.AnalyticsTracker
import app.ui2.ToastKt.showFragmentToast
import app.ui.view.addTextChangedListenerExt
import app.ui.view.generateViewId
import app.ui.view.setCursorDrawableColorCompat
import app.ui.view.setFontRes
import app.ui.view.setHintColorRes
import app.ui.view.setTextColorRes
import app.ui.view.setTextSizeSp
import app.ui.view.setVisibilityState as visibleOrGone
import app.util.dimen.dp
import com.albevo.music.foundation.web.WebActivity
import com.albevo.music.foundation.widget.clearedit.ClearEditText
import com.albevo.music.guidelines.`R$color` as color
import com.albevo.music.guidelines.`R$font` as font
import com.albevo.music.modules.login.`R$drawable` as drawable
import com.albevo.music.modules.login.`R$string` as string
import dialog.MVIIntent
import dialog.MviEffect
import dialog.MviFragment
import dialog.MviState
import dialog.MviViewModel
import org.json.JSONObject
import shape.ShapeDrawableBuilder

class SignUpInputPhoneFragment2 :MviFragment(){
    /**
     * Created only on the first onCreateView and reused afterwards, so it keeps the children
     * render added to it; it is not lazy because onCreateView must decide when it exists.
     */
    private lateinit var rootView: ConstraintLayout
    private var signInData: SignInData? = null
    /**
     * Scoped to this fragment; it receives the Init, PrepareCountryCode and SendCode intents, and
     * its countryCode feeds the area code label.
     */
    val phoneViewModel by viewModels<PhoneLoginViewModel>()
    /**
     * Scoped to the parent fragment through ownerProducer, so the phone text and country code
     * outlive this page; requireParentFragment throws if this fragment is not nested in another
     * fragment.
     */
    private val signUpViewModel by viewModels<SignInSharedViewModel>(ownerProducer = { requireParentFragment() })

    /** The sign-in page's shared view model, as the Java listeners name it. */
    fun getSignInViewModel(): SignInSharedViewModel = signUpViewModel

    /**
     * Returns the same instance as getSignInViewModel; both names point at one object.
     */
    fun getLoginViewModel(): SignInSharedViewModel = signUpViewModel

    /**
     * Must be registered during construction, before the fragment is created. An OK result from
     * the launched activity finishes the host activity with OK as well; a password reset's OK
     * (it carries the reset params) keeps this page open for the sign-in with the new password.
     */
    @JvmField
    val loginLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val reset = result.data?.getSerializableExtra("SignResetDielectric") as SignResetParams?
            if (result.resultCode == Activity.RESULT_OK && reset != null) {
                // Only the phone field is refilled from the reset params; any password already
                // typed stays as it was.
                phoneInput.setText(reset.phone)
                showFragmentToast(this, getString(string.music_login_reset_password_success), false, 14)
            } else if (result.resultCode == Activity.RESULT_OK) {
                // Reached only for OK without reset params; cancels and other result codes fall
                // through both branches and change nothing on the page.
                requireActivity().setResult(Activity.RESULT_OK)
                requireActivity().finish()
            }
        }

    /**
     * The bordered row that holds the area code, divider and phone input; its background swaps
     * between normalBackground and errorBackground to mark phone verification errors.
     */
    val rootLayout: ConstraintLayout by lazy {
        ConstraintLayout(requireContext()).apply { generateViewId() }
    }

    /**
     * Numeric phone field; render and onResume fill it from signUpViewModel.phoneInput, and
     * LoginTextWatcherSetup watches later edits.
     */
    val phoneInput: ClearEditText by lazy {
        ClearEditText(requireContext(), null).apply { generateViewId() }
    }

    /**
     * Shows "<countryCode> +<code>"; with countryCode "US" and code "1" the label reads "US +1".
     * Clicks go to ShowDialogClickListener.
     */
    val areaCodeText: TextView by lazy {
        TextView(requireContext()).apply { generateViewId() }
    }

    private val dividerView: View by lazy {
        View(requireContext()).apply { generateViewId() }
    }

    /**
     * Tip under the phone row for verification errors; it stays GONE until a VerifyPhoneError or
     * an unregistered VerifyPhoneSuccess shows it.
     */
    val errorView: ErrorTipView by lazy {
        ErrorTipView(requireContext(), null).apply { generateViewId() }
    }

    private val protocolText: TextView by lazy {
        TextView(requireContext()).apply { generateViewId() }
    }

    /**
     * The loading state is switched on by the Reset effect and off by each error effect, by
     * SendCodeSuccess and by an unregistered VerifyPhoneSuccess.
     */
    val loginButton: LoadingButton by lazy {
        LoadingButton(requireContext(), null).apply { generateViewId() }
    }

    /**
     * Shown only when the page model's canUse is true; clicks go to ResetClickListener.
     */
    private val mobileCodeLoginText: TextView by lazy {
        TextView(requireContext()).apply { generateViewId() }
    }

    private val forgetPasswordText: TextView by lazy {
        TextView(requireContext()).apply { generateViewId() }
    }

    /**
     * The PasswordInputView row below errorView; SendCodeError marks it with errorBackground and
     * phoneErrorView.
     */
    val phoneLoginButton: PasswordInputView by lazy {
        PasswordInputView(requireContext()).apply { generateViewId() }
    }

    /**
     * Tip under the PasswordInputView row, shown only by SendCodeError.
     */
    val phoneErrorView: ErrorTipView by lazy {
        ErrorTipView(requireContext(), null).apply { generateViewId() }
    }

    /**
     * Same shape as errorBackground but with the grey stroke; the one instance is assigned to both
     * rootLayout and phoneLoginButton.
     */
    val normalBackground: Drawable by lazy {
        ShapeDrawableBuilder().setStroke(color.music_guidelines_FFE0E0E0, 0.5f).setCornerRadius(2f, true).build()
    }

    private val errorBackground: Drawable by lazy {
        ShapeDrawableBuilder().setStroke(color.music_guidelines_FFE02020, 0.5f).setCornerRadius(2f, true).build()
    }

    /**
     * Handles one-off effects. Phone checks report through rootLayout and errorView, and SendCode
     * results report through phoneLoginButton and phoneErrorView, so each error marks only its own
     * row.
     */
    override fun handleEffect(newMVIEffect: MviEffect) {
        when (newMVIEffect) {
            is PhoneSignUpAction.JumpLinkWeb -> {
                WebActivity.Launcher.start(requireContext(), newMVIEffect.link)
            }

            is PhoneSignUpAction.Reset -> {
                // Clears the error marks on both rows before a new attempt, so a stale tip from an
                // earlier failure does not stay on screen.
                errorView.visibleOrGone(visible = false)
                rootLayout.background = normalBackground

                phoneErrorView.visibleOrGone(visible = false)
                phoneLoginButton.background = normalBackground
                //隐藏键盘
                val imm =
                    AppContext.application
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Uses phoneInput's window token, so the keyboard attached to this page's window
                // is the one that gets closed.
                imm.hideSoftInputFromWindow(phoneInput.windowToken, 0)
                // Stays on through the whole attempt; if VerifyPhoneSuccess reports a registered
                // account, it stays on while SendCode runs.
                loginButton.setLoading(true)
            }

            is PhoneSignUpAction.SendCodeError -> {
                // A SendCode failure marks the PasswordInputView row, not the phone row.
                loginButton.setLoading(false)
                phoneErrorView.setTip(newMVIEffect.error)
                phoneErrorView.visibleOrGone(visible = true)
                phoneLoginButton.background = errorBackground

                // Sends the failure as an element_click event; with areaNumber 1, phoneNum 5550100
                // and error "x", remarks is "1_5550100 loginError: x".
                AnalyticsTracker.queue.track(
                    "element_click", JSONObject().apply {
                        putOpt("page_title", "login")
                        putOpt(
                            "remarks",
                            "${newMVIEffect.areaNumber}_${newMVIEffect.phoneNum} loginError: ${newMVIEffect.error}"
                        )
                        putOpt("element_name", "loginFail")
                    }
                )
            }

            is PhoneSignUpAction.VerifyPhoneError -> {
                // A verification failure marks the phone row: tip under it and red border on
                // rootLayout.
                loginButton.setLoading(false)
                errorView.setTip(newMVIEffect.error)
                errorView.visibleOrGone(visible = true)
                rootLayout.background = errorBackground

                // Uses the same element_name "loginFail" as the SendCode failure; only the
                // "VerifyPhoneError" label in remarks tells the two apart.
                AnalyticsTracker.queue.track(
                    "element_click", JSONObject().apply {
                        putOpt("page_title", "login")
                        putOpt(
                            "remarks",
                            "${newMVIEffect.areaNumber}_${newMVIEffect.phoneNum} VerifyPhoneError: ${newMVIEffect.error}"
                        )
                        putOpt("element_name", "loginFail")
                    }
                )
            }

            is PhoneSignUpAction.SendCodeSuccess -> {
                // Ends the flow the same way as a plain OK from loginLauncher: OK result to the
                // caller, then the host activity finishes.
                loginButton.setLoading(false)
                requireActivity().setResult(Activity.RESULT_OK)
                requireActivity().finish()
            }

            //手机号验证完成
            is PhoneSignUpAction.VerifyPhoneSuccess -> {
                // For a registered account, the sign-in continues at once with the verified phone,
                // country code, area number and password; the outcome comes back as
                // SendCodeSuccess or SendCodeError.
                if (newMVIEffect.hasRegister) {
                    //帐号已存在，直接登录
                    phoneViewModel.dispatchIntent(
                        PhoneLoginIntent.SendCode(
                            newMVIEffect.phoneNum,
                            newMVIEffect.countryCode,
                            newMVIEffect.areaNumber,
                            newMVIEffect.password
                        )
                    )
                } else {
                    //未注册，提示错误
                    loginButton.setLoading(false)

                    // Unlike VerifyPhoneError, this shows the tip but leaves rootLayout on
                    // normalBackground.
                    errorView.setTip(getString(string.music_login_account_password_not_register))
                    errorView.visibleOrGone(visible = true)
                }
            }
        }
    }

    /**
     * Reacts only to PhoneLoginState and reads its signInInputPhonePasswordState; Idle changes
     * nothing.
     */
    override fun render(newMVIState: MviState) {
        if (newMVIState is PhoneLoginState) {
            when (val state = newMVIState.signInInputPhonePasswordState) {
                is SignInInputState.Idle -> {

                }
                is SignInInputState.DataPrepared -> {
                    // The reused root already holds the built children after back navigation.
                    if (rootLayout.parent != null) return
                    // The page model supplies the agreement text and the canUse flag for the
                    // mobile-code link.
                    val model = state.signupPageModel
                    // Gives rootView match-parent FrameLayout params so it fills its container.
                    rootView.layoutParams =
                        FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT).apply {

                        }

                    // Width 0 means match constraints: the row spans the parent minus 20 dp on
                    // each side, is 44 dp high and sits 30 dp from the top.
                    rootLayout.layoutParams = ConstraintLayout.LayoutParams(0, 44f.dp).apply {
                        startToStart = ConstraintSet.PARENT_ID
                        endToEnd = ConstraintSet.PARENT_ID
                        topToTop = ConstraintSet.PARENT_ID
                        topMargin = 30f.dp
                        marginStart = 20f.dp
                        marginEnd = 20f.dp
                    }
                    rootLayout.background = normalBackground

                    areaCodeText.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.MATCH_PARENT).apply {
                        startToStart = ConstraintSet.PARENT_ID
                        endToStart = dividerView.id
                        topToTop = ConstraintSet.PARENT_ID
                        bottomToBottom = ConstraintSet.PARENT_ID

                        marginStart = 12f.dp
                    }
                    areaCodeText.gravity = Gravity.CENTER
                    areaCodeText.setTextSizeSp(14f)
                    areaCodeText.setTextColorRes(color.music_guidelines_FF13101A)
                    // Initial label from phoneViewModel; CountryCodeDataPrepared replaces it once
                    // the intent dispatched at the end of this branch is answered.
                    areaCodeText.text =
                        "${phoneViewModel.countryCode.countryCode} +${phoneViewModel.countryCode.code}"
                    areaCodeText.compoundDrawablePadding = 6f.dp
                    // The down-arrow drawable goes in the right slot, 6 dp after the text.
                    areaCodeText.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        drawable.music_login_area_down,
                        0
                    )
                    areaCodeText.setOnClickListener(
                        ShowDialogClickListener(
                            areaCodeText,
                            this
                        )
                    )
                    rootLayout.addView(areaCodeText)

                    // A 0.5 dp by 14 dp bar, vertically centred in the row, 12 dp after the area
                    // code.
                    dividerView.layoutParams = ConstraintLayout.LayoutParams(0.5f.dp, 14f.dp).apply {
                        startToEnd = areaCodeText.id
                        endToStart = phoneInput.id
                        topToTop = ConstraintSet.PARENT_ID
                        bottomToBottom = ConstraintSet.PARENT_ID
                        marginStart = 12f.dp
                    }
                    dividerView.background = ShapeDrawableBuilder()
                        .apply { solidColor(com.albevo.music.guidelines.`R$color`.music_guidelines_FFE0E0E0) }
                        .build()
                    rootLayout.addView(dividerView)

                    // Size 0 by 0 with four constraints, so the field fills the space from the
                    // divider to the row's end at full row height.
                    phoneInput.layoutParams =
                        ConstraintLayout.LayoutParams(
                            0,
                            0
                        ).apply {
                            startToEnd = dividerView.id
                            endToEnd = ConstraintSet.PARENT_ID
                            topToTop = ConstraintSet.PARENT_ID
                            bottomToBottom = ConstraintSet.PARENT_ID
                        }
                    phoneInput.gravity = Gravity.CENTER_VERTICAL
                    phoneInput.setPadding(12f.dp, 0f.dp, 12f.dp, 0f.dp)
                    phoneInput.compoundDrawablePadding = 12f.dp
                    // The importantForAutofill property exists only on API 26 and later, so older
                    // devices skip it.
                    if (Build.VERSION.SDK_INT >= 26) {
                        phoneInput.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO
                    }
                    phoneInput.setCursorDrawableColorCompat()
                    phoneInput.hint = getString(string.music_login_signup_input_phone_hint)
                    phoneInput.setTextSizeSp(14f)
                    phoneInput.setTextColorRes(color.music_guidelines_FF13101A)
                    phoneInput.setHintColorRes(color.music_guidelines_FFA6A6A6)
                    phoneInput.inputType = InputType.TYPE_CLASS_NUMBER
                    // With no background of its own, the field shows only the row's border.
                    phoneInput.background = null
                    // A null stored phone becomes an empty field.
                    phoneInput.setText(signUpViewModel.phoneInput ?: "")
                    // The cursor goes at the length of the trimmed text: for "123 " (length 4,
                    // trimmed 3) it lands before the trailing space.
                    phoneInput.setSelection(phoneInput.text.toString().trim().length)
                    // Added after setText, so filling the field during the build does not reach
                    // the watcher.
                    TextViewExtKt.addTextChangedListenerExt(phoneInput, LoginTextWatcherSetup(this))
                    rootLayout.addView(phoneInput)

                    // From here on rootLayout has a parent, which is what the early return at the
                    // top of this branch tests when DataPrepared comes again.
                    rootView.addView(rootLayout)

                    // Vertical order below the row: errorView, PasswordInputView row,
                    // phoneErrorView, agreement, login button, then the two links side by side;
                    // ConstraintLayout collapses GONE tips, so the views below move up.
                    errorView.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                        constrainedWidth = true
                        startToStart = ConstraintSet.PARENT_ID
                        endToEnd = ConstraintSet.PARENT_ID
                        topToBottom = rootLayout.id
                        topMargin = 12f.dp

                        marginStart = 20f.dp
                        marginEnd = 20f.dp
                    }
                    errorView.visibility = View.GONE
                    rootView.addView(errorView)

                    phoneLoginButton.layoutParams = ConstraintLayout.LayoutParams(0, 44f.dp).apply {
                        startToStart = ConstraintSet.PARENT_ID
                        endToEnd = ConstraintSet.PARENT_ID
                        topToBottom = errorView.id
                        topMargin = 12f.dp

                        marginStart = 20f.dp
                        marginEnd = 20f.dp
                    }
                    phoneLoginButton.background = normalBackground
                    // PasswordTextWatcherSetup receives both the fragment and the input view it
                    // watches.
                    phoneLoginButton.addTextWatcher(PasswordTextWatcherSetup(this, phoneLoginButton))
                    rootView.addView(phoneLoginButton)

                    phoneErrorView.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                        constrainedWidth = true
                        startToStart = ConstraintSet.PARENT_ID
                        endToEnd = ConstraintSet.PARENT_ID
                        topToBottom = phoneLoginButton.id
                        topMargin = 12f.dp

                        marginStart = 20f.dp
                        marginEnd = 20f.dp
                    }
                    phoneErrorView.visibility = View.GONE
                    rootView.addView(phoneErrorView)

                    protocolText.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                        constrainedWidth = true
                        startToStart = ConstraintSet.PARENT_ID
                        endToEnd = ConstraintSet.PARENT_ID
                        topToBottom = phoneErrorView.id
                        topMargin = 12f.dp

                        marginStart = 20f.dp
                        marginEnd = 20f.dp
                    }
                    protocolText.setTextColorRes(color.music_guidelines_FFA6A6A6)
                    protocolText.setTextSizeSp(13f)
                    protocolText.setFontRes(font.product_sans_regular2)
                    rootView.addView(protocolText)

                    // Uses left and right margins, not start and end, so in RTL layouts the 20 dp
                    // gaps stay on the same physical sides.
                    loginButton.layoutParams = ConstraintLayout.LayoutParams(0, 44f.dp).apply {
                        startToStart = ConstraintSet.PARENT_ID
                        endToEnd = ConstraintSet.PARENT_ID
                        topToBottom = protocolText.id

                        leftMargin = 20f.dp
                        rightMargin = 20f.dp

                        topMargin = 30f.dp
                    }
                    loginButton.setText(getString(string.music_login_login))
                    loginButton.setOnClickListener(SignInClickListener(loginButton, this))
                    rootView.addView(loginButton)

                    // -2 is WRAP_CONTENT for both dimensions; the link is pinned to the start edge
                    // under the login button.
                    mobileCodeLoginText.layoutParams = ConstraintLayout.LayoutParams(
                        -2, -2
                    ).apply {
                        constrainedWidth = true
                        mobileCodeLoginText.includeFontPadding = false
                        startToStart = ConstraintSet.PARENT_ID
                        topToBottom = loginButton.id
                        leftMargin = 20f.dp
                        rightMargin = 20f.dp

                        topMargin = 6f.dp
                    }
                    mobileCodeLoginText.setPadding(0, 6f.dp, 0, 6f.dp)
                    mobileCodeLoginText.setTextSizeSp(13f)
                    mobileCodeLoginText.setTextColorRes(color.music_guidelines_FF13101A)
                    mobileCodeLoginText.text =
                        getString(string.music_login_signup_login_type_mobile_code)
                    mobileCodeLoginText.visibility = if (model.canUse) View.VISIBLE else View.GONE
                    mobileCodeLoginText.setOnClickListener(ResetClickListener(mobileCodeLoginText, this))
                    rootView.addView(mobileCodeLoginText)

                    // Pinned to the end edge at the same height as the mobile-code link, so the
                    // two links share one line.
                    forgetPasswordText.layoutParams = ConstraintLayout.LayoutParams(
                        -2, -2
                    ).apply {
                        constrainedWidth = true
                        forgetPasswordText.includeFontPadding = false
                        endToEnd = ConstraintSet.PARENT_ID
                        topToBottom = loginButton.id
                        leftMargin = 20f.dp
                        rightMargin = 20f.dp

                        topMargin = 6f.dp
                    }
                    forgetPasswordText.setPadding(0, 6f.dp, 0, 6f.dp)
                    forgetPasswordText.text =
                        getString(string.music_login_signup_login_forget_password)
                    forgetPasswordText.setTextSizeSp(13f)
                    forgetPasswordText.setTextColorRes(color.music_guidelines_FF13101A)
                    forgetPasswordText.setOnClickListener(ResetPhoneClickListener(forgetPasswordText, this))
                    rootView.addView(forgetPasswordText)

                    // LinkMovementMethod makes the agreement's link spans clickable, and the
                    // transparent highlight removes the coloured flash on tap.
                    protocolText.text = model.agreement
                    protocolText.movementMethod = LinkMovementMethod.getInstance()
                    protocolText.highlightColor = Color.TRANSPARENT
                    // Posted on phoneInput with a 200 ms delay, so focus and the keyboard come
                    // after the new tree has been added.
                    phoneInput.postDelayed({
                        //弹出键盘
                        phoneInput.requestFocus()
                        val imm =
                            AppContext.application
                                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.showSoftInput(phoneInput, 0)
                    }, 200)
                    // Asks for the country held in the shared model; the answer arrives as
                    // CountryCodeDataPrepared or CountryCodeDataPreparedError.
                    phoneViewModel.dispatchIntent(
                        PhoneLoginIntent.PrepareCountryCode(
                            signUpViewModel.countryCode.countryCode
                        )
                    )
                }
                is SignInInputState.CountryCodeDataPrepared -> {
                    // Stored only in phoneViewModel; onResume copies signUpViewModel.countryCode
                    // back over it, so this value is replaced on the next resume.
                    val country = state.countryCode
                    phoneViewModel.countryCode = country
                    areaCodeText.text = "${country.countryCode} +${country.code}"
                }
                is SignInInputState.CountryCodeDataPreparedError -> {
                    // The error is only logged; the label keeps the country it already showed.
                    Log.e("SignUpInputPhoneFragment", "===" + state.error)
                }
            }
        }
    }

    /**
     * A "SignInDielectric" argument must be a SignInData or the cast throws; its phone, or "" if
     * null, overwrites what the shared model held.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            args.getSerializable("SignInDielectric")?.let {
                signInData = it as SignInData
                signUpViewModel.phoneInput = signInData?.phone ?: ""
            }

        }
    }

    /**
     * Returns the same root each time; removing it from the container first detaches it from a
     * container it may still be attached to from an earlier view.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (!::rootView.isInitialized) {
            rootView = ConstraintLayout(requireContext())
        }
        container?.run {
            this.removeView(rootView)
        }
        return rootView
    }

    /**
     * Syncs from the shared model on every resume, so changes made on other pages appear here; the
     * views are lazy fields, so this works before render has attached them.
     */
    override fun onResume() {
        super.onResume()
        phoneViewModel.countryCode = signUpViewModel.countryCode
        phoneInput.setText(signUpViewModel.phoneInput)
        // Puts the cursor at the end: ten digits put it at position 10, and a null text puts it at
        // 0.
        phoneInput.setSelection(phoneInput.text?.length ?: 0)
        areaCodeText.text = "${phoneViewModel.countryCode.countryCode} +${phoneViewModel.countryCode.code}"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Init is dispatched on every view creation; render's parent check stops the tree from
        // being built twice.
        phoneViewModel.dispatchIntent(PhoneLoginIntent.Init.INSTANCE)
    }

    /**
     * phoneViewModel is the only model returned; the parent-scoped signUpViewModel is not in the
     * list.
     */
    override fun getModels(): List<MviViewModel<out MVIIntent, out MviState, out MviEffect>> =
        listOf(phoneViewModel)

    companion object {
        const val ZERO_VALUE = 0
    }
}
