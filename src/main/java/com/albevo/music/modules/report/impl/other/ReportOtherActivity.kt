/*
 * Hosts a free-text report form where the user types a description, attaches pictures and submits,
 * with ReportOtherViewModel holding the image list, its limit and the submission. onCreate reads
 * the report extras, styles the views, gates the submit button on the text and binds the
 * horizontal picture strip to the view model's images. View-model effects open the image picker,
 * refresh the strip, or toggle the spinner and then close with RESULT_OK or show a failure toast.
 * Picked images return through onActivityResult, which merges them into the shared images list and
 * resubmits a copy to the adapter.
 */
package com.albevo.music.modules.report.impl.other

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import androidx.activity.viewModels
import androidx.core.widget.addTextChangedListener
import androidx.recyclerview.widget.LinearLayoutManager
import com.albevo.music.modules.imagepick.repository.ImageMeta
import com.albevo.music.modules.report.impl.`R$string`
import app.report.binding.ReportOtherBinding as MusicReportOtherLayoutBinding
import com.sydavo.ui.app.mvi.MVIActivity
import app.report.SpaceItemDecoration
import app.util.dimen.dp2px
import shape.ShapeDrawableBuilder
import dialog.MVIIntent
import dialog.MviEffect
import dialog.MviState
import dialog.MviViewModel
import app.report.other.ImageGridAdapter
import app.report.other.KeyboardScrollListener
import app.report.other.OtherReportState
import app.report.other.ReportOtherEffect
import app.report.other.ReportOtherIntent
import app.report.other.ReportOtherViewModel
import app.report.other.ReportOtherViewState
import mi.RouteBuilder
import app.router.UriRouterHolder
import app.ui2.ShortTextViewBlock
import app.ui2.WindowUtilsKt.setLightStatusBar
import app.ui2.showToast
import app.ui.view.setVisibilityState
import java.util.Objects

class ReportOtherActivity : MVIActivity() {

    private val viewModel: ReportOtherViewModel by viewModels()

    /**
     * Only this screen's view model is handed to the MVI base class.
     */
    override fun getModels(): List<MviViewModel<out MVIIntent, out MviState, out MviEffect>> {
        return listOf(viewModel)
    }

    // Inflated on first access, which also installs it as the content view
    /** Set once the keyboard listener has scrolled the form up; cleared when the keyboard hides. */
    @JvmField
    var keyboardScrolled = false

    /** The screen's view binding, for the keyboard scroll listener. */
    fun getBinding() = reportOtherLayoutBinding

    private val reportOtherLayoutBinding: MusicReportOtherLayoutBinding by lazy(LazyThreadSafetyMode.NONE) {
        val binding = MusicReportOtherLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding
    }

    /**
     * Assigned in onCreate; onEffect and onActivityResult use it, so they depend on onCreate
     * having run first.
     */
    private lateinit var contentPicsAdapter: ImageGridAdapter
    private var isDirty: Boolean = false

    override fun onEffect(newMVIEffect: MviEffect) {
        if (newMVIEffect is ReportOtherEffect) {
            when(newMVIEffect){
                is ReportOtherEffect.Cancelled -> {
                    reportOtherLayoutBinding.reportLoading.setVisibilityState(visible = true, keepSpace = false)
                }
                is ReportOtherEffect.Idle -> {
                    // Passes a copy of images, so later in-place edits of the view model's list do
                    // not alter what the adapter already holds.
                    contentPicsAdapter.submitList(viewModel.images.toList())
                }
                is ReportOtherEffect.LoadingEnd -> {
                    reportOtherLayoutBinding.reportLoading.setVisibilityState(visible = false, keepSpace = false)
                    // On success the caller gets RESULT_OK and the screen closes; on failure it
                    // stays open so the user can try again.
                    if (newMVIEffect.success) {
                        setResult(RESULT_OK)
                        finish()
                    } else {
                        showToast(`R$string`.music_report_content_failed, false, true, ShortTextViewBlock)
                    }
                }
                is ReportOtherEffect.LoadingStart -> {
                    UriRouterHolder.router.open(RouteBuilder(this, "/image/pick").apply {
                        put(imagePickRequestCode, "com.sankuai.waimai.router.activity.request_code")
                        put(true, "is_mul")
                        // Pick limit: with one entry in images, 4 - 1 + 1 = 4 pictures may be
                        // chosen; with four entries, only 1.
                        put(4 - viewModel.images.size + 1, "max_select")
                    })
                }
            }

        }
    }

