/*
 * Builds a dialog card entirely in code and shows it with an image, title, description, item list
 * and one action button. onCreate reads a ContentIncentiveRewardModule from the arguments and
 * creates the list adapter, and initView then builds the views from that module, so onCreate must
 * run first. When autoClose is positive, initView sends a Progress intent to the view model, and
 * CountDown effects arriving in handleEffect update the button label until the dialog closes
 * itself. A button tap or any dismissal sends an Idle intent to the same view model.
 */
package calvivel

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.view.ThrottledClickListener
import app.ui.view.applyBoldFont
import app.ui.view.applyRegularStrokeFont
import app.ui.view.generateViewId
import app.ui.view.setTextColorRes
import app.ui.view.TextViewExtKt.setTextColorRes
import app.ui.view.setTextSizeSp
import app.ui.view.TextViewExtKt.setTextSizeSp
import app.util.dimen.dp
import com.albevo.music.guidelines.`R$color`
import com.albevo.music.guidelines.`R$drawable`
import dialog.MviEffect
import dialog.MVIIntent
import dialog.MviState
import dialog.MviDialog
import dialog.MviViewModel
import shape.ShapeDrawableBuilder
import coil.imageLoader
import coil.request.ImageRequest
import spans.TextBlockNoOp
import spannable.spantastic
import app.crypto.AppUtils.openDeepLink

class RewardDialogFragment : MviDialog() {
    /**
     * Each view is created lazily from requireContext, so none may be touched before the fragment
     * is attached. Sibling constraints read their ids, so each needs a distinct id before initView
     * wires the layout.
     */
    private val titleView: AppCompatTextView by lazy {
        AppCompatTextView(requireContext()).apply { generateViewId() }
    }
    private val descriptionView: AppCompatTextView by lazy {
        AppCompatTextView(requireContext()).apply { generateViewId() }
    }
    private val actionButtonView: AppCompatTextView by lazy {
        AppCompatTextView(requireContext()).apply { generateViewId() }
    }
    private val imageView: ImageView by lazy { ImageView(requireContext()).apply { generateViewId() } }
    private val backgroundView: View by lazy { View(requireContext()).apply { generateViewId() } }
    private val recyclerView: RecyclerView by lazy { RecyclerView(requireContext()).apply { generateViewId() } }

    /**
     * This fragment-scoped view model is the only entry that getModels returns.
     */
    private val viewModel by viewModels<PushAdViewModel>()

    companion object {
        // Used as highlightColor, where the colour int 0 is fully transparent.
        const val NO_FLAGS = 0
    }

    override fun getModels(): List<MviViewModel<*, *, *>> = listOf(viewModel)

