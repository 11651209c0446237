/*
 * Shows a ranked topic list for the TopicItemModel passed in the fragment arguments, driven by
 * TopicRankViewModel. onCreate builds the adapter from that model; onCreateView inflates the list
 * once, wires the adapter and item listener, and asks the view model for data; render then reacts
 * to each AllTopicViewState. An appended state pushes a copy of the view model's topics into the
 * adapter, while the idle state builds an empty-state block of picture, message and action button
 * inside the root layout. The binding, adapter and model live as long as the fragment, so a
 * recreated view reuses them.
 */
package app.topic.rank

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.albevo.music.modules.topic.`R$drawable`
import com.albevo.music.modules.topic.`R$string`
import dialog.MviState
import dialog.MviViewModel
import app.util.dimen.ScreenMetrics
import shape.ShapeDrawableBuilder
import topic.TopicItemModel
import topic.binding.ListBinding
import video.screen.VideoFeedController
import javax.inject.Inject
import app.ui.view.*

class TopicRankFragment : BaseHiltFragment() {


    // Scoped to this fragment; listed in getModels, and render also reads its topics directly.
    val viewModel: TopicRankViewModel by viewModels()
    @Inject
    lateinit var video: VideoFeedController

    private lateinit var hotTopicListAdapter: TopicRankAdapter
    private lateinit var viewBinding: ListBinding
    // Set in onCreate from the required "model" argument, then passed both to the adapter and to
    // the first data request.
    lateinit var topicItemModel: TopicItemModel


    // Lists the view models whose states this fragment renders; here only viewModel.
    override fun getModels(): List<MviViewModel<*, *, *>> {
        return listOf(
            viewModel
        )
    }


    override fun render(newMVIState: MviState) {
        if (newMVIState !is AllTopicViewState) return
        // LoadingAllState does nothing, so whatever is already on screen stays until the load
        // settles.
        when (newMVIState.allTopicState) {
            is AllTopicState.IdleAllState -> {
                // The three views form one vertical chain: image bottom to title, title between
                // image and action, action bottom to the parent. CHAIN_PACKED on the chain head,
                // the image, keeps them together and centred vertically, and each is centred
                // horizontally.
                viewBinding.root.addView(
                    noDataImageView.apply {
                        setBackgroundResourceExt(`R$drawable`.music_topic_no_data)
                        layoutParams =
                            ConstraintLayout.LayoutParams(
                                ScreenMetrics.dpToPx(105f),
                                ScreenMetrics.dpToPx(105f)
                            ).apply {
                                topToTop = PARENT_ID
                                bottomToTop = noDataTitleView.id
                                endToEnd = PARENT_ID
                                startToStart = PARENT_ID
                                verticalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED
                            }
                    })
                viewBinding.root.addView(
                    noDataTitleView.apply {
                        setTextRes(`R$string`.music_topic_video_no_data)
                        setTextColorRes(com.albevo.music.guidelines.`R$color`.music_guidelines_FFA6A6A6)
                        setTextSizeSp(14f)
                        layoutParams = ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.WRAP_CONTENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            topMargin = ScreenMetrics.dpToPx(12f)
                            topToBottom = noDataImageView.id
                            bottomToTop = noDataActionView.id
                            constrainedWidth = true
                            endToEnd = PARENT_ID
                            startToStart = PARENT_ID
                        }
                    })
                viewBinding.root.addView(
                    noDataActionView.apply {
                        setTextRes(`R$string`.music_topic_centre_post)
                        setTextColorRes(com.albevo.music.guidelines.`R$color`.music_guidelines_FF13101A)
                        setTextSizeSp(14f)
                        layoutParams = ConstraintLayout.LayoutParams(
                            ScreenMetrics.dpToPx(130f),
                            ScreenMetrics.dpToPx(34f)
                        ).apply {
                            constrainedWidth = true
                            topMargin = ScreenMetrics.dpToPx(20f)
                            topToBottom = noDataTitleView.id
                            bottomToBottom = PARENT_ID
                            endToEnd = PARENT_ID
                            startToStart = PARENT_ID
                        }
                        // The fixed 130x34dp box keeps the label to one line, cut with an ellipsis
                        // and centred.
                        isSingleLine = true
                        ellipsize = TextUtils.TruncateAt.END
                        gravity = Gravity.CENTER
                        includeFontPadding = false
                        applyRegularStrokeFont()
                        background = ShapeDrawableBuilder().apply {
                            solidColor(com.albevo.music.guidelines.`R$color`.music_guidelines_FF95F0CC)
                            setCornerRadius(2f, true)
                        }.build()
                        setOnClickListener(
                            OpenTopicClick(this, this@TopicRankFragment)
                        )
                    })
            }
            is AllTopicState.AppendedState -> {
                // toList copies the topics, so later appends by the view model do not change the
                // list the adapter already holds.
                hotTopicListAdapter.submitList(viewModel.topics.toList())
            }
            is AllTopicState.LoadingAllState -> {}
        }
    }

    // Created lazily on first use, which needs the fragment's context. Generated ids let the chain
    // constraints point at each other, since none come from a layout file.
    private val noDataImageView by lazy {
        AppCompatImageView(requireContext()).apply {
            id = View.generateViewId()
        }
    }

    private val noDataTitleView by lazy {
        AppCompatTextView(requireContext()).apply {
            id = View.generateViewId()
        }
    }
    private val noDataActionView by lazy {
        AppCompatTextView(requireContext()).apply {
            id = View.generateViewId()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment must be created with a serialized TopicItemModel under "model"; missing
        // arguments or a missing key make this cast throw.
        topicItemModel = arguments?.getSerializable("model") as TopicItemModel
        hotTopicListAdapter = TopicRankAdapter(
            topicItemModel
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated only on the first call, so later view creations return the same hierarchy and
        // adapter and do not request data again.
        if (!this::viewBinding.isInitialized) {
            viewBinding = ListBinding.inflate(inflater, container, false).apply {
                recyclerView.setRoundedOutline(ScreenMetrics.dpToPx(4f).toFloat())
                recyclerView.layoutManager = LinearLayoutManager(context)
                hotTopicListAdapter.listener =
                    TopicRankItemListener(this@TopicRankFragment)
                recyclerView.adapter = hotTopicListAdapter
                // Sent once per fragment instance, right after the adapter is attached; the
                // results come back through render.
                viewModel.dispatchIntent(
                    TopicRankIntentBase.RequestNewData(
                        topicItemModel
                    )
                )
            }
        }
        // A reused root may still be a child of this container, and removing it first avoids
        // adding a view that already has a parent.
        container?.removeView(viewBinding.root)
        return viewBinding.root
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
