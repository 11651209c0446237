/*
 * Builds a rounded card holding a title, a scrollable tab row, a fixed-height ViewPager2 and a
 * "full ranking" button, all laid out in code during init. Constraints stack the views from top to
 * bottom: title, tabs, pager, then the button. The title, pager and tabs are internal so that
 * other code in the module can fill them. This class only styles them and never adds tabs or a
 * pager adapter itself. Tapping the button routes to "/topicRank" and passes the pager's current
 * page as the "index" extra, the key TopicRankActivity reads for its starting page.
 */
package com.albevo.music.modules.topic.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.descendants
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import coil.load
import com.google.android.material.tabs.TabLayout
import com.albevo.music.modules.topic.`R$drawable`
import com.albevo.music.modules.topic.`R$layout`
import com.albevo.music.modules.topic.`R$string`
import app.ui.color.ColorStateListBuilder
import shape.ShapeDrawableBuilder
import app.util.dimen.ScreenMetrics
import mi.RouteBuilder
import app.router.UriRouterHolder
import app.topic.rank2.GradientTextView
import app.topic.rank2.TopicActionListener
import app.ui.view.applyBoldFont
import app.ui.view.generateViewId
import app.ui.view.ViewExtKt.generateViewId
import app.ui.view.setTextColorRes
import app.ui.view.TextViewExtKt.setTextColorRes
import app.ui.view.setTextSizeSp
import app.ui.view.TextViewExtKt.setTextSizeSp

