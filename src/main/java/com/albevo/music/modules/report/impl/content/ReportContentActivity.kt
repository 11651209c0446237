/*
 * Runs a screen where the user writes a report text, attaches images and submits it. onCreate
 * reads the report code, target and mode from the launching intent, then wires the submit button,
 * the text input and a horizontal image list backed by the view model's imageList. Effects from
 * ReportContentViewModel drive the flow: Idle opens the image picker, Ready refreshes the list,
 * and Loading and LoadingEnd toggle the progress view and then either finish with RESULT_OK or
 * show a failure toast. Picked images come back through onActivityResult, which merges them into
 * imageList and hands a fresh copy to the adapter.
 */
package com.albevo.music.modules.report.impl.content

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.albevo.music.guidelines.`R$color`
import com.albevo.music.modules.imagepick.repository.ImageMeta
import com.albevo.music.modules.report.impl.`R$string`
import app.report.binding.ReportContentBinding as MusicReportContentLayoutBinding
import com.sydavo.ui.app.mvi.MVIActivity
import app.router.UriRouterHolder
import app.report.ContentReportState
import app.report.ImagePickAdapter
import app.report.KeyboardScrollListener
import app.report.LoadingState
import app.report.ReportContentViewModel
import app.report.ReportContentViewState
import app.report.ReportIntent
import app.report.SpaceItemDecoration
import app.ui.view.setVisibilityState
import app.ui2.setLightStatusBar
import app.ui2.showToast
import app.util.dimen.ScreenMetrics
import dialog.MVIIntent
import dialog.MviEffect
import dialog.MviState
import dialog.MviViewModel
import java.util.Objects
import mi.RouteBuilder
import shape.ShapeDrawableBuilder

class ReportContentActivity : MVIActivity() {

    companion object {
        /**
         * Sent as the request code when opening the picker, and matched in onActivityResult to
         * recognise the picker's answer.
         */
        const val REQUEST_CODE_PICK = 0
    }

    private val viewModel by viewModels<ReportContentViewModel>()

    /**
     * The first access inflates the layout and installs it as the content view, so onCreate's
     * first use of the binding is what puts the screen on display. NONE skips locking, so the
     * binding must only be touched from the main thread.
     */
    private val reportContentLayoutBinding by lazy(LazyThreadSafetyMode.NONE) {
        MusicReportContentLayoutBinding.inflate(layoutInflater).apply {
            setContentView(this.root)
        }
    }

    private lateinit var contentPicsAdapter: ImagePickAdapter
    @JvmField
    var hasSubmitted = false

    /** The screen's view binding, for the keyboard scroll listener. */
    fun getBinding() = reportContentLayoutBinding

    override fun onEffect(newMVIEffect: MviEffect) {
        if (newMVIEffect is LoadingState) {
            when (newMVIEffect) {
                is LoadingState.Idle -> {
                    val request = RouteBuilder(this, "/image/pick").apply {
                        putExtra(REQUEST_CODE_PICK, "com.sankuai.waimai.router.activity.request_code")
                        putExtra(true, "is_mul")
                        // Counts the list's last slot as occupied, so a list of size 1 allows 4
                        // picks and a list of size 3 allows 2.
                        putExtra(4 - viewModel.imageList.size + 1, "max_select")
                    }
                    UriRouterHolder.getRouter().navigate(request)
                }
                is LoadingState.Ready -> {
                    // toList passes a snapshot, so later in-place edits to imageList don't change
                    // the list the adapter already holds.
                    contentPicsAdapter.submitList(viewModel.imageList.toList())
                }
                is LoadingState.Loading -> {
                    reportContentLayoutBinding.reportLoading.setVisibilityState(true, false)
                }
                is LoadingState.LoadingEnd -> {
                    reportContentLayoutBinding.reportLoading.setVisibilityState(false, false)
                    // Only a successful submit closes the screen, and it reports RESULT_OK to the
                    // caller. A failure keeps the screen open so the user can retry.
                    if (newMVIEffect.success) {
                        setResult(Activity.RESULT_OK)
                        finish()
                    } else {
                        showToast(`R$string`.music_report_content_failed, false, true)
                    }
                }
            }
        }
    }

    override fun onState(newMVIState: MviState) {
        if (newMVIState is ReportContentViewState) {
            val contentReportState = newMVIState.contentReportState
            if (contentReportState is ContentReportState.Initial) {

            }

        }
    }

