/*
 * Shows a user's profile screen as an MVI view: UI events are merged into intents for
 * ProfileDetailViewModel, which answers with ProfileState renders and one-shot effects handled
 * here. render binds the user data, tool center and toolbar, and once fetching ends it hands
 * banner setup to btyw; the avatar tip is shown once, tracked by a persisted flag. Ads and banners
 * go through refreshAds, updateBanner and updateBannerFromResult, which switch the visibility of
 * adContainer and banner and report to btAd. The binding is built once in onCreateView and reused,
 * so uid must be assigned, by the "uid" argument or directly, before the view is first created.
 */
package profiledetail

import android.app.Activity
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ads9.AdManager
import app.ads9.AdRequester
import app.ads9.BannerList
import profile.avatar.AvatarPopFragment
import app.banner.BannerItem
import app.profile.ui.PreferencesClickListener
import coil.load
import app.ui.color.ColorStateListBuilder
import com.google.android.material.tabs.TabLayoutMediator
import com.albevo.music.foundation.tools.onResumes
import com.albevo.music.guidelines.`R$color`
import com.albevo.music.modules.profile.`R$layout`
import com.albevo.music.modules.profile.ui.detail.ProfileDetailViewModel
import com.albevo.music.modules.profile.ui.update.UpdateUserInfoActivity
import com.albevo.music.modules.profile.ui.update.bio.UpdateUserBioActivity
import profile2.UserBasicInfo
import kotlin.properties.Delegates.notNull as ReadWriteValue
import app.util.dimen.ScreenMetrics.dpToPx
import app.profile2.ProfileUtilsKt.openProfileItem
import ui.fragment.ActivityBinder
import app.image.configureImageLoader as defaultOptions
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import dialog.MviEffect
import dialog.MVIIntent
import dialog.MviState
import dialog.MviViewModel
import app.persist.PersistentManager
import app.profile.databinding.SelfProfileBinding
import app.profile.flow.ProfileTab
import app.profile.detail.ProfileIntent
import app.profile.detail.HiltFragmentBase
import app.profile.flow.refreshes
import profileheader.avatarClicks
import profileheader.bioClicks
import profileheader.followOrEditClicks
import social.profile.ProfileComponent
import social.profile.ProfileFragmentHost
import profile.ProfileBridge
import app.ui.view.ViewExtKt.setRoundedOutline
import app.ui.view.ViewExtKt.setVisibilityState
import app.profile.detail.*

class ProfileDetailFragment : HiltFragmentBase() {
    lateinit var btyw: AdManager
    lateinit var btAd: AdRequester
    lateinit var rose: ProfileBridge
    // Guards the request branch of refreshAds; once true it is never reset in this class, so later
    // calls do nothing.
    internal var adRequested: Boolean = false
    // Delegates.notNull: reading uid before it is assigned throws IllegalStateException, and
    // onCreateView reads it for InitialIntent and pager input.
    var uid: String by ReadWriteValue()
    @JvmField var userId: String? = null
    @JvmField var userName: String? = null
    // Picks the branch in refreshAds and decides whether hideAd reports to btAd.
    internal var adEnabled: Boolean = false
    @JvmField var fragmentFactory: ProfileFragmentHost? = null
    @JvmField var currentTab: Int = -1
    // Assigned only in onCreateView; any method here that touches it before the first view
    // creation throws UninitializedPropertyAccessException.
    internal lateinit var viewBinding: SelfProfileBinding
    val viewModel: ProfileDetailViewModel by viewModels()
    @JvmField var preferences: ActivityBinder? = null

    // The single view model whose states and effects reach render and handleEffect.
    override fun getModels(): List<MviViewModel<out MVIIntent, out MviState, out MviEffect>> {
        return listOf(
            viewModel
        )
    }

