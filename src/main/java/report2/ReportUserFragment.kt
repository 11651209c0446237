/*
 * Shows a bottom sheet for reporting a user. It inflates and binds the report layout, then turns
 * lifecycle creation, reason taps, error taps, submit taps and text edits into intents, all fed to
 * ReportViewModel. The model answers through two paths. render fills the reason list or shows the
 * error view. handleEffect shows toasts, toggles the reason text field and keyboard, dismisses on
 * success, or passes a failure to openProfileItem. Reason chips wrap in a flexbox, and the adapter
 * picks the highlighted chip by reading the model's current selected item at bind time.
 */
package report2

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.flow.AppContext
import app.flow.lifecycleCreates
import app.flow.textChanges
import app.profile.databinding.SearchBinding
import app.profile2.ProfileUtilsKt.openProfileItem
import app.ui.view.setTextColorRes
import app.ui.view.setRoundedOutline
import app.ui.view.setVisibilityState
import app.ui2.showFragmentToast
import app.util.dimen.ScreenMetrics
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.R as MaterialR
import com.albevo.music.foundation.tools.Keyboards
import com.albevo.music.guidelines.`R$color`
import com.albevo.music.modules.profile.`R$id`
import com.albevo.music.modules.profile.`R$layout`
import com.albevo.music.modules.profile.`R$string`
import dialog.MVIIntent
import dialog.MviBottomSheet
import dialog.MviEffect
import dialog.MviState
import dialog.MviViewModel
import shape.ShapeDrawableBuilder as DrawableBuilder
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

class ReportUserFragment : MviBottomSheet() {

    internal val viewModel by viewModels<ReportViewModel>()
    /**
     * Carries reason taps from the adapter to ReasonClickFlow; being buffered, sends do not wait
     * for the merged flow to take each item until the buffer fills.
     */
    private val clickChannel = Channel<ReportItemsModel.ReportItem>(Channel.BUFFERED)
    private lateinit var viewBinding: SearchBinding
    /**
     * Lazy, so the inner adapter is built with this fragment's channel when createView first
     * attaches it.
     */
    private val adapter by lazy { ReportAdapter(clickChannel) }

    override fun createView(inflater: LayoutInflater, group: ViewGroup?): View {
        // The binding must exist before the merge below, because three of the intent flows are
        // built from its views.
        viewBinding = bindViews(inflater.inflate(`R$layout`.music_profile_report_fragment, group, false))
        // All five intent sources are collected in one coroutine in lifecycleScope; each value
        // goes to the model in arrival order, and collection stops when that scope is cancelled.
        merge(
            UserIdIntentFlow(lifecycleCreates(), this),
            ReasonClickFlow(clickChannel.receiveAsFlow()),
            ErrorClickFlow(viewBinding.error.clicks()),
            ViewIntentFlow(viewBinding.submit.clicks()),
            StringIntentFlow(viewBinding.content.textChanges())
        )
            .onEach { viewModel.dispatchIntent(it) }
            .launchIn(lifecycleScope)

        viewBinding.recyclerView.also {
            // Row direction with wrapping lets the reason chips flow left to right and break onto
            // new lines.
            it.layoutManager = FlexboxLayoutManager(it.context).apply {
                this.flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
            }
            it.adapter = adapter
        }

        // The 4 dp radius is converted to pixels before it is applied to the outline.
        viewBinding.submit.setRoundedOutline(ScreenMetrics.dpToPx(4f).toFloat())
        viewBinding.dismiss.setOnClickListener { dismiss() }
        viewBinding.content.background = DrawableBuilder().apply {
            solidColor(`R$color`.music_guidelines_FFF2F3F5)
            cornerRadius(4f, true)
        }.build()
        return viewBinding.root
    }

