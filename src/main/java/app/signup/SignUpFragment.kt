/*
 * Builds the email sign-up page in code and reacts to what the view model sends back. onCreate
 * reads a SignUpInfo from the arguments. onCreateView returns one ConstraintLayout that is kept
 * and reused when the view is recreated, and onViewCreated sends EmailIntent.Next. render() adds
 * views to that root: the email field, error tip, agreement text and send-code button for
 * DataPrepared, or an icon and a tip for Empty. handleEffect() handles one-off results: Reset
 * hides the error and keyboard and shows loading, a verified unregistered email leads to
 * EmailIntent.SendCode, a sent code opens SignUpInputCodeActivity, and errors show a tip, switch
 * the field background and log an analytics event.
 */
package app.signup

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResult
import app.ui.view.TextViewExtKt
import android.content.Context
import android.content.Intent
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
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import androidx.fragment.app.viewModels
import app.flow.AppContext
import com.albevo.music.foundation.web.WebActivity
import com.albevo.music.foundation.widget.clearedit.ClearEditText
import com.albevo.music.modules.login.`R$drawable`
import com.albevo.music.modules.login.`R$string`
import com.albevo.music.modules.login.signup.inputcode.SignUpInputCodeActivity
import ui.dialog.MusicGuidelinesDialog
import app.util.dimen.dp
import app.errortip.ErrorTipView
import app.invite.LoadingButton
import dialog.MVIIntent
import dialog.MviEffect
import dialog.MviFragment
import dialog.MviState
import dialog.MviViewModel
import org.json.JSONObject
import app.imagepick.ActivityResultHandler
import app.imagepick.PermissionResultHandler
import shape.ShapeDrawableBuilder
import app.login.signup.SignUpInfo
import app.ads4.DispatchTask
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

/**
 * Keeps its views in lazy fields for the fragment's whole life, so they outlive any single view
 * hierarchy; each is first touched only while a context is attached.
 */
class SignUpFragment : MviFragment() {

    /**
     * Set only in onCreate from the arguments. It is read again in render() to prefill the field
     * and changed in place on SendCodeSuccess, so if there are no arguments it stays unset and
     * those reads throw.
     */
    private lateinit var signUpData: SignUpInfo

    /**
     * Scoped to this fragment by viewModels(). It receives every intent the page sends and is the
     * only entry in getModels().
     */
    val viewModel: EmailSignupViewModel by viewModels()

    /**
     * Created once in onCreateView and reused when the view is recreated, so the views that
     * render() added stay attached to it.
     */
    private lateinit var rootView: ConstraintLayout