    /**
     * The view model is the only model returned to the base activity.
     */
    override fun getModels(): MutableList<out MviViewModel<out MVIIntent, out MviState, out MviEffect>> = mutableListOf(viewModel)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_PICK && resultCode == Activity.RESULT_OK) {
            val imageList = data?.getParcelableArrayListExtra<ImageMeta>("com.albevo.music.modules.imagepick.result")
            Objects.toString(imageList)
            // A cancelled or empty pick leaves imageList untouched.
            if (imageList.isNullOrEmpty()) return
            // pendingIndex is 4. Picking 4 or more images replaces the whole list, last slot
            // included.
            if (imageList.size >= viewModel.pendingIndex) {
                viewModel.imageList.clear()
                viewModel.imageList.addAll(imageList)
            } else {
                // Picked images are inserted before the trailing item
                if (imageList.size + viewModel.imageList.size >= viewModel.pendingIndex + 1) {
                    // With [a, b, last] and 2 picks, 2 + 3 >= 5, so the list becomes [a, b, p1,
                    // p2, last] and then [a, b, p1, p2]. The last slot is dropped once the images
                    // fill the list.
                    viewModel.imageList.addAll(viewModel.imageList.lastIndex, imageList)
                    viewModel.imageList.removeAt(viewModel.imageList.lastIndex)
                } else {
                    // With [last] and 2 picks, 2 + 1 < 5, so the list becomes [p1, p2, last], and
                    // last is rebuilt through ImageMeta.withSize with the new size 3. Both
                    // branches expect imageList to hold at least one item.
                    viewModel.imageList.addAll(viewModel.imageList.lastIndex, imageList)
                    viewModel.imageList[viewModel.imageList.lastIndex] = ImageMeta.withSize(viewModel.imageList[viewModel.imageList.lastIndex], viewModel.imageList.size.toLong())
                }
            }

            contentPicsAdapter.submitList(viewModel.imageList.toList())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLightStatusBar(false)
        // The extra "code" falls back to "-1", "type" is stored as targetId with "" as fallback,
        // and "mode" defaults to 1. All three are captured for every Submit intent.
        val reportCode = intent.getStringExtra("code") ?: "-1"
        val targetId = intent.getStringExtra("type") ?: ""
        val type = intent.getIntExtra("mode", 1)
        val reasonDesc = intent.getStringExtra("reasonDesc")
        reportContentLayoutBinding.reasonText.text = getString(`R$string`.music_report_content_reason, reasonDesc)
        reportContentLayoutBinding.titleLayout.setTitle(getString(`R$string`.music_report_title))
        reportContentLayoutBinding.submitButton.apply {
            background = ShapeDrawableBuilder().run {
                solidColor(`R$color`.music_guidelines_FFFF247B)
                setCornerRadius(4f, true)
                build()
            }
            setOnClickListener {
                // The description is read at click time, so the submitted text is whatever the
                // input holds at that moment.
                viewModel.dispatchIntent(
                    ReportIntent.Submit(
                        type,
                        reportCode,
                        targetId,
                        reportContentLayoutBinding.reportInputDesc.text.toString()
                    )
                )
            }
        }
        reportContentLayoutBinding.reportInputDesc.apply {
            // Sets the button state and counter once for the initial text, before any typing fires
            // afterTextChanged.
            updateInputState(text)
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    updateInputState(s)
                }
            })
            background = ShapeDrawableBuilder().run {
                setShape(1)
                solidColor(`R$color`.music_guidelines_FFF2F3F5)
                setCornerRadius(4f, true)
                build()
            }
        }

        reportContentLayoutBinding.picsList.apply {
            layoutManager = LinearLayoutManager(this@ReportContentActivity).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }

            // Set before the adapter is built. onActivityResult uses it as the cap for merging
            // picks.
            viewModel.pendingIndex = 4
            contentPicsAdapter = ImagePickAdapter(viewModel)
            adapter = contentPicsAdapter
            addItemDecoration(SpaceItemDecoration(ScreenMetrics.dpToPx(11f)))
            contentPicsAdapter.submitList(viewModel.imageList.toList())
        }

        // Runs on every layout pass of the root view, reaching the binding through getBinding.
        reportContentLayoutBinding.root.viewTreeObserver.addOnGlobalLayoutListener(KeyboardScrollListener(this))
    }

    private fun updateInputState(text: Editable?) {
        // Null text gives null == false, which is false, so both null and empty text disable the
        // button.
        val enabled = text?.isNullOrEmpty() == false
        reportContentLayoutBinding.submitButton.apply {
            isEnabled = enabled
            alpha = if (enabled) 1.0f else 0.3f
        }
        // The counter shows the current character count, or 0 when the text is null.
        reportContentLayoutBinding.leftTips.text = getString(`R$string`.music_report_content_max_tip, text?.length ?: 0)
    }
}
