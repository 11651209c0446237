/*
 * Builds a phone-number entry screen for resetting a login, entirely in code, and drives it
 * through SignInPhoneViewModel in an intent/state/effect loop. onCreate builds the layout, reads
 * any SignResetParams from the launching intent to prefill the number, and finally dispatches
 * PrepareCountryCode. onState then fills the area-code label and stores the chosen country model
 * on the view model. onEffect handles verification results: a registered number triggers a
 * SendCode intent, an unregistered one opens a sign-up dialog, errors show a tip and a red border,
 * and a sent code opens ResetInputCodeActivity with the updated params. The send button's loading
 * flag is set on Idle and cleared by every later branch except a registered VerifyPhoneSuccess,
 * where the SendCode request is still in flight.
 */
package com.albevo.music.modules.login.reset

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResult
import app.ui.view.TextViewExtKt
import android.content.Intent
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import app.errortip.ErrorTipView
import app.flow.AppContext
import app.imagepick.ActivityResultHandler
import app.imagepick.PermissionResultHandler
import app.invite.LoadingButton
import app.login.reset.CountryCodeDataState
import app.login.reset.CountryCodeClickListener
import app.login.reset.PhoneInputIntent
import app.login.reset.PhoneSignUpDialogListener
import app.login.reset.PhoneVerificationResult
import app.login.reset.SendCodeClickListener
import app.login.reset.SignInPhoneCodeState
import app.login.reset.SignInPhoneViewModel
import app.login.reset.SignResetParams
import app.login.reset.TextChangedListenerSetup
import app.ui.view.addTextChangedListenerExt
import app.ui.view.applyBoldFont
import app.ui.view.generateViewId
import app.ui.view.setCursorDrawableColorCompat
import app.ui.view.setHintColorRes
import app.ui.view.setTextColorRes
import app.ui.view.setTextSizeSp
import app.ui.view.setVisibilityState
import app.ui2.applyEdgeToEdge
import app.util.dimen.ScreenMetrics
import com.albevo.music.foundation.widget.clearedit.ClearEditText
import com.albevo.music.foundation.widget.titlelayout.TitleLayout
import com.albevo.music.guidelines.`R$color` as color
import com.albevo.music.modules.login.`R$drawable` as drawable
import com.albevo.music.modules.login.`R$string` as string
import com.albevo.music.modules.login.reset.inputcode.ResetInputCodeActivity
import com.sydavo.ui.app.mvi.MVIActivity
import dialog.MVIIntent
import dialog.MviEffect
import dialog.MviState
import dialog.MviViewModel
import shape.ShapeDrawableBuilder
import ui.dialog.MusicGuidelinesDialog

/**
 * Every child view is a lazy property, so it is created and given an id on first access, even
 * before it is added to a parent.
 */
class ResetPhoneActivity : MVIActivity() {
    private var rootView: ConstraintLayout? = null
    /**
     * Created once on first use and reused. onCreate and the Idle effect put it on the input row,
     * and the error effects swap in errorBorder instead.
     */
    private val normalBorder: Drawable by lazy {
        android.support.v4.media.d_2.a(
            ShapeDrawableBuilder(),
            color.music_guidelines_FFE0E0E0, 0.5f, 2f, true
        )
    }
    private val errorBorder: Drawable by lazy {
        android.support.v4.media.d_2.a(
            ShapeDrawableBuilder(),
            color.music_guidelines_FFE02020, 0.5f, 2f, true
        )
    }
    /**
     * Stays null unless the launching intent carried a SignResetParams under
     * "SignResetDielectric". onCreate reads it to prefill the number and country code, and
     * SendCodeSuccess updates and forwards it.
     */
    private var signResetParams: SignResetParams? = null

    /**
     * This is the only model returned from getModels, so it is the source of the states and
     * effects handled below.
     */
    val viewModel: SignInPhoneViewModel by viewModels()

