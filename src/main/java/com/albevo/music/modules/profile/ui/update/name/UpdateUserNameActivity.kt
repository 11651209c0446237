/*
 * Shows an editor for the user name and returns the saved name to the caller. onCreate builds a
 * title bar, an EditText filled from the "info" extra and limited to 30 characters, and a counter
 * to the right of the editor. The title's save action, which starts disabled, sends the current
 * text to UpdateNameViewModel as SubmitName. onEffect turns errors into toasts and opens or
 * dismisses a loading dialog, and onState on success returns the name under "userName" with
 * RESULT_OK and finishes.
 */
package com.albevo.music.modules.profile.ui.update.name

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.Gravity
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import app.profile.updatename.NewlineInputFilter
import app.profile.updatename.UpdateNameWatcherFactory
import app.profile.updatename.UpdateNameEffect
import app.profile.updatename.UpdateNameIntent
import app.profile.updatename.UpdateNameViewModel
import app.profile.updatename.UpdateNameViewState
import app.profile.updatename.UpdateNameResult
import app.ui.view.addTextChangedListenerExt
import app.ui.view.generateViewId
import app.ui.view.setCursorDrawableColorCompat
import app.ui.view.setFontRes
import app.ui.view.EditTextWatcher
import app.ui.view.setHintColorRes
import app.ui.view.setTextColorRes
import app.ui.view.setTextSizeSp
import app.ui2.applyEdgeToEdge
import app.ui2.showToastWithDefaults
import app.util.dimen.ScreenMetrics
import com.albevo.music.foundation.widget.titlelayout.TitleLayout
import com.albevo.music.guidelines.`R$color`
import com.albevo.music.guidelines.`R$font`
import com.sydavo.ui.app.mvi.MVIActivity
import dialog.MVIIntent
import dialog.MviEffect
import dialog.MviState
import dialog.MviViewModel
import profile2.UserBasicInfo
import ui.dialog.LoadingTipDialog

class UpdateUserNameActivity : MVIActivity() {

    private val viewModel by viewModels<UpdateNameViewModel>()

    override fun getModels(): List<MviViewModel<out MVIIntent, out MviState, out MviEffect>> = listOf(viewModel)

    /**
     * UpdateNameDismissed replaces this with a newly shown loading dialog, and UpdateNameSaved
     * dismisses whichever dialog it currently holds.
     */
    private var loadingDialogFragment: LoadingTipDialog? = null

    private var rootView: ConstraintLayout? = null

    val editText by lazy {
        EditText(this).apply {
            generateViewId()
        }
    }

    val counterView by lazy {
        TextView(this).apply {
            generateViewId()
        }
    }

    val titleLayout by lazy {
        TitleLayout(this, null).apply {
            generateViewId()
        }
    }

    private var baseInfo: UserBasicInfo? = null

    /**
     * Name length limit in characters, shared by the length filter and the counter text; for
     * example, a 12-character name shows "12/30".
     */
    @JvmField
    val maxLength = 30

    /**
     * Effects other than the three listed fall to the empty else and are ignored; UpdateNameSaved
     * does nothing when no dialog has been shown.
     */
    override fun onEffect(newMVIEffect: MviEffect) {
        when (newMVIEffect) {
            is UpdateNameEffect.UpdateNameError -> {
                showToastWithDefaults(newMVIEffect.error)
            }

            is UpdateNameEffect.UpdateNameDismissed -> {
                this.loadingDialogFragment =
                    LoadingTipDialog.Factory.newInstance(
                        getString(com.albevo.music.modules.profile.`R$string`.music_profile_updateinfo_updating)
                    )
                this.loadingDialogFragment?.show(supportFragmentManager, LoadingTipDialog::class.java.name)
            }

            is UpdateNameEffect.UpdateNameSaved -> {
                this.loadingDialogFragment?.dismissAllowingStateLoss()
            }

            else -> {}
        }
    }

