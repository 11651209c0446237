/*
 * Collects a new user's display name during sign-up and reports the outcome to the caller and to
 * analytics. onCreate reads the SignUpDielectric extra, then builds every view in code inside a
 * ConstraintLayout, stacked as title, subtitle, description, input box, error tip and button. Text
 * edits go to UsernameTextWatcherSetup and button clicks go to NextStepClickListener, and both are
 * given this activity. Results come back from UpdateUserNameViewModel through onEffect. A success
 * effect logs a click event, sets RESULT_OK and finishes, while an error effect shows the message,
 * ends the button's loading state and turns the input border red. Both branches read
 * signUpDielectric, so it must be set in onCreate before any effect arrives.
 */
package com.albevo.music.modules.login.signup

import app.login.signup.*
import app.ui.view.TextViewExtKt
import app.login.signup.SignUpInfo as SignUpDielectric
import android.annotation.SuppressLint
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
import com.albevo.music.foundation.widget.clearedit.ClearEditText
import com.albevo.music.foundation.widget.titlelayout.TitleLayout
import com.albevo.music.guidelines.`R$color`
import com.albevo.music.modules.login.`R$string` as string
import com.sydavo.ui.app.mvi.MVIActivity
import dialog.MVIIntent
import dialog.MviEffect
import dialog.MviState
import dialog.MviViewModel
import app.util.dimen.ScreenMetrics
import app.errortip.ErrorTipView
import app.invite.LoadingButton
import org.json.JSONObject
import shape.ShapeDrawableBuilder
import spannable.buildSpannable
import app.tracking2.AnalyticsTracker
import app.ui2.WindowUtilsKt.applyEdgeToEdge
import app.ui.view.addTextChangedListenerExt
import app.ui.view.applyBoldFont
import app.ui.view.applyRegularFont
import app.ui.view.generateViewId
import app.ui.view.setCursorDrawableColorCompat
import app.ui.view.setHintColorRes
import app.ui.view.setTextColorRes
import app.ui.view.setTextSizeSp
import app.ui.view.setVisibilityState
import app.web.ClickDispatcher

class SignUpInputUserNameActivity : MVIActivity() {

    /**
     * This is the only model handed to the base class through getModels, and its effects drive
     * onEffect.
     */
    val viewModel by viewModels<UpdateUserNameViewModel>()

    /**
     * onCreate creates this root only if it has not already been assigned, then uses it as the
     * content view.
     */
    private lateinit var rootView: ConstraintLayout

    /**
     * Each view here is built lazily, with generateViewId() applied on first access. Other views'
     * constraints read its id, so touching .id inside a LayoutParams block creates the view if it
     * does not exist yet.
     */
    private val titleLayout: TitleLayout by lazy {
        TitleLayout(this, null).apply {
            generateViewId()
        }
    }

    private val subtitleView: TextView by lazy {
        TextView(this).apply {
            generateViewId()
        }
    }

    private val descriptionView: TextView by lazy {
        TextView(this).apply {
            generateViewId()
        }
    }

    val signUpButton: LoadingButton by lazy {
        LoadingButton(this, null).apply {
            generateViewId()
        }
    }

    val inputContainer: ConstraintLayout by lazy {
        ConstraintLayout(this).apply {
            generateViewId()
        }
    }

    val usernameInput: ClearEditText by lazy {
        ClearEditText(this, null).apply {
            generateViewId()
        }
    }

    val inputHintView: TextView by lazy {
        TextView(this).apply {
            generateViewId()
        }
    }

    val tipView: ErrorTipView by lazy {
        ErrorTipView(this, null).apply {
            generateViewId()
        }
    }

    /**
     * This is the upper bound enforced by the LengthFilter set in onCreate. For example, pasting
     * 40 characters into an empty field keeps only the first 30.
     */
    @JvmField
    val maxNameLength: Int = 30

