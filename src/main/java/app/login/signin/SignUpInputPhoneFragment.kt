/*
 * Builds a phone-number entry screen entirely in code and drives it from an MVI view model,
 * phoneViewModel. onCreate takes any SignInData from the arguments and seeds the parent-scoped
 * sharedViewModel. onViewCreated dispatches Idle, and render builds and attaches every view only
 * when a SignupDataPrepared state arrives, then asks for country code data. handleEffect turns the
 * model's effects into UI changes: error tips with a red border, a code-sending request, an
 * unregistered-number dialog, or launching SignInInputCodeActivity with an updated SignInData.
 * Country code data lives in phoneViewModel.repository and is refreshed from
 * sharedViewModel.countryCode on every resume.
 */
package app.login.signin

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResult
import app.ui.view.TextViewExtKt
import app.login.signin.SignInViewModel as SignInSharedViewModel
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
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
import androidx.fragment.app.viewModels
import app.ads4.DispatchTask
import app.flow.AppContext
import app.errortip.ErrorTipView
import app.imagepick.ActivityResultHandler
import app.imagepick.PermissionResultHandler
import app.invite.LoadingButton
import app.signin.SignInData
import app.tracking2.AnalyticsTracker
import shape.ShapeDrawableBuilder
import app.ui.view.addTextChangedListenerExt
import app.ui.view.ViewExtKt.generateViewId
import app.ui.view.setCursorDrawableColorCompat
import app.ui.view.setFontRes
import app.ui.view.setHintColorRes
import app.ui.view.setTextColorRes
import app.ui.view.setTextSizeSp
import app.ui.view.setVisibilityState
import app.display.DensityUtils as ScreenMetrics
import com.albevo.music.foundation.web.WebActivity
import com.albevo.music.foundation.widget.clearedit.ClearEditText
import com.albevo.music.guidelines.`R$color` as color
import com.albevo.music.guidelines.`R$font` as font
import com.albevo.music.modules.login.`R$drawable` as drawable
import com.albevo.music.modules.login.`R$string` as string
import com.albevo.music.modules.login.signin.inputcode.SignInInputCodeActivity
import dialog.MVIIntent
import dialog.MviEffect
import dialog.MviFragment
import dialog.MviState
import dialog.MviViewModel
import org.json.JSONObject
import ui.dialog.MusicGuidelinesDialog

/**
 * The views are created lazily as fields but are attached to rootView only inside render. Click
 * and text listeners are separate classes that receive this fragment, so they reach the views and
 * models through its public members.
 */
@Deprecated("弃用")
class SignUpInputPhoneFragment : MviFragment() {

    /**
     * Scoped to this fragment and the only model returned by getModels; all intents in this class
     * are dispatched to it, and its repository holds the country code shown in the area code view.
     */
    val phoneViewModel by viewModels<LoginViewModel>()

    /**
     * Owned by the parent fragment, so this fragment must be hosted inside another fragment;
     * requireParentFragment throws IllegalStateException on first access otherwise. Its phoneInput
     * and countryCode outlive this fragment's view.
     */
    val sharedViewModel by viewModels<SignInSharedViewModel>(
        ownerProducer = { requireParentFragment() }
    )

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Null until the arguments supply one or SendCodeSuccess creates one. Its phone prefills the
     * input and its countryCode seeds PrepareCountryCode.
     */
    private var signInData: SignInData? = null

    /**
     * Created once and kept, so the same view tree is returned if the fragment's view is
     * recreated.
     */
    private lateinit var rootView: ConstraintLayout

    /**
     * The 44dp bordered row holding area code, divider and phone input. Its background switches
     * between normalBackground and errorBackground to mark an error.
     */
    val layout by lazy {
        ConstraintLayout(requireContext())
            .apply {
                // Every view gets an id at construction because render constrains views to sibling
                // ids (the row references divider.id before the divider is added), and unset ids
                // would break those constraints.
                generateViewId(this)
            }
    }

    /** The phone number input, focused by DispatchTask when the page opens. */
    fun entryView(): ClearEditText = phoneInput

    val phoneInput: ClearEditText by lazy {
        ClearEditText(requireContext(), null)
            .apply {
                generateViewId(this)
            }
    }

    /**
     * Shows the text "<countryCode> +<code>" from phoneViewModel.repository; tapping it runs
     * CountryCodeClickListener.
     */
    val areaCodeView: TextView by lazy {
        TextView(requireContext())
            .apply {
                generateViewId(this)
            }
    }

    private val divider: View by lazy {
        View(requireContext())
            .apply {
                generateViewId(this)
            }
    }