    // Effects are one-shot; an error stops the pull-to-refresh spinner first, so it does not keep
    // spinning, then passes the error and context to openProfileItem.
    override fun handleEffect(newMVIEffect: MviEffect) {
        when (newMVIEffect) {
            is ProfileErrorEvent -> {
                viewBinding.refreshLayout.finishRefresh()
                openProfileItem(
                    newMVIEffect.error,
                    context
                )
            }
            is ToEditProfileEvent -> {
                when (newMVIEffect.type) {
                    // Request code 103 is matched in onActivityResult, which reads a serializable
                    // "info" extra back.
                    ToEditProfileEvent.ProfileEditType.TYPE_PROFILE -> Intent(
                        context,
                        UpdateUserInfoActivity::class.java
                    ).apply {
                        putExtra(
                            "info",
                            newMVIEffect.info
                        )
                        startActivityForResult(
                            this,
                            103
                        )
                    }
                    // Request code 101 is matched in onActivityResult, which reads a "bio" string
                    // extra back.
                    ToEditProfileEvent.ProfileEditType.TYPE_BIO -> Intent(
                        context,
                        UpdateUserBioActivity::class.java
                    ).apply {
                        putExtra(
                            "info",
                            newMVIEffect.info
                        )
                        startActivityForResult(
                            this,
                            101
                        )
                    }
                    else -> Unit
                }
            }
            is RoseRefreshedEvent -> {
                // profileBinder is nullable, so the rose toast and refresh dot are skipped when it
                // is absent.
                viewBinding.userProfile.profileBinder?.let {
                    it.showToast(newMVIEffect.roseCount)
                    it.setRefreshing(newMVIEffect.showRoseDot)
                }
            }
            is ReloadEvent -> viewBinding.userProfile.getHeaderView().getBioView().setExpanded(false)
        }
    }

    // Non-ProfileState values are ignored. While fetching, the current pager page's stateHolder
    // callback is invoked; once fetching ends, the refresh spinner is finished instead.
    override fun render(newMVIState: MviState) {
        newMVIState.toString()
        if (newMVIState is ProfileState) {
            val data = newMVIState.userState.userData
            if (!newMVIState.fetching) {
                viewBinding.refreshLayout.finishRefresh()
            } else {
                currentPageFragment()?.stateHolder?.invoke()
            }
            viewBinding.userProfile.bindUserData(data)
            viewBinding.toolCenterLayout.apply {
                // The adapter is attached only on the first render that finds none, so later
                // renders just submit new lists.
                if (recyclerView.value.adapter == null) {
                    recyclerView.value.adapter = adapter.value
                }
                val tools = data.getToolsCenterData()
                // Null tools give false, so the tool center is hidden both for null and for an
                // empty list.
                setVisibilityState(
                    this,
                    tools?.isNotEmpty() ?: false,
                    false
                )
                tools?.let {
                    adapter.value.submitList(it)
                }
            }
            viewBinding.toolbar.apply {
                nicknameView.value.text = data.getName()
                getAvatarView().load(data.getAvatar()) {
                    defaultOptions()
                }
            }
            // Runs on every render with fetching false, so each such render calls createView and
            // bindData again with the latest data and its banner flag.
            if (!newMVIState.fetching) {
                val showAd = data.isShowBanner()

                val bannerTag = btyw.createView(7)
                btyw.bindData(
                    AdConfigLoadHandler(
                        this,
                        bannerTag,
                        data,
                        showAd
                    )
                )
            }
            // The avatar tip is shown only once
            val persistent = PersistentManager.InstanceHolder.instance
            // Both conditions must hold: the persisted flag is unset and the uid is non-empty. A
            // first render with an empty uid skips the tip; a later render with a real uid shows
            // it and sets the flag, so it never shows again.
            if (!persistent.getPersistent(ProfileTab::class.java).getBool(
                    "avatarTipped",
                    false
                )
                && data.getUid().isNotEmpty()
            ) {
                intArrayOf(
                    0,
                    0
                ).apply {
                    // getLocationInWindow fills index 0 with x and index 1 with y, which become
                    // the tip's anchor Point.
                    viewBinding.userProfile.getHeaderView().avatarView.value.getLocationInWindow(this)
                    AvatarPopFragment(
                        Point(
                            this[0],
                            this[1]
                        )
                    ) {
                        viewModel.dispatchIntent(ProfileIntent.DismissIntent.INSTANCE)
                    }.show(
                        childFragmentManager,
                        "avatar tips"
                    )
                    // The flag is written right after show, not on dismissal, so the tip counts as
                    // seen even if it is closed at once.
                    persistent.getPersistent(ProfileTab::class.java).putBool(
                        "avatarTipped",
                        true
                    )
                }
            }
        }
    }

