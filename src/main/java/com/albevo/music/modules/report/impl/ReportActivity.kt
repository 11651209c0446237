/*
 * Runs a report screen that builds most of its views in code and follows the state and effects of
 * one UploadViewModel. onCreate copies the launch extras into fields, asks the view model for
 * reasons with the given mode, and registers a launcher for follow-up screens. A loading state
 * shows a spinner; a ready state swaps it for a tip line, a reason list and a submit button, whose
 * enabled state tracks the current selection. Effects open a content or other-reason screen
 * through the same launcher, or finish with RESULT_OK. A static helper sends a click event built
 * from the stored extras.
 */
package com.albevo.music.modules.report.impl

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ProgressBar
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.albevo.music.guidelines.`R$color`
import com.albevo.music.modules.report.impl.content.ReportContentActivity
import com.albevo.music.modules.report.impl.other.ReportOtherActivity
import com.sydavo.ui.app.mvi.MVIActivity
import login.ActivityResultHandler
import app.util.dimen.dp2px
import app.ui2.setLightStatusBar
import dialog.MviEffect
import dialog.MVIIntent
import dialog.MviState
import dialog.MviViewModel
import shape.ShapeDrawableBuilder
import app.ui.view.generateViewId
import app.ui.view.setTextColorRes
import app.ui.view.setTextRes
import app.ui.view.setTextSizeSp
import org.json.JSONObject
import app.tracking2.AnalyticsTracker
import report.DetailEvent
import report.ReportAdapter
import report.ReportState
import report.SubmitClickListener
import report.ReportStateHolder as UpdateDetailState
import report.ReportRequest as UploadIntent
import report.UploadViewModel
import app.report.binding.ReportMainBinding as MusicReportMainLayoutBinding

/**
 *
 * 投诉中心
 *
 */
class ReportActivity : MVIActivity() {

