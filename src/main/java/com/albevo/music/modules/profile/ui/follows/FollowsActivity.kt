/*
 * Shows a two-page pager of follow lists for one user, fed by launch extras. FollowsLauncher packs
 * the uid, nickname, page type and both counts into the intent and logs a click. onCreate unpacks
 * them, seeds the view model's counts, links the tabs to the pager and opens the requested page.
 * The page index and the follows type are the same value, passed as profile_follows_type.
 */
package com.albevo.music.modules.profile.ui.follows

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelLazy
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.follows.FollowCountObserver
import app.follows.FollowsCount
import app.follows.FollowsFragment
import app.follows.FollowsTabConfigurator
import app.follows.FollowsViewModel2
import app.follows.InjectableActivity
import app.profile.model2.UserData
import app.profile2.trackPageClick
import app.ui2.applyEdgeToEdge
import com.google.android.material.tabs.TabLayoutMediator
import com.albevo.music.guidelines.`R$color`
import com.albevo.music.modules.profile.`R$string`
import app.ui.color.ColorStateListBuilder

class FollowsActivity : InjectableActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE, ActivityBindingProvider(this))

    /**
     * Resolved on first access from this activity's store and default factory, so a recreated
     * activity gets the same instance back.
     */
    private val viewModel: FollowsViewModel2 by ViewModelLazy(FollowsViewModel2::class, ViewModelStoreProvider(this), ViewModelFactoryProvider(this))

    @JvmField
    var titleView: TextView? = null

    companion object {
        /** The follows page shown when the intent names none: 0, the following list. */
        const val DEFAULT_FOLLOWS_TYPE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()
        // Missing extras fall back to a placeholder nickname, an empty uid, empty counts and type
        // 0. Both counts are read as strings.
        val nickname = intent.getStringExtra("nickname") ?: "Nickname"
        viewModel.uid = intent.getStringExtra("uid") ?: ""
        val defaultType = intent.getIntExtra("profile_follows_type", 0)
        val followCount = intent.getStringExtra("profile_follow_count") ?: ""
        val fansCount = intent.getStringExtra("profile_fans_count") ?: ""
        // The value is seeded before observing, so FollowCountObserver receives these counts once
        // the activity is started.
        viewModel.countLiveData.value = FollowsCount(followCount, fansCount)
        viewModel.countLiveData.observe(this, FollowCountObserver(this))
        binding.titleLayout.setTitle(nickname)
        binding.viewPager.adapter = FollowsPagerAdapter(this)
        val colorBuilder = ColorStateListBuilder(`R$color`.music_guidelines_FFA6A6A6)
        colorBuilder.setSelectedColor(`R$color`.music_guidelines_FF13101A)
        binding.tabLayout.tabTextColors = colorBuilder.build()
        // attach keeps tab selection and page swipes in step, and the configurator is given both
        // counts.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, FollowsTabConfigurator(this, followCount, fansCount)).attach()
        // Jumps straight to the requested page without a scroll animation. This runs after attach
        // so the selected tab follows.
        binding.viewPager.setCurrentItem(defaultType, false)
    }

    class FollowsPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

        /**
         * There are always two pages. Each fragment's profile_follows_type argument equals its
         * position, so page 1 carries type 1.
         */
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {
            return FollowsFragment().apply {
                arguments = Bundle().apply {
                    putInt("profile_follows_type", position)
                }
            }
        }

    }

    object FollowsLauncher {

        /**
         * Starts the activity, then logs a click: type 0 counts as following and any other value
         * as follower. On the user's own profile only the element is logged. Otherwise the
         * other-profile page and the uid go along too; for example, type 1 on another profile logs
         * element_others_follower.
         */
        @JvmStatic
        fun launch(context: Context, type: Int, profileData: UserData) {
            val intent = Intent(context, FollowsActivity::class.java).apply {
                putExtra("uid", profileData.uid)
                putExtra("nickname", profileData.name)
                putExtra("profile_follows_type", type)
                putExtra("profile_follow_count", profileData.followingCount)
                putExtra("profile_fans_count", profileData.followerCount)
            }
            context.startActivity(intent)
            if (type == 0) {
                if (profileData.isHomeProfile) {
                    trackPageClick(`R$string`.element_my_following)
                } else {
                    trackPageClick(
                        `R$string`.element_others_following,
                        `R$string`.page_other_profile,
                        remarks = profileData.uid
                    )
                }
            } else {
                if (profileData.isHomeProfile) {
                    trackPageClick(`R$string`.element_my_follower)
                } else {
                    trackPageClick(
                        `R$string`.element_others_follower,
                        `R$string`.page_other_profile,
                        remarks = profileData.uid
                    )
                }
            }
        }
    }

}
