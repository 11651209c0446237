/*
 * Builds the sign-up verification-code screen entirely in code and keeps it in step with
 * SignupStartViewModel. onViewCreated dispatches ForwardIntent. When render later receives a
 * SignupInputCodeViewState in IdleState, it stacks a tip, a destination description, a six-digit
 * input, a hidden error tip and a resend link inside one ConstraintLayout, then dispatches
 * BackwardIntent. CountDown effects arriving in handleEffect switch the resend link between a
 * disabled countdown label and an enabled retry label. Host code drives the rest through
 * showInputError, showErrorMessage, resetInput and hideKeyboard.
 */
package app.signup.inputcode

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import app.errortip.ErrorTipView
import app.flow.AppContext
import app.login.signup.SignUpInfo
import app.text.VerifyCodeEditText
import app.ui.view.applyBoldFont
import app.ui.view.applyBoldStrokeFont
import app.ui.view.generateViewId
import app.ui.view.setTextColorRes
import app.ui.view.setTextSizeSp
import app.ui.view.setVisibilityState
import app.util.dimen.ScreenMetrics
import com.albevo.music.guidelines.`R$color` as color
import com.albevo.music.modules.login.`R$string` as string
import dialog.MviViewModel as BaseViewModel
import dialog.MviFragment
import dialog.MviState
import dialog.MviEffect

class VerifyCodeFragment : MviFragment() {
    private val viewModel: SignupStartViewModel by viewModels()
    /**
     * Created once in onCreateView and kept across view recreations; every child view is added to
     * it in render.
     */
    private lateinit var rootView: ConstraintLayout
    /**
     * Each child view is created lazily on first access and given a generated id; the
     * ConstraintLayout rules in render use these ids to chain the views top to bottom.
     */
    private val tipView: TextView by lazy {
        val textView = TextView(requireContext())
        textView.generateViewId()
        textView
    }
    private val descView: TextView by lazy {
        val textView = TextView(requireContext())
        textView.generateViewId()
        textView
    }
    private val inputField: VerifyCodeEditText by lazy {
        val editText = VerifyCodeEditText(requireContext(), null, 0)
        editText.generateViewId()
        editText
    }
    private val resendView: TextView by lazy {
        val textView = TextView(requireContext())
        textView.generateViewId()
        textView
    }
    /**
     * Unlike its sibling views this one is not private; it starts GONE and is shown or hidden by
     * the error, reset and keyboard methods.
     */
    val errorView: ErrorTipView by lazy {
        val editText = ErrorTipView(requireContext(), null)
        editText.generateViewId()
        editText
    }
    /**
     * Filled from the fragment arguments in onCreate and read by render, so the arguments must
     * carry a SignUpInfo before the first idle render.
     */
    private lateinit var signUpInfo: SignUpInfo
    /**
     * Exposed as a plain Java field; render assigns it from the host context after a delay.
     */
    @JvmField
    var inputListener: VerifyCodeCallback? = null

    override fun getModels(): List<BaseViewModel<*, *, *>> {
        return listOf(viewModel)
    }

    override fun handleEffect(newMVIEffect: MviEffect) {
        when (newMVIEffect) {
            is CountDownEvent.CountDown -> {
                // A positive remaining time, e.g. 42, shows the retrying text formatted with 42
                // and disables the link; 0 or less restores the retry text and enables it again.
                if (newMVIEffect.time > 0) {
                    resendView.text = getString(
                        string.music_login_input_verify_code_retrying,
                        newMVIEffect.time
                    )
                    resendView.isEnabled = false
                    resendView.setTextColorRes(color.music_guidelines_FFA6A6A6)
                } else {
                    resendView.text = getString(string.music_login_input_verify_code_retry)
                    resendView.isEnabled = true
                    resendView.setTextColorRes(color.music_guidelines_FFFF247B)
                }
            }
        }
    }