    // Looks up the required child views; reports the id of the first one that is missing
    private fun bindViews(view: View): SearchBinding {
        // id always holds the view currently being looked up, so when any lookup fails and the run
        // block is left early, the exception below names that view.
        var id = `R$id`.content
        run {
            val content = ViewBindings.findChildViewById<EditText>(view, id) ?: return@run
            id = `R$id`.dismiss
            val dismiss = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = `R$id`.error
            val error = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = `R$id`.recyclerView
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@run
            id = `R$id`.submit
            val submit = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = `R$id`.tips
            // tips and title are only checked for presence; the binding keeps no reference to
            // them.
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = `R$id`.title
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            // The cast requires the layout's root to be a ConstraintLayout.
            return SearchBinding(view as ConstraintLayout, content, dismiss, error, recyclerView, submit)
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun getTheme(): Int {
        return MaterialR.style.Theme_Design_BottomSheetDialog
    }

    override fun getModels(): List<MviViewModel<out MVIIntent, out MviState, out MviEffect>> {
        return listOf(viewModel)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun handleEffect(newMVIEffect: MviEffect) {
        newMVIEffect.toString()
        // Effects of any other type are ignored; the singleton effects below are matched against
        // their shared instances.
        if (newMVIEffect !is ReportEffect) return
        when (newMVIEffect) {
            ReportEffect.NoItemSelected.instance -> showFragmentToast(`R$string`.music_profile_report_hit)
            ReportEffect.MissingContent.instance -> {
                val toastText = getString(`R$string`.music_profile_report_input_reason)
                    .replace("…", "")
                showFragmentToast(toastText)
            }
            is ReportEffect.SelectedWithContent -> {
                // A full refresh is needed because highlighting comes from the model's selected
                // item rather than from the list items, so submitList would find nothing changed.
                adapter.notifyDataSetChanged()
                // When content is wanted, the text field is shown and the keyboard opened on it;
                // otherwise the field is hidden and the keyboard closed through the field's window
                // token.
                viewBinding.content.setVisibilityState(newMVIEffect.withContent)
                if (newMVIEffect.withContent) {
                    Keyboards.showSoftInput(viewBinding.content)
                } else {
                    val inputMethodManager = AppContext.application
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(viewBinding.content.windowToken, 0)
                }
            }
            ReportEffect.Submitted.instance -> {
                showFragmentToast(`R$string`.music_profile_report_success)
                // Dismisses even if the fragment's state has already been saved.
                dismissAllowingStateLoss()
            }
            is ReportEffect.SubmitFailed -> {
                openProfileItem(newMVIEffect.error, context)
            }
        }
    }

    override fun render(newMVIState: MviState) {
        newMVIState.toString()
        if (newMVIState !is ReportState) return
        // A non-null item list hides the error view and hands the list to the adapter, which diffs
        // it against the current one.
        newMVIState.reportItemsModel.items?.also {
            viewBinding.error.setVisibilityState(false)
            adapter.submitList(it)
        }

        // This runs after the list step, so a state with both items and an error leaves the error
        // view visible; with neither, both views keep their last state.
        if (newMVIState.reportItemsModel.error != null) {
            viewBinding.error.setVisibilityState(true)
        }
    }

    companion object {
        const val initialIndex = 0
    }

    /**
     * Inner so that binding can read the fragment's viewModel; it keeps the send side of the click
     * channel.
     */
    inner class ReportAdapter(
        val clickChannel: SendChannel<ReportItemsModel.ReportItem>
    ) : ListAdapter<ReportItemsModel.ReportItem, ReportViewHolder>(ReportItemDiffCallback() as androidx.recyclerview.widget.DiffUtil.ItemCallback<ReportItemsModel.ReportItem>) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(`R$layout`.music_profile_item_report, parent, false)
                ?: throw NullPointerException("rootView")
            // The item layout's root must be a TextView, both for this cast and for the one in
            // onBindViewHolder.
            return ReportViewHolder(
                view as TextView,
                ItemSelectHandler(this)
            )
        }

        override fun onBindViewHolder(holder: ReportViewHolder, position: Int) {
            val reportItem = getItem(position)
            (holder.itemView as TextView).also {
                it.text = reportItem.text
                // Equality with the model's current selected item decides the style: the selected
                // chip gets white text on a filled rounded background, the others dark text inside
                // a thin outline.
                if (reportItem == viewModel.getCurrentState().reportItemsModel.selectedItem) {
                    it.setTextColorRes(`R$color`.music_guidelines_white)
                    it.background = DrawableBuilder().apply {
                        cornerRadius(17f, true)
                        solidColor(`R$color`.music_guidelines_FFFF247B)
                    }.build()
                } else {
                    it.setTextColorRes(`R$color`.music_guidelines_FF13101A)
                    it.background = DrawableBuilder().apply {
                        cornerRadius(17f, true)
                        strokeColor(`R$color`.music_guidelines_FFE0E0E0, 0.5f)
                    }.build()
                }
                // The listener is replaced on every bind, so it always carries the item now at
                // this position.
                it.setOnClickListener(ItemClickAction(it, holder, reportItem))
            }

        }
    }

    inner class ReportViewHolder(
        view: TextView,
        val clickListener: (ReportItemsModel.ReportItem) -> Unit
    ) : RecyclerView.ViewHolder(view)
}