    /**
     * Both launchers are registered in field initializers, which run at construction. That is
     * early enough for the Activity Result API, which requires registration before the fragment is
     * created.
     */
    @JvmField
    val loginLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        PermissionResultHandler(this, 3) as ActivityResultCallback<ActivityResult>
    )
    /**
     * Started on SendCodeSuccess with the intent for SignUpInputCodeActivity; its result goes to
     * an ActivityResultHandler holding this fragment.
     */
    private val inputCodeLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultHandler(this, 3) as ActivityResultCallback<ActivityResult>
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The non-null cast throws if the bundle has no SignUpInfo under this key; when
            // arguments is null the property simply stays unset.
            signUpData = it.getSerializable("SignUpDielectric") as SignUpInfo
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Building the root only once keeps the views added by render() across view recreations.
        if (!::rootView.isInitialized) {
            rootView = ConstraintLayout(requireContext())
        }
        // A view can have only one parent, so the kept root is detached first when it is still a
        // child of this container, letting the fragment manager attach it again. removeView does
        // nothing when the root's parent is some other group.
        container?.removeView(rootView)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nothing appears until the view model answers with a state, because render() builds views
        // only for DataPrepared or Empty.
        viewModel.dispatchIntent(EmailIntent.Next.INSTANCE)
    }

    /**
     * Reset turns the button's loading state on, and each branch that ends a request turns it off.
     * The exception is VerifyEmailSuccess for an unregistered address, which keeps loading while
     * SendCode runs.
     */
    override fun handleEffect(newMVIEffect: MviEffect) {
        when (newMVIEffect) {
            is EmailSignupEffect.SendCodeError -> {
                // Stops loading, shows the message and swaps in the error background; Reset later
                // undoes the last two.
                sendCodeButton.isLoading = false
                errorTipView.setTip(newMVIEffect.error)
                errorTipView.setVisibilityState(true, false)
                inputLayout.background = errorBackground
                // 注册失败
                val jsonObject = JSONObject().apply {
                    putOpt("page_title", "signUp")
                    putOpt(
                        "remarks",
                        "${newMVIEffect.email} SendCodeError: ${newMVIEffect.error}"
                    )
                    putOpt("element_name", "signUpFail")
                }
                AnalyticsTracker.queue.track("element_click", jsonObject)
            }

            is EmailSignupEffect.SendCodeSuccess -> {
                sendCodeButton.isLoading = false
                // signUpData is changed in place before it is put into the intent, so the same
                // object also holds the latest address and type for any later send.
                val intent = Intent(activity, SignUpInputCodeActivity::class.java)
                signUpData.email = newMVIEffect.email
                signUpData.signUpType = "email"
                intent.putExtra("SignUpDielectric", signUpData)
                inputCodeLauncher.launch(intent)
            }

            is EmailSignupEffect.VerifyEmailError -> {
                sendCodeButton.isLoading = false
                errorTipView.setTip(newMVIEffect.error)
                errorTipView.setVisibilityState(true, false)
                inputLayout.background = errorBackground

                // 注册失败
                val jsonObject = JSONObject().apply {
                    putOpt("page_title", "signUp")
                    putOpt(
                        "remarks",
                        "${newMVIEffect.email} VerifyEmailError: ${newMVIEffect.error}"
                    )
                    putOpt("element_name", "signUpFail")
                }
                AnalyticsTracker.queue.track("element_click", jsonObject)
            }

            is EmailSignupEffect.VerifyEmailSuccess -> {
                val email = newMVIEffect.email
                // hasRegister decides between warning the user and moving on. When it is false,
                // the dialog is skipped and the view model is asked to send the code while the
                // button stays loading.
                if (newMVIEffect.hasRegister) {
                    sendCodeButton.isLoading = false
                    // 弹框提示已被注册
                    MusicGuidelinesDialog().also {
                        // The title, description and the two button labels are passed as string
                        // arguments under these keys.
                        val args = Bundle().apply {
                            putCharSequence(
                                "title",
                                getString(`R$string`.music_login_signup)
                            )
                            putCharSequence(
                                "desc",
                                getString(`R$string`.music_login_signup_email_has_register_desc)
                            )
                            putCharSequence(
                                "sure",
                                getString(`R$string`.music_login_signup_phone_has_register_sure)
                            )
                            putCharSequence(
                                "cancel",
                                getString(`R$string`.music_login_signup_birthday_backup_cancel)
                            )
                        }
                        it.arguments = args
                        it.listener = SignInDialogListener(email, this, it)
                        // Shown through childFragmentManager, so the dialog belongs to this
                        // fragment; the class name serves as the tag.
                        it.show(childFragmentManager, MusicGuidelinesDialog::class.java.name)
                    }
                    // 埋点
                    val jsonObject = JSONObject().apply {
                        // Unlike the failure events above, this event uses a different page title
                        // and adds a channel field.
                        putOpt("page_title", "sign_phoneOrEmail")
                        putOpt("channel", "email")
                        putOpt("remarks", email)
                        putOpt("element_name", "alreadyReg")
                    }
                    AnalyticsTracker.queue.track("element_click", jsonObject)
                } else {
                    viewModel.dispatchIntent(EmailIntent.SendCode(newMVIEffect.email))
                }
            }

            is EmailSignupEffect.Reset -> {
                // Clears any earlier error before a new request starts.
                errorTipView.setVisibilityState(false, false)
                inputLayout.background = inputBackground
                // hide the soft keyboard
                val inputMethodManager = AppContext.application
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(emailInput.windowToken, 0)
                sendCodeButton.isLoading = true
            }

            is EmailSignupEffect.WebLinkEffect -> {
                WebActivity.Launcher.start(requireContext(), newMVIEffect.link)
            }
        }
    }

    /**
     * Only EmailSignupState is handled; other states and other input states are ignored.
     */
    override fun render(newMVIState: MviState) {
        when (newMVIState) {
            is EmailSignupState -> {
                when (val inputState = newMVIState.signupInputEmailState) {
                    is SignupInputEmailState.DataPrepared -> {
                        // The reused rootView already holds these views when the view is recreated.
                        if (inputLayout.parent != null) return
                        val model = inputState.signupPageModel
                        // root
                        rootView.layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
                        // email input
                        inputLayout.layoutParams =
                            ConstraintLayout.LayoutParams(MATCH_CONSTRAINT, 44f.dp).apply {
                                topToTop = PARENT_ID
                                startToStart = PARENT_ID
                                endToEnd = PARENT_ID
                                topMargin = 30f.dp
                                marginStart = 20f.dp
                                marginEnd = 20f.dp
                            }
                        inputLayout.background = inputBackground

                        // The edit text fills the box, which draws the border, so its own
                        // background is cleared below.
                        emailInput.layoutParams =
                            ConstraintLayout.LayoutParams(MATCH_CONSTRAINT, MATCH_CONSTRAINT).apply {
                                bottomToBottom = PARENT_ID
                                topToTop = PARENT_ID
                                startToStart = PARENT_ID
                                endToEnd = PARENT_ID
                            }
                        emailInput.apply {
                            gravity = Gravity.CENTER_VERTICAL
                            setPadding(12f.dp, 0f.dp, 12f.dp, 0f.dp)
                            compoundDrawablePadding = 12f.dp
                            // importantForAutofill exists only from API 26, hence the version
                            // check.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO
                            }
                            setCursorDrawableColorCompat()
                            // Text changes are handed to TextWatcherInitializer together with this
                            // fragment.
                            TextViewExtKt.addTextChangedListenerExt(this, TextWatcherInitializer(this@SignUpFragment))
                            hint = getString(`R$string`.music_login_signup_input_email_hint)
                            setTextSizeSp(14f)
                            setTextColorRes(com.albevo.music.guidelines.`R$color`.music_guidelines_FF13101A)
                            setHintColorRes(com.albevo.music.guidelines.`R$color`.music_guidelines_FFA6A6A6)
                            inputType = InputType.TYPE_CLASS_TEXT or
                                    InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                            background = null
                        }.also {
                            it.setText(signUpData.email.orEmpty())
                            it.setSelection(it.text.toString().trim().length)
                        }

                        inputLayout.addView(emailInput)
                        rootView.addView(inputLayout)

                        // error tip
                        errorTipView.layoutParams =
                            ConstraintLayout.LayoutParams(MATCH_CONSTRAINT, WRAP_CONTENT)
                                .apply {
                                    constrainedWidth = true
                                    startToStart = PARENT_ID
                                    endToEnd = PARENT_ID
                                    topToBottom = inputLayout.id
                                    topMargin = 12f.dp
                                    marginStart = 20f.dp
                                    marginEnd = 20f.dp
                                }
                        errorTipView.visibility = View.GONE
                        rootView.addView(errorTipView)

                        // title tip
                        titleView.layoutParams =
                            ConstraintLayout.LayoutParams(MATCH_CONSTRAINT, WRAP_CONTENT)
                                .apply {
                                    constrainedWidth = true
                                    startToStart = PARENT_ID
                                    endToEnd = PARENT_ID
                                    topToBottom = errorTipView.id
                                    topMargin = 12f.dp
                                    marginStart = 20f.dp
                                    marginEnd = 20f.dp
                                }
                        titleView.setTextColorRes(com.albevo.music.guidelines.`R$color`.music_guidelines_FFA6A6A6)
                        titleView.setTextSizeSp(13f)
                        titleView.setFontRes(com.albevo.music.guidelines.`R$font`.product_sans_regular2)
                        rootView.addView(titleView)

                        // next button
                        sendCodeButton.layoutParams =
                            ConstraintLayout.LayoutParams(MATCH_CONSTRAINT, 44f.dp)
                                .apply {
                                    topToBottom = titleView.id
                                    startToStart = PARENT_ID
                                    endToEnd = PARENT_ID
                                    leftMargin = 20f.dp
                                    rightMargin = 20f.dp
                                    topMargin = 30f.dp
                                }
                        sendCodeButton.setText(getString(`R$string`.music_login_btn_send_verify_code))
                        sendCodeButton.setOnClickListener(SendCodeClickListener(sendCodeButton, this))
                        rootView.addView(sendCodeButton)

                        // bottom desc
                        titleView.text = model.agreement
                        // Links in the agreement text respond to taps only with LinkMovementMethod
                        // set, and the transparent highlight hides the press color.
                        titleView.movementMethod = LinkMovementMethod.getInstance()
                        titleView.highlightColor = Color.TRANSPARENT
                        // Posted to the field after all views are added, so DispatchTask runs on
                        // the field's thread about 200 ms later.
                        emailInput.postDelayed(DispatchTask(this, 23), 200)
                    }

                    is SignupInputEmailState.Empty -> {
                        // The icon and the tip form a packed vertical chain; a bias below 0.5 puts
                        // the pair above the vertical middle of the root.
                        phoneIcon.layoutParams =
                            ConstraintLayout.LayoutParams(125f.dp, 125f.dp).apply {
                                topToTop = PARENT_ID
                                bottomToTop = phoneTipText.id
                                endToEnd = PARENT_ID
                                startToStart = PARENT_ID
                                verticalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED
                                verticalBias = 0.36982247f
                            }
                        phoneIcon.setBackgroundResource(`R$drawable`.music_login_un_support_phone)
                        rootView.addView(phoneIcon)

                        phoneTipText.setTextRes(`R$string`.music_login_signup_phone_unsupport_tip)
                        phoneTipText.setTextColorRes(com.albevo.music.guidelines.`R$color`.music_guidelines_FFA6A6A6)
                        phoneTipText.setTextSizeSp(14f)
                        phoneTipText.gravity = Gravity.CENTER
                        // The tip wraps its text, but constrainedWidth keeps it within 30 dp of
                        // each side, so long text wraps and stays centered.
                        phoneTipText.layoutParams =
                            ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                                constrainedWidth = true
                                topToBottom = phoneIcon.id
                                endToEnd = PARENT_ID
                                startToStart = PARENT_ID
                                bottomToBottom = PARENT_ID
                                marginStart = 30f.dp
                                marginEnd = 30f.dp
                                topMargin = 12f.dp
                            }
                        rootView.addView(phoneTipText)
                    }

                    else -> {}
                }
            }

            else -> {}
        }
    }

    /**
     * Box around the email field. Its background switches between inputBackground and
     * errorBackground, and the error tip's constraint refers to its id.
     */
    val inputLayout: ConstraintLayout by lazy {
        ConstraintLayout(requireContext()).apply {
            generateViewId()
        }
    }

    /** The email input, focused by DispatchTask when the page opens. */
    fun inputView(): ClearEditText = emailInput

    /**
     * Public, like the other views the effects touch. Each is created on first access, which needs
     * an attached context.
     */
    val emailInput: ClearEditText by lazy {
        ClearEditText(requireContext(), null).apply {
            generateViewId()
        }
    }

    /**
     * Shown and filled by the error effects and hidden again by Reset.
     */
    val errorTipView: ErrorTipView by lazy {
        ErrorTipView(requireContext(), null).apply {
            generateViewId()
        }
    }

    private val titleView: TextView by lazy {
        TextView(requireContext()).apply {
            generateViewId()
        }
    }

    /**
     * isLoading is turned on by Reset and off by each effect that ends a request.
     */
    val sendCodeButton: LoadingButton by lazy {
        LoadingButton(requireContext(), null).apply {
            generateViewId()
        }
    }

    /**
     * Both backgrounds are built once, with the same arguments except for the color resource, and
     * reused whenever the field switches state.
     */
    val inputBackground by lazy {
        d_2.a(
            ShapeDrawableBuilder(),
            com.albevo.music.guidelines.`R$color`.music_guidelines_FFE0E0E0,
            0.5f,
            2.0f,
            true
        )
    }

    private val errorBackground by lazy {
        d_2.a(
            ShapeDrawableBuilder(),
            com.albevo.music.guidelines.`R$color`.music_guidelines_FFE02020,
            0.5f,
            2.0f,
            true
        )
    }

    /**
     * Used only by the Empty state, together with phoneTipText.
     */
    private val phoneIcon by lazy {
        AppCompatImageView(requireContext()).apply {
            generateViewId()
        }
    }

    private val phoneTipText by lazy {
        AppCompatTextView(requireContext()).apply {
            generateViewId()
        }
    }

    /**
     * viewModel is the only model listed for the MviFragment base.
     */
    override fun getModels(): List<MviViewModel<out MVIIntent, out MviState, out MviEffect>> =
        listOf(viewModel)

    companion object {

        const val DEFAULT_REQUEST_FLAG = 0
    }
}