    // Assumes the child fragment list is in pager order. With currentItem 2 and two fragments, 2 <
    // 3 returns null; a fragment that is not a ProfileComponent also gives null.
    fun currentPageFragment(): ProfileComponent? {
        if (childFragmentManager.fragments.size < viewBinding.viewPager2.currentItem + 1) {
            return null
        }
        val current = childFragmentManager.fragments[viewBinding.viewPager2.currentItem]
        return current as? ProfileComponent
    }

    // Hides the ad container every time; it reports to btAd only when adEnabled is true and userId
    // is set.
    fun hideAd() {
        setVisibilityState(
            viewBinding.adContainer,
            false,
            false
        )
        if (adEnabled) {
            userId?.let {
                btAd.reportClick(it)
            }
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(
            requestCode,
            resultCode,
            data
        )
        // Only RESULT_OK results for the two request codes from handleEffect are forwarded;
        // anything else is ignored.
        if (requestCode == 103 && resultCode == Activity.RESULT_OK) {
            val info =
                data?.getSerializableExtra("info") as UserBasicInfo
            viewModel.dispatchIntent(ProfileIntent.ProfileUpdatedIntent(info))
        } else if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            // A null intent or a missing "bio" extra dispatches an empty string.
            val bio = data?.getStringExtra("bio") ?: ""
            viewModel.dispatchIntent(ProfileIntent.BioUpdatedIntent(bio))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A "uid" argument replaces the uid the profile tab set (setUid).
        arguments?.getString("uid")?.let { uid = it }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view tree, flows and listeners are set up once per fragment instance; later
        // onCreateView calls return the same root.
        if (!::viewBinding.isInitialized) {
            viewBinding = SelfProfileBinding.bind(
                inflater.inflate(
                    `R$layout`.music_profile_detail_fragment,
                    container,
                    false
                )
            )

            // InitialIntent carrying uid is emitted once when collection starts; the other sources
            // turn resumes, refreshes and header clicks into fixed intents. Collection runs in
            // lifecycleScope, tied to the fragment rather than the view, which matches the
            // one-time setup.
            merge(
                flowOf(ProfileIntent.InitialIntent(uid)),
                onResumes()
                    .map { ProfileIntent.DismissIntent.INSTANCE },
                viewBinding.refreshLayout.refreshes()
                    .map { ProfileIntent.RetryIntent.INSTANCE },
                viewBinding.userProfile.followOrEditClicks()
                    .map { ProfileIntent.ResumeIntent.INSTANCE },
                viewBinding.userProfile.avatarClicks()
                    .map { ProfileIntent.ResumeIntent.INSTANCE },
                viewBinding.userProfile.bioClicks()
                    .map { ProfileIntent.PauseIntent.INSTANCE }
            )
                .onEach {
                    viewModel.dispatchIntent(it)
                }
                .launchIn(lifecycleScope)

            // Keeps up to two pages on each side of the current page alive, so switching tabs does
            // not recreate them.
            viewBinding.viewPager2.offscreenPageLimit = 2
            viewBinding.viewPager2.isSaveEnabled = false
            // Swiping between pages is disabled while uid is empty.
            viewBinding.viewPager2.isUserInputEnabled = uid.isNotEmpty()
            viewBinding.viewPager2.adapter = ProfilePagerAdapter(this)
            viewBinding.tabLayout.setTabTextColors(ColorStateListBuilder(`R$color`.music_guidelines_FFA6A6A6)
                .also {
                    it.setSelectedColor(`R$color`.music_guidelines_FF13101A)
                }
                .build()
            )
            // Each tab gets its icon from tabIcon for its position; attach links the tab selection
            // to the pager.
            TabLayoutMediator(
                viewBinding.tabLayout,
                viewBinding.viewPager2
            ) { tab, position ->
                tab.setIcon(ProfilePagerAdapter.tabIcon(position))
            }.attach()
            viewBinding.appBarLayout.addOnOffsetChangedListener(ToolbarOffsetListener(this, 0))
            viewBinding.toolbar
                .settingIcon
                .value
                .apply {
                    setOnClickListener(
                        PreferencesClickListener(this) {
                            SavePreferencesAction(this@ProfileDetailFragment).invoke()
                        }
                    )
                }
            viewBinding.userProfile.setProfileActions(rose)

            setRoundedOutline(
                viewBinding.adContainer,
                dpToPx(4f).toFloat()
            )
            viewBinding.userProfile.getHeaderView().onPageChanged = FollowsTabSelectedHandler(this) as (Int) -> Unit
            viewBinding.userProfile.onAction = ShowLoginAction(this) as () -> Unit
        }
        // The reused root may still be attached to this container from an earlier creation; it is
        // detached so returning it does not fail with an already-has-a-parent error.
        container?.removeView(
            viewBinding
                .root
        )
        return viewBinding.root
    }

    // Each adContainer child with a non-null tag triggers one reportClick, so three tagged
    // children give three reports for the same userId.
    override fun onDestroy() {
        super.onDestroy()
        viewBinding.adContainer
            .children
            .forEach {
                if (it.tag != null) {
                    userId?.let { id ->
                        btAd.reportClick(id)
                    }
                }
            }
    }

    override fun onResume() {
        super.onResume()
        // Refreshed on every resume; the weak reference keeps the view model from holding the
        // fragment strongly.
        viewModel.fragmentRef = WeakReference(this)
        // Reports a close only when the ad container is currently visible and userId is set.
        if (viewBinding.adContainer.visibility == View.VISIBLE) {
            userId?.let {
                btAd.reportClose(it)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Reports on every stop whenever userId is set, whatever the ad state.
        userId?.let { btAd.reportClick(it) }
    }

    fun refreshAds() {
        // Runs at most once through the request path: adRequested is set before reportEvent and stays
        // set even when userId is null and no request is made. When adEnabled, the ad container is
        // shown, the banner hidden, and the flag is left unset.
        if (!adRequested) {
            if (adEnabled) {
                setVisibilityState(
                    viewBinding.adContainer,
                    true,
                    false
                )
                setVisibilityState(
                    viewBinding.banner,
                    false,
                    false
                )
                userId?.let { btAd.reportClose(it) }
            } else {
                adRequested = true
                userId?.let {
                    // The request carries the user id, the user name or an empty string, and an
                    // AdStateHandler given this fragment.
                    btAd.reportEvent(
                        it,
                        userName ?: "",
                        AdStateHandler(this)
                    )
                }
            }
        }
    }

    // On success, sets the page listener, hides the ad container and shows the banner only if the
    // list is non-empty; on failure, only the banner is hidden.
    fun updateBanner(
        isSuccess: Boolean,
        banners: List<BannerItem>
    ) {
        if (isSuccess) {
            viewBinding.banner.pageListener = BannerItemClick(this) as (BannerItem) -> Unit
            hideAd()
            val bannerList = banners
            setVisibilityState(
                viewBinding.banner,
                bannerList.isNotEmpty(),
                false
            )
            viewBinding.banner.setImages(bannerList)
            return
        }
        setVisibilityState(
            viewBinding.banner,
            false,
            false
        )
    }

    // Keeps only entries of type 10001 and maps each one to a BannerItem with an empty id and
    // activityShare, null extra, and its image reused as imageLand. With three entries of which
    // two match, two items are shown and the banner is visible; with none matching, the banner is
    // hidden.
    fun updateBannerFromResult(
        isResultSuccess: Boolean,
        result: BannerList
    ) {
        if (isResultSuccess) {
            viewBinding.banner.pageListener = BannerItemHandler(this) as (BannerItem) -> Unit
            val bannerList = result
                .getData()
                .getBanner()
                .filter {
                    it.getType() == 10001
                }
                .map {
                    bannerItemOf(
                        id = "",
                        image = it.getImage(),
                        activityShare = "",
                        extra = null,
                        clickType = it.getClickType(),
                        closable = it.getClosable(),
                        desc = it.getDesc(),
                        imageLand = it.getImage(),
                        imageShop = it.getImageShop(),
                        landingPage = it.getLandingPage(),
                        landingShopPage = it.getLandingShopPage(),
                        orderId = it.getOrderId(),
                        subLandingPage = it.getSubLandingPage(),
                        title = it.getTitle(),
                        trackUrl = it.getTrackUrl(),
                        type = it.getType(),
                        version = it.getVersion(),
                        inviteUser = it.getInviteUser(),
                        origin = it.getOrigin()
                    )
                }
            // The ad container is hidden even when no banner entries survive the filter.
            hideAd()
            setVisibilityState(
                viewBinding.banner,
                bannerList.isNotEmpty(),
                false
            )
            viewBinding.banner.setImages(bannerList)
        } else {
            setVisibilityState(
                viewBinding.banner,
                false,
                false
            )
        }
    }
}