    /**
     * The when has no else branch, so every state other than UpdateNameSuccess is ignored.
     */
    override fun onState(newMVIState: MviState) {
        if (newMVIState is UpdateNameViewState) {
            when (val state = newMVIState.updateUserNameState) {
                is UpdateNameResult.UpdateNameSuccess -> {
                    val intent = Intent()
                    // The caller reads the new name from the "userName" extra.
                    intent.putExtra("userName", state.result)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyEdgeToEdge()

        if (rootView == null) {
            rootView = ConstraintLayout(this@UpdateUserNameActivity)
        }
        val constrainLayout = rootView!!
        constrainLayout.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)

        setContentView(constrainLayout)

        // Requires a UserBasicInfo under "info"; without it the cast throws and the screen is
        // never built.
        baseInfo = intent.getSerializableExtra("info") as UserBasicInfo

        // 1. 标题布局
        constrainLayout.addView(titleLayout.apply {
            this.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                startToStart = 0
                endToEnd = 0
                topToTop = 0
            }
            // 状态栏高度
            setPadding(0, ScreenMetrics.getStatusBarHeight(this@UpdateUserNameActivity), 0, 0)
            this.applyDefaultStyle()
            this.setTitle(getString(com.albevo.music.modules.profile.`R$string`.music_profile_updateinfo_username_title))
            this.setRightText(getString(com.albevo.music.modules.profile.`R$string`.music_profile_updateinfo_title_save)) {
                viewModel.dispatchIntent(
                    UpdateNameIntent.SubmitName(
                        editText.text.toString()
                    )
                )
            }
            // The save action starts disabled, so the submit lambda above cannot fire until
            // something enables the action view again.
            this.getActionView().isEnabled = false
        })

        // 2. 编辑布局
        constrainLayout.addView(editText.apply {
            // Both sizes are match-constraints: the editor spans from the parent's start to the
            // counter's start, so text never runs under the counter, and from the title's bottom
            // to the parent's bottom. counterView.id is already valid here because the lazy
            // counter gets its id on first access.
            layoutParams = ConstraintLayout.LayoutParams(0, 0).apply {
                startToStart = 0
                endToStart = counterView.id
                topToBottom = titleLayout.id
                bottomToBottom = 0
            }
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O){
                defaultFocusHighlightEnabled = false
            }
            setPadding(
                ScreenMetrics.dpToPx(15f),
                ScreenMetrics.dpToPx(15f),
                ScreenMetrics.dpToPx(15f),
                ScreenMetrics.dpToPx(15f)
            )
            hint = getString(com.albevo.music.modules.profile.`R$string`.music_profile_updateinfo_username_default_hint)
            setTextSizeSp(14f)
            setTextColorRes(`R$color`.music_guidelines_black)
            setHintColorRes(`R$color`.music_guidelines_FFA6A6A6)
            gravity = Gravity.TOP
            setCursorDrawableColorCompat()
            background = null
            // TextView applies these filters to setText as well, so a stored name longer than 30
            // characters is cut down when it is loaded below.
            filters = listOf<InputFilter>(
                InputFilter.LengthFilter(maxLength),
                NewlineInputFilter()
            ).toTypedArray()
            // The factory is cast to a receiver lambda on EditTextWatcher, which is the
            // configuration type addTextChangedListenerExt accepts.
            addTextChangedListenerExt(
                UpdateNameWatcherFactory(this@UpdateUserNameActivity) as EditTextWatcher.() -> Unit
            )
            setFontRes(`R$font`.product_sans_regular2)
            // baseInfo was assigned from the cast above, so the !! holds here.
            setText(baseInfo!!.userName)
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
        })
        // 3. 字数统计布局
        constrainLayout.addView(counterView.apply {
            layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                endToEnd = 0
                // Aligned to the editor's top with a 15dp margin, equal to the editor's top
                // padding, so the counter sits level with the first line of text.
                topToTop = editText.id
                topMargin = ScreenMetrics.dpToPx(15f)
                marginEnd = ScreenMetrics.dpToPx(15f)
            }
            // Set once from the loaded name; for example, an empty name gives "0/30".
            text = "${editText.text.toString().length}/${maxLength}"
            setTextColorRes(`R$color`.music_guidelines_FFA6A6A6)
            setTextSizeSp(14f)
            setFontRes(`R$font`.product_sans_regular2)
        })
    }

    private companion object {
        const val defaultIndex = 0
    }
}