    /**
     * Scoped to this activity's ViewModelStore, so it is kept across configuration changes.
     */
    val viewModel: UploadViewModel by ViewModelLazy(UploadViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory })

    override fun getModels(): List<MviViewModel<out MVIIntent, out MviState, out MviEffect>> = listOf(viewModel)

    /**
     * Registered in onCreate and unregistered in onDestroy; both follow-up screens are started
     * through it.
     */
    private lateinit var reportContentLauncher: ActivityResultLauncher<Intent>

    /**
     * Filled from intent extras in onCreate; a missing extra becomes an empty string, so these are
     * non-empty only when the caller sent them.
     */
    private lateinit var pageTitle: String
    private lateinit var musicUserId: String
    private lateinit var abTag: String
    private lateinit var musicCode: String
    private lateinit var pvId: String
    private lateinit var channel: String
    /**
     * Defaults to 1 when the intent has no "mode" extra, and is passed on to both follow-up
     * screens.
     */
    @JvmField
    var mode = 1

    /**
     * The first access inflates the layout and calls setContentView. In onCreate that first access
     * comes from the title lookup, so the content view is set before anything else touches the
     * root. NONE is enough because it is only used on the main thread.
     */
    private val mainBindingLazy = lazy(LazyThreadSafetyMode.NONE) { MusicReportMainLayoutBinding.inflate(layoutInflater).also {
        setContentView(it.root)
    } }

    /**
     * A single spinner instance is reused. showLoading adds it, and the ready and dismiss paths
     * remove it.
     */
    private val loadingViewLazy = lazy { ProgressBar(this ,null , android.R.attr.progressBarStyleSmall) }

    // Read by login.ActivityResultHandler, which removes the loading view before finishing.
    val binding: MusicReportMainLayoutBinding get() = mainBindingLazy.value
    val progressBar: ProgressBar get() = loadingViewLazy.value

    private val submitButtonLazy = lazy { AppCompatButton(this, null, android.R.attr.borderlessButtonStyle).apply {
        // Each view gets an id because the list's constraints refer to the tip and button by id.
        generateViewId()
    } }

    private val tipViewLazy = lazy { AppCompatTextView(this).apply {
        generateViewId()
    } }

    /**
     * Reading this lazy also forces mainBindingLazy, which inflates the layout and sets the
     * content view.
     */
    private val titleLayoutLazy = lazy { mainBindingLazy.value.titleLayout }

    private val adapterLazy = lazy { ReportAdapter(this.viewModel) }

    private val margin = 15f.dp2px()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setLightStatusBar(false)

        // This is the first binding access, so the layout is inflated and shown at this point.
        titleLayoutLazy.value.setTitle(getString(`R$string`.music_report_title))

        //读取intent数据
        pageTitle = intent.getStringExtra("pageTitle").orEmpty()
        musicUserId = intent.getStringExtra("uid").orEmpty()
        abTag = intent.getStringExtra("ab").orEmpty()
        musicCode = intent.getStringExtra("code").orEmpty()
        pvId = intent.getStringExtra("pvID").orEmpty()
        channel = intent.getStringExtra("channel").orEmpty()
        mode = intent.getIntExtra("mode", 1)

        viewModel.title = musicCode
        // The answer comes back through onState: first a loading state, then a ready state, which
        // builds the page.
        viewModel.dispatchIntent(UploadIntent.RequestReason(mode))

        // AndroidX requires registration before the activity reaches STARTED, which is why this
        // happens in onCreate and not on demand.
        reportContentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 3))
    }

    override fun onDestroy() {
        super.onDestroy()
        reportContentLauncher.unregister()
    }

    override fun onState(newMVIState: MviState) {
        // Any other state type is ignored.
        if (newMVIState is UpdateDetailState) {
            when (newMVIState.reportState) {
                ReportState.LoadingState.INSTANCE -> showLoading()
                ReportState.ReadyState.INSTANCE -> {
                    // The spinner is removed first so that it does not stay on top of the list
                    // being built.
                    mainBindingLazy.value.root.removeView(loadingViewLazy.value)
                    mainBindingLazy.value.root.apply {
                        addView(submitButton.apply {
                            setTextRes(`R$string`.music_report_submit)
                            setOnClickListener(SubmitClickListener(this, this@ReportActivity))
                            setTextColorRes(`R$color`.music_guidelines_white)
                            setTextSizeSp(16f)
                            background = ShapeDrawableBuilder().apply {
                                solidColor(`R$color`.music_guidelines_FFFF247B)
                                setCornerRadius(4f, true)
                            }.build()
                            // The button is 44dp tall and pinned to the bottom with the shared
                            // 15dp margin on three sides.
                            layoutParams = ConstraintLayout.LayoutParams(MATCH_PARENT, 44f.dp2px()).apply {
                                bottomToBottom = PARENT_ID
                                leftMargin = margin
                                rightMargin = margin
                                bottomMargin = margin
                            }
                        })
                        addView(tipViewLazy.value.apply {
                            setTextRes(`R$string`.music_report_tip)
                            setTextColorRes(`R$color`.music_guidelines_FFA6A6A6)
                            setTextSizeSp(14f)
                            layoutParams = ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                                topToBottom = titleLayoutLazy.value.id
                                startToStart = PARENT_ID
                                topMargin = margin
                                leftMargin = margin
                            }
                        })
                        addView(RecyclerView(context).apply {
                            layoutManager = LinearLayoutManager(this@ReportActivity)
                            adapter = adapterLazy.value
                            // toList() gives the adapter a snapshot, not the view model's own
                            // collection.
                            adapterLazy.value.submitList(viewModel.items.toList())
                            overScrollMode = View.OVER_SCROLL_NEVER
                            // A height of 0 with both a top and a bottom constraint makes the list
                            // stretch from below the tip down to the top of the button.
                            layoutParams = ConstraintLayout.LayoutParams(MATCH_PARENT, 0).apply {
                                topMargin = 8f.dp2px()
                                topToBottom = tipViewLazy.value.id
                                bottomToTop = submitButton.id     //列表底部位于提交按钮上方
                            }
                        })
                    }
                    // The button is disabled until a reason is selected.
                    refreshSubmitState()
                }
            }
        }
    }

    override fun onEffect(newMVIEffect: MviEffect) {
        if (newMVIEffect is DetailEvent) {
            // Each branch handles one DetailEvent type.
            when (newMVIEffect) {
                is DetailEvent.IdleEvent -> refreshSubmitState()
                is DetailEvent.ContentReportEvent -> {
                    val type = newMVIEffect.type
                    val reasonDesc = newMVIEffect.reasonDesc
                    // Both follow-up screens get the same four extras. Their result goes to the
                    // ActivityResultHandler registered in onCreate.
                    reportContentLauncher.launch(Intent(this@ReportActivity, ReportContentActivity::class.java).apply {
                        putExtra("reasonDesc", reasonDesc)
                        putExtra("code", musicCode)
                        putExtra("mode", mode)
                        putExtra("type", type)
                    })
                }
                is DetailEvent.OtherReportEvent -> {
                    val type = newMVIEffect.type
                    val reasonDesc = newMVIEffect.reasonDesc
                    reportContentLauncher.launch(Intent(this@ReportActivity, ReportOtherActivity::class.java).apply {
                        putExtra("reasonDesc", reasonDesc)
                        putExtra("code", musicCode)
                        putExtra("mode", mode)
                        putExtra("type", type)
                    })
                }
                is DetailEvent.DismissEvent -> {
                    // The spinner is removed before finishing. setResult hands the launching
                    // intent back to the caller as the result data.
                    mainBindingLazy.value.root.removeView(loadingViewLazy.value)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
                is DetailEvent.ResetEvent -> showLoading()
            }
        }
    }

    private fun refreshSubmitState() {
        // Resubmitting a fresh copy lets the list reflect selection changes made in the view
        // model.
        adapterLazy.value.submitList(viewModel.items.toList())
        // The button is enabled only for a real selection. For example, selectedIndex -1 leaves it
        // disabled at 30% opacity, and 0 enables it at full opacity.
        submitButton.isEnabled = viewModel.selectedIndex >= 0
        submitButton.alpha = if (submitButton.isEnabled) 1f else 0.3f
    }

    private fun showLoading() {
        // A view that already has a parent cannot be added again, so repeated loading states or
        // reset events return here.
        if (loadingViewLazy.value.parent != null) return
        mainBindingLazy.value.root.addView(loadingViewLazy.value.apply {
            layoutParams = ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                // The spinner is constrained to the space below the title and centred horizontally
                // and vertically within it.
                topToBottom = titleLayoutLazy.value.id
                bottomToBottom = PARENT_ID
                startToStart = PARENT_ID
                endToEnd = PARENT_ID
            }
        })
    }

    /**
     * The button is created on first use, which happens when the ready state builds the page.
     */
    private val submitButton : AppCompatButton by submitButtonLazy

    companion object {
        const val NO_VALUE = 0

        @JvmStatic
        fun trackReportSubmit(context: ReportActivity, type: String) {
            val extra = JSONObject().apply {
                putOpt("page_title", context.pageTitle)
                putOpt("element_name", "reportSub")
                putOpt("music_user_id", context.musicUserId)
                putOpt("music_id", context.abTag)
                putOpt("music_code", context.musicCode)
                putOpt("pvid", context.pvId)
                putOpt("channel", context.channel)
                putOpt("remarks", type)
            }
            AnalyticsTracker.queue.track("element_click", extra)
        }
    }

}
