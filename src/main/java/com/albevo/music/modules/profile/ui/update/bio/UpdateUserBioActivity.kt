/*
 * Shows a full-screen editor for the user's bio and returns the edited text to the caller.
 * onCreate builds a ConstraintLayout in code with a title bar, a multi-line EditText filled from
 * the "info" extra, and a character counter pinned to the bottom right. The title's save action
 * sends the current text to UpdateUserBioViewModel as SubmitBio. The view model answers through
 * onEffect, which shows error toasts and opens or dismisses a loading dialog, and through onState,
 * which on success puts the result under "bio", sets RESULT_OK and finishes. Window resizing for
 * the keyboard is turned off, a content padding listener is registered instead, and the keyboard
 * height decides whether the counter is visible.
 */
package com.albevo.music.modules.profile.ui.update.bio

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import app.flow.ContentPaddingListener
import app.flow.HeightChangeListener
import app.profile.updatename.NewlineInputFilter
import app.ui.view.addTextChangedListenerExt
import app.ui.view.generateViewId
import app.ui.view.setCursorDrawableColorCompat
import app.ui.view.setFontRes
import app.ui.view.setHintColorRes
import app.ui.view.setTextColorRes
import app.ui.view.setTextSizeSp
import app.ui2.applyEdgeToEdge
import app.ui2.showToastWithDefaults
import app.util.dimen.ScreenMetrics
import com.albevo.music.foundation.tools.KeyboardUtils
import com.albevo.music.foundation.widget.titlelayout.TitleLayout
import com.albevo.music.guidelines.`R$color`
import com.albevo.music.guidelines.`R$font`
import com.sydavo.ui.app.mvi.MVIActivity
import dialog.MVIIntent
import dialog.MviEffect
import dialog.MviState
import dialog.MviViewModel
import profile.update.bio.BioWatcherConfigurer
import profile.update.bio.UpdateBioEffect
import profile.update.bio.UpdateBioIntent
import profile.update.bio.UpdateBioViewState
import profile.update.bio.UpdateUserBioState
import profile.update.bio.UpdateUserBioViewModel
import profile2.UserBasicInfo
import ui.dialog.LoadingTipDialog

/**
 * 个人简介设置页
 */
class UpdateUserBioActivity : MVIActivity() {

    private val viewModel by viewModels<UpdateUserBioViewModel>()

    /**
     * The only view model listed here, and the one the save action sends SubmitBio to.
     */
    override fun getModels(): List<MviViewModel<out MVIIntent, out MviState, out MviEffect>> = listOf(viewModel)

    /**
     * Holds the loading dialog so that UpdateBioCancelled can dismiss it; each UpdateBioClosed
     * creates a new dialog and overwrites this reference.
     */
    private var loadingDialogFragment: LoadingTipDialog? = null

    private var rootView: ConstraintLayout? = null

