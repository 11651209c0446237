/*
 * Builds the sign-up screen where a user creates a password, and routes the result to the next
 * step. onCreate reads the SignUpDielectric extra, hands it and the injected btyw to viewModel,
 * then adds each view to a ConstraintLayout built in code. Each view is stacked below the previous
 * one through its generated id. The view model's CreatePasswordResult effects arrive in onEffect.
 * On success it opens SignUpInputUserNameActivity through signUpResultLauncher, and on failure it
 * shows the error; both outcomes are also reported to AnalyticsTracker.
 */
package com.albevo.music.modules.login.signup

import app.login.signup.*
import spannable.buildSpannable
import app.login.signup.CreatePasswordResult
import app.login.signup.SignUpInfo as SignUpDielectric
import android.content.Intent
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import app.ads9.AdManager
import s3.AppUtils
import com.albevo.music.foundation.widget.titlelayout.TitleLayout
import com.albevo.music.guidelines.`R$color` as color
import com.albevo.music.modules.login.`R$drawable` as drawable
import com.albevo.music.modules.login.`R$string` as string
import dialog.MVIIntent
import dialog.MviEffect
import dialog.MviState
import dialog.MviViewModel
import app.util.dimen.ScreenMetrics
import app.errortip.ErrorTipView
import app.errortip.PasswordInputView
import app.ui2.applyEdgeToEdge
import app.invite.LoadingButton
import javax.inject.Inject
import org.json.JSONObject
import shape.ShapeDrawableBuilder
import app.tracking2.AnalyticsTracker
import app.ui.view.applyBoldFont
import app.ui.view.TextViewExtKt.applyRegularFont
import app.ui.view.generateViewId
import app.ui.view.setTextColorRes
import app.ui.view.setTextSizeSp
import app.ui.view.setVisibilityState

/**
 * 设置密码
 */
class SignUpInputPasswordActivity : Hilt_SignUpInputPasswordActivity() {

    /**
     * Grey 0.5 stroke with radius 2, set on the password input when the screen is built. Unlike
     * errorBorder it is public, so it can be reached from outside the class.
     */
    val normalBorder by lazy {
        ShapeDrawableBuilder().setStroke(color.music_guidelines_FFE0E0E0, 0.5f).setCornerRadius(2f, true).build()
    }

    /**
     * Red stroke with the same width and radius as normalBorder; onEffect swaps it onto the
     * password input when password creation fails.
     */
    private val errorBorder by lazy {
        ShapeDrawableBuilder().setStroke(color.music_guidelines_FFE02020, 0.5f).setCornerRadius(2f, true).build()
    }

    /**
     * Needs signUpInfo and adManager assigned in onCreate before the user can tap the next button.
     */
    val viewModel: SignUpViewModel by viewModels()

    /**
     * 标题
     */
    private val titleLayout by lazy {
        // Each lazy view calls generateViewId so its id can be used in the topToBottom constraint
        // of the view below it.
        TitleLayout(this, null).generateViewId()
    }

    /**
     * 副标题
     */
    private val subtitleView by lazy {
        TextView(this).generateViewId()
    }

    /**
     * 下一步按钮
     */
    fun getNextButton() = nextButtonFactory.value
    /**
     * Kept as a plain Lazy with a public getter, so code outside the class reaches the same single
     * instance via getNextButton.
     */
    private val nextButtonFactory = lazy {
        LoadingButton(this, null).generateViewId()
    }

    /**
     * 密码输入框
     */
    fun getPasswordInput() = passwordInput.value
    /**
     * The same Lazy plus getter pattern as the next button; onEffect reaches it through
     * getPasswordInput to swap its border.
     */
    private val passwordInput = lazy {
        PasswordInputView(this, null).generateViewId()
    }

    fun getErrorView() = errorView.value
    /**
     * Starts GONE in onCreate and is shown only by a Failure effect.
     */
    private val errorView = lazy {
        ErrorTipView(this, null).generateViewId()
    }

    /**
     * 提示内容
     */
    private val ruleTitleView by lazy {
        TextView(this).generateViewId()
    }

    /**
     * 提示内容
     */
    val rule1View by lazy {
        // Its check icon is picked from rule1Passed only once, when onCreate builds the view.
        TextView(this).generateViewId()
    }

    /**
     * 提示内容
     */
    val rule2View by lazy {
        TextView(this).generateViewId()
    }