    /**
     * Only IdleState builds anything; LoadingState is a no-op and other MviState types are
     * ignored.
     */
    override fun render(newMVIState: MviState) {
        if (newMVIState is SignupInputCodeViewState) {
            when (val state = newMVIState.state) {
                is SignupInputCodeState.LoadingState -> {}
                is SignupInputCodeState.IdleState -> {
                    rootView.layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    // WRAP_CONTENT width with constrainedWidth keeps long text inside the 20 dp
                    // side margins, and horizontalBias 0 puts shorter text at the start edge
                    // instead of centering it between both constraints; desc and resend use the
                    // same rule.
                    tipView.layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        constrainedWidth = true
                        tipView.includeFontPadding = false
                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        topMargin = ScreenMetrics.dpToPx(30f)
                        marginStart = ScreenMetrics.dpToPx(20f)
                        marginEnd = ScreenMetrics.dpToPx(20f)
                        horizontalBias = 0f
                    }
                    tipView.applyBoldFont()
                    tipView.setTextColorRes(color.music_guidelines_FF13101A)
                    // The 6 passed into the tip text matches the LengthFilter(6) on inputField, so
                    // the stated length and the accepted length agree.
                    tipView.text = getString(string.music_login_input_verify_code_tip, 6)
                    tipView.setTextSizeSp(18f)
                    rootView.addView(tipView)

                    descView.layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        constrainedWidth = true
                        descView.includeFontPadding = false
                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        // Chained under tipView by id, which is why each view gets its generated
                        // id before these params are built.
                        topToBottom = tipView.id
                        topMargin = ScreenMetrics.dpToPx(8f)
                        marginStart = ScreenMetrics.dpToPx(20f)
                        marginEnd = ScreenMetrics.dpToPx(20f)
                        horizontalBias = 0f
                    }
                    descView.setTextColorRes(color.music_guidelines_FFA6A6A6)
                    // Mobile sign-ups show the area code and number, e.g. areaNumber 44 and phone
                    // 7700900123 give "+44 7700900123"; any other signUpType shows the email
                    // instead.
                    descView.text = if (signUpInfo.signUpType == "mobile") {
                        getString(
                            string.music_login_input_verify_code_tip_desc,
                            "+" + signUpInfo.areaNumber + " " + signUpInfo.phone
                        )
                    } else {
                        getString(
                            string.music_login_input_verify_code_tip_desc,
                            signUpInfo.email.toString()
                        )
                    }
                    descView.setTextSizeSp(13f)
                    rootView.addView(descView)

                    // Width 0 means match constraints, so the field stretches between the 20 dp
                    // margins at a fixed 50 dp height.
                    inputField.layoutParams = ConstraintLayout.LayoutParams(
                        0,
                        ScreenMetrics.dpToPx(50f)
                    ).apply {
                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        topToBottom = descView.id
                        topMargin = ScreenMetrics.dpToPx(30f)
                        marginStart = ScreenMetrics.dpToPx(20f)
                        marginEnd = ScreenMetrics.dpToPx(20f)
                    }
                    // Caps input at six characters and asks for the numeric keyboard; text changes
                    // go to an InputCodeTextWatcher that holds this fragment.
                    inputField.filters = arrayOf(InputFilter.LengthFilter(6))
                    inputField.setTextColorRes(color.music_guidelines_FF13101A)
                    inputField.applyBoldStrokeFont()
                    inputField.inputType = InputType.TYPE_CLASS_NUMBER
                    inputField.listener = InputCodeTextWatcher(this)
                    rootView.addView(inputField)

                    errorView.layoutParams = ConstraintLayout.LayoutParams(
                        0,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        constrainedWidth = true
                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        topToBottom = inputField.id
                        topMargin = ScreenMetrics.dpToPx(12f)
                        marginStart = ScreenMetrics.dpToPx(20f)
                        marginEnd = ScreenMetrics.dpToPx(20f)
                    }
                    // ConstraintLayout collapses a GONE view, so resendView, which is constrained
                    // below it, sits 7 dp under inputField until an error is shown and pushes it
                    // down.
                    errorView.visibility = View.GONE
                    rootView.addView(errorView)
                    // resend
                    resendView.layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        constrainedWidth = true
                        resendView.includeFontPadding = false
                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        topToBottom = errorView.id
                        topMargin = ScreenMetrics.dpToPx(7f)
                        marginStart = ScreenMetrics.dpToPx(20f)
                        marginEnd = ScreenMetrics.dpToPx(20f)
                        horizontalBias = 0f
                    }
                    // Adds 5 dp of vertical padding so the tappable area is taller than the resend
                    // text.
                    resendView.setPadding(0, ScreenMetrics.dpToPx(5f), 0, ScreenMetrics.dpToPx(5f))
                    resendView.setTextSizeSp(13f)
                    resendView.setTextColorRes(color.music_guidelines_FFA6A6A6)
                    // The resend request goes to the host (inputListener, the VerifyCodeCallback
                    // context); until it is set, the tap does nothing.
                    resendView.setOnClickListener(DebouncedClickListener(resendView, this@VerifyCodeFragment))
                    rootView.addView(resendView)

                    // Reads the host context 200 ms after layout; if that context does not
                    // implement VerifyCodeCallback, the as? cast leaves inputListener null.
                    rootView.postDelayed({
                        inputListener = context as? VerifyCodeCallback
                    }, 200L)
                    // Sent after each idle render that builds the layout.
                    viewModel.dispatchIntent(SignupNavIntent.BackwardIntent.INSTANCE)
                }
            }
        }
    }

    /**
     * Puts the message in errorView and shows it; showErrorMessage below performs the same two
     * steps.
     */
    fun showInputError(errorMessage: String) {
        errorView.setTip(errorMessage)
        errorView.setVisibilityState(true, false)
    }

    /**
     * Clears the typed code, hides the error tip and dispatches BackwardIntent again, the same
     * intent that is sent after the idle layout is built.
     */
    fun resetInput() {
        inputField.setText("")
        errorView.setVisibilityState(false, false)
        viewModel.dispatchIntent(SignupNavIntent.BackwardIntent.INSTANCE)
    }

    fun showErrorMessage(errorMessage: String) {
        errorView.setTip(errorMessage)
        errorView.setVisibilityState(true, false)
    }

    /**
     * Goes through the application's InputMethodManager with inputField's window token, which
     * exists only while the field is attached to a window; also hides the error tip.
     */
    fun hideKeyboard() {
        val imm =
            AppContext.application.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(inputField.windowToken, 0)
        errorView.setVisibilityState(false, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Runs only when arguments exist; a missing or wrongly typed value under this key
            // makes the cast fail here.
            signUpInfo = it.getSerializable("SignUpDielectric") as SignUpInfo
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The same ConstraintLayout is reused when the view is recreated, so views added to it
        // earlier are still inside it.
        if (!::rootView.isInitialized) {
            rootView = ConstraintLayout(requireContext())
        }
        // Detaches rootView if container already holds it, so the returned view does not end up
        // with two parents.
        container?.removeView(rootView)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each new view sends ForwardIntent; the layout itself is built only when render receives
        // IdleState.
        viewModel.dispatchIntent(SignupNavIntent.ForwardIntent.INSTANCE)
    }
}