    /**
     * This grey 0.5 border is the input container's default, set in onCreate.
     */
    val inputBackground by lazy {
        ShapeDrawableBuilder()
            .setStroke(`R$color`.music_guidelines_FFE0E0E0, 0.5f)
            .setCornerRadius(2f, true)
            .build()
    }

    /**
     * This red border replaces inputBackground on the container when an error effect arrives.
     */
    private val errorBackground by lazy {
        ShapeDrawableBuilder()
            .setStroke(`R$color`.music_guidelines_FFE02020, 0.5f)
            .setCornerRadius(2f, true)
            .build()
    }

    /**
     * Holds the sign-up details from the launching screen. onCreate assigns it, and both onEffect
     * branches read it to tell email sign-up from phone sign-up.
     */
    lateinit var signUpDielectric: SignUpDielectric

    override fun getModels(): List<MviViewModel<out MVIIntent, out MviState, out MviEffect>> {
        return listOf(viewModel)
    }

    /**
     * Nothing reacts to state here, so every visible change comes from effects.
     */
    override fun onState(newMVIState: MviState) {}

    override fun onEffect(newMVIEffect: MviEffect) {
        // Branches on the effect's type, and effects of any other type are ignored.
        when(newMVIEffect){
            is UpdateUserNameState.UpdateUserNameIdle ->{
                val jsonObject = JSONObject()
                jsonObject.putOpt("page_title", "sign_phoneOrEmail") //当前所在的页面标识
                // The channel is "email" only when signUpType equals "email" exactly, and any
                // other value, including null, is logged as "phone".
                jsonObject.putOpt("channel",if(signUpDielectric.signUpType == "email") "email" else "phone") //注册方式 email或者phone
                if(signUpDielectric.signUpType == "email"){
                    jsonObject.putOpt("remarks",signUpDielectric.email) //邮箱
                }else{
                    // Phone remarks join area code and number with an underscore, so areaNumber
                    // "1" and phone "5550100" give "1_5550100".
                    jsonObject.putOpt("remarks",signUpDielectric.areaNumber + "_" + signUpDielectric.phone) //国家区号_手机号
                }
                jsonObject.putOpt("element_name", "nameSuc") // 点击成功

                AnalyticsTracker.queue.track("element_click", jsonObject)
                // RESULT_OK tells the caller the name step finished, and finish then closes this
                // screen.
                setResult(RESULT_OK)
                finish()
            }
            is UpdateUserNameState.UpdateUserNameError ->{
                // Shows the error text and makes the tip visible, ends the button's loading state,
                // and then switches the container to the red border.
                tipView.setTip(newMVIEffect.error)
                tipView.setVisibilityState(true, false)
                signUpButton.setLoading(false)

                inputContainer.background = errorBackground

                val jsonObject = JSONObject()
                jsonObject.putOpt("page_title", "signUp") //当前所在的页面标识
                if(signUpDielectric.signUpType == "email"){
                    // The marker "UpdateUserNameError:" and the message are appended straight
                    // after the email or phone string, with no separator.
                    jsonObject.putOpt("remarks",signUpDielectric.email + "UpdateUserNameError:" + newMVIEffect.error) //邮箱 + 错误信息
                }else{
                    jsonObject.putOpt("remarks",signUpDielectric.areaNumber + "_" + signUpDielectric.phone + "UpdateUserNameError:" + newMVIEffect.error) //国家区号_手机号 + 错误信息
                }
                jsonObject.putOpt("element_name", "signUpFail") // 注册失败
                AnalyticsTracker.queue.track("element_click", jsonObject)
            }
        }
    }

    /**
     * This override is empty and does not call super, so back presses do nothing on this screen.
     * The title's back view is also hidden in onCreate.
     */
    override fun onBackPressed() {}

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * Builds the whole layout in code from top to bottom. Each view is constrained below the
     * previous one by id, and the order of the addView calls follows that chain.
     */
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyEdgeToEdge(this)

        if(!this::rootView.isInitialized){
            rootView = ConstraintLayout(this)
        }
        // The starting intent must carry a SignUpDielectric under this key. If it is absent,
        // casting null to the non-null type throws and the activity fails on start.
        signUpDielectric = this.intent.getSerializableExtra("SignUpDielectric") as SignUpDielectric
        rootView.layoutParams = FrameLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        setContentView(rootView)