    // 第一条规则是否通过检验
    var rule1Passed = false
    // 第二条规则是否通过检验
    var rule2Passed = false

    // 注册页面数据
    private lateinit var signUpDielectric: SignUpDielectric

    /**
     * True for any signUpType other than "email", including null. It hides the title back button
     * and disables the back key.
     */
    private var isPhoneSignUp = false

    private lateinit var rootView: ConstraintLayout

    @Inject
    lateinit var btyw: AdManager

    /**
     * Registered as a field initializer, so it exists before the activity is started, as the
     * result API requires.
     */
    private val signUpResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Any other result code leaves this page open, so the user can try another password.
            if (it.resultCode == RESULT_OK) {
                // Passes the next page's result data up unchanged, so this screen's caller gets
                // the same outcome.
                setResult(RESULT_OK, it.data)
                this.finish()
            }
        }

    /**
     * Only viewModel is listed, so onEffect is written against its CreatePasswordResult effects.
     */
    override fun getModels(): List<MviViewModel<out MVIIntent, out MviState, out MviEffect>> {
        return listOf(viewModel)
    }

    /**
     * Left empty: the screen reacts only to effects, never to state changes.
     */
    override fun onState(newMVIState: MviState) {

    }

    override fun onEffect(newMVIEffect: MviEffect) {
        // Any effect that is neither Success nor Failure is ignored.
        if (newMVIEffect is CreatePasswordResult.Success) {
            // 设置密码成功
            getNextButton().setLoading(false)

            // 跳转到 设置用户名页面  SignUpInputUserNameActivity
            signUpResultLauncher.launch(
                Intent(this, SignUpInputUserNameActivity::class.java).apply {
                    // Forwards the same SignUpDielectric under the same key this activity read it
                    // from.
                    putExtra("SignUpDielectric", signUpDielectric)
                }
            )

            val map = JSONObject()
            map.putOpt("page_title", "sign_phoneOrEmail")
            // Any signUpType other than "email" is reported as "phone".
            map.putOpt("channel", if (signUpDielectric.signUpType == "email") "email" else "phone")
            // Example: an email sign-up sends the email itself. A phone sign-up with areaNumber 1
            // and phone 555 sends "1_555".
            map.putOpt(
                "remarks",
                if (signUpDielectric.signUpType == "email") signUpDielectric.email else "${signUpDielectric.areaNumber}_${signUpDielectric.phone}"
            )
            map.putOpt("element_name", "secSuc")
            // Note the success event uses page_title "sign_phoneOrEmail", while the failure event
            // below uses "signUp".
            AnalyticsTracker.queue.track("element_click", map)


        } else if (newMVIEffect is CreatePasswordResult.Failure) {
            // 设置密码失败
            getErrorView().setTip(newMVIEffect.errorMessage)
            // Shows the error tip that onCreate hid, so the rule title below it moves down to make
            // room.
            getErrorView().setVisibilityState(true, false)
            getNextButton().setLoading(false)
            // Marks the input red; nothing in this class restores normalBorder afterwards.
            getPasswordInput().background = errorBorder

            val map = JSONObject()
            map.putOpt("page_title", "signUp")
            map.putOpt(
                "remarks",
                if (signUpDielectric.signUpType == "email") "${signUpDielectric.email}CreatePasswordError:${newMVIEffect.errorMessage}"
                else "${signUpDielectric.areaNumber}_${signUpDielectric.phone}CreatePasswordError:${newMVIEffect.errorMessage}"
            )
            map.putOpt("element_name", "signUpFail")
            AnalyticsTracker.queue.track("element_click", map)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()

        // Creates the root only if it has not been set, so the views below are always added to a
        // single layout.
        if (!::rootView.isInitialized) {
            rootView = ConstraintLayout(this)
        }

        rootView.apply {
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setContentView(rootView)
        }


        // 获取注册页面数据
        signUpDielectric = intent.getSerializableExtra("SignUpDielectric") as SignUpDielectric
        // 是否是手机号注册
        isPhoneSignUp = signUpDielectric.signUpType != "email"

        // signUpDielectric comes from a non-null cast just above, so starting this activity
        // without the "SignUpDielectric" extra makes onCreate throw.
        viewModel.signUpInfo = signUpDielectric

        viewModel.adManager = btyw

        // 添加标题
        rootView.addView(
            titleLayout.apply {

                layoutParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    startToStart = ConstraintSet.PARENT_ID
                    endToEnd = ConstraintSet.PARENT_ID
                    topToTop = ConstraintSet.PARENT_ID
                }
                // Top padding equal to the status bar height keeps the title below it, since
                // applyEdgeToEdge lets content draw under the bars.
                setPadding(0, ScreenMetrics.getStatusBarHeight(this@SignUpInputPasswordActivity), 0, 0)

                setTitle(getString(string.music_login_signup))
                // Phone sign-up has no way back: the back arrow is hidden and a right-side link
                // opens the main activity instead.
                if (isPhoneSignUp) {
                    getBackView().isVisible = false
                    setRightText(
                        buildSpannable(SkipLinkLambda(this@SignUpInputPasswordActivity))
                    ) {
                        AppUtils.openMainActivity(this@SignUpInputPasswordActivity)
                    }
                    applyRegularFont(getRightTextView())
                }
            }
        )



        // 添加副标题
        rootView.addView(
            subtitleView.apply {
                // These are vars but are only read, to set the left and right margins to the same
                // 20 dp and the top margin to 30 dp.
                var marginStart = ScreenMetrics.dpToPx(20f)
                var marginTop = ScreenMetrics.dpToPx(30f)
                layoutParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // With both sides constrained, constrainedWidth keeps long text wrapping
                    // inside the margins. horizontalBias 0 then pins the text to the start side
                    // instead of centring it.
                    constrainedWidth = true
                    startToStart = ConstraintSet.PARENT_ID
                    endToEnd = ConstraintSet.PARENT_ID
                    topToBottom = titleLayout.id
                    horizontalBias = 0f
                    this.leftMargin = marginStart
                    this.rightMargin = marginStart
                    this.topMargin = marginTop
                }
                setTextSizeSp(18f)
                applyBoldFont()
                setTextColorRes(color.music_guidelines_FF13101A)
                text = getString(string.music_login_signup_create_password_tip)
            }
        )


        // 创建密码输入框
        rootView.addView(
            getPasswordInput().apply {
                // Width 0 means match constraints: the input spans from the parent start to end,
                // minus the 20 dp margins.
                layoutParams = ConstraintLayout.LayoutParams(
                    0,
                    ScreenMetrics.dpToPx(44f)
                ).apply {
                    startToStart = ConstraintSet.PARENT_ID
                    endToEnd = ConstraintSet.PARENT_ID
                    topToBottom = subtitleView.id
                    topMargin = ScreenMetrics.dpToPx(30f)
                    marginStart = ScreenMetrics.dpToPx(20f)
                    marginEnd = ScreenMetrics.dpToPx(20f)
                }
                background = normalBorder
                // Passes both this activity and the input to PasswordWatcherSetup.
                setPasswordWatcher(PasswordWatcherSetup(this@SignUpInputPasswordActivity, this))
            }
        )

        // 错误信息
        rootView.addView(
            getErrorView().apply {
                layoutParams = ConstraintLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    constrainedWidth = true
                    startToStart = ConstraintSet.PARENT_ID
                    endToEnd = ConstraintSet.PARENT_ID
                    topToBottom = getPasswordInput().id
                    topMargin = ScreenMetrics.dpToPx(12f)
                    marginStart = ScreenMetrics.dpToPx(20f)
                    marginEnd = ScreenMetrics.dpToPx(20f)
                }
                // GONE rather than invisible: ConstraintLayout collapses a gone widget, so the
                // rule title sits 12 dp under the password input until an error is shown.
                isVisible = false
            }
        )

        // 规则标题
        rootView.addView(
            ruleTitleView.apply {
                layoutParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    constrainedWidth = true
                    // LayoutParams has no includeFontPadding, so this assignment falls through to
                    // the TextView itself and removes its extra font padding.
                    includeFontPadding = false

                    startToStart = ConstraintSet.PARENT_ID
                    endToEnd = ConstraintSet.PARENT_ID
                    topToBottom = getErrorView().id
                    horizontalBias = 0f
                    leftMargin = ScreenMetrics.dpToPx(20f)
                    rightMargin = ScreenMetrics.dpToPx(20f)
                    topMargin = ScreenMetrics.dpToPx(12f)
                }
                text = getString(string.music_login_signup_create_password_rule_title)

                setTextSizeSp(13f)
                setTextColorRes(color.music_guidelines_FF13101A)
            }
        )

        // 第一条规则
        rootView.addView(
            rule1View.apply {
                // rule1Passed is still false at this point, so the normal icon is what the screen
                // first shows.
                val checkIcon = if (rule1Passed) drawable.music_login_password_checked else drawable.music_login_password_normal
                layoutParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    constrainedWidth = true
                    includeFontPadding = false

                    startToStart = ConstraintSet.PARENT_ID
                    endToEnd = ConstraintSet.PARENT_ID
                    topToBottom = ruleTitleView.id
                    horizontalBias = 0f
                    leftMargin = ScreenMetrics.dpToPx(20f)
                    rightMargin = ScreenMetrics.dpToPx(20f)
                    topMargin = ScreenMetrics.dpToPx(6f)
                }
                // Only the start drawable is set, so the icon sits before the rule text, 6 dp
                // away.
                setCompoundDrawablesWithIntrinsicBounds(checkIcon, 0, 0, 0)
                compoundDrawablePadding = ScreenMetrics.dpToPx(6f)
                text = getString(string.music_login_signup_create_password_rule1)
                setTextSizeSp(13f)
                setTextColorRes(color.music_guidelines_FFA6A6A6)
            }
        )
        // 第二条规则
        rootView.addView(
            rule2View.apply {
                // Picked from rule2Passed in the same way as rule 1, only when the view is built.
                val checkIcon = if (rule2Passed) drawable.music_login_password_checked else drawable.music_login_password_normal
                layoutParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    constrainedWidth = true
                    includeFontPadding = false

                    startToStart = ConstraintSet.PARENT_ID
                    endToEnd = ConstraintSet.PARENT_ID
                    topToBottom = rule1View.id
                    horizontalBias = 0f

                    leftMargin = ScreenMetrics.dpToPx(20f)
                    rightMargin = ScreenMetrics.dpToPx(20f)
                    topMargin = ScreenMetrics.dpToPx(6f)
                }
                setCompoundDrawablesWithIntrinsicBounds(checkIcon, 0, 0, 0)
                compoundDrawablePadding = ScreenMetrics.dpToPx(6f)
                text = getString(string.music_login_signup_create_password_rule2)
                setTextSizeSp(13f)
                setTextColorRes(color.music_guidelines_FFA6A6A6)
            }
        )

        // 下一步按钮
        rootView.addView(
            getNextButton().apply {
                layoutParams = ConstraintLayout.LayoutParams(
                    0,
                    ScreenMetrics.dpToPx(44f)
                ).apply {
                    startToStart = ConstraintSet.PARENT_ID
                    endToEnd = ConstraintSet.PARENT_ID
                    topToBottom = rule2View.id
                    topMargin = ScreenMetrics.dpToPx(30f)
                    leftMargin = ScreenMetrics.dpToPx(20f)
                    rightMargin = ScreenMetrics.dpToPx(20f)
                }

                // p is the full-strength colour for the enabled button, n the faded variant for
                // the disabled one.
                val p = ShapeDrawableBuilder().solidColor(color.music_guidelines_FFFF247B).setCornerRadius(2f, true).build()
                val n = ShapeDrawableBuilder().solidColor(color.music_guidelines_4DFF247B).setCornerRadius(2f, true).build()
                val b = StateListDrawable().apply {
                    // The disabled state must be added first: StateListDrawable uses the first
                    // matching entry, and the empty set added next matches every state.
                    addState(intArrayOf(-android.R.attr.state_enabled), n)
                    addState(intArrayOf(), p)
                }
                setBackground(b)

                // The button starts disabled and so shows the faded background; it stays so until
                // isEnabled is set to true.
                isEnabled = false
                setText(getString(string.music_login_btn_next))
                // The listener gets both the button and the activity.
                setOnClickListener(ContinueClickListener(this, this@SignUpInputPasswordActivity))
            }
        )

        // Asks the window's decor view for focus 200 ms after onCreate, through a posted task
        // rather than a direct call.
        rootView.postDelayed(DispatchTask(this@SignUpInputPasswordActivity), 200)
    }


    /**
     * 处理返回事件
     */
    override fun onBackPressed() {
        // For phone sign-up the back key does nothing; the skip link in the title is the only way
        // off this page.
        if (isPhoneSignUp) {
            // 手机号注册时不执行返回事件
        } else {
            super.onBackPressed()
        }

    }

    /**
     * A static nested class holding the activity only until the posted run executes.
     */
    private class DispatchTask(private val activity: SignUpInputPasswordActivity) : Runnable {
        override fun run() {
            activity.window.decorView.requestFocus()
        }
    }

}
