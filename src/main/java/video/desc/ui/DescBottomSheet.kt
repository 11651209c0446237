/*
 * Builds a bottom sheet dialog entirely in code that shows a bold title, a close button, a divider
 * and a scrolling list built from the DescDetail held in data. The list has one row for each
 * SubDetail. A row holds a bold title with a small marker, then a vertical stack of description
 * texts, and each text can be followed by a nested non-scrolling list of TableItem rows. A table
 * row shows a coloured description and a "+coins" amount with a coin icon. onStart sizes the sheet
 * to seven tenths of the screen height and expands it. The MVI hooks supply no view models and
 * render nothing, so the content comes only from onCreateView.
 */
package video.desc.ui

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.argument.ArgumentDelegate
import app.content.model.DescDetail
import app.content.model.SubDetail
import app.content.model.TableItem
import drawable.DrawableFactory
import shape.ShapeDrawableBuilder
import app.ui.view.applyBoldFont
import app.ui.view.applyRegularFillFont
import app.ui.view.lazyView
import app.ui.view.onSingleClick
import app.ui.view.setBackgroundColorRes
import app.ui.view.setCompoundDrawablesExt
import app.ui.view.setTextColorRes
import app.ui.view.setTextSizeSp
import app.ui.view.setVisibilityState
import app.util.dimen.ScreenMetrics.dpToPx
import app.util.dimen.screenHeight
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.albevo.music.guidelines.`R$color` as color
import com.albevo.music.modules.video.impl.`R$drawable` as VideoDrawable
import dialog.MVIIntent
import dialog.MviBottomSheet
import dialog.MviEffect
import dialog.MviState
import dialog.MviViewModel
import kotlin.properties.Delegates

class DescBottomSheet : MviBottomSheet() {

    /**
     * Read when the root view is first built, for the title and the list. It must hold a value by
     * then, and later assignments do not reach a view that already exists.
     */
    var data by ArgumentDelegate<DescDetail>()

    /**
     * Kept across onCreateView calls, so the whole tree and its adapter are built only once per
     * fragment instance.
     */
    private lateinit var rootView: ConstraintLayout

