/*
 * Shows one topic ranking list in a fragment. The model passed as the "model" argument feeds a
 * TopicRankAdapter on a vertical RecyclerView. When the ranking is null or empty, an icon, a
 * message and an action button are built in code and added to the root ConstraintLayout. The
 * binding is built once and reused whenever the view is requested again, so items and empty-state
 * views are added only once. Item events go through TopicListenerBridge, and the action button
 * through TopicSearchClick, both given this fragment. No view models are registered and render
 * does nothing.
 */
package app.topic.rank2

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.view.applyRegularStrokeFont
import app.ui.view.generateViewId
import app.ui.view.setBackgroundResourceExt
import app.ui.view.setTextColorRes
import app.ui.view.setTextRes
import app.ui.view.setTextSizeSp
import app.util.dimen.dpToPx
import com.albevo.music.modules.topic.`R$drawable`
import com.albevo.music.modules.topic.`R$id`
import com.albevo.music.modules.topic.`R$layout`
import com.albevo.music.modules.topic.`R$string`
import topic.TopicRankItemModel
import dialog.MVIIntent
import dialog.MviEffect
import dialog.MviFragment
import dialog.MviState
import dialog.MviViewModel
import shape.ShapeDrawableBuilder
import topic.binding.RecyclerBinding

class TopicRankFragment : MviFragment() {

    private lateinit var viewBinding: RecyclerBinding
    lateinit var topicRankItemModel: TopicRankItemModel
    @JvmField
    var listener: TopicFragmentListener? = null
    /**
     * These views are created lazily from the fragment's context, so they need an attached
     * fragment. Their ids link the chain constraints below.
     */
    private val iconView by lazy { AppCompatImageView(requireContext()).generateViewId() }
    private val messageView by lazy { AppCompatTextView(requireContext()).generateViewId() }
    private val actionView by lazy { AppCompatTextView(requireContext()).generateViewId() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read in onCreate so it is ready before onCreateView. The non-null cast throws if the
        // argument is missing or of another type.
        topicRankItemModel = arguments?.getSerializable("model") as TopicRankItemModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // On later calls, the existing binding and root are returned unchanged, keeping the
        // adapter, its list and any empty-state views.
        if (!::viewBinding.isInitialized) {
            val view = inflater.inflate(`R$layout`.music_topic_fragment_hot, container, false)
            // Fails at once, naming the missing id, if the inflated layout has no RecyclerView.
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, `R$id`.recyclerView)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(`R$id`.recyclerView))
            viewBinding = RecyclerBinding(view as ConstraintLayout, recyclerView)
            viewBinding.recyclerView.layoutManager = LinearLayoutManager(context)
            val adapter = TopicRankAdapter(topicRankItemModel)
            adapter.itemListener = TopicListenerBridge(this)
            viewBinding.recyclerView.adapter = adapter
            adapter.submitList(topicRankItemModel.ranks)
            val ranks = topicRankItemModel.ranks
            // The adapter has already received this same list, so this branch only adds the
            // empty-state views on top of the empty RecyclerView.
            if (ranks == null || ranks.isEmpty()){
                val constraintLayout = viewBinding.root
                iconView.setBackgroundResourceExt(`R$drawable`.music_topic_no_data)
                // The three views form a packed vertical chain centred in the parent, where 0 is
                // the parent id. The icon is tied to the parent's top, each view to the next and
                // the action to the parent's bottom, so the group stays together in the middle.
                iconView.layoutParams = ConstraintLayout.LayoutParams(105f.dpToPx(), 105f.dpToPx()).apply {
                    topToTop = 0
                    endToEnd = 0
                    startToStart = 0
                    bottomToTop = messageView.id
                    verticalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED
                }
                constraintLayout.addView(iconView)

                messageView.setTextRes(`R$string`.music_topic_video_no_data)
                messageView.setTextColorRes(com.albevo.music.guidelines.`R$color`.music_guidelines_FFA6A6A6)
                messageView.setTextSizeSp(14f)
                messageView.layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    bottomToTop = actionView.id
                    topToBottom = iconView.id
                    topMargin = 12f.dpToPx()
                    startToStart = 0
                    endToEnd = 0
                    // A constrained width keeps long message text within the start and end
                    // constraints instead of running past them.
                    constrainedWidth = true
                }
                constraintLayout.addView(messageView)

                actionView.setTextRes(`R$string`.music_topic_centre_post)
                actionView.setTextColorRes(com.albevo.music.guidelines.`R$color`.music_guidelines_FF13101A)
                actionView.setTextSizeSp(14f)
                actionView.layoutParams = ConstraintLayout.LayoutParams(130f.dpToPx(), 34f.dpToPx()).apply {
                    bottomToBottom = 0
                    topToBottom = messageView.id
                    topMargin = 20f.dpToPx()
                    startToStart = 0
                    endToEnd = 0
                    constrainedWidth = true
                }
                // The button is fixed at 130 by 34 dp, so long text stays on one line and is cut
                // with an ellipsis at the end.
                actionView.isSingleLine = true
                actionView.ellipsize = TextUtils.TruncateAt.END
                actionView.gravity = Gravity.CENTER
                actionView.includeFontPadding = false
                actionView.applyRegularStrokeFont()
                // The button's rounded solid background is built in code rather than taken from a
                // drawable resource.
                val stroke = ShapeDrawableBuilder().apply {
                    solidColor(com.albevo.music.guidelines.`R$color`.music_guidelines_FF95F0CC)
                    setCornerRadius(2f, true)
                }.build()
                actionView.background = stroke
                actionView.setOnClickListener(TopicSearchClick(actionView, this))
                constraintLayout.addView(actionView)

            }
        }
        // The reused root may still be a child of this container from an earlier view. It is
        // removed first, because the returned view is attached again and a view with a parent
        // cannot be added.
        container?.removeView(viewBinding.root)
        return viewBinding.root
    }

    override fun render(newMVIState: MviState) {
    }

    override fun getModels(): List<MviViewModel<*, *, *>> {
        return emptyList()
    }
}
