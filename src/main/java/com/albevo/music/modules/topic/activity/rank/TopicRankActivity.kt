/*
 * Builds a full-screen ranking page entirely in code: a title bar, a scrollable tab row and a
 * ViewPager2 stacked in a ConstraintLayout, with one tab and one page per topic. onCreate lays out
 * the views, reads the starting page from the "index" intent extra and only then dispatches a load
 * intent to the view model. When onState receives a LoadedState, the pager gets an adapter over
 * the topics, a mediator names each tab after its topic, the tab margins are adjusted and the
 * pager moves to the remembered page.
 */
package com.albevo.music.modules.topic.activity.rank

import app.login.signin.LoginPagerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.descendants
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.albevo.music.foundation.widget.titlelayout.TitleLayout
import com.albevo.music.modules.topic.`R$layout`
import com.albevo.music.modules.topic.`R$string`
import app.ui.color.ColorStateListBuilder
import shape.ShapeDrawableBuilder
import app.util.dimen.ScreenMetrics
import dialog.MVIIntent
import dialog.MviEffect
import dialog.MviState
import dialog.MviViewModel
import app.ui2.applyEdgeToEdge
import app.topic.rank.TopicRankIntent
import app.topic.rank.TopicRankStartViewModel
import app.topic.rank.TopicRankState
import app.topic.rank.TopicRankViewState
import android.content.res.ColorStateList
import app.ui.view.generateViewId
import app.ui.view.ViewExtKt.generateViewId

class TopicRankActivity : Hilt_TopicRankActivity() {

    private val viewModel by viewModels<TopicRankStartViewModel>()

    /**
     * Page to show once topics arrive. onCreate sets it from the "index" extra, or 0 when the
     * extra is absent, and the LoadedState branch applies it.
     */
    private var currentIndex = 0

    private lateinit var rootView: ConstraintLayout

    private val titleLayout by lazy {
        TitleLayout(this, null).apply {
            generateViewId(this)
        }
    }

    private val viewPager by lazy {
        ViewPager2(this).apply {
            generateViewId(this)
        }
    }

    private val tabLayout by lazy {
        (LayoutInflater.from(this).inflate(`R$layout`.music_topic_view_tab, null) as TabLayout).apply {
            generateViewId(this)
        }
    }

    override fun getModels(): List<MviViewModel<out MVIIntent, out MviState, out MviEffect>> {
        return listOf(viewModel)
    }

