/*
 * Runs the phone-number step of sign-up: it builds every view in code, sends user actions to
 * SignupViewModel and reacts to the states and one-off effects that come back. onViewCreated
 * dispatches Init. The DataPrepared state then builds the input row, error tip, agreement text and
 * send button, and dispatches PrepareCountryCode, whose result fills in the area-code label. A
 * successful verify of an unregistered number dispatches SendCode. A successful send opens
 * SignUpInputCodeActivity with the shared signUpDielectric, and an OK result from it finishes the
 * host activity. The lazy views and rootView are fields, so they survive view recreation and are
 * re-parented on each build.
 */
package app.login.phone

import app.ui.view.TextViewExtKt
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.support.v4.media.d_2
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
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import androidx.fragment.app.viewModels
import app.errortip.ErrorTipView
import app.flow.AppContext
import app.invite.LoadingButton
import app.login.signup.SignUpInfo
import app.tracking2.AnalyticsTracker
import app.ui.view.addTextChangedListenerExt
import app.ui.view.generateViewId
import app.ui.view.TextViewExtKt.setCursorDrawableColorCompat
import app.ui.view.TextViewExtKt.setFontRes
import app.ui.view.TextViewExtKt.setHintColorRes
import app.ui.view.TextViewExtKt.setTextColorRes
import app.ui.view.TextViewExtKt.setTextRes
import app.ui.view.TextViewExtKt.setTextSizeSp
import app.ui.view.ViewExtKt.setVisibilityState
import app.util.dimen.ScreenMetrics
import com.albevo.music.foundation.web.WebActivity
import com.albevo.music.foundation.widget.clearedit.ClearEditText
import com.albevo.music.guidelines.`R$color` as color
import com.albevo.music.guidelines.`R$font` as font
import com.albevo.music.modules.login.`R$drawable`
import com.albevo.music.modules.login.`R$string`
import com.albevo.music.modules.login.signup.inputcode.SignUpInputCodeActivity
import dialog.MVIIntent
import dialog.MviEffect
import dialog.MviFragment
import dialog.MviState
import dialog.MviViewModel
import model.CountryCodeModel
import org.json.JSONObject
import shape.ShapeDrawableBuilder
import ui.dialog.MusicGuidelinesDialog

/**
 * Fragment for phone sign-up, driven by MVI. render lays out views per PhoneInputState, and
 * handleEffect runs one-off PhoneSignupEvent effects such as loading, errors, navigation and
 * dialogs.
 */
class SignUpInputPhoneFragment : MviFragment() {

    /**
     * Scoped to this fragment, so its selectedCountry lives as long as the fragment does. The
     * pickerLauncher callback and the CountryCodeDataPrepared state both write to it.
     */
    val viewModel by viewModels<SignupViewModel>()
    /**
     * Set only in onCreate, from the "SignUpDielectric" argument. The fragment must be created
     * with that argument, or the later reads in render and SendCodeSuccess throw. The same object
     * is changed in place and passed on to the code-input screen.
     */
    lateinit var signUpDielectric: SignUpInfo

    /**
     * Hands this screen's single view model to the MviFragment base as a one-element list.
     */
    override fun getModels(): List<MviViewModel<out MVIIntent, out MviState, out MviEffect>>
        = listOf(viewModel)

