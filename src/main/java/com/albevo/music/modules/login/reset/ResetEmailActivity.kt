/*
 * Builds the email step of a password reset entirely in code, then reacts to effects from
 * SignResetEmailViewModel. onCreate installs a ConstraintLayout root, reads the incoming
 * SignResetParams into resetData, and lays out the title, tip, description, input box, error tip
 * and send button, each anchored below the one before. The send button's listener and the text
 * watcher receive the activity. Effects come back through onEffect, which toggles the button's
 * loading state, shows or hides the error tip and swaps the input border. A registered email leads
 * to a SendCodeIntent, then to ResetInputCodeActivity carrying resetData; an unregistered one
 * shows a dialog instead.
 */
package com.albevo.music.modules.login.reset

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResult
import app.ui.view.TextViewExtKt
import android.content.Context
import android.content.Intent
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.os.Bundle
import android.support.v4.media.a_2
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import app.errortip.ErrorTipView
import app.flow.AppContext
import app.invite.LoadingButton
import app.login.reset.EmailTextWatcherSetup
import app.login.reset.ResetEmailActivityResultCallback
import app.login.reset.ResetEmailDialogCallback
import app.login.reset.ResetEmailNextClickListener
import app.login.reset.EmailResetState as SignResetEmailEvent
import app.login.reset.SignResetEmailIntent
import app.login.reset.SignResetEmailViewModel
import app.login.reset.SignResetParams
import app.ui.view.addTextChangedListenerExt
import app.ui.view.applyBoldFont
import app.ui.view.setCursorDrawableColorCompat
import app.ui.view.setHintColorRes
import app.ui.view.setTextColorRes
import app.ui.view.setTextSizeSp
import app.ui.view.generateViewId
import app.ui.view.setVisibilityState
import app.ui2.applyEdgeToEdge
import app.util.dimen.ScreenMetrics
import analytics.device.SwitchRunnable
import com.albevo.music.foundation.widget.clearedit.ClearEditText
import com.albevo.music.foundation.widget.titlelayout.TitleLayout
import com.albevo.music.modules.login.`R$string`
import com.albevo.music.modules.login.reset.inputcode.ResetInputCodeActivity
import com.sydavo.ui.app.mvi.MVIActivity
import dialog.MVIIntent
import dialog.MviEffect
import dialog.MviState
import dialog.MviViewModel
import shape.ShapeDrawableBuilder
import ui.dialog.MusicGuidelinesDialog

class ResetEmailActivity : MVIActivity() {

    /**
     * The viewModels delegate creates the view model on first access, scoped to this activity, so
     * it outlives configuration changes.
     */
    val viewModel by viewModels<SignResetEmailViewModel>()