    /**
     * States of any other type are ignored, and LoadingState leaves the screen unchanged. Each
     * LoadedState builds a new adapter and a new mediator from its own topic list.
     */
    override fun onState(newMVIState: MviState) {
        if (newMVIState !is TopicRankViewState) {
            return
        }
        when (val rankState = newMVIState.topicRankState) {
            is TopicRankState.LoadingState -> {

            }

            is TopicRankState.LoadedState -> {
                viewPager.adapter = LoginPagerAdapter(
                    this,
                    rankState.topics
                )

                // attach() fills the tab row from the adapter's pages, which is why the margin
                // loop runs after it. position indexes rankState.topics, the same list the adapter
                // was built from.
                TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                    tab.text = rankState.topics[position].name
                }.attach()

                // Puts 12 dp between neighbouring tabs and keeps the outer edges flush. With three
                // tabs, the start/end margins come out as 0/6, 6/6 and 6/0 dp; a single tab takes
                // the first branch, 0/6. The cast assumes each tab view sits in a LinearLayout.
                // The params are set back so that the new margins take effect.
                for (i in 0 until tabLayout.tabCount) {
                    val tab = tabLayout.getTabAt(i)!!
                    val layoutParams = (tab.view.layoutParams as LinearLayout.LayoutParams)
                    if (i == 0) {
                        layoutParams.marginStart = ScreenMetrics.dpToPx(0f)
                        layoutParams.marginEnd = ScreenMetrics.dpToPx(6f)
                    } else if (i == tabLayout.tabCount - 1) {
                        layoutParams.marginStart = ScreenMetrics.dpToPx(6f)
                        layoutParams.marginEnd = ScreenMetrics.dpToPx(0f)
                    } else {
                        layoutParams.marginStart = ScreenMetrics.dpToPx(6f)
                        layoutParams.marginEnd = ScreenMetrics.dpToPx(6f)
                    }
                    tab.view.layoutParams = layoutParams
                }

                // Comes last because the pager has no pages to move to until the adapter is set.
                viewPager.setCurrentItem(currentIndex)
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyEdgeToEdge()

        // Creates the root only if the lateinit has not been assigned yet.
        if (!::rootView.isInitialized) {
            rootView = ConstraintLayout(this)
        }
        rootView.run {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setBackgroundColor(getColor(com.albevo.music.guidelines.`R$color`.music_guidelines_FF90F0CA))
            // Inside run, this is rootView, so the ConstraintLayout becomes the activity's
            // content, and the children are added to it afterwards.
            setContentView(this)

            currentIndex = intent.getIntExtra("index", 0)

            addView(titleLayout.apply {
                layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                }
                // Pads the title down by the status bar height so that its contents start below
                // the status bar.
                setPadding(0, ScreenMetrics.getSystemStatusBarHeight(), 0, 0)
            })

            addView(tabLayout.apply {
                // A width of 0 with start and end constraints stretches the 40 dp tab row between
                // its 15 dp side margins.
                layoutParams = ConstraintLayout.LayoutParams(0, ScreenMetrics.dpToPx(40F)).apply {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    topToBottom = titleLayout.id
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToTop = viewPager.id

                    marginStart = ScreenMetrics.dpToPx(15F)
                    marginEnd = ScreenMetrics.dpToPx(15F)
                    topMargin = ScreenMetrics.dpToPx(6F)
                }
                overScrollMode = TabLayout.OVER_SCROLL_NEVER
                tabMode = TabLayout.MODE_SCROLLABLE
                setSelectedTabIndicator(
                    ShapeDrawableBuilder().apply {
                        solidColor(com.albevo.music.guidelines.`R$color`.music_guidelines_white)
                        setCornerRadius(2F, true)
                        size(-1f, 28F, true)
                    }.build()
                )
                // Because the indicator is not full width and has centre gravity, the rounded
                // shape sits around the tab's content rather than appearing as an underline.
                isTabIndicatorFullWidth = false
                setSelectedTabIndicatorGravity(TabLayout.INDICATOR_GRAVITY_CENTER)
                tabRippleColor = ColorStateList.valueOf(context.getColor(com.albevo.music.guidelines.`R$color`.music_guidelines_transparent))
                setSelectedTabIndicatorColor(context.getColor(com.albevo.music.guidelines.`R$color`.music_guidelines_white))
                setTabTextColors(
                    ColorStateListBuilder(com.albevo.music.guidelines.`R$color`.music_guidelines_FFA6A6A6).apply {
                        setSelectedColor(com.albevo.music.guidelines.`R$color`.music_guidelines_FF13101A)
                    }.build()
                )
                // Clears any tabs that came with the inflated layout, so that only the tabs the
                // mediator adds remain.
                removeAllTabs()
            })

            // MATCH_CONSTRAINT on both axes lets the pager fill the space from 10 dp below the
            // tabs down to the bottom of the parent.
            addView(viewPager.apply {
                layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                    ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                ).apply {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    topToBottom = tabLayout.id
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID

                    topMargin = ScreenMetrics.dpToPx(10F)
                    bottomMargin = ScreenMetrics.dpToPx(0F)

                    verticalWeight = 1f
                }
                isNestedScrollingEnabled = false
            })
            // ViewPager2 keeps its pages in an internal RecyclerView, which already exists once
            // the pager has been constructed, so its over-scroll glow can be switched off here.
            viewPager.descendants.forEach { view ->
                if (view is RecyclerView) {
                    view.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
                }
            }

            titleLayout.setTitle(getString(`R$string`.music_topic_centre_topics_ranking))

            // Dispatched after the views are in place, so that a LoadedState reaching onState
            // finds the tabs and the pager ready.
            viewModel.dispatchIntent(TopicRankIntent.LoadIntent.INSTANCE)
        }
    }

}