        titleLayout.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            startToStart = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
            topToTop = LayoutParams.PARENT_ID
        }
        // Top padding equal to the status bar height keeps the title content below the status bar
        // once applyEdgeToEdge has run.
        titleLayout.setPadding(0,ScreenMetrics.getStatusBarHeight(this),0,0)
        titleLayout.setTitle(getString(string.music_login_signup))
        titleLayout.getBackView().visibility = View.GONE

        // The right text is built by buildSpannable from UserNameSkipLinkLambda. A tap on it goes
        // to a ClickDispatcher created with this activity and 2.
        titleLayout.setRightText(buildSpannable(
            UserNameSkipLinkLambda(this)
        )) { ClickDispatcher(this, 2).onClick(titleLayout.getRightTextView()) }

        titleLayout.getRightTextView().applyRegularFont()

        rootView.addView(titleLayout)

        subtitleView.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            // constrainedWidth keeps the wrap_content text inside the 20dp margins so long text
            // wraps, and horizontalBias 0 pins it to the start instead of centring it.
            constrainedWidth = true
            startToStart = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
            topToBottom = titleLayout.id
            leftMargin = ScreenMetrics.dpToPx(20f)
            rightMargin = ScreenMetrics.dpToPx(20f)
            topMargin = ScreenMetrics.dpToPx(30f)
            horizontalBias = 0f
        }
        subtitleView.setTextSizeSp(18f)
        subtitleView.applyBoldFont()
        subtitleView.setTextColorRes(`R$color`.music_guidelines_FF13101A)
        subtitleView.setText(getString(string.music_login_signup_create_username_tip))
        rootView.addView(subtitleView)

        descriptionView.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            constrainedWidth = true
            startToStart = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
            topToBottom = subtitleView.id
            leftMargin = ScreenMetrics.dpToPx(20f)
            rightMargin = ScreenMetrics.dpToPx(20f)
            topMargin = ScreenMetrics.dpToPx(8f)
            horizontalBias = 0f
        }
        descriptionView.setTextSizeSp(13f)
        descriptionView.setTextColorRes(`R$color`.music_guidelines_FFA6A6A6)
        descriptionView.setText(getString(string.music_login_signup_create_username_tip_desc))
        rootView.addView(descriptionView)

        // 输入框容器
        inputContainer.layoutParams = LayoutParams(
            LayoutParams.MATCH_CONSTRAINT,
            ScreenMetrics.dpToPx(44f)
        ).apply {
            // Tying both sides to the parent with MATCH_CONSTRAINT width makes the box fill the
            // screen width minus the 20dp margins, at a fixed 44dp height.
            startToStart = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
            topToBottom = descriptionView.id

            topMargin = ScreenMetrics.dpToPx(30f)
            marginStart = ScreenMetrics.dpToPx(20f)
            marginEnd = ScreenMetrics.dpToPx(20f)
        }

        // 默认背景
        inputContainer.background =inputBackground


        // MATCH_CONSTRAINT width and zero height, with top and bottom tied to the container, make
        // the field fill the 44dp height and the space left of inputHintView. Reading
        // inputHintView.id here creates that view before it is added.
        usernameInput.layoutParams = LayoutParams(
            LayoutParams.MATCH_CONSTRAINT,
            0,
        ).apply {
            startToStart = LayoutParams.PARENT_ID
            endToStart = inputHintView.id
            topToTop = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
        }
        usernameInput.gravity = Gravity.CENTER_VERTICAL
        usernameInput.setPadding(
            ScreenMetrics.dpToPx(12f),
            ScreenMetrics.dpToPx(0f),
            ScreenMetrics.dpToPx(12f),
            ScreenMetrics.dpToPx(0f)
        )
        usernameInput.compoundDrawablePadding = ScreenMetrics.dpToPx(12f)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // importantForAutofill exists only from API 26 (O), hence the version check, and it
            // turns off autofill for this field.
            usernameInput.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO;
        }
        usernameInput.setCursorDrawableColorCompat()
        // Every text change is handled by UsernameTextWatcherSetup, which receives this activity.
        TextViewExtKt.addTextChangedListenerExt(usernameInput, UsernameTextWatcherSetup(this))


        usernameInput.hint = getString(string.music_login_signup_username_default_hint)
        usernameInput.setTextSizeSp(14f)


        // Filters run in array order on each edit. LengthFilter first caps the text at
        // maxNameLength, then NewlineFilter(0) runs.
        val filters = mutableListOf<InputFilter>(
            InputFilter.LengthFilter(maxNameLength),
            NewlineFilter(0)
        ).toTypedArray()
        usernameInput.filters = filters
        usernameInput.setTextColorRes(`R$color`.music_guidelines_FF13101A)
        usernameInput.setHintColorRes(`R$color`.music_guidelines_FFA6A6A6)
        usernameInput.inputType = InputType.TYPE_CLASS_TEXT
        // A null background drops the field's default background, so only the container's border
        // is drawn.
        usernameInput.background = null
        inputContainer.addView(usernameInput)



        inputHintView.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            constrainedWidth = true
            // The hint sits 12dp in from the container's end, and the input's end is tied to the
            // hint's start, so the two form a horizontal pair.
            startToEnd = usernameInput.id
            endToEnd = LayoutParams.PARENT_ID
            topToTop = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
            marginEnd = ScreenMetrics.dpToPx(12f)
        }
        inputHintView.setTextSizeSp(13f)
        inputHintView.setTextColorRes(`R$color`.music_guidelines_FFA6A6A6)
        inputContainer.addView(inputHintView)

        rootView.addView(inputContainer)

        // 错误提示文本
        tipView.layoutParams = LayoutParams(
            LayoutParams.MATCH_CONSTRAINT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            startToStart = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
            topToBottom = inputContainer.id

            leftMargin = ScreenMetrics.dpToPx(20f)
            rightMargin = ScreenMetrics.dpToPx(20f)

            topMargin = ScreenMetrics.dpToPx(8f)
        }
        // The tip starts hidden, and only the error branch of onEffect shows it.
        tipView.setVisibilityState(false, false)
        rootView.addView(tipView)


        signUpButton.layoutParams = LayoutParams(
            LayoutParams.MATCH_CONSTRAINT,
            ScreenMetrics.dpToPx(44f)
        ).apply {
            startToStart = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
            // The button hangs below tipView, so the tip's visibility sets where the button sits.
            topToBottom = tipView.id
            leftMargin = ScreenMetrics.dpToPx(20f)
            rightMargin = ScreenMetrics.dpToPx(20f)
            topMargin = ScreenMetrics.dpToPx(30f)
        }

        val normal = ShapeDrawableBuilder()
            .solidColor(`R$color`.music_guidelines_FFFF247B)
            .setCornerRadius(2f, true)
            .build()

        val disable = ShapeDrawableBuilder()
            .solidColor(`R$color`.music_guidelines_4DFF247B)
            .setCornerRadius(2f, true)
            .build()

        val stateDrawable = StateListDrawable()
        // StateListDrawable uses the first entry that matches, and the empty state set matches
        // every state. The disabled entry must therefore be added first, or it would never be
        // used.
        stateDrawable.addState(intArrayOf(-android.R.attr.state_enabled), disable)
        stateDrawable.addState(intArrayOf(), normal)


        // 设置到按钮
        signUpButton.background = stateDrawable


        // The button starts disabled and shows the disable drawable until it is enabled elsewhere.
        signUpButton.isEnabled = false
        signUpButton.setText(getString(string.music_login_signup))
        // Clicks go to NextStepClickListener, which is given the button and this activity.
        signUpButton.setOnClickListener(NextStepClickListener(signUpButton,this))

        rootView.addView(signUpButton)
    }
}