    /**
     * Public and exposed to Java as a field so other classes can launch through it. Like
     * inputCodeLauncher, it is registered during field initialization, because activity result
     * launchers must be registered before the activity reaches the started state.
     */
    @JvmField
    val resultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            PermissionResultHandler(this, 1) as ActivityResultCallback<ActivityResult>
        )

    /**
     * Activity Result Handler
     */
    private val inputCodeLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultHandler(this, 1) as ActivityResultCallback<ActivityResult>
        )

    /**
     * 标题栏
     */
    private val titleLayout: TitleLayout by lazy {
        // generateViewId is needed because every ConstraintLayout constraint below refers to views
        // by id, for example tipParams.topToBottom = titleLayout.id.
        TitleLayout(this, null).apply {
            generateViewId()
        }
    }

    private val tipView: TextView by lazy {
        TextView(this).apply {
            generateViewId()
        }
    }

    private val tipDescView: TextView by lazy {
        TextView(this).apply {
            generateViewId()
        }
    }

    /**
     * 获取短信验证码
     */
    private val sendCodeButton: LoadingButton by lazy {
        LoadingButton(this, null).apply {
            generateViewId()
        }
    }

    /**
     * 输入内容 电话 区号
     */
    private val contentLayout: ConstraintLayout by lazy {
        ConstraintLayout(this).apply {
            generateViewId()
        }
    }

    /** The phone number field and the send-code button, as the Java listeners read them. */
    fun getPhoneEdit(): ClearEditText = phoneEditText

    /**
     * Returns the same lazy instance that onCreate lays out, so listeners built from this activity
     * see the live button.
     */
    fun getNextButton(): LoadingButton = sendCodeButton

    private val phoneEditText: ClearEditText by lazy {
        ClearEditText(this, null).apply {
            generateViewId()
        }
    }

    /**
     * Public so code outside the activity can reach the area-code label. onState rewrites its text
     * whenever a country code is prepared.
     */
    val areaCodeView: TextView by lazy {
        TextView(this).apply {
            generateViewId()
        }
    }

    private val dividerView: View by lazy {
        View(this).apply {
            generateViewId()
        }
    }

    private val errorTipView: ErrorTipView by lazy {
        ErrorTipView(this, null).apply {
            generateViewId()
        }
    }

    override fun getModels(): List<MviViewModel<out MVIIntent, out MviState, out MviEffect>>
        = listOf(viewModel)

    /**
     * Branches on the effect type. Idle marks the request as started, while the success and error
     * branches clear loading and show either the next step or an error. Other effect types are
     * ignored.
     */
    override fun onEffect(newMVIEffect: MviEffect) {
        when (newMVIEffect) {
            is PhoneVerificationResult.Idle -> {
                // 隐藏错误信息
                errorTipView.setVisibilityState(false, false)
                // input root
                contentLayout.setBackground(normalBorder)
                // 隐藏输入法
                val imm =
                    AppContext.application.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                // Uses the phone field's window token, so the keyboard is hidden whichever view
                // currently has focus in that window.
                imm.hideSoftInputFromWindow(phoneEditText.windowToken, 0)
                // Stays true until a later effect resets it; only the SendCodeError,
                // VerifyPhoneError, SendCodeSuccess and unregistered VerifyPhoneSuccess branches
                // clear it.
                sendCodeButton.isLoading = true
            }

            is PhoneVerificationResult.VerifyPhoneSuccess -> {
                // A registered number goes straight on to sending the code with the same number,
                // country code and area number. The button keeps loading until SendCodeSuccess or
                // SendCodeError arrives.
                if (newMVIEffect.hasRegister) {
                    viewModel.dispatchIntent(
                        PhoneInputIntent.SendCode(
                            newMVIEffect.phoneNum, newMVIEffect.countryCode, newMVIEffect.areaNumber
                        )
                    )
                } else {
                    // An unregistered number ends the request here, so loading is cleared before
                    // the dialog opens.
                    sendCodeButton.isLoading = false
                    val dialog = MusicGuidelinesDialog.Factory.newInstance(
                        getString(string.music_login_signup_login_moblie_no_register),
                        getString(string.music_login_signup_login_moblie_no_register_desc),
                        getString(string.music_login_signup_login_moblie_no_register_sure),
                        getString(string.music_login_signup_birthday_backup_cancel)
                    )
                    // The listener gets the number details and the dialog itself, so its button
                    // handling can act on both.
                    dialog.listener =
                        PhoneSignUpDialogListener(
                            this,
                            newMVIEffect.countryCode,
                            newMVIEffect.areaNumber,
                            newMVIEffect.phoneNum,
                            dialog
                        )
                    // The dialog class name is used as the fragment tag.
                    dialog.show(supportFragmentManager, MusicGuidelinesDialog::class.java.name)
                }
            }

            is PhoneVerificationResult.SendCodeError -> {
                // This branch and VerifyPhoneError do the same thing: clear loading, show the
                // message under the input row, and switch the row to the error border. The next
                // Idle effect undoes both.
                sendCodeButton.isLoading = false
                errorTipView.setTip(newMVIEffect.error)
                errorTipView.setVisibilityState(true, false)
                // input root
                contentLayout.setBackground(errorBorder)
            }

            is PhoneVerificationResult.VerifyPhoneError -> {
                sendCodeButton.isLoading = false
                errorTipView.setTip(newMVIEffect.error)
                errorTipView.setVisibilityState(true, false)
                // input root
                contentLayout.setBackground(errorBorder)
            }

            is PhoneVerificationResult.SendCodeSuccess -> {
                sendCodeButton.isLoading = false
                val intent = Intent(
                    this, ResetInputCodeActivity::class.java
                )
                // When no params came in with the launching intent, this block is skipped and the
                // extra below is put as null.
                signResetParams?.apply {
                    phone = newMVIEffect.phoneNum
                    countryCode = newMVIEffect.countryCode
                    areaNumber = newMVIEffect.areaNumber
                }
                // Uses the same key that onCreate reads at launch, so the params travel from
                // screen to screen with the latest number filled in.
                intent.putExtra("SignResetDielectric", signResetParams)
                // Launched through inputCodeLauncher, so the result comes back to the
                // ActivityResultHandler registered above.
                inputCodeLauncher.launch(intent)
            }

            else -> {}
        }
    }

    /**
     * Only SignInPhoneCodeState is handled; any other state from the model is ignored. The initial
     * country state changes nothing.
     */
    override fun onState(newMVIState: MviState) {
        if (newMVIState !is SignInPhoneCodeState) return

        when (val proxy = newMVIState.state) {
            is CountryCodeDataState.CountryCodeInitial -> {}
            is CountryCodeDataState.CountryCodeDataPrepared -> {
                val list = proxy.countryCode

                // Storing the model on the view model keeps the selection available after this
                // state has been handled. For example, countryCode "CC" and code 44 would make the
                // label read "CC +44".
                viewModel.countryCodeModel = list
                areaCodeView.text = "${list.countryCode} +${list.code}"
            }

            is CountryCodeDataState.CountryCodeDataPreparedError -> {
                // An error is only logged, so the label keeps whatever text it had before.
                Log.e("SignUpInputPhoneFragment", "===${proxy.error}")
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()
        if (rootView == null) {
            rootView = ConstraintLayout(this@ResetPhoneActivity)
        }
        // Shadows the nullable field with a non-null local so the rest of onCreate can use it
        // without null checks.
        val rootView: ConstraintLayout = rootView!!
        rootView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
        )
        this@ResetPhoneActivity.setContentView(rootView)
        // This must run before the phone field is built, because the field is prefilled from
        // signResetParams. A value of another type under this key would make the cast below throw.
        val serializable = intent.getSerializableExtra("SignResetDielectric")
        if (serializable != null) {
            signResetParams = serializable as SignResetParams
        }
        val titleParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        titleParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        titleParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        titleParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        // Top padding equal to the status bar height keeps the title text below the status bar
        // while the window content is drawn edge to edge.
        titleLayout.setPadding(0, ScreenMetrics.getStatusBarHeight(this), 0, 0)
        titleLayout.layoutParams = titleParams
        titleLayout.setTitle(getString(string.music_login_reset))
        rootView.addView(titleLayout)

        val tip = tipView
        val tipParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        // With wrap_content width, constrainedWidth keeps long text inside the 20dp margins.
        // horizontalBias 0 pins the text to the start edge instead of centering it.
        tipParams.apply {
            constrainedWidth = true
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            topToBottom = titleLayout.id
            leftMargin = ScreenMetrics.dpToPx(20F)
            rightMargin = ScreenMetrics.dpToPx(20F)
            topMargin = ScreenMetrics.dpToPx(30F)
            horizontalBias = 0f
        }
        tip.layoutParams = tipParams
        tip.setTextSizeSp(18f)
        tip.applyBoldFont()
        tip.setTextColorRes(color.music_guidelines_FF13101A)
        tip.text = getString(string.music_login_reset_phone_tip)
        rootView.addView(tip)

        val tipDesc = tipDescView
        val tipDescParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        tipDescParams.apply {
            constrainedWidth = true
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            topToBottom = tip.id
            leftMargin = ScreenMetrics.dpToPx(20F)
            rightMargin = ScreenMetrics.dpToPx(20F)
            topMargin = ScreenMetrics.dpToPx(8F)
            horizontalBias = 0f
        }
        tipDesc.layoutParams = tipDescParams
        tipDesc.setTextSizeSp(13f)
        tipDesc.setTextColorRes(color.music_guidelines_FFA6A6A6)
        tipDesc.text = getString(string.music_login_reset_phone_tip_desc)
        rootView.addView(tipDesc)

        // input
        // [区号  |  输入账号框]
        val contentLayout = contentLayout
        // Width 0 means match constraints, so the row spans the space between the parent edges
        // minus the 20dp margins, at a fixed 44dp height.
        val contentLayoutParams = ConstraintLayout.LayoutParams(
            0,
            ScreenMetrics.dpToPx(44F)
        )
        contentLayoutParams.apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            topToBottom = tipDesc.id
            topMargin = ScreenMetrics.dpToPx(30F)
            marginStart = ScreenMetrics.dpToPx(20F)
            marginEnd = ScreenMetrics.dpToPx(20F)
        }
        contentLayout.layoutParams = contentLayoutParams
        contentLayout.setBackground(normalBorder)

        val areaCodeText = areaCodeView
        val areaCodeTextParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        areaCodeTextParams.apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            // Reading dividerView.id here forces the lazy divider to be created with its id before
            // it is added. The same happens for phoneEditText at the divider's constraints, which
            // lets the chain refer forward.
            endToStart = dividerView.id
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            marginStart = ScreenMetrics.dpToPx(12F)
        }
        areaCodeText.layoutParams = areaCodeTextParams
        areaCodeText.gravity = Gravity.CENTER
        areaCodeText.setTextSizeSp(14f)
        areaCodeText.setTextColorRes(color.music_guidelines_FF13101A)
        // Shows whatever country model the view model already holds. It is replaced once
        // PrepareCountryCode produces a CountryCodeDataPrepared state.
        areaCodeText.text =
            "${viewModel.countryCodeModel.countryCode} +${viewModel.countryCodeModel.code}"
        areaCodeText.compoundDrawablePadding = ScreenMetrics.dpToPx(6F)
        areaCodeText.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, drawable.music_login_area_down, 0
        )
        // [Listener]
        areaCodeText.setOnClickListener(CountryCodeClickListener(areaCodeText, this))
        contentLayout.addView(areaCodeText)

        val dividerView = dividerView
        val dividerWidth = ScreenMetrics.dpToPx(0.5F)
        val dividerH = ScreenMetrics.dpToPx(14F)
        // A divider 0.5dp wide and 14dp tall, centered vertically between the area code and the
        // phone field.
        val dividerParams = ConstraintLayout.LayoutParams(dividerWidth, dividerH)
        dividerParams.apply {
            startToEnd = areaCodeText.id
            endToStart = phoneEditText.id
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            marginStart = ScreenMetrics.dpToPx(12F)
        }
        dividerView.layoutParams = dividerParams
        val dividerBuilder = ShapeDrawableBuilder()
        dividerBuilder.solidColor(color.music_guidelines_FFE0E0E0)
        val dividerDrawable = dividerBuilder.build()
        dividerView.setBackground(dividerDrawable)
        contentLayout.addView(dividerView)

        // input phone
        val edit = phoneEditText
        // Both sizes are 0 (match constraints), so the field fills the rest of the row from the
        // divider to the end, at full row height.
        val editParams = ConstraintLayout.LayoutParams(
            0, 0
        )
        editParams.apply {
            startToEnd = dividerView.id
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        }
        edit.layoutParams = editParams
        edit.gravity = Gravity.CENTER_VERTICAL
        edit.setPadding(
            ScreenMetrics.dpToPx(12F),
            ScreenMetrics.dpToPx(0F),
            ScreenMetrics.dpToPx(12F),
            ScreenMetrics.dpToPx(0F)
        )
        edit.compoundDrawablePadding = ScreenMetrics.dpToPx(12F)
        // importantForAutofill exists only on API 26 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            edit.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO
        }
        edit.setCursorDrawableColorCompat()
        // The text watcher is attached through the extension with this activity, so it can reach
        // the views through the getters above.
        TextViewExtKt.addTextChangedListenerExt(edit, TextChangedListenerSetup(this))
        edit.hint = getString(string.music_login_signup_input_phone_hint)
        edit.setTextSizeSp(14f)
        edit.setTextColorRes(color.music_guidelines_FF13101A)
        edit.setHintColorRes(color.music_guidelines_FFA6A6A6)
        // Limits the keyboard to digits, which suits a phone number.
        edit.inputType = InputType.TYPE_CLASS_NUMBER
        edit.background = null
        // Prefills the number from the incoming params; with no params the field starts empty.
        edit.setText(signResetParams?.phone ?: "")
        // Moves the cursor to the end of any prefilled text.
        edit.setSelection(phoneEditText.text.toString().length)
        contentLayout.addView(edit)
        // The row is added to the root only after all three children are in place.
        rootView.addView(contentLayout)
        //err -文案
        val errTip = errorTipView
        val errTipParams = ConstraintLayout.LayoutParams(
            0, ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        errTipParams.apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            topToBottom = contentLayout.id
            leftMargin = ScreenMetrics.dpToPx(20F)
            rightMargin = ScreenMetrics.dpToPx(20F)
            topMargin = ScreenMetrics.dpToPx(8F)
        }
        errTip.layoutParams = errTipParams
        // Starts hidden. Because the send button is constrained below this view and a gone view
        // collapses in ConstraintLayout, the button sits 30dp under the input row until an error
        // appears.
        errTip.visibility = View.GONE
        rootView.addView(errTip)

        // 获取短信验证码
        val sendCodeButton = sendCodeButton
        val sendCodeButtonParams = ConstraintLayout.LayoutParams(
            0,
            ScreenMetrics.dpToPx(44F)
        )
        sendCodeButtonParams.apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            topToBottom = errorTipView.id
            leftMargin = ScreenMetrics.dpToPx(20F)
            rightMargin = ScreenMetrics.dpToPx(20F)
            topMargin = ScreenMetrics.dpToPx(30F)
        }
        sendCodeButton.layoutParams = sendCodeButtonParams
        val normalBg = android.support.v4.media.a_2.a(
            ShapeDrawableBuilder(),
            color.music_guidelines_FFFF247B, 2f, true
        )
        val disableBg = android.support.v4.media.a_2.a(
            ShapeDrawableBuilder(), color.music_guidelines_4DFF247B, 2f, true
        )
        // StateListDrawable uses the first state set that matches. The disabled entry must come
        // before the empty set, because the empty set matches every state and would otherwise
        // always win.
        val states = StateListDrawable()
        states.addState(intArrayOf(-android.R.attr.state_enabled), disableBg)
        states.addState(intArrayOf(), normalBg)
        sendCodeButton.setBackground(states)
        sendCodeButton.setText(getString(string.music_login_btn_send_verify_code))
        // The click listener gets the button and this activity and reads the number through
        // getPhoneEdit.
        sendCodeButton.setOnClickListener(SendCodeClickListener(sendCodeButton, this))
        rootView.addView(sendCodeButton)

        // With no incoming params, an empty country code is sent, and the view model decides the
        // default.
        val countryCode = signResetParams?.countryCode ?: ""
        viewModel.dispatchIntent(PhoneInputIntent.PrepareCountryCode(countryCode))
        // Delayed by 200 ms so the field has been added to the window before it takes focus and the
        // keyboard is requested.
        phoneEditText.postDelayed({
            // Runs on the main thread after the delay. If the activity has finished by then, the
            // focus and keyboard request has nothing left to act on.
            phoneEditText.requestFocus()
            (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
                .showSoftInput(phoneEditText, 0)
        }, 200)
    }
}