    private val titleView: TextView by lazyView()
    private val closeView: ImageView by lazyView()
    private val dividerView: View by lazyView()
    private val tablesView: RecyclerView by lazyView()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (!this::rootView.isInitialized) {
            rootView = ConstraintLayout(requireContext()).apply {
                layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
                setBackgroundColorRes(color.music_guidelines_white)

                titleView.apply {
                    // The params start at 0 by 0, and width and height are set just below.
                    // Constraining both start and end to the parent with WRAP_CONTENT centres the
                    // title horizontally.
                    layoutParams = ConstraintLayout.LayoutParams(0, 0).apply {
                        width = WRAP_CONTENT
                        height = WRAP_CONTENT
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        topMargin = dpToPx(15f)
                    }
                }.apply {
                    setTextSizeSp(14f)
                    applyBoldFont()
                    setTextColorRes(color.music_guidelines_FF13101A)
                    // Set once while building, so the title shows the value of data at that
                    // moment.
                    text = data.title
                }.also { addView(it) }

                closeView.apply {
                    layoutParams = ConstraintLayout.LayoutParams(0, 0).apply {
                        width = dpToPx(32f)
                        height = dpToPx(32f)
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        // Keeps the current left and bottom margins and sets only the top and end
                        // margins to 8dp, pinning the button to the top-right corner.
                        setMargins(leftMargin, dpToPx(8f), dpToPx(8f), bottomMargin)
                    }
                }.apply {
                    // With 7dp of padding on each side of a 32dp box, the icon is drawn in an 18dp
                    // square (32 - 2 × 7).
                    val padding = dpToPx(7f)
                    setPadding(padding, dpToPx(7f), padding, dpToPx(7f))
                    setImageResource(VideoDrawable.music_video_comment_fragment_close)
                }.apply {
                    // Closing the sheet is the button's only action.
                    onSingleClick { dismiss() }
                }.also { addView(it) }

                dividerView.apply {
                    layoutParams = ConstraintLayout.LayoutParams(0, 0).apply {
                        width = MATCH_PARENT
                        height = dpToPx(0.5f)
                        // The divider is anchored to the title's id, so it always sits 14.5dp
                        // below the title, whatever the title's height.
                        topToBottom = titleView.id
                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        topMargin = dpToPx(14.5f)
                    }
                }.apply {
                    setBackgroundColorRes(color.music_guidelines_FFE0E0E0)
                }.also { addView(it) }

                tablesView.apply {
                    layoutParams = ConstraintLayout.LayoutParams(0, 0).apply {
                        width = MATCH_PARENT
                        // A height of 0 with both top and bottom constraints makes the list fill
                        // the space between the divider and the bottom of the sheet.
                        height = 0
                        topToBottom = dividerView.id
                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    }
                }.apply {
                    overScrollMode = View.OVER_SCROLL_NEVER
                    // With clipping off, the 12dp bottom padding adds space after the last row
                    // instead of cutting rows off at the padding edge.
                    clipToPadding = false
                    updatePadding(bottom = dpToPx(12f))
                    layoutManager = LinearLayoutManager(context)
                    // The adapter gets the whole subDetails list in a single submission. Because
                    // the tree is built once, this is the only submission.
                    adapter = CommentAdapter(context).apply { submitList(data.subDetails) }
                }.also { addView(it) }
            }
        }
        // The root view is built once and reused, so detach it from any previous parent
        rootView.parent?.let {
            (it as ViewGroup).removeView(rootView)
        }
        return rootView
    }

    override fun onStart() {
        super.onStart()
        dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.also { view ->
            val height: Int = context?.let { it.screenHeight / 10 * 7 } ?: dpToPx(260f)
            // Fixes the sheet container at this height, so the sheet never grows to full screen.
            view.layoutParams.height = height
            BottomSheetBehavior.from(view).apply {
                // With the peek height equal to the full height, the collapsed and expanded states
                // look the same. The sheet also opens already expanded.
                peekHeight = height
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    /**
     * This base-class hook returns an empty view. The visible tree comes from the onCreateView
     * override above.
     */
    override fun createView(inflater: LayoutInflater, root: ViewGroup?): View {
        return View(context)
    }

    override fun getModels(): List<MviViewModel<out MVIIntent, out MviState, out MviEffect>> =
        emptyList()

    override fun render(newMVIState: MviState) {

    }

    override fun getTheme(): Int {
        // Uses the Material bottom sheet dialog theme. The onStart lookup of design_bottom_sheet
        // needs the container that this dialog style provides.
        return R.style.Theme_Design_BottomSheetDialog
    }

    class CommentViewHolder(context: Context) : RecyclerView.ViewHolder(
        ConstraintLayout(context).apply {
            this.layoutParams = RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        }
    ) {

        private val titleView: TextView by lazyView()
        private val tagsView: LinearLayout by lazyView()
        // The callback fires only when a value is assigned, not for the initial empty SubDetail.
        // Each bind from the adapter therefore rebuilds the row's title and stack.
        internal var data: SubDetail by Delegates.observable(SubDetail()) { _, _, newValue ->
            titleView.text = newValue.title
            // Holders are recycled, so the children from an earlier bind must go first. Without
            // this, texts and tables from different items would pile up in one row.
            tagsView.removeAllViews()
            newValue.subDetailItems.forEach { item ->
                tagsView.addView(TextView(context).apply {
                    setTextSizeSp(13f)
                    setTextColorRes(color.music_guidelines_FF666666)
                    applyRegularFillFont()
                    updatePadding(top = dpToPx(8f), bottom = dpToPx(8f))
                    text = item.desc
                }, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
                // A nested table list is added only when the item has table entries. Otherwise the
                // description text stands alone.
                if (item.table.isNotEmpty()) {
                    tagsView.addView(TableListView(context).apply {
                        tables = item.table
                    }, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                        bottomMargin = dpToPx(8f)
                    })
                }
            }
        }

        init {
            (itemView as ConstraintLayout).apply {
                titleView.apply {
                    layoutParams = ConstraintLayout.LayoutParams(0, 0).apply {
                        width = WRAP_CONTENT
                        height = WRAP_CONTENT
                        topToTop = PARENT_ID
                        startToStart = PARENT_ID
                        marginStart = dpToPx(15f)
                        topMargin = dpToPx(12f)
                    }
                }.apply {
                    setTextColorRes(color.music_guidelines_FF13101A)
                    setTextSizeSp(14f)
                    applyBoldFont()
                    // A small shape drawable sits to the left of the title as a marker, 10dp from
                    // the text, and is centred vertically with it.
                    setCompoundDrawablesExt(
                        leftDrawable = ShapeDrawableBuilder().apply {
                            setShape(2)
                            size(6f, 6f, true)
                            solidColor(com.albevo.music.guidelines.`R$color`.music_guidelines_FF13101A)
                        }.build(),
                        drawablePadding = dpToPx(10f),
                    )
                    gravity = Gravity.CENTER_VERTICAL
                }.also { addView(it) }
                tagsView.apply {
                    layoutParams = ConstraintLayout.LayoutParams(0, 0).apply {
                        width = MATCH_PARENT
                        height = WRAP_CONTENT
                        topToBottom = titleView.id
                        startToStart = PARENT_ID
                        endToEnd = PARENT_ID
                        // The stack is indented 31dp from the start, against 15dp for the title,
                        // so the descriptions sit inset under the marked title.
                        marginStart = dpToPx(31f)
                        marginEnd = dpToPx(15f)
                    }
                }.apply {
                    orientation = LinearLayout.VERTICAL
                }.also { addView(it) }
            }
        }
    }

    /**
     * Both callbacks compare whole objects for equality. Any change to a SubDetail therefore
     * counts as a different item, not an update of the same one.
     */
    class CommentAdapter(private val context: Context) : ListAdapter<SubDetail, CommentViewHolder>(object : DiffUtil.ItemCallback<SubDetail>() {
        override fun areItemsTheSame(oldItem: SubDetail, newItem: SubDetail): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: SubDetail, newItem: SubDetail): Boolean {
            return oldItem == newItem
        }

    }) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
            return CommentViewHolder(context)
        }

        override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
            // Assigning data triggers the observable in CommentViewHolder, which rebuilds the row.
            holder.data = getItem(position)
        }
    }

    /**
     * A vertical RecyclerView with a light rounded background, used inside each list row to show
     * TableItem entries.
     */
    class TableListView(context: Context, attributeSet: AttributeSet? = null) : RecyclerView(context, attributeSet) {

        init {
            background = ShapeDrawableBuilder().apply {
                solidColor(com.albevo.music.guidelines.`R$color`.music_guidelines_FFF5F6F7)
                setCornerRadius(2f, true)
            }.build()
            layoutManager = LinearLayoutManager(context)
            overScrollMode = View.OVER_SCROLL_NEVER
            // Nested scrolling is off so the inner list does not take scroll gestures from the
            // outer sheet list. It is laid out at WRAP_CONTENT height inside the row.
            isNestedScrollingEnabled = false
        }

        /**
         * Every assignment installs a new TableAdapter holding the new list, instead of diffing
         * against the old one.
         */
        internal var tables: List<TableItem> by Delegates.observable(emptyList()) { _, _, newValue ->
            adapter = TableAdapter(context, newValue)
        }

        class TableAdapter(
            private val context: Context,
            private val tables: List<TableItem>
        ) : ListAdapter<TableItem, TableViewHolder>(object : DiffUtil.ItemCallback<TableItem>() {
            override fun areItemsTheSame(oldItem: TableItem, newItem: TableItem): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: TableItem, newItem: TableItem): Boolean {
                return oldItem == newItem
            }

        }) {

            init {
                // The list is submitted once, at construction.
                submitList(tables)
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TableViewHolder {
                return TableViewHolder(context)
            }

            override fun onBindViewHolder(holder: TableViewHolder, position: Int) {
                // Rows read from the list passed to the constructor. It is the same list that init
                // submitted.
                val item = tables[position]
                holder.table = item
                // The flag is false only for position 0, so the first row's divider is treated
                // differently from all the rows below it.
                holder.dividerView.setVisibilityState(position != 0, false)
            }

        }

        class TableViewHolder(context: Context) : RecyclerView.ViewHolder(
            ConstraintLayout(context).apply {
                layoutParams = RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            }
        ) {

            val nameView: TextView by lazyView()
            val countView: TextView by lazyView()
            val dividerView: View by lazyView()

            // Runs on every bind and fills in the name text, its colour and the coin amount.
            internal var table: TableItem by Delegates.observable(TableItem()) { _, _, newValue ->
                nameView.apply {
                    text = newValue.desc
                    // Color.parseColor throws IllegalArgumentException for strings it cannot
                    // parse, and this method has no handling for that.
                    setTextColor(Color.parseColor(newValue.color))
                }
                // Shows a leading plus sign, so coins = 5 appears as "+5".
                countView.text = "+${newValue.coins}"
            }

            init {
                (itemView as ConstraintLayout).apply {
                    dividerView.apply {
                        layoutParams = ConstraintLayout.LayoutParams(0, 0).apply {
                            width = WRAP_CONTENT
                            height = dpToPx(0.5f)
                            topToTop = PARENT_ID
                            startToStart = PARENT_ID
                        }
                    }.apply {
                        setBackgroundColorRes(color.music_guidelines_FFE0E0E0)
                    }.also { addView(it) }
                    nameView.apply {
                        layoutParams = ConstraintLayout.LayoutParams(0, 0).apply {
                            width = WRAP_CONTENT
                            height = WRAP_CONTENT
                            topToTop = PARENT_ID
                            // Constraining both top and bottom to the parent centres the name
                            // vertically. Its 14dp top and bottom margins set the row's height
                            // around the text.
                            bottomToBottom = PARENT_ID
                            startToStart = PARENT_ID
                            setMargins(
                                dpToPx(12f),
                                dpToPx(14f),
                                rightMargin,
                                dpToPx(14f),
                            )
                        }
                    }.apply {
                        applyRegularFillFont()
                    }.apply {
                        setTextSizeSp(13f)
                    }.also { addView(it) }
                    countView.apply {
                        layoutParams = ConstraintLayout.LayoutParams(0, 0).apply {
                            width = WRAP_CONTENT
                            height = WRAP_CONTENT
                            topToTop = PARENT_ID
                            bottomToBottom = PARENT_ID
                            // Anchored to the end with a 12dp end margin and centred vertically,
                            // so the amount lines up across from the name.
                            endToEnd = PARENT_ID
                            setMargins(
                                leftMargin,
                                topMargin,
                                dpToPx(12f),
                                bottomMargin
                            )
                        }
                    }.apply {
                        applyBoldFont()
                    }.apply {
                        setTextSizeSp(13f)
                        setTextColorRes(color.music_guidelines_FFF5A300)
                        // The coin icon is drawn to the right of the amount, 4dp from the text.
                        setCompoundDrawablesExt(
                            rightDrawable = DrawableFactory.getDrawable(VideoDrawable.music_video_topic_coin),
                            drawablePadding = dpToPx(4f),
                        )
                    }.also { addView(it) }
                }
            }
        }
    }
}