    override fun onState(newMVIState: MviState) {
        if (newMVIState is ReportOtherViewState) {
            val isIdle = newMVIState.otherReportState is OtherReportState.Idle
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for imagePickRequestCode with RESULT_OK are handled; a missing or empty
        // pick returns early and leaves the list unchanged.
        if (requestCode == imagePickRequestCode && resultCode == RESULT_OK) {
            val result: ArrayList<ImageMeta>? = data?.getParcelableArrayListExtra("com.albevo.music.modules.imagepick.result")
            Objects.toString(result)
            if (result.isNullOrEmpty()) {
                return
            }
            with(viewModel) {
                // A pick of count or more pictures replaces the whole list.
                if (result.size >= count) {
                    images.clear()
                    images.addAll(result)
                } else if (result.size + images.size < count + 1) {
                    // New pictures go before the last entry, which is then refreshed with the new size
                    images.addAll(images.lastIndex, result)
                    // Example: images holds 1 entry and 2 are picked; 2 + 1 < 5, so both are
                    // inserted at index 0, the list grows to 3, and the old entry, now last, is
                    // rebuilt with size 3.
                    val imageMeta = images[images.lastIndex]
                    images[images.lastIndex] = ImageMeta.withSize(imageMeta, images.size.toLong())
                } else {
                    // Here the total would pass count: 3 entries plus 2 picked give 5 after
                    // inserting before the last entry, and removing the last entry brings the list
                    // back to 4.
                    images.addAll(images.lastIndex, result)
                    images.removeAt(images.lastIndex)
                }
            }
            contentPicsAdapter.submitList(viewModel.images.toList())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLightStatusBar(this, false)

        // Missing extras fall back to code "-1", an empty type and mode 1; the submit listener
        // captures all three.
        val reportCode = intent.getStringExtra("code") ?: "-1"
        val reportType = intent.getStringExtra("type") ?: ""
        val reportMode = intent.getIntExtra("mode", 1)
        val reasonDesc: String? = intent.getStringExtra("reasonDesc")
        // First use of the binding, so inflation and setContentView happen here, after the status
        // bar is styled.
        reportOtherLayoutBinding.reasonText.text = getString(`R$string`.music_report_content_reason, reasonDesc)
        reportOtherLayoutBinding.titleLayout.setTitle(getString(`R$string`.music_report_title))
        reportOtherLayoutBinding.submitButton.background = ShapeDrawableBuilder().apply {
            solidColor(com.albevo.music.guidelines.`R$color`.music_guidelines_FFFF247B)
            setCornerRadius(4f, true)
        }.build()
        reportOtherLayoutBinding.submitButton.setOnClickListener {
            // The description is read at click time, and the button is only enabled while it is
            // non-empty.
            viewModel.dispatchIntent(ReportOtherIntent.Submit(reportMode, reportCode, reportType, reportOtherLayoutBinding.reportInputDesc.text.toString()))
        }
        // Runs once before the watcher is attached, so an empty field starts with a disabled
        // button and a counter of 0.
        updateSubmitState(reportOtherLayoutBinding.reportInputDesc.text)
        reportOtherLayoutBinding.reportInputDesc.addTextChangedListener {
            updateSubmitState(it)
        }
        reportOtherLayoutBinding.reportInputDesc.background = ShapeDrawableBuilder().apply {
            setShape(1)
            solidColor(com.albevo.music.guidelines.`R$color`.music_guidelines_FFF2F3F5)
            setCornerRadius(4f, true)
        }.build()
        reportOtherLayoutBinding.picsList.apply {
            layoutManager = LinearLayoutManager(this@ReportOtherActivity).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            // The merge in onActivityResult compares against count, so it is set before any pick
            // can return, matching the 4 used in the picker limit.
            viewModel.count = 4
            contentPicsAdapter = ImageGridAdapter(viewModel)
            adapter = contentPicsAdapter
            // An 11dp gap between thumbnails, converted to pixels.
            addItemDecoration(SpaceItemDecoration(11f.dp2px()))
            contentPicsAdapter.submitList(viewModel.images.toList())
        }

        // Every global layout pass, such as the keyboard opening or closing, reaches
        // KeyboardScrollListener, which works through getBinding and keyboardScrolled.
        reportOtherLayoutBinding.root.viewTreeObserver.addOnGlobalLayoutListener(KeyboardScrollListener(this))
    }

    private fun updateSubmitState(editable: Editable?) {
        // At least one character enables submitting; a null Editable counts as empty, and a
        // disabled button is drawn at 30% opacity.
        val text = editable != null && editable.length > 0
        reportOtherLayoutBinding.submitButton.isEnabled = text
        reportOtherLayoutBinding.submitButton.alpha = if (text) 1f else 0.3f
        // The counter is formatted with the current length, for example 12 after typing 12
        // characters, and 0 for null.
        reportOtherLayoutBinding.leftTips.text = getString(`R$string`.music_report_content_max_tip, editable?.length ?: 0)
    }

    companion object {
        /**
         * Sent to the picker route and matched in onActivityResult to recognise its result.
         */
        const val imagePickRequestCode = 0
    }
}