    /**
     * Set only in onCreate and only when arguments exist. The arguments must hold this key,
     * because a missing value fails the cast, and initView and every handler assume it is set.
     */
    lateinit var contentIncentiveRewardModule: ContentIncentiveRewardModule
    lateinit var publishTaskAdapter: IncentiveRewardAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            contentIncentiveRewardModule = getSerializable("contentIncentiveRewardModule") as ContentIncentiveRewardModule
        }
        publishTaskAdapter = IncentiveRewardAdapter()
    }

    override fun initView() {
        // Both sizes are converted from dp before they are assigned to Int margin fields.
        val startMargin = 20f.dp
        val dialogMargin = 40f.dp

        rootView.apply {
            layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                leftMargin = dialogMargin
                rightMargin = dialogMargin
                bottomMargin = dialogMargin
            }

            // The white card starts 40dp below the top of the image and stretches to the parent's
            // bottom. The image is 110dp tall, so its top 40dp stick out above the card while the
            // remaining 70dp overlap it.
            backgroundView.apply {
                // A size of 0 means match-constraint, so the card fills the space between its
                // anchors.
                layoutParams = ConstraintLayout.LayoutParams(0, 0).apply {
                    topMargin = 40f.dp
                    topToTop = imageView.id
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                }
                background = ShapeDrawableBuilder().apply {
                    solidColor(`R$color`.music_guidelines_white)
                    setCornerRadius(4f, true)
                }.build()
            }.also { addView(it) }

            // The image is fixed at 175 by 110 dp, is centred horizontally and heads the vertical
            // chain that continues through title and description.
            imageView.apply {
                layoutParams = ConstraintLayout.LayoutParams(175f.dp, 110f.dp).apply {
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToTop = titleView.id
                }
            }.also {
                // The drawable is loaded asynchronously through Coil's shared loader, and the view
                // is added to the layout without waiting for the load.
                val imageLoader = imageView.context.imageLoader
                val request = ImageRequest.Builder(imageView.context)
                    .data(`R$drawable`.music_guidelines_dialog_task_complete)
                    .target(imageView)
                    .build()
                imageLoader.enqueue(request)
                addView(it)
            }

            // constrainedWidth keeps a WRAP_CONTENT title inside its 20dp margins, so long text
            // wraps instead of overflowing.
            titleView.apply {
                layoutParams = ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                    topMargin = 8f.dp
                    marginStart = startMargin
                    marginEnd = startMargin
                    topToBottom = imageView.id
                    constrainedWidth = true
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToTop = descriptionView.id
                }
                setTextColorRes(`R$color`.music_guidelines_black)
                gravity = Gravity.CENTER
                setTextSizeSp(18f)
                applyBoldFont()
                text = contentIncentiveRewardModule.title
            }.also { addView(it) }

            descriptionView.apply {
                layoutParams = ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                    topMargin = 6f.dp
                    topToBottom = titleView.id
                    leftMargin = startMargin
                    rightMargin = startMargin
                    constrainedWidth = true
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                }
                setTextColorRes(`R$color`.music_guidelines_FFA6A6A6)
                setTextSizeSp(14f)
                gravity = Gravity.CENTER
                text = contentIncentiveRewardModule.desc
                // LinkMovementMethod lets clickable spans in the description respond to taps, and
                // the transparent highlight hides the press colour.
                movementMethod = LinkMovementMethod.getInstance()
                highlightColor = NO_FLAGS
            }.also { addView(it) }

            // A width of 0 makes the list span the parent minus 20dp on each side. Its items come
            // straight from the module's data list.
            recyclerView.apply {
                layoutParams = ConstraintLayout.LayoutParams(0, WRAP_CONTENT).apply {
                    topMargin = 16f.dp
                    topToBottom = descriptionView.id
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    leftMargin = startMargin
                    rightMargin = startMargin
                }
                overScrollMode = View.OVER_SCROLL_NEVER
                background = ShapeDrawableBuilder().apply {
                    solidColor(`R$color`.music_guidelines_FFF5F6F7)
                    setCornerRadius(4f, true)
                }.build()
                layoutManager = LinearLayoutManager(context).apply { orientation = RecyclerView.VERTICAL }
                adapter = publishTaskAdapter
                publishTaskAdapter.submitList(contentIncentiveRewardModule.data)
            }.also { addView(it) }

            // With a fixed 40dp height and a bottom anchor 24dp above the parent's edge, the
            // button sets the bottom of the whole stack.
            actionButtonView.apply {
                layoutParams = ConstraintLayout.LayoutParams(0, 40f.dp).apply {
                    topMargin = 24f.dp
                    topToBottom = recyclerView.id
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    leftMargin = startMargin
                    bottomMargin = 24f.dp
                    rightMargin = startMargin
                }
                // Taps go through ThrottledClickListener with a 1000 argument instead of a plain
                // listener.
                setOnClickListener(object : ThrottledClickListener(1000) {
                    override fun onClickThrottled(view: View) {
                        // Idle is sent here and is sent again by onDismiss once
                        // dismissAllowingStateLoss below closes the dialog.
                        viewModel.dispatchIntent(PublishTaskEvent.Idle.INSTANCE)
                        // The module must have at least one button, because buttons[0] is read
                        // here, for the label and in the countdown. An empty link skips navigation
                        // and only closes the dialog.
                        if (contentIncentiveRewardModule.buttons[0].buttonLink.isNotEmpty()) {
                            openDeepLink(context, contentIncentiveRewardModule.buttons[0].buttonLink, Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        }
                        dismissAllowingStateLoss()
                    }
                })
                setTextColorRes(`R$color`.music_guidelines_white)
                gravity = Gravity.CENTER
                background = ShapeDrawableBuilder().apply {
                    solidColor(`R$color`.music_guidelines_FFFF247B)
                    setCornerRadius(4f, true)
                }.build()
                setTextSizeSp(14f)
                text = contentIncentiveRewardModule.buttons[0].buttonTxt
                applyRegularStrokeFont()
            }.also { addView(it) }

            // A countdown starts only for autoClose values above 0. With 0 or less, the dialog
            // stays open until the user taps or dismisses it.
            if (contentIncentiveRewardModule.autoClose > 0) {
                viewModel.dispatchIntent(PublishTaskEvent.Progress(contentIncentiveRewardModule.autoClose))
            }
        }
    }

    /**
     * Starts as an empty lambda, and callers may replace it or set it to null. It runs after the
     * Idle intent on every dismissal path.
     */
    var onDismissCallback: (() -> Unit)? = {}

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.dispatchIntent(PublishTaskEvent.Idle.INSTANCE)
        onDismissCallback?.invoke()
    }

    override fun render(newMVIState: MviState) {

    }

    override fun handleEffect(newMVIEffect: MviEffect) {
        when (newMVIEffect) {
            is CountDownEvent.CountDown -> {
                // For time 5 the label reads "buttonTxt (5s)", with the suffix styled by
                // TypographyStyler. Any other effect type is ignored.
                if (newMVIEffect.time > 0) {
                    actionButtonView.text = spantastic {
                        appendText(contentIncentiveRewardModule.buttons[0].buttonTxt, TextBlockNoOp.INSTANCE)
                        appendText(" (${newMVIEffect.time}s)", TypographyStyler.INSTANCE)
                    }
                } else {
                    actionButtonView.text = contentIncentiveRewardModule.buttons[0].buttonTxt
                    dismissAllowingStateLoss()
                }
            }
        }
    }
}