    /**
     * Created lazily with a generated id, so other views' constraints can point at it by id.
     */
    val editText by lazy {
        val editText = EditText(this)
        editText.generateViewId()
        editText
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

    /**
     * Read from the "info" extra in onCreate; its bio is the editor's starting text.
     */
    private var baseInfo: UserBasicInfo? = null

    /**
     * Upper limit on bio length in characters, used both by the length filter and as the
     * right-hand number of the counter text.
     */
    @JvmField
    val maxLength = 300

    /**
     * Effects only drive short-lived UI: errors become toasts, UpdateBioClosed opens a fresh
     * loading dialog, and UpdateBioCancelled dismisses the current one; any other effect is
     * ignored.
     */
    override fun onEffect(newMVIEffect: MviEffect) {
        when (newMVIEffect) {
            is UpdateBioEffect.UpdateBioError -> {
                showToastWithDefaults(newMVIEffect.error)
            }

            is UpdateBioEffect.UpdateBioClosed -> {
                this.loadingDialogFragment =
                    LoadingTipDialog.Factory.newInstance(
                        getString(com.albevo.music.modules.profile.`R$string`.music_profile_updateinfo_updating)
                    )
                this.loadingDialogFragment?.show(supportFragmentManager, LoadingTipDialog::class.java.name)
            }

            is UpdateBioEffect.UpdateBioCancelled -> {
                // dismissAllowingStateLoss lets the dismiss go through even after the activity
                // state has been saved; with no dialog shown, the safe call does nothing.
                this.loadingDialogFragment?.dismissAllowingStateLoss()
            }

            else -> {}
        }
    }

    /**
     * Only UpdateBioViewState is handled, and only its success case acts; every other state leaves
     * the screen as it is.
     */
    override fun onState(newMVIState: MviState) {
        if (newMVIState is UpdateBioViewState) {
            when (val state = newMVIState.updateUserBioState) {
                is UpdateUserBioState.UpdateUserBioSuccess -> {
                    // The caller reads the saved bio from the "bio" extra of this result intent.
                    val intent = Intent()
                    intent.putExtra("bio", state.result)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }

                else -> {

                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyEdgeToEdge()

        if (rootView == null) {
            rootView = ConstraintLayout(this@UpdateUserBioActivity)
        }
        val constrainLayout = rootView!!
        constrainLayout.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)

        setContentView(constrainLayout)

        // The starting intent must carry a UserBasicInfo under "info"; a missing or differently
        // typed extra makes this cast throw, and onCreate fails.
        baseInfo = intent.getSerializableExtra("info") as UserBasicInfo

        // 1. 标题布局
        constrainLayout.addView(titleLayout.apply {
            this.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                startToStart = 0
                endToEnd = 0
                topToTop = 0
            }
            // 状态栏高度
            setPadding(0, ScreenMetrics.getStatusBarHeight(this@UpdateUserBioActivity), 0, 0)
            this.applyDefaultStyle()
            this.setTitle(getString(com.albevo.music.modules.profile.`R$string`.music_profile_updateinfo_bio_title))
            // The click reads the editor text at tap time, so whatever is typed when save is
            // pressed is what gets submitted.
            this.setRightText(getString(com.albevo.music.modules.profile.`R$string`.music_profile_updateinfo_title_save)) {
                viewModel.dispatchIntent(
                    UpdateBioIntent.SubmitBio(
                        editText.text.toString()
                    )
                )
            }
        })

        // 2. 编辑布局
        constrainLayout.addView(editText.apply {
            // A width of -1 is MATCH_PARENT and a height of 0 is match-constraints, so the editor
            // stretches from the title's bottom to the parent's bottom.
            layoutParams = ConstraintLayout.LayoutParams(-1, 0).apply {
                startToStart = 0
                endToEnd = 0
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
            hint = getString(com.albevo.music.modules.profile.`R$string`.music_profile_updateinfo_bio_default_hint)
            setTextSizeSp(14f)
            setTextColorRes(`R$color`.music_guidelines_black)
            setHintColorRes(`R$color`.music_guidelines_FFA6A6A6)
            gravity = Gravity.TOP
            setCursorDrawableColorCompat()
            background = null
            // TextView applies these filters to setText as well, so a stored bio longer than 300
            // characters is cut down when it is loaded below.
            filters = listOf<InputFilter>(
                InputFilter.LengthFilter(maxLength),
                NewlineInputFilter()
            ).toTypedArray()
            addTextChangedListenerExt(
                BioWatcherConfigurer(this@UpdateUserBioActivity)
            )
            setFontRes(`R$font`.product_sans_regular2)
            // baseInfo was assigned just above, so the !! holds once the cast has succeeded.
            setText(baseInfo!!.bio)
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
        })
        // 3. 字数统计布局
        constrainLayout.addView(counterView.apply {
            layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                endToEnd = 0
                bottomToBottom = 0
                marginEnd = ScreenMetrics.dpToPx(15f)
                bottomMargin = ScreenMetrics.dpToPx(15f)
            }
            // Computed from the text after setText, so it shows the starting length; for example,
            // a 42-character bio gives "42/300".
            text = "${editText.text.toString().length}/${maxLength}"
            setTextColorRes(`R$color`.music_guidelines_FFA6A6A6)
            setTextSizeSp(14f)
            setFontRes(`R$font`.product_sans_regular2)
        })

        // 去掉 SOFT_INPUT_ADJUST_RESIZE，底部由内容 padding 处理
        val dialogWindow = window
        // The bitwise AND with the inverse clears only the ADJUST_RESIZE bit and keeps every other
        // soft input flag; for example, resize combined with a state flag leaves just the state
        // flag.
        dialogWindow.setSoftInputMode(
            dialogWindow.attributes.softInputMode and WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE.inv()
        )
        val decorView =
            dialogWindow.findViewById<View>(Window.ID_ANDROID_CONTENT) as FrameLayout
        // setContentView placed the ConstraintLayout inside the content frame, so its first child
        // is that layout; this local shadows the rootView field.
        val rootView: View = decorView.getChildAt(0)
        // The layout's bottom padding, captured before any keyboard adjustment and handed to the
        // listener as its base value.
        val bottomPadding = rootView.paddingBottom
        // A one-element array, so the starting invisible height can be changed in place by any
        // code that holds the same array.
        val invisibleHeightPre = intArrayOf(
            KeyboardUtils.KeyboardHeight.getContentViewInvisibleHeight(dialogWindow)
        )
        val contentPaddingListener =
            ContentPaddingListener(dialogWindow, invisibleHeightPre, rootView, bottomPadding)
        // Registered on the content frame's tree observer, so it runs on every global layout pass,
        // including the ones caused by the keyboard opening or closing.
        decorView.viewTreeObserver.addOnGlobalLayoutListener(contentPaddingListener)

        KeyboardUtils.KeyboardHeight.observeKeyboardHeight(
            dialogWindow,
            object : HeightChangeListener {
                override fun onHeightChanged(height: Int) {
                    // The counter is visible only while the reported keyboard height is above
                    // defaultIndex (0): a height of 0 hides it, and any positive height shows it.
                    counterView.visibility = if (height > defaultIndex) {
                        View.VISIBLE
                    } else View.GONE
                }
            })
    }

    /**
     * Looks up the content frame again; if its tag -8 holds a global layout listener, it
     * unregisters that listener and clears the tag before the normal teardown.
     */
    override fun onDestroy() {
        val dialogWindow = window
        val decorView = dialogWindow.findViewById<View>(Window.ID_ANDROID_CONTENT)

        // 移除以 -8 为 tag 保存的全局布局监听
        decorView?.let {
            val listener = it
                .getTag(-8)
            if (listener != null && listener is ViewTreeObserver.OnGlobalLayoutListener) {
                it.getViewTreeObserver().removeOnGlobalLayoutListener(listener)
                it.setTag(-8, null)
            }
        }


        super.onDestroy()
    }

    /**
     * defaultIndex is the keyboard height threshold compared in onHeightChanged.
     */
    private companion object {
        const val defaultIndex = 0
    }
}
