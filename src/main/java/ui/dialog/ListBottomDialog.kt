/*
 * Shows a dialog anchored at the bottom of the screen, listing text items above an 8 dp divider
 * and a fixed-height cancel bar. onCreate reads the items, the cancel color and the bold flag from
 * the arguments and loads the cancel label. initView then builds the three views bottom-up in the
 * root ConstraintLayout and submits the items to a ListAdapter. Item taps and cancel taps are only
 * forwarded to listener, as onItemClick with the tapped index or as onCancel; this class never
 * calls dismiss.
 */
package ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import shape.ShapeDrawableBuilder
import app.ui.view.ThrottledClickListener
import app.ui.view.applyRegularStrokeFont
import app.ui.view.generateViewId
import app.ui.view.setTextColorRes
import app.ui.view.setTextSizeSp
import app.util.dimen.ScreenMetrics
import com.albevo.music.foundation.widget.R.id
import com.albevo.music.foundation.widget.R.layout
import com.albevo.music.foundation.widget.R.string
import com.albevo.music.guidelines.`R$color` as color
import com.sydavo.ui.app.mvi.R.style
import dialog.BaseDialogFragment

class ListBottomDialog : BaseDialogFragment() {
    /**
     * Set only in onCreate from the "item" argument; initView submits it, so the arguments must
     * carry that list before initView runs.
     */
    private lateinit var items: ArrayList<CharSequence>
    var listener: ListDialogListener? = null
    private val listView: RecyclerView by lazy {
        val listView = RecyclerView(requireContext())
        listView.generateViewId()
        listView
    }
    private val divider: View by lazy {
        val view = View(requireContext())
        view.generateViewId()
        view
    }
    private val cancelView: AppCompatTextView by lazy {
        val cancelView = AppCompatTextView(requireContext())
        cancelView.generateViewId()
        cancelView
    }
    /**
     * Color resource id for the cancel text; -1 remains only when there are no arguments, and a
     * missing key falls back to music_guidelines_FFFF247B.
     */
    private var cancelColor = -1
    /**
     * When true, the cancel text gets applyRegularStrokeFont; the "bold" argument defaults to
     * true.
     */
    private var bold = true
    private lateinit var cancelText: String

    override fun initView() {
        val rootView = rootView
        rootView.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Cancel taps pass through ThrottledClickListener(1000) and only call listener.onCancel;
        // with no listener set, the tap has no effect.
        cancelView.setOnClickListener(object : ThrottledClickListener(1000) {
            override fun onClickThrottled(view: View) {
                listener?.onCancel()
            }
        })
        cancelView.setTextColorRes(cancelColor)
        val white = color.music_guidelines_white
        cancelView.background = ShapeDrawableBuilder().apply { solidColor(white) }.build()
        // Width 0 stretches the bar across the root, pinned to the bottom at 54 dp; the divider
        // and the list are stacked above it by id.
        cancelView.layoutParams = ConstraintLayout.LayoutParams(0, ScreenMetrics.dpToPx(54f)).apply {
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        }
        cancelView.gravity = Gravity.CENTER
        cancelView.setTextSizeSp(14f)
        cancelView.text = cancelText
        if (bold) {
            cancelView.applyRegularStrokeFont()
        }
        rootView.addView(cancelView)

        divider.layoutParams = ConstraintLayout.LayoutParams(0, ScreenMetrics.dpToPx(8f)).apply {
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToTop = cancelView.id
        }
        divider.background = ShapeDrawableBuilder()
            .apply { solidColor(com.albevo.music.guidelines.`R$color`.music_guidelines_FFF2F3F5) }
            .build()
        rootView.addView(divider)

        listView.background = ShapeDrawableBuilder().apply { solidColor(white) }.build()
        // Constrained between the parent top and the divider's top with WRAP_CONTENT height, so
        // the list grows with its items while the root wraps the whole stack.
        listView.layoutParams = ConstraintLayout.LayoutParams(
            0,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToTop = divider.id
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        }
        listView.overScrollMode = View.OVER_SCROLL_NEVER
        listView.layoutManager = LinearLayoutManager(listView.context)
        listView.adapter = adapter
        // ListAdapter compares submitted lists with CharSequenceDiffCallback; this is the only
        // place a list is submitted.
        adapter.submitList(items)
        rootView.addView(listView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            style.StonexMviBottom
        )
        // A missing "item" key returns null, and the non-null ArrayList cast fails here.
        arguments?.let {
            items = it.getCharSequenceArrayList("item") as ArrayList<CharSequence>
            cancelColor = it.getInt("cancelColor", color.music_guidelines_FFFF247B)
            bold = it.getBoolean("bold", true)
        }
        // Loaded outside the arguments block, so the cancel label is set even when there are no
        // arguments.
        cancelText = getString(string.music_foundation_widget_dialog_cancel)
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun isCancelable(): Boolean {
        return true
    }

    /**
     * Built with the dialog instance; each item tap forwards its position to listener.onItemClick,
     * or does nothing while listener is null.
     */
    private val adapter = ItemAdapter(object : ItemClickListener {
        override fun onClick(position: Int) {
            listener?.onItemClick(position)
        }
    })

    interface ListDialogListener {
        fun onItemClick(which: Int)
        fun onCancel()
    }

    companion object

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The item layout must contain itemText; otherwise the !! throws when a holder is created.
         */
        var text: TextView = itemView.findViewById<TextView>(id.itemText)!!
    }

    inner class ItemAdapter(@JvmField val listener: ItemClickListener) :
        ListAdapter<CharSequence, ItemViewHolder>(CharSequenceDiffCallback()) {

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val item = getItem(position)
            holder.text.text = item
            // Captures the position at bind time, so the reported index is the item's place in the
            // submitted list.
            holder.itemView.setOnClickListener {
                listener.onClick(position)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            return ItemViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    layout.music_foundation_widget_item_list_dialog,
                    parent,
                    false
                )
            )
        }
    }

    interface ItemClickListener {
        fun onClick(position: Int)
    }
}
