/*
 * Shows the list of publish tasks. On first access the lazy binding inflates the layout and
 * installs it as the content view. onCreate then sets up the header image and title bar, attaches
 * a TaskAdapter to the recycler view, and last of all dispatches the load intent. TaskViewState
 * updates come back through onState, and a LoadingState pushes viewModel.items into the adapter.
 * The adapter must therefore be assigned before any LoadingState arrives.
 */
package com.albevo.music.modules.publish.task

import android.animation.ArgbEvaluator
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.view.setBackgroundColorRes
import app.ui2.applyEdgeToEdge
import app.ui2.setLightStatusBar
import app.util.dimen.ScreenMetrics
import coil.load
import com.albevo.music.guidelines.`R$color` as color
import com.albevo.music.modules.publish.`R$drawable`
import com.albevo.music.modules.publish.`R$string`
import publish.PublishTaskBinding
import com.sydavo.ui.app.mvi.MVIActivity
import dialog.MVIIntent
import dialog.MviEffect
import dialog.MviState
import dialog.MviViewModel
import java.util.Locale
import publish3.PublishTaskOffsetListener
import publish3.TaskAdapter
import publish3.TaskIntent
import publish3.TaskState
import publish3.TaskViewModel
import publish3.TaskViewState

class PublishTaskActivity : MVIActivity() {

    /**
     * Inflation and setContentView happen together on first access, which here is the appBarLayout
     * call in onCreate; NONE mode skips synchronization.
     */
    val binding: PublishTaskBinding by lazy(LazyThreadSafetyMode.NONE) {
        PublishTaskBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }
    private val viewModel: TaskViewModel by viewModels()
    /**
     * Assigned in onCreate before the load intent is dispatched; if onState touched it earlier it
     * would throw UninitializedPropertyAccessException.
     */
    lateinit var publishTaskAdapter: TaskAdapter

    override fun getModels(): List<MviViewModel<out MVIIntent, out MviState, out MviEffect>> = listOf(viewModel)

    var argbEvaluator = ArgbEvaluator()

    override fun onState(newMVIState: MviState) {
        when (newMVIState) {
            is TaskViewState -> {
                // IdleState changes nothing; only LoadingState refreshes the list, and it reads
                // the items from the view model rather than from the state object.
                when (newMVIState.state) {
                    is TaskState.IdleState -> {
                    }

                    is TaskState.LoadingState -> {
                        publishTaskAdapter.submitList(viewModel.items)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()
        setLightStatusBar(false)
        binding.appBarLayout.addOnOffsetChangedListener(
            PublishTaskOffsetListener(this)
        )
        // The background is picked by language code, for example a pt locale gets the pt variant;
        // any unmatched language falls back to the default image.
        binding.topImageView.load(
            when (Locale.getDefault().language.lowercase()) {
                "in" -> `R$drawable`.music_publish_task_list_bg_in
                "pt" -> `R$drawable`.music_publish_task_list_bg_pt
                else -> `R$drawable`.music_publish_task_list_bg
            }
        )
        // Under edge-to-edge the title bar would sit behind the status bar, so its top padding is
        // set to the status bar height.
        binding.titleLayout.setPadding(0, ScreenMetrics.getSystemStatusBarHeight(), 0, 0)
        val titleColor = getColor(color.music_guidelines_white)
        binding.titleLayout.setIconColor(titleColor)
        binding.titleLayout.setTitle(getString(`R$string`.music_publish_task_title))
        // 进入页面时设为白色
        binding.titleLayout.backButton.setColorFilter(titleColor)
        publishTaskAdapter = TaskAdapter(viewModel)
        binding.recyclerView.setBackgroundColorRes(color.music_guidelines_FFF5F6F7)
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        binding.recyclerView.adapter = publishTaskAdapter
        // Dispatched last so that the adapter is already attached when the resulting state reaches
        // onState.
        viewModel.dispatchIntent(TaskIntent.LoadTasksIntent.INSTANCE)
    }
}