    @JvmField
    val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ResetEmailActivityResultCallback(this) as ActivityResultCallback<ActivityResult>
    )

    private val inputCodeLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ResetEmailActivityResultCallback(this) as ActivityResultCallback<ActivityResult>
    )

    /**
     * Stays null when the intent has no SignResetDielectric extra; SendCodeSuccess then skips
     * storing the email and passes null under the same key.
     */
    var resetData: SignResetParams? = null

    /**
     * Every lazily built view gets an id at creation, because later layout helpers constrain views
     * to these ids, for example the tip view's topToBottom uses titleLayout.id.
     */
    private val titleLayout by lazy {
        TitleLayout(this, null).apply {
            generateViewId()
        }
    }

    private val tipView by lazy {
        TextView(this).apply {
            generateViewId()
        }
    }

    private val tipDescView by lazy {
        TextView(this).apply {
            generateViewId()
        }
    }

    val sendButton by lazy {
        LoadingButton(this, null).apply {
            generateViewId()
        }
    }

    val inputContainer by lazy {
        ConstraintLayout(this).apply {
            generateViewId()
        }
    }

    val inputView by lazy {
        ClearEditText(this, null).apply {
            generateViewId()
        }
    }

    val errorView by lazy {
        ErrorTipView(this, null).apply {
            generateViewId()
        }
    }

    /**
     * lazy calls each provider once, so the same two drawable instances are reused every time
     * onEffect switches the input container's border.
     */
    val normalBorder by lazy(BackgroundNormalProvider)
    private val errorBorder by lazy(BackgroundErrorProvider)

    override fun getModels(): List<MviViewModel<out MVIIntent, out MviState, out MviEffect>> {
        return listOf(viewModel)
    }

    /**
     * Only effects drive the UI, and each effect type sets the loading state, error tip and border
     * together, so they cannot fall out of step.
     */
    override fun onEffect(newMVIEffect: MviEffect) {
        if (newMVIEffect is SignResetEmailEvent.JumpLinkWeb) {
            // this event carries no url, so the non-null url check fails
            throw NullPointerException("url")
        }
        // Marks the start of a request: clears any earlier error and red border, hides the
        // keyboard and shows loading on the send button.
        if (newMVIEffect is SignResetEmailEvent.EmptyEvent) {
            errorView.setVisibilityState(false, false)
            inputContainer.background = normalBorder
            val view = inputView
            val inputMethodManager =
                AppContext.application.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The input view's window token identifies the window whose keyboard is hidden; flag 0
            // requests no special behaviour.
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
            sendButton.setLoading(true)
        } else if (newMVIEffect is SignResetEmailEvent.SendCodeError) {
            // SendCodeError and VerifyEmailError below follow the same path: stop loading so the
            // button can be pressed again, show the message and switch to the error border.
            sendButton.setLoading(false)
            errorView.setTip(newMVIEffect.error)
            errorView.setVisibilityState(true, false)
            inputContainer.background = errorBorder
        } else if (newMVIEffect is SignResetEmailEvent.VerifyEmailError) {
            sendButton.setLoading(false)
            errorView.setTip(newMVIEffect.error)
            errorView.setVisibilityState(true, false)
            inputContainer.background = errorBorder
        } else if (newMVIEffect is SignResetEmailEvent.SendCodeSuccess) {
            sendButton.setLoading(false)
            val email = newMVIEffect.email
            val inputCodeIntent = Intent(this, ResetInputCodeActivity::class.java)
            // The email from the effect is stored in the params passed on, so the next screen
            // receives the address that was actually verified and not only the prefilled one.
            resetData?.email = email
            inputCodeIntent.putExtra("SignResetDielectric", resetData)
            // The result of ResetInputCodeActivity is handled by ResetEmailActivityResultCallback.
            inputCodeLauncher.launch(inputCodeIntent)
        } else if (newMVIEffect is SignResetEmailEvent.VerifyEmailSuccess) {
            // For a registered address, loading is deliberately left on; the chained
            // SendCodeIntent then ends in SendCodeSuccess or SendCodeError, and both turn it off.
            if (newMVIEffect.hasRegister) {
                viewModel.dispatchIntent(SignResetEmailIntent.SendCodeIntent(newMVIEffect.email))
            } else {
                // For an unregistered address, loading stops and a dialog is shown; its choices go
                // to ResetEmailDialogCallback, which is given the email, this activity and the
                // dialog.
                sendButton.setLoading(false)
                val email = newMVIEffect.email
                val dialog = MusicGuidelinesDialog.Factory.newInstance(
                    getString(`R$string`.music_login_signup_login_moblie_no_register),
                    getString(`R$string`.music_login_signup_login_email_no_register_desc),
                    getString(`R$string`.music_login_signup_login_moblie_no_register_sure),
                    getString(`R$string`.music_login_signup_birthday_backup_cancel)
                )
                dialog.listener = ResetEmailDialogCallback(email, this, dialog)
                dialog.show(supportFragmentManager, MusicGuidelinesDialog::class.java.name)
            }
        }
    }

    /**
     * Left empty because this screen holds no state of its own to render; everything arrives
     * through onEffect.
     */
    override fun onState(newMVIState: MviState) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()
        // rootView is lateinit, so reading it unassigned would throw; this check keeps any root
        // already set and creates one otherwise.
        if (!::rootView.isInitialized) {
            rootView = ConstraintLayout(this)
        }
        // FrameLayout params are used because the view that setContentView adds the root to is a
        // FrameLayout.
        rootView.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        setContentView(rootView)
        val dielectric = intent.getSerializableExtra("SignResetDielectric")
        if (dielectric != null) {
            // The cast throws ClassCastException if the extra holds some other Serializable type.
            resetData = dielectric as SignResetParams
        }
        // resetData must be read before layoutInputView, which prefills the email from it. Each
        // helper anchors to the previous view's id, so the views stack in this order.
        layoutTitle()
        layoutTipView()
        layoutTipDescView()
        layoutInputView()
        layoutErrorView()
        layoutSendView()
        // Runs SwitchRunnable through the input view's message queue 200 ms later, after onCreate
        // has returned.
        inputView.postDelayed(SwitchRunnable(this, 24), 200)
    }

    private lateinit var rootView: ConstraintLayout

    private fun layoutTitle() {
        val layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        }
        // The title is padded by the status bar height so its content starts below the status bar.
        titleLayout.setPadding(0, ScreenMetrics.getStatusBarHeight(this), 0, 0)
        titleLayout.layoutParams = layoutParams
        val title = getString(`R$string`.music_login_reset)
        titleLayout.setTitle(title)
        rootView.addView(titleLayout)
    }

    private fun layoutTipView() {
        val layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // constrainedWidth keeps the wrapped text inside the 20 dp margins on long strings,
            // and horizontalBias 0 pins shorter text to the start instead of centring it.
            constrainedWidth = true
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            topToBottom = titleLayout.id
            leftMargin = ScreenMetrics.dpToPx(20f)
            rightMargin = ScreenMetrics.dpToPx(20f)
            topMargin = ScreenMetrics.dpToPx(30f)
            horizontalBias = 0f
        }
        tipView.layoutParams = layoutParams
        tipView.setTextSizeSp(18f)
        tipView.applyBoldFont()
        tipView.setTextColorRes(com.albevo.music.guidelines.`R$color`.music_guidelines_FF13101A)
        tipView.text = getString(`R$string`.music_login_reset_email_tip)
        rootView.addView(tipView)
    }

    private fun layoutTipDescView() {
        val layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            constrainedWidth = true
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            topToBottom = tipView.id
            leftMargin = ScreenMetrics.dpToPx(20f)
            rightMargin = ScreenMetrics.dpToPx(20f)
            topMargin = ScreenMetrics.dpToPx(8f)
            horizontalBias = 0f
        }
        tipDescView.layoutParams = layoutParams
        tipDescView.setTextSizeSp(13f)
        tipDescView.setTextColorRes(com.albevo.music.guidelines.`R$color`.music_guidelines_FFA6A6A6)
        tipDescView.text = getString(`R$string`.music_login_reset_email_tip_desc)
        rootView.addView(tipDescView)
    }

    private fun layoutInputView() {
        // MATCH_CONSTRAINT makes the box span the parent minus 20 dp on each side; the height is
        // fixed at 44 dp.
        val layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
            ScreenMetrics.dpToPx(44f)
        ).apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            topToBottom = tipDescView.id
            topMargin = ScreenMetrics.dpToPx(30f)
            marginStart = ScreenMetrics.dpToPx(20f)
            marginEnd = ScreenMetrics.dpToPx(20f)
        }
        inputContainer.layoutParams = layoutParams
        inputContainer.background = normalBorder
        // The edit text fills the bordered container, so the container's background acts as its
        // visible border.
        inputView.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
        ).apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        }
        inputView.gravity = Gravity.CENTER_VERTICAL
        inputView.setPadding(
            ScreenMetrics.dpToPx(12f),
            ScreenMetrics.dpToPx(0f),
            ScreenMetrics.dpToPx(12f),
            ScreenMetrics.dpToPx(0f)
        )
        inputView.compoundDrawablePadding = ScreenMetrics.dpToPx(12f)
        // importantForAutofill exists only from API 26, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            inputView.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO
        }
        inputView.setCursorDrawableColorCompat()
        TextViewExtKt.addTextChangedListenerExt(inputView, EmailTextWatcherSetup(this))
        inputView.hint = getString(`R$string`.music_login_signup_input_email_hint)
        inputView.setTextSizeSp(14f)
        inputView.setTextColorRes(com.albevo.music.guidelines.`R$color`.music_guidelines_FF13101A)
        inputView.setHintColorRes(com.albevo.music.guidelines.`R$color`.music_guidelines_FFA6A6A6)
        inputView.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        // Clearing the edit text's own background leaves only the container's normal or error
        // border visible.
        inputView.background = null
        val text = resetData?.email ?: ""
        inputView.setText(text)
        inputView.setSelection(inputView.text.toString().length)

        inputContainer.addView(inputView)

        rootView.addView(inputContainer)
    }

    private fun layoutErrorView() {
        val layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            topToBottom = inputContainer.id
            leftMargin = ScreenMetrics.dpToPx(20f)
            rightMargin = ScreenMetrics.dpToPx(20f)
            topMargin = ScreenMetrics.dpToPx(8f)
        }
        errorView.layoutParams = layoutParams
        // Starts hidden; onEffect shows it on errors and hides it again when a request starts.
        errorView.visibility = View.GONE
        rootView.addView(errorView)
    }

    private fun layoutSendView() {
        val layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
            ScreenMetrics.dpToPx(44f)
        ).apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            // While the error view is GONE, ConstraintLayout collapses it to a point with zero
            // margins, so the button sits 30 dp below the input box. When the error tip shows, the
            // button moves down by the tip's height plus 8 dp.
            topToBottom = errorView.id
            leftMargin = ScreenMetrics.dpToPx(20f)
            rightMargin = ScreenMetrics.dpToPx(20f)
            topMargin = ScreenMetrics.dpToPx(30f)
        }
        sendButton.layoutParams = layoutParams
        val xHuYaAppInputButtonNormal = a_2.a(
            ShapeDrawableBuilder(),
            com.albevo.music.guidelines.`R$color`.music_guidelines_FFFF247B,
            2.0f,
            true
        )
        val xHuYaAppInputButtonNotEnable = a_2.a(
            ShapeDrawableBuilder(),
            com.albevo.music.guidelines.`R$color`.music_guidelines_4DFF247B,
            2.0f,
            true
        )
        // StateListDrawable uses the first entry whose states match, so the disabled entry must
        // come first; the empty state set matches every state and, placed first, would hide the
        // disabled look.
        val buttonStateList = StateListDrawable().apply {
            addState(
                intArrayOf(-android.R.attr.state_enabled),
                xHuYaAppInputButtonNotEnable
            )
            addState(intArrayOf(), xHuYaAppInputButtonNormal)
        }
        sendButton.background = buttonStateList
        val sendVerifyCodeText = getString(`R$string`.music_login_btn_send_verify_code)
        sendButton.setText(sendVerifyCodeText)
        // The listener receives both the button and the activity; the click handling lives in
        // ResetEmailNextClickListener.
        sendButton.setOnClickListener(ResetEmailNextClickListener(sendButton, this))
        rootView.addView(sendButton)
    }

    companion object {
        const val zero: Int = 0
    }
}