    /**
     * Attached hidden, shown by SendCodeError and VerifyPhoneError, and hidden again by
     * LoginDismissed.
     */
    val errorView: ErrorTipView by lazy {
        ErrorTipView(requireContext(), null)
            .apply {
                generateViewId(this)
            }
    }

    private val agreementView by lazy {
        TextView(requireContext())
            .apply {
                generateViewId(this)
            }
    }

    /**
     * Loading is switched on by LoginDismissed and off by every other effect branch except
     * VerifyPhoneSuccess with hasRegister, where it stays on while SendCode is dispatched.
     */
    val sendCodeButton: LoadingButton by lazy {
        LoadingButton(
            requireContext(),
            null
        )
            .apply {
                generateViewId(this)
            }
    }

    private val passwordLoginView by lazy {
        TextView(requireContext())
            .apply {
                generateViewId(this)
            }
    }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * while the fragment is being constructed or created, not later in the lifecycle.
     */
    @JvmField
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            PermissionResultHandler(this, 2) as ActivityResultCallback<ActivityResult>)

    /**
     * Launched only from SendCodeSuccess with the SignInInputCodeActivity intent; the result goes
     * to ActivityResultHandler.
     */
    private val inputCodeLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            ActivityResultHandler(this, 2) as ActivityResultCallback<ActivityResult>)

    /**
     * A 0.5 stroke with radius-2 corners, built once and reused, so switching back after an error
     * costs no new drawable.
     */
    val normalBackground by lazy {
        ShapeDrawableBuilder()
            .setStroke(color.music_guidelines_FFE0E0E0, 0.5f).setCornerRadius(2f, true).build()
    }

    /**
     * Same shape as normalBackground with a different stroke colour, applied by both error
     * effects.
     */
    private val errorBackground by lazy {
        ShapeDrawableBuilder()
            .setStroke(color.music_guidelines_FFE02020, 0.5f).setCornerRadius(2f, true).build()
    }

    override fun getModels(): List<MviViewModel<out MVIIntent, out MviState, out MviEffect>> {
        return listOf(phoneViewModel)
    }

    /**
     * The value under "SignInDielectric" must be a SignInData, or the cast throws
     * ClassCastException. A null phone seeds an empty string; if the key is absent,
     * sharedViewModel keeps whatever it already held.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getSerializable("SignInDielectric")?.let { sign ->
                signInData = sign as SignInData
                sharedViewModel.phoneInput = signInData?.phone ?: ""
            }
        }
    }

    /**
     * A View can have only one parent, so the reused rootView is removed from container first;
     * returning it while it is still attached would make the framework throw IllegalStateException
     * when it is added again.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (!::rootView.isInitialized) {
            rootView = ConstraintLayout(requireContext())
        }
        container?.removeView(rootView)
        return rootView
    }

    /**
     * Runs on every return to the page, so a country or number changed elsewhere through
     * sharedViewModel shows up here. The cursor moves to the end, e.g. text "13800" gives
     * selection 5, and null text gives 0.
     */
    override fun onResume() {
        super.onResume()
        val model = sharedViewModel.countryCode
        phoneViewModel.repository = model
        phoneInput.setText(sharedViewModel.phoneInput)
        phoneInput.setSelection(phoneInput.text?.length ?: 0)
        areaCodeView.text =
            phoneViewModel.repository.countryCode + " +" + phoneViewModel.repository.code
    }

    /**
     * render's Idle branch draws nothing, so the page stays empty until the model answers with
     * SignupDataPrepared.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        phoneViewModel.dispatchIntent(PhoneSignInAction.Idle.INSTANCE)
    }

    /**
     * Only SignInInputPhoneCodeStateHolder states are handled; any other MviState is ignored.
     */
    @SuppressLint("SetTextI18n")
    override fun render(mviState: MviState) {
        if (mviState is SignInInputPhoneCodeStateHolder) {
            when (val state = mviState.signInInputPhoneCodeState) {

                is SignInInputPhoneCodeState.Idle -> {
                }

                is SignInInputPhoneCodeState.SignupDataPrepared -> {
                    // Builds the whole page. Vertically, the row sits 30dp from the top, then
                    // errorView, agreementView, the button 30dp lower, and the password link.
                    // Because errorView starts GONE, ConstraintLayout collapses it and the
                    // agreement moves down only when a tip appears.
                    val signupPageModel = state.signupPageModel
                    rootView.layoutParams =
                        FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)

                    // MATCH_CONSTRAINT width stretches the row between the parent edges minus 20dp
                    // margins on each side.
                    layout.layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                        ScreenMetrics.dp2px(44f)
                    ).also {
                        it.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        it.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        it.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        it.topMargin = ScreenMetrics.dp2px(30f)
                        it.marginStart = ScreenMetrics.dp2px(20f)
                        it.marginEnd = ScreenMetrics.dp2px(20f)
                    }
                    layout.background = normalBackground

                    areaCodeView.layoutParams =
                        ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.WRAP_CONTENT,
                            ConstraintLayout.LayoutParams.MATCH_PARENT
                        )
                            .also {
                                it.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                                // Area code, divider and input constrain to each other in both
                                // directions, forming a horizontal chain in which the input's 0dp
                                // width takes all space left over.
                                it.endToStart = divider.id
                                it.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                                it.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                                it.marginStart = ScreenMetrics.dp2px(12f)
                            }
                    areaCodeView.gravity = Gravity.CENTER
                    areaCodeView.setTextSizeSp(14f)
                    areaCodeView.setTextColorRes(color.music_guidelines_FF13101A)
                    // For example, countryCode "CN" and code "86" give "CN +86".
                    areaCodeView.text =
                        phoneViewModel.repository.countryCode + " +" + phoneViewModel.repository.code
                    areaCodeView.compoundDrawablePadding = ScreenMetrics.dp2px(6f)
                    // Places the down-arrow drawable on the end side, 6dp from the text.
                    areaCodeView.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, drawable.music_login_area_down, 0
                    )
                    areaCodeView.setOnClickListener(
                        CountryCodeClickListener(
                            areaCodeView,
                            this@SignUpInputPhoneFragment
                        )
                    )
                    layout.addView(areaCodeView)

                    // 0.5dp wide and 14dp tall, centred vertically by the top and bottom
                    // constraints.
                    divider.layoutParams =
                        ConstraintLayout.LayoutParams(
                            ScreenMetrics.dp2px(0.5f),
                            ScreenMetrics.dp2px(14f)
                        )
                            .also {
                                it.startToEnd = areaCodeView.id
                                it.endToStart = phoneInput.id
                                it.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                                it.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                                it.marginStart = ScreenMetrics.dp2px(12f)
                            }
                    divider.background = ShapeDrawableBuilder().apply {
                        solidColor(com.albevo.music.guidelines.`R$color`.music_guidelines_FFE0E0E0)
                    }.build()
                    layout.addView(divider)

                    phoneInput.layoutParams =
                        ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                        )
                            .also {
                                it.startToEnd = divider.id
                                it.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                                it.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                                it.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                            }
                    phoneInput.gravity = Gravity.CENTER_VERTICAL
                    phoneInput.setPadding(ScreenMetrics.dp2px(12f), ScreenMetrics.dp2px(0f), ScreenMetrics.dp2px(12f), ScreenMetrics.dp2px(0f))
                    phoneInput.compoundDrawablePadding = ScreenMetrics.dp2px(12f)
                    // importantForAutofill exists only from API 26, hence the version check.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        phoneInput.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO
                    }
                    phoneInput.setCursorDrawableColorCompat()
                    phoneInput.hint =
                        getString(string.music_login_signup_input_phone_hint)
                    phoneInput.setTextSizeSp(14f)
                    phoneInput.setTextColorRes(color.music_guidelines_FF13101A)
                    phoneInput.setHintColorRes(color.music_guidelines_FFA6A6A6)
                    // Brings up a numeric keyboard and accepts digits only.
                    phoneInput.inputType = InputType.TYPE_CLASS_NUMBER
                    phoneInput.background = null
                    // Prefills from signInData, while onResume writes sharedViewModel.phoneInput;
                    // whichever runs last decides the shown text.
                    phoneInput.setText(signInData?.phone ?: "")
                    // The trimmed length is never larger than the text length, so setSelection
                    // stays in range, e.g. "138 " puts the cursor at 3.
                    phoneInput.setSelection(phoneInput.text.toString().trim().length)
                    Log.e("xaxa", "+==== code " + sharedViewModel.phoneInput)
                    TextViewExtKt.addTextChangedListenerExt(phoneInput,
                        TextChangedConfigurator(this@SignUpInputPhoneFragment)
                    )
                    layout.addView(phoneInput)
                    // The row is attached only after its three children, so errorView's
                    // topToBottom = layout.id finds a sibling.
                    rootView.addView(layout)


                    errorView.layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    ).also {
                        // constrainedWidth keeps wrapped content from running past the 20dp
                        // margins.
                        it.constrainedWidth = true
                        it.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        it.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        it.topToBottom = layout.id
                        it.topMargin = ScreenMetrics.dp2px(12f)
                        it.marginStart = ScreenMetrics.dp2px(20f)
                        it.marginEnd = ScreenMetrics.dp2px(20f)
                    }
                    errorView.visibility = View.GONE
                    rootView.addView(errorView)


                    agreementView.layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    ).also {
                        it.constrainedWidth = true
                        it.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        it.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        it.topToBottom = errorView.id
                        it.topMargin = ScreenMetrics.dp2px(12f)
                        it.marginStart = ScreenMetrics.dp2px(20f)
                        it.marginEnd = ScreenMetrics.dp2px(20f)
                    }
                    agreementView.setTextColorRes(color.music_guidelines_FFA6A6A6)
                    agreementView.setTextSizeSp(13f)
                    agreementView.setFontRes(font.product_sans_regular2)
                    rootView.addView(agreementView)

                    sendCodeButton.layoutParams =
                        ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                            ScreenMetrics.dp2px(44f)
                        ).also {
                            it.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                            it.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                            it.topToBottom = agreementView.id
                            it.leftMargin = ScreenMetrics.dp2px(20f)
                            it.rightMargin = ScreenMetrics.dp2px(20f)
                            it.topMargin = ScreenMetrics.dp2px(30f)
                        }
                    sendCodeButton.setText(
                        getString(string.music_login_btn_send_verify_code))
                    sendCodeButton.setOnClickListener(
                        SendCodeClickListener(
                            sendCodeButton,
                            this@SignUpInputPhoneFragment
                        )
                    )
                    rootView.addView(sendCodeButton)


                    passwordLoginView.layoutParams =
                        ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.WRAP_CONTENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT
                        ).also {
                            it.constrainedWidth = true
                            passwordLoginView.includeFontPadding = false
                            it.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                            it.topToBottom = sendCodeButton.id
                            it.leftMargin = ScreenMetrics.dp2px(20f)
                            it.rightMargin = ScreenMetrics.dp2px(20f)
                            it.topMargin = ScreenMetrics.dp2px(6f)
                        }
                    passwordLoginView.setPadding(0, ScreenMetrics.dp2px(6f), 0, ScreenMetrics.dp2px(6f))
                    passwordLoginView.setTextSizeSp(13f)
                    passwordLoginView.setTextColorRes(color.music_guidelines_FF13101A)
                    passwordLoginView.text = getString(string.music_login_signup_login_type_mobile_password)
                    // The password login link appears only when signupPageModel.canUse is true.
                    passwordLoginView.visibility = if (signupPageModel.canUse) View.VISIBLE else View.GONE
                    passwordLoginView.setOnClickListener(
                        ActionClickListener(
                            passwordLoginView,
                            this@SignUpInputPhoneFragment
                        )
                    )
                    rootView.addView(passwordLoginView)


                    agreementView.text = signupPageModel.agreement
                    // LinkMovementMethod makes clickable spans in the agreement text react to
                    // taps, and the transparent highlight stops a tapped link from showing a
                    // coloured background.
                    agreementView.movementMethod = LinkMovementMethod.getInstance()
                    agreementView.highlightColor = Color.TRANSPARENT

                    // postDelayed queues the task on the input's message queue, so it runs 200 ms
                    // after this render call has returned and the views are attached.
                    phoneInput.postDelayed(DispatchTask(this@SignUpInputPhoneFragment, 21), 200)

                    // An absent signInData sends an empty code; the reply comes back as
                    // CountryCodeDataPrepared or CountryCodeDataPreparedError.
                    val code = signInData?.countryCode ?: ""
                    phoneViewModel.dispatchIntent(PhoneSignInAction.PrepareCountryCode(code))
                }

                is SignInInputPhoneCodeState.CountryCodeDataPrepared -> {
                    val countryCode = state.countryCode
                    // Only phoneViewModel.repository changes here; sharedViewModel.countryCode
                    // stays as it was, and onResume copies it back over repository.
                    phoneViewModel.repository = countryCode
                    areaCodeView.text =
                        countryCode.countryCode + " +" + countryCode.code
                }

                is SignInInputPhoneCodeState.CountryCodeDataPreparedError -> {
                    // On failure the area code keeps its previous text.
                    Log.e("SignUpInputPhoneFragment", "===" + state.error)
                }
            }
        }
    }

    override fun handleEffect(mviEffect: MviEffect) {
        when (mviEffect) {

            is LoginEffect.LoginJumpLinkWeb -> {
                // Opens the link carried by the effect in WebActivity.
                WebActivity.Launcher.start(requireContext(), mviEffect.link)
            }

            is LoginEffect.LoginDismissed -> {
                // Clears any earlier error, hides the keyboard through the application's
                // InputMethodManager using the input's window token, and puts the button into
                // loading.
                errorView.setVisibilityState(false, false)
                layout.background = normalBackground
                val inputMethodManager =
                    AppContext.application.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(phoneInput.windowToken, 0)
                sendCodeButton.setLoading(true)
            }

            is LoginEffect.SendCodeError -> {
                // SendCodeError and VerifyPhoneError are handled the same way apart from the label
                // in the remarks, e.g. "86_13800000000 SendCodeError: timeout". putOpt skips a
                // null value, so a missing field drops only that key.
                sendCodeButton.setLoading(false)
                errorView.setTip(mviEffect.error)
                errorView.setVisibilityState(true, false)
                layout.background = errorBackground
                AnalyticsTracker
                    .queue.track("element_click", JSONObject()
                        .putOpt("page_title", "login")
                        .putOpt(
                            "remarks",
                            "${mviEffect.areaNumber}_${mviEffect.phoneNum} SendCodeError: ${mviEffect.error}"
                        )
                        .putOpt("element_name", "loginFail"))
            }

            is LoginEffect.VerifyPhoneError -> {
                sendCodeButton.setLoading(false)
                errorView.setTip(mviEffect.error)
                errorView.setVisibilityState(true, false)
                layout.background = errorBackground
                AnalyticsTracker
                    .queue.track("element_click", JSONObject()
                        .putOpt("page_title", "login")
                        .putOpt(
                            "remarks",
                            "${mviEffect.areaNumber}_${mviEffect.phoneNum} VerifyPhoneError: ${mviEffect.error}"
                        )
                        .putOpt("element_name", "loginFail"))
            }

            is LoginEffect.SendCodeSuccess -> {
                // Creates SignInData if none was passed in, marks it as mobile, copies phone,
                // country code and area number, and sends it under the same "SignInDielectric" key
                // that onCreate reads.
                sendCodeButton.setLoading(false)
                val intent = Intent(
                    activity,
                    SignInInputCodeActivity::class.java
                )
                if (signInData == null) {
                    signInData = SignInData()
                }
                signInData?.also {
                    it.markAsMobile()
                    it.phone = mviEffect.phoneNum
                    it.countryCode = mviEffect.countryCode
                    it.areaNumber = mviEffect.areaNumber
                }
                intent.putExtra("SignInDielectric", signInData)
                inputCodeLauncher.launch(intent)
            }

            is LoginEffect.VerifyPhoneSuccess -> {
                // For a registered number the button stays loading and SendCode is dispatched,
                // which later yields SendCodeSuccess or SendCodeError. Otherwise loading stops and
                // a dialog is shown instead.
                if (mviEffect.hasRegister) {
                    phoneViewModel.dispatchIntent(
                        PhoneSignInAction.SendCode(
                            mviEffect.phoneNum,
                            mviEffect.countryCode,
                            mviEffect.areaNumber
                        )
                    )
                } else {
                    sendCodeButton.setLoading(false)
                    val phoneNum = mviEffect.phoneNum
                    val countryCode = mviEffect.countryCode
                    val areaNumber = mviEffect.areaNumber
                    val title = getString(string.music_login_signup_login_moblie_no_register)
                    val desc = getString(string.music_login_signup_login_moblie_no_register_desc)
                    val sure = getString(string.music_login_signup_login_moblie_no_register_sure)
                    val cancel = getString(string.music_login_signup_birthday_backup_cancel)
                    // MusicGuidelinesDialog reads its four texts from these argument keys.
                    val bundle = Bundle().apply {
                        putCharSequence("title", title)
                        putCharSequence("desc", desc)
                        putCharSequence("sure", sure)
                        putCharSequence("cancel", cancel)
                    }
                    val musicGuidelinesDialog = MusicGuidelinesDialog().apply {
                        arguments = bundle
                    }
                    // The listener gets the number details and the dialog instance, so it can act
                    // on the user's choice and reach the dialog itself.
                    val dialogListener = SignUpBirthdayDialogListener(
                        this@SignUpInputPhoneFragment,
                        countryCode,
                        areaNumber,
                        phoneNum,
                        musicGuidelinesDialog
                    )
                    musicGuidelinesDialog.listener = dialogListener
                    // Shown in childFragmentManager, so the dialog is tied to this fragment, and
                    // the class name serves as its tag.
                    musicGuidelinesDialog.show(
                        childFragmentManager,
                        MusicGuidelinesDialog::class.java.name
                    )
                }
            }
        }
    }
}