    /**
     * Registered as a property initializer, so registration happens while the fragment is being
     * constructed, as the Activity Result API requires. It is launched only from SendCodeSuccess.
     */
    val inputCodeLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Passes success up to the host activity and closes it, so a finished code step
                // ends the whole phone sign-up flow.
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }
        }

    /**
     * Exposed as a plain field for callers outside this class. Its result carries the chosen
     * country.
     */
    @JvmField
    val pickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                // The extra is cast to CountryCodeModel without a type check. Any other
                // Serializable under this key would throw ClassCastException.
                val extra = result.data!!.getSerializableExtra("CHOOSESD_COUNTRY_TAG")
                if (extra != null) {
                    val country = extra as CountryCodeModel
                    viewModel.selectedCountry = country
                    // Label format is country code, a space, then "+" and the dialing code. For
                    // example, countryCode "US" with code "1" shows "US +1". render and
                    // CountryCodeDataPrepared build the same format.
                    areaCodeText.text = "${country.countryCode} +${country.code}"
                    // Sends the picked country to the view model, which answers through render
                    // with CountryCodeDataPrepared or CountryCodeDataPreparedError.
                    viewModel.dispatchIntent(
                        PhoneSignupIntent.PrepareCountryCode(
                            country.countryCode
                        )
                    )
                }
            }
        }

    /**
     * Handles each effect once as it arrives. Unlike render, nothing here is replayed from state.
     */
    override fun handleEffect(newMVIEffect: MviEffect) {
        when (newMVIEffect) {
            is PhoneSignupEvent.WebLink -> {
                WebActivity.Launcher.start(
                    requireContext(),
                    newMVIEffect.url
                )
            }

            is PhoneSignupEvent.Empty -> {
                // Empty is the start of a request. It hides any earlier error tip, restores the
                // normal border, drops the keyboard and shows the button spinner until a later
                // error or success effect turns it off.
                setVisibilityState(agreementView, false, false)
                contentLayout.background = lightDividerBackground
                val inputMethodManager =
                    AppContext.application.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(phoneEditText.windowToken, 0)
                sendCodeButton.setLoading(true)
            }

            is PhoneSignupEvent.SendCodeError -> {
                // A send failure undoes the loading state, shows the server message under the
                // input and switches the border to the error drawable.
                sendCodeButton.setLoading(false)
                agreementView.setTip(newMVIEffect.error)
                setVisibilityState(agreementView, true, false)
                contentLayout.background = errorBackground
                JSONObject().apply {
                    this.putOpt("page_title", "signUp")
                    this.putOpt(
                        "remarks",
                        "${viewModel.selectedCountry.code}_${phoneEditText.text.toString().trim()}${newMVIEffect.error}"
                    )
                    this.putOpt("element_name", "signUpFail")
                }.run {
                    AnalyticsTracker.queue.track("element_click", this)
                }
            }

            is PhoneSignupEvent.VerifyPhoneError -> {
                // Handled exactly like SendCodeError, so the user sees the same feedback whichever
                // request failed.
                sendCodeButton.setLoading(false)
                agreementView.setTip(newMVIEffect.error)
                setVisibilityState(agreementView, true, false)
                contentLayout.background = errorBackground
                JSONObject().apply {
                    this.putOpt("page_title", "signUp")
                    this.putOpt(
                        "remarks",
                        "${viewModel.selectedCountry.code}_${phoneEditText.text.toString().trim()}${newMVIEffect.error}"
                    )
                    this.putOpt("element_name", "signUpFail")
                }.run {
                    AnalyticsTracker.queue.track("element_click", this)
                }
            }

            is PhoneSignupEvent.SendCodeSuccess -> {
                sendCodeButton.setLoading(false)
                val intent = Intent(activity, SignUpInputCodeActivity::class.java)
                // Stores the confirmed number parts on the shared SignUpInfo before it is
                // serialized into the intent. The code screen gets these values, not what is
                // currently in the field.
                signUpDielectric.phone = newMVIEffect.phoneNum
                signUpDielectric.countryCode = newMVIEffect.countryCode
                signUpDielectric.areaNumber = newMVIEffect.areaNumber
                signUpDielectric.signUpType = "mobile"
                intent.putExtra("SignUpDielectric", signUpDielectric)
                // Launched through inputCodeLauncher rather than startActivity, so an OK result
                // from the code screen can close this flow.
                inputCodeLauncher.launch(intent)
            }

            is PhoneSignupEvent.VerifyPhoneSuccess -> {
                // A registered number stops sign-up and offers a dialog instead. An unregistered
                // number goes straight on to sending the code.
                if (newMVIEffect.hasRegistered) {
                    sendCodeButton.setLoading(false)
                    val phoneNum = newMVIEffect.phoneNum
                    val countryCode = newMVIEffect.countryCode
                    val areaNumber = newMVIEffect.areaNumber

                    // Strings are read here from this fragment, before the dialog is built,
                    // because inside the apply block below the receiver is the dialog, not this
                    // fragment.
                    val title = getString(`R$string`.music_login_signup)
                    val desc = getString(`R$string`.music_login_signup_phone_has_register_desc)
                    val sure = getString(`R$string`.music_login_signup_phone_has_register_sure)
                    val cancel = getString(`R$string`.music_login_signup_birthday_backup_cancel)

                    MusicGuidelinesDialog().apply {
                        arguments = Bundle().also { bundle ->
                            bundle.putCharSequence("title", title)
                            bundle.putCharSequence("desc", desc)
                            bundle.putCharSequence("sure", sure)
                            bundle.putCharSequence("cancel", cancel)
                        }
                        // The listener gets the number parts, this fragment and the dialog itself
                        // through this@apply.
                        listener =
                            SwitchToSignInListener(
                                countryCode,
                                areaNumber,
                                phoneNum,
                                this@SignUpInputPhoneFragment,
                                this@apply
                            )
                    }
                        .show(childFragmentManager, MusicGuidelinesDialog::class.java.name)

                    // Tracked with the effect's areaNumber, not selectedCountry, and under a
                    // different page_title than the failure events.
                    JSONObject().apply {
                        this.putOpt("page_title", "sign_phoneOrEmail")
                        this.putOpt("channel", "phone")
                        this.putOpt("remarks", "${newMVIEffect.areaNumber}_${newMVIEffect.phoneNum}")
                        this.putOpt("element_name", "alreadyReg")
                    }.run {
                        AnalyticsTracker.queue.track("element_click", this)
                    }
                } else {
                    // Chains verify into send. The view model's SendCodeSuccess or SendCodeError
                    // effect then finishes the request.
                    viewModel.dispatchIntent(
                        PhoneSignupIntent.SendCode(
                            newMVIEffect.phoneNum,
                            newMVIEffect.countryCode,
                            newMVIEffect.areaNumber
                        )
                    )
                }
            }
        }
    }

    /**
     * States from other view models are ignored. Each PhoneInputState case either builds views,
     * updates the area-code label or logs.
     */
    override fun render(newMVIState: MviState) {
        if (newMVIState !is SignupState) return
        when (val phoneInputState = newMVIState.signupInputPhoneState) {
            is PhoneInputState.Initial -> {}

            is PhoneInputState.DataPrepared -> {
                val signupPageModel = phoneInputState.signupPageModel
                // Every view is built in code and added here. Each lazy view has a parent after
                // this, so earlier children are removed first and the views are added afresh.
                rootView.layoutParams =
                    FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                contentLayout.removeAllViews()
                rootView.removeAllViews()

                contentLayout.run {
                    // Width 0 with start and end constraints makes the row fill the parent between
                    // the 20dp margins. The row is a fixed 44dp high.
                    layoutParams = ConstraintLayout.LayoutParams(0, ScreenMetrics.dpToPx(44f))
                        .apply {
                            startToStart = PARENT_ID
                            endToEnd = PARENT_ID
                            topToTop = PARENT_ID
                            topMargin = ScreenMetrics.dpToPx(30f)
                            marginStart = ScreenMetrics.dpToPx(20f)
                            marginEnd = ScreenMetrics.dpToPx(20f)
                        }
                    background = lightDividerBackground

                    areaCodeText.apply {
                        layoutParams =
                            ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                                .apply {
                                    startToStart = PARENT_ID
                                    // areaCodeText, areaDivider and phoneEditText form a
                                    // horizontal chain through each other's ids. That is why every
                                    // lazy view has a generated id before these params are built.
                                    endToStart = areaDivider.id
                                    topToTop = PARENT_ID
                                    bottomToBottom = PARENT_ID
                                    marginStart = ScreenMetrics.dpToPx(12f)
                                }
                        gravity = Gravity.CENTER
                        setTextSizeSp(this, 14f)
                        setTextColorRes(this, color.music_guidelines_FF13101A)
                        // Shows whatever country the view model already holds. The
                        // PrepareCountryCode dispatched at the end of this branch may replace it.
                        text = "${viewModel.selectedCountry.countryCode} +${viewModel.selectedCountry.code}"
                        compoundDrawablePadding = ScreenMetrics.dpToPx(6f)
                        setCompoundDrawablesWithIntrinsicBounds(0, 0, `R$drawable`.music_login_area_down, 0)
                        // The listener gets both the label and this fragment. What a tap does is
                        // left to CountryCodeClickListener.
                        setOnClickListener(CountryCodeClickListener(this, this@SignUpInputPhoneFragment))

                        this@run.addView(this)
                    }

                    areaDivider.apply {
                        // A thin 0.5dp by 14dp vertical line, centred in the row by its top and
                        // bottom constraints.
                        layoutParams = ConstraintLayout.LayoutParams(ScreenMetrics.dpToPx(0.5f), ScreenMetrics.dpToPx(14f))
                            .apply {
                                startToEnd = areaCodeText.id
                                endToStart = phoneEditText.id
                                topToTop = PARENT_ID
                                bottomToBottom = PARENT_ID
                                marginStart = ScreenMetrics.dpToPx(12f)
                            }
                        background = ShapeDrawableBuilder().also {
                            it.solidColor(color.music_guidelines_FFE0E0E0)
                        }.build()

                        this@run.addView(this)
                    }

                    phoneEditText.apply {
                        // Size 0 by 0 with constraints on all four sides makes the field fill the
                        // rest of the row, from the divider to the row's end and over its full
                        // height.
                        layoutParams = ConstraintLayout.LayoutParams(0, 0)
                            .apply {
                                startToEnd = areaDivider.id
                                endToEnd = PARENT_ID
                                topToTop = PARENT_ID
                                bottomToBottom = PARENT_ID
                            }
                        gravity = Gravity.CENTER_VERTICAL
                        setPadding(
                            ScreenMetrics.dpToPx(12f),
                            ScreenMetrics.dpToPx(0f),
                            ScreenMetrics.dpToPx(12f),
                            ScreenMetrics.dpToPx(0f)
                        )
                        compoundDrawablePadding = ScreenMetrics.dpToPx(12f)

                        // importantForAutofill exists only from API 26, so older devices skip it.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO
                        }
                        setCursorDrawableColorCompat(this)
                        // Text changes go to PhoneTextWatcherInstaller, which also holds this
                        // fragment.
                        TextViewExtKt.addTextChangedListenerExt(this, PhoneTextWatcherInstaller(this@SignUpInputPhoneFragment))

                        hint = getString(`R$string`.music_login_signup_input_phone_hint)
                        setTextSizeSp(this, 14f)
                        setTextColorRes(this, color.music_guidelines_FF13101A)
                        setHintColorRes(this, color.music_guidelines_FFA6A6A6)

                        // The numeric keypad limits typed input to digits.
                        this.inputType = InputType.TYPE_CLASS_NUMBER
                        this.background = null

                        // Pre-fills a number already stored on the shared SignUpInfo, or nothing
                        // when it is null.
                        setText(signUpDielectric.phone ?: "")
                        // Puts the cursor at the trimmed text length, which is the end of the text
                        // unless the stored number has surrounding spaces.
                        setSelection(text.toString().trim().length)
                        this@run.addView(this)
                    }

                    this@SignUpInputPhoneFragment.rootView.addView(this)
                }

                // The error tip sits under the input row and starts GONE. Only the error effects
                // make it visible, and Empty hides it again.
                agreementView.run {
                    layoutParams =
                        ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
                            .apply {
                                constrainedWidth = true
                                startToStart = PARENT_ID
                                endToEnd = PARENT_ID
                                topToBottom = contentLayout.id
                                topMargin = ScreenMetrics.dpToPx(12f)
                                marginStart = ScreenMetrics.dpToPx(20f)
                                marginEnd = ScreenMetrics.dpToPx(20f)
                            }
                    visibility = View.GONE

                    this@SignUpInputPhoneFragment.rootView.addView(this)
                }

                agreementText.run {
                    layoutParams =
                        ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
                            .apply {
                                constrainedWidth = true
                                startToStart = PARENT_ID
                                endToEnd = PARENT_ID
                                // The agreement text is constrained below the error tip, so it
                                // moves down while a tip is shown and back up when the tip is
                                // GONE.
                                topToBottom = agreementView.id
                                topMargin = ScreenMetrics.dpToPx(12f)
                                marginStart = ScreenMetrics.dpToPx(20f)
                                marginEnd = ScreenMetrics.dpToPx(20f)
                            }
                    setTextColorRes(this, color.music_guidelines_FFA6A6A6)
                    setTextSizeSp(this, 13f)
                    setFontRes(this, font.product_sans_regular2)

                    this@SignUpInputPhoneFragment.rootView.addView(this)
                }

                sendCodeButton.run {
                    layoutParams =
                        ConstraintLayout.LayoutParams(0, ScreenMetrics.dpToPx(44f))
                            .apply {
                                startToStart = PARENT_ID
                                endToEnd = PARENT_ID
                                topToBottom = agreementText.id
                                leftMargin = ScreenMetrics.dpToPx(20f)
                                rightMargin = ScreenMetrics.dpToPx(20f)
                                topMargin = ScreenMetrics.dpToPx(30f)
                            }

                    val title = getString(`R$string`.music_login_btn_send_verify_code)

                    setText(title)

                    // Taps go to SendCodeClickListener, which holds the button and this fragment.
                    setOnClickListener(SendCodeClickListener(this, this@SignUpInputPhoneFragment))

                    this@SignUpInputPhoneFragment.rootView.addView(this)
                }

                agreementText.text = signupPageModel.agreement
                // LinkMovementMethod makes clickable spans in the agreement text respond to taps.
                // The transparent highlight stops a colored box from flashing over a tapped link.
                agreementText.movementMethod = LinkMovementMethod.getInstance()
                agreementText.highlightColor = Color.TRANSPARENT

                // Posted with a 200ms delay on the field's own queue, so the keyboard request
                // comes after the freshly added field is laid out.
                phoneEditText.postDelayed({
                    val inputMethodManager =
                        AppContext.application.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.showSoftInput(phoneEditText, InputMethodManager.SHOW_FORCED)
                }, 200)

                // Asks for the stored country, or an empty code when none is stored. The view
                // model answers with one of the two country-code states below.
                viewModel.dispatchIntent(PhoneSignupIntent.PrepareCountryCode(signUpDielectric.countryCode ?: ""))
            }

            is PhoneInputState.CountryCodeDataPreparedError -> {
                // A failed country lookup only logs. The label keeps the country that was already
                // selected.
                val error = phoneInputState.error
                Log.e("SignUpInputPhoneFragment", "===${error}")
            }

            is PhoneInputState.CountryCodeDataPrepared -> {
                val countryCode = phoneInputState.countryCode
                // Updating selectedCountry here keeps the text sent in the analytics remarks in
                // step with the label.
                viewModel.selectedCountry = countryCode

                areaCodeText.text = "${countryCode.countryCode} +${countryCode.code}"
            }

            is PhoneInputState.Idle -> {
                // Idle shows the unsupported-phone screen. Image and text are added to rootView
                // without clearing it first.
                unsupportImage.run {
                    layoutParams = ConstraintLayout.LayoutParams(ScreenMetrics.dpToPx(125f), ScreenMetrics.dpToPx(125f)).apply {
                        topToTop = PARENT_ID
                        // The image's bottom points at the text and the text's top points at the
                        // image. Together with the parent edges this forms a packed vertical
                        // chain, so the pair moves as one block placed by verticalBias.
                        bottomToTop = unsupportText.id
                        endToEnd = PARENT_ID
                        startToStart = PARENT_ID
                        verticalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED
                        verticalBias = 0.36982247f
                    }
                    setBackgroundResource(`R$drawable`.music_login_un_support_phone)
                    this@SignUpInputPhoneFragment.rootView.addView(this)
                }

                unsupportText.run {
                    layoutParams =
                        ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                            constrainedWidth = true
                            topToBottom = unsupportImage.id
                            endToEnd = PARENT_ID
                            startToStart = PARENT_ID
                            bottomToBottom = PARENT_ID
                            marginStart = ScreenMetrics.dpToPx(30f)
                            marginEnd = ScreenMetrics.dpToPx(30f)
                            topMargin = ScreenMetrics.dpToPx(12f)
                        }
                    setTextRes(this, `R$string`.music_login_signup_phone_unsupport_tip)
                    setTextColorRes(this, color.music_guidelines_FFA6A6A6)
                    setTextSizeSp(this, 14f)
                    gravity = Gravity.CENTER

                    this@SignUpInputPhoneFragment.rootView.addView(this)
                }
            }
        }
    }

    /**
     * Each lazy view is created on first access with requireContext(), so it must not be touched
     * before the fragment is attached. Because they are fields, the same instances are reused
     * every time render builds the layout.
     */
    val contentLayout by lazy {
        ConstraintLayout(requireContext())
            .also { it.generateViewId() }
    }
    val phoneEditText by lazy {
        ClearEditText(requireContext(), null)
            .also { it.generateViewId() }
    }
    val areaCodeText by lazy {
        TextView(requireContext())
            .also { it.generateViewId() }
    }
    val areaDivider by lazy {
        View(requireContext())
            .also { it.generateViewId() }
    }

    val agreementView by lazy {
        ErrorTipView(requireContext(), null)
            .also { it.generateViewId() }
    }
    val agreementText by lazy {
        TextView(requireContext())
            .also { it.generateViewId() }
    }
    val sendCodeButton by lazy {
        LoadingButton(requireContext(), null)
            .also { it.generateViewId() }
    }

    /**
     * Normal row border. It is swapped with errorBackground on error effects and back on Empty and
     * in DataPrepared; the two differ only in the color resource.
     */
    val lightDividerBackground by lazy {
        d_2.a(ShapeDrawableBuilder(), color.music_guidelines_FFE0E0E0, 0.5f, 2.0f, true)
    }

    val errorBackground by lazy {
        d_2.a(ShapeDrawableBuilder(), color.music_guidelines_FFE02020, 0.5f, 2.0f, true)
    }

    val unsupportImage by lazy {
        AppCompatImageView(requireContext())
            .also { it.generateViewId() }
    }

    val unsupportText by lazy {
        AppCompatTextView(requireContext())
            .also { it.generateViewId() }
    }

    /**
     * Created once in onCreateView and kept afterwards, so its children and the lazy views outlive
     * a destroyed view.
     */
    lateinit var rootView: ConstraintLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads nothing when there are no arguments, which leaves signUpDielectric unset. A
        // missing key casts null to SignUpInfo and throws.
        arguments?.let { bundle ->
            signUpDielectric = bundle.getSerializable("SignUpDielectric") as SignUpInfo
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Reuses the existing root on later view creations instead of building a new one.
        if (!::rootView.isInitialized) {
            rootView = ConstraintLayout(requireContext())
        }
        // Detaches the reused root from the container if it is still a child there, since a view
        // that already has a parent cannot be added again.
        container?.removeView(rootView)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the flow. The view model's answer comes back through render, which builds the
        // whole screen.
        viewModel.dispatchIntent(PhoneSignupIntent.Init.instance)
    }
}