class HotTopicListView(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    internal val titleView by lazy {
        GradientTextView(context, null).apply {
            generateViewId(this)
        }
    }

    private val moreContainer by lazy {
        ConstraintLayout(context).apply {
            generateViewId(this)
        }
    }

    private val moreLabel by lazy {
        TextView(context).apply {
            generateViewId(this)
        }
    }

    private val moreIcon by lazy {
        ImageView(context).apply {
            generateViewId(this)
        }
    }

    internal val pager by lazy {
        ViewPager2(context).apply {
            generateViewId(this)
        }
    }

    internal val tabs by lazy {
        (LayoutInflater.from(context)
            .inflate(`R$layout`.music_topic_view_tab, null) as TabLayout).apply {
            generateViewId(this)
        }
    }

    internal var adapter: TopicActionListener? = null

    init {
        // A rounded 4 dp background from a solid colour resource gives the whole view its card
        // shape.
        background = ShapeDrawableBuilder().apply {
            solidColor(com.albevo.music.guidelines.`R$color`.music_guidelines_white)
            setCornerRadius(4F, true)
        }.build()
        addView(titleView.apply {
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                // constrainedWidth keeps a long wrap-content title inside the 15 dp side margins.
                // horizontalBias 0 pins a short title to the start instead of centring it between
                // the start and end constraints.
                constrainedWidth = true
                topMargin = ScreenMetrics.dpToPx(15F)
                leftMargin = ScreenMetrics.dpToPx(15F)
                rightMargin = ScreenMetrics.dpToPx(15F)
                horizontalBias = 0F
            }
            includeFontPadding = false
            setTextSizeSp(+18F)
            applyBoldFont()
            setTextColorRes(com.albevo.music.guidelines.`R$color`.music_guidelines_FF13101A)
        })
        addView(tabs.apply {
            // A width of 0 with start and end constraints stretches the 52 dp tab row between its
            // 15 dp margins, 8 dp below the title.
            layoutParams = ConstraintLayout.LayoutParams(0, ScreenMetrics.dpToPx(52F)).apply {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                topToBottom = titleView.id
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToTop = pager.id
                marginStart = ScreenMetrics.dpToPx(15F)
                marginEnd = ScreenMetrics.dpToPx(15F)
                topMargin = ScreenMetrics.dpToPx(8F)
            }
            overScrollMode = TabLayout.OVER_SCROLL_NEVER
            tabMode = TabLayout.MODE_SCROLLABLE
            setSelectedTabIndicator(
                ShapeDrawableBuilder().apply {
                    solidColor(com.albevo.music.guidelines.`R$color`.music_guidelines_white)
                    setCornerRadius(2F, true)
                    size(-1f, +28F, true)
                }.build()
            )
            setSelectedTabIndicatorGravity(TabLayout.INDICATOR_GRAVITY_CENTER)
            setSelectedTabIndicatorColor(context.getColor(com.albevo.music.guidelines.`R$color`.music_guidelines_FFEBFAF4))
            setTabTextColors(
                ColorStateListBuilder(com.albevo.music.guidelines.`R$color`.music_guidelines_FFA6A6A6).apply {
                    setSelectedColor(com.albevo.music.guidelines.`R$color`.music_guidelines_FF13101A)
                }.build()
            )
            // Empties the tab row that came from the inflated layout, so that callers start
            // filling it from nothing.
            removeAllTabs()
            // The LinearLayout child of a TabLayout is its tab strip. Setting a transparent
            // divider between each pair of tabs spaces the tabs apart without drawing a line.
            // SHOW_DIVIDER_MIDDLE is a setting of the strip, so tabs added later get the same
            // spacing.
            children
                .forEach { view ->
                    if (view is LinearLayout) {
                        view.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                        view.dividerPadding = ScreenMetrics.dpToPx(0F)
                        view.setDividerDrawable(
                            ShapeDrawableBuilder().apply {
                                solidColor(com.albevo.music.guidelines.`R$color`.music_guidelines_transparent)
                                size(+12F, -1f, true)
                            }.build()
                        )
                    }
                }
        })
        addView(pager.apply {
            // The pager height is fixed at 255 dp instead of stretching, and the 12 dp bottom
            // margin separates it from the button below.
            layoutParams = ConstraintLayout.LayoutParams(0, ScreenMetrics.dpToPx(255F)).apply {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                topToBottom = tabs.id
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToTop = moreContainer.id
                bottomMargin = ScreenMetrics.dpToPx(12F)
            }
            isNestedScrollingEnabled = false
            overScrollMode = ViewPager2.OVER_SCROLL_NEVER
        })
        addView(moreContainer.apply {
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ScreenMetrics.dpToPx(44F)
            ).apply {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                topToBottom = pager.id
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                bottomMargin = ScreenMetrics.dpToPx(16F)
                marginStart = ScreenMetrics.dpToPx(15F)
                marginEnd = ScreenMetrics.dpToPx(15F)
            }
            background = ShapeDrawableBuilder().apply {
                solidColor(com.albevo.music.guidelines.`R$color`.music_guidelines_FFEBFAF4)
                setCornerRadius(4F, true)
            }.build()
            // Reads pager.currentItem when the click happens, so the route carries whichever page
            // the user has swiped to. For example, tapping while the third page is showing sends
            // index 2.
            setOnClickListener {
                val route = RouteBuilder(context, "/topicRank").apply {
                    putExtra(pager.currentItem, "index")
                }
                UriRouterHolder.getRouter().navigate(route)
            }
            addView(moreLabel.apply {
                layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToStart = moreIcon.id
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    // The label and icon are linked to each other's sides, forming a horizontal
                    // chain. CHAIN_PACKED with bias 0.5 keeps the two together and centres the
                    // pair inside the button.
                    horizontalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED
                    horizontalBias = 0.5F
                }
                gravity = Gravity.CENTER
                includeFontPadding = false
                setTextSizeSp(+13F)
                applyBoldFont()
                setTextColorRes(com.albevo.music.guidelines.`R$color`.music_guidelines_FF21A673)
                text = context.getString(`R$string`.music_topic_centre_full_ranking)
                gravity = Gravity.CENTER
            })
            addView(moreIcon.apply {
                layoutParams = ConstraintLayout.LayoutParams(
                    ScreenMetrics.dpToPx(16F),
                    ScreenMetrics.dpToPx(16F)
                ).apply {
                    // Joins the icon to the end of the label, 4 dp after it, within the packed
                    // chain.
                    startToEnd = moreLabel.id
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    marginStart = ScreenMetrics.dpToPx(4F)
                }
                // Loads the drawable resource through Coil's load extension on ImageView.
                load(`R$drawable`.music_topic_more)
            })
        })
        // Reaches the pager's internal RecyclerView. Turning off its nested scrolling stops its
        // scrolls from being passed up to an enclosing scrolling parent, and its over-scroll glow
        // is disabled as well.
        pager.descendants.forEach { view ->
            if (view is RecyclerView) {
                view.isNestedScrollingEnabled = false
                view.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            }
        }
    }

}
