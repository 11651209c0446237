/*
 * Builds the vertical column of action buttons that sits over one video item, inside a
 * ConstraintLayout handed over by a fragment delegate. Every view is created lazily with a
 * generated id. Each view is chained bottom-up with bottomToTop constraints, starting from
 * anchorId: the download or report button, then share, comment and like, then an optional
 * component button, then the author avatar with its follow badge. initView chooses one of three
 * states: an empty-state fragment, a centred progress bar while musicUserId is empty, or the full
 * column from addActionButtons. Once built, a Group shows or hides every button together.
 * updateFollowState toggles the follow badge from the item view model's isFollowed value, and the
 * Group's layout hook keeps that badge hidden when the follow state calls for it.
 */
package author

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ProgressBar
import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.adposition.CircleBitmapTransformation
import app.adposition.CommentTagView
import app.adposition.DownloadTagView
import app.adposition.LikeImageView
import app.adposition.ReportImageView
import app.di.AppHelper
import app.video2.VideoBaseItemViewModel
import app.task.AppUtils
import app.ui.view.ThrottledClickListener
import app.ui.view.applyBoldFont
import app.ui.view.generateViewId
import app.ui.view.setBackgroundResourceExt
import app.ui.view.setTextColorRes
import app.ui.view.setTextSizeSp
import app.util.dimen.dp
import app.ui2.BaseComponentFragment
import app.video.coroutines.VideoEffect
import app.video.follow.WatchedAllEmptyFragment
import app.video2.FollowClickHandler
import app.video2.FollowClickedFactory
import app.video2.ShareClickedProvider
import app.video2.VideoItemLoadState
import coil.imageLoader
import coil.request.ImageRequest
import com.albevo.music.guidelines.`R$color`
import com.albevo.music.guidelines.`R$drawable`
import com.albevo.music.modules.video.impl.VideoViewModel2
import com.albevo.music.modules.video.impl.ui.flavor.vi.VideoItemViewModel2
import com.albevo.music.modules.video.impl.ui.widget.ShareInteractiveIcon
import fragment.BaseFragmentDelegate
import profile.ProfileBridge
import ui.video.share.VideoItemActions
import video.overlay.VideoFlags
import video.screen.VideoPageView

/**
 * Takes anchorId as the view the lowest button sits above. shareProvider is optional; without it
 * no component button is added. When useRecordedCover is true, the avatar may come from the parent
 * view model's response cache instead of the item's own publisher avatar.
 */
open class VideoItemActionBar(
    private val fragment: BaseComponentFragment,
    val viewModel: VideoItemViewModel2,
    @IdRes private val anchorId: Int,
    private val shareProvider: ProfileBridge? = null,
    private val useRecordedCover: Boolean = false,
) : BaseFragmentDelegate(fragment) {

    /**
     * Lives in the parent fragment's viewModelStore, so every item under that parent shares one
     * instance. It uses the parent's default factory when the parent offers one, and this
     * fragment's otherwise. requireParentFragment throws if the fragment has no parent, so this
     * must only be read once the fragment is attached under one.
     */
    val videoViewModel: VideoViewModel2 by fragment.createViewModelLazy(
        viewModelClass = VideoViewModel2::class,
        storeProducer = { fragment.requireParentFragment().viewModelStore },
        factoryProducer = {
            val factory = (fragment.requireParentFragment() as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            factory
        }
    )

    /**
     * Holds the container from initView, including the empty-state path. It stays null until
     * initView has run.
     */
    internal var root: ConstraintLayout? = null

    /**
     * Only added while musicUserId is empty. addActionButtons removes it before it builds the
     * column.
     */
    private val progressBar: ProgressBar by lazy {
        ProgressBar(context, null, android.R.attr.progressBarStyle)
    }

    /**
     * Makes a new white 12sp text view on every call, so each count label below gets its own
     * instance. The `as AppCompatTextView` casts on those labels depend on this lambda returning
     * that type.
     */
    protected val titleViewFactory: () -> View = {
        AppCompatTextView(context).apply {
            setTextColorRes(`R$color`.music_guidelines_white)
            setTextSizeSp(12f)
        }
    }

    internal val heartImageView by lazy {
        LikeImageView(context, null).apply {
            generateViewId()
        }
    }

    internal val likeCountView by lazy {
        titleViewFactory().apply {
            generateViewId()
        } as AppCompatTextView
    }

    private val commentImageView by lazy {
        CommentTagView(context, null).apply {
            generateViewId()
        }
    }

    internal val commentCountView by lazy {
        titleViewFactory().apply {
            generateViewId()
        } as AppCompatTextView
    }

    private val shareComponentView by lazy {
        ShareInteractiveIcon(context, null).apply {
            generateViewId()
        }
    }

    private val shareCountView by lazy {
        titleViewFactory().apply {
            generateViewId()
        } as AppCompatTextView
    }

    private val reportImageView by lazy {
        ReportImageView(context, null).apply {
            generateViewId()
        }
    }

    private val reportCountView by lazy {
        titleViewFactory().apply {
            generateViewId()
        } as AppCompatTextView
    }

    private val downloadImageView by lazy {
        DownloadTagView(context, null).apply {
            generateViewId()
        }
    }

    private val downloadCountView by lazy {
        titleViewFactory().apply {
            generateViewId()
        } as AppCompatTextView
    }

    private val authorImageView by lazy {
        AppCompatImageView(context).apply {
            generateViewId()
        }
    }

    private val herdImageView by lazy {
        AppCompatImageView(context).apply {
            generateViewId()
        }
    }

    /**
     * Vertical guideline at 6dp from the container's end. It is the right edge of the button lane.
     */
    protected val endGuide by lazy {
        Guideline(context).apply {
            generateViewId()
        }
    }

    /**
     * Vertical guideline at 58dp from the end. It is also set through guideEnd, so the lane
     * between the two guides is 58 - 6 = 52dp wide, which matches the 52dp avatar.
     */
    protected val startGuide by lazy {
        Guideline(context).apply {
            generateViewId()
        }
    }

    /**
     * One Group references every button id, so setting its visibility shows or hides the whole
     * column at once.
     */
    internal val group by lazy {
        object : Group(context) {
            // The group sets its visibility on every view it references, on attach and on each
            // change. Where the follow state keeps the badge gone (own video, not EmptyState), it
            // stays gone.
            override fun applyLayoutFeatures(container: ConstraintLayout?) {
                super.applyLayoutFeatures(container)
                if (visibility == View.VISIBLE && (viewModel.musicUserId == AppHelper.userInfo?.uid
                            || viewModel.isFollowed.value != VideoItemLoadState.EmptyState.INSTANCE)) {
                    herdImageView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Comment count anchors its bottom to shareBtnId, and the Group references both of these ids.
     * A subclass that reassigns them therefore moves the comment stack and changes what the Group
     * toggles. Setting them here reads the lazy share views, which creates those views when the
     * object is built.
     */
    protected var shareBtnId = shareComponentView.id
    protected var shareCountBtnId = shareCountView.id
    /**
     * -1 means no component button, which is the same value as View.NO_ID. The avatar's anchor
     * test further down relies on this.
     */
    private var componentBtnId = -1

    /**
     * Chooses between the empty-state fragment, a loading spinner and the full button column.
     * addActionButtons is internal, so it can build the column later, once musicUserId is filled.
     */
    override fun initView(
        inflater: LayoutInflater,
        container: ConstraintLayout
    ) {
        root = container
        viewModel.musicName
        val itemData = viewModel.itemData
        itemData.emptyType.toString()

        // A non-null emptyType replaces the whole column with WatchedAllEmptyFragment in this
        // container and returns. No buttons, guides or Group are created in that case.
        itemData.emptyType?.let {
            fragment.childFragmentManager.beginTransaction()
                .add(container.id, WatchedAllEmptyFragment(0).apply {
                    // The empty page's action dismisses the enclosing VideoPageView. If the parent
                    // fragment is not one, the safe cast makes the click do nothing.
                    onActionClick = {
                        val pageView = fragment.parentFragment as? VideoPageView
                        pageView?.dismiss()
                    }
                }).commitAllowingStateLoss()
            return
        }

        // An empty musicUserId means the item data has no publisher yet. A progress bar is centred
        // on all four container edges in place of the buttons.
        if (viewModel.musicUserId.isEmpty()) {
            val params = ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            params.startToStart = container.id
            params.endToEnd = container.id
            params.topToTop = container.id
            params.bottomToBottom = container.id
            progressBar.layoutParams = params
            container.addView(progressBar)
        } else {
            addActionButtons(container)
        }
    }

    override fun onCreate() {
        // Reading videoViewModel here resolves the lazy delegate during onCreate, instead of at
        // its first use in a click handler or in addActionButtons.
        videoViewModel.toString()
        viewModel.musicName
        lifecycleScope.launchWhenCreated(
            InteractiveOnCreateObserver(this)
        )
    }

    /**
     * Matches initView: with no musicUserId there is no badge to update, so only a built column
     * gets its first follow state.
     */
    override fun onViewCreated(view: View) {
        if (viewModel.musicUserId.isEmpty()) return
        updateFollowState(viewModel.isFollowed.value)
    }

    /**
     * Builds the guides, the side buttons, then comment, like, the component button and the
     * avatar. Each view's constraint names the id of the view below it, so that view must already
     * have its id generated. Every button is finally registered with the Group.
     */
    internal fun addActionButtons(container: ConstraintLayout) {
        // Drops the loading spinner if initView added it. This lets the method run after the
        // loading state without leaving the spinner behind.
        container.removeView(progressBar)
        val guideEndParams = ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        guideEndParams.orientation = ConstraintLayout.LayoutParams.VERTICAL
        guideEndParams.guideEnd = 6f.dp
        endGuide.layoutParams = guideEndParams
        container.addView(endGuide)

        val guideStartParams = ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        guideStartParams.orientation = ConstraintLayout.LayoutParams.VERTICAL
        guideStartParams.guideEnd = 58f.dp
        startGuide.layoutParams = guideStartParams
        container.addView(startGuide)

        // Adds the download or report button and the share button first. The comment label below
        // anchors to shareBtnId, which is set up there.
        addSideButtons(container)

        // Tapping a count label forwards to its icon through callOnClick, so label and icon run
        // the same handler.
        commentCountView.setOnClickListener(object : ThrottledClickListener(1000) {
            override fun onClickThrottled(view: View) {
                commentImageView.callOnClick()
            }
        })
        commentCountView.setTextSizeSp(12f)
        commentCountView.applyBoldFont()
        val commentCountParams = ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        commentCountParams.endToEnd = endGuide.id
        commentCountParams.startToStart = startGuide.id
        commentCountParams.bottomToTop = shareBtnId
        commentCountParams.bottomMargin = 24f.dp
        commentCountView.layoutParams = commentCountParams
        container.addView(commentCountView)


        // Opens the comments. When they are dismissed, a Like effect is sent to the shared parent
        // view model.
        commentImageView.setOnClickListener(object : ThrottledClickListener(1000) {
            override fun onClickThrottled(view: View) {
                VideoBaseItemViewModel.showComment(viewModel, fragment, true, dismissBlock = {
                    videoViewModel.dispatchIntent(VideoEffect.Like.INSTANCE)
                })
            }
        })
        // These icons are placed by changing their existing layout params. The cast fails unless
        // the view already carries ConstraintLayout.LayoutParams.
        val commentImageLayoutParams = commentImageView.layoutParams as ConstraintLayout.LayoutParams
        commentImageLayoutParams.endToEnd = endGuide.id
        commentImageLayoutParams.startToStart = startGuide.id
        commentImageLayoutParams.bottomToTop = commentCountView.id
        container.addView(commentImageView)

        likeCountView.setOnClickListener(object : ThrottledClickListener(1000) {
            override fun onClickThrottled(view: View) {
                heartImageView.callOnClick()
            }
        })
        likeCountView.setTextSizeSp(12f)
        likeCountView.applyBoldFont()
        val likeCountParams = ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        likeCountParams.endToEnd = endGuide.id
        likeCountParams.startToStart = startGuide.id
        likeCountParams.bottomToTop = commentImageView.id
        likeCountParams.bottomMargin = 24f.dp
        likeCountView.layoutParams = likeCountParams
        container.addView(likeCountView)

        // The like handler only proceeds when ensureLoggedIn returns false. It reports
        // "cancelLike" if the item is currently liked and "like" otherwise, together with the
        // login state.
        heartImageView.setOnClickListener(object : ThrottledClickListener(1000) {
            override fun onClickThrottled(view: View) {
                if (!viewModel.ensureLoggedIn()) {
                    viewModel.reportElementClick(
                        elementValue = if (viewModel.likeStatus.value) "cancelLike" else "like",
                        useraccountvalue = AppHelper.getLoginState().toString()
                    )
                    // For any login state other than 1, a login request is started with
                    // FollowClickHandler as its result handler. Only state 1 raises LikeClicked
                    // directly.
                    if (AppHelper.getLoginState() != 1) {
                        AppHelper.requestLoginResult(fragment, FollowClickHandler(viewModel))
                    } else {
                        viewModel.setEffect { app.video2.VideoItemEvent.LikeClicked.instance }
                    }
                }
            }
        })
        val heartImageLayoutParams = heartImageView.layoutParams as ConstraintLayout.LayoutParams
        heartImageLayoutParams.endToEnd = endGuide.id
        heartImageLayoutParams.startToStart = startGuide.id
        heartImageLayoutParams.bottomToTop = likeCountView.id
        container.addView(heartImageView)

        // The component button is only offered on videos whose publisher is not the current user.
        // For the user's own videos componentBtnId stays -1.
        if (viewModel.musicUserId != AppHelper.userInfo?.uid) {
            // bindItem adds the button to the container and returns its id, constrained 24dp above
            // the heart and centred on it. Without a provider, componentBtnId becomes NO_ID, so no
            // view is found and no click listener is attached.
            componentBtnId = if (shareProvider != null) {
                shareProvider.bindItem(
                    viewModel.musicCode,
                    viewModel.musicName,
                    fragment,
                    container,
                    ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                        bottomToTop = heartImageView.id
                        startToStart = heartImageView.id
                        endToEnd = heartImageView.id
                        setMargins(
                            leftMargin,
                            topMargin,
                            rightMargin,
                            24f.dp
                        )
                    })
            } else {
                View.NO_ID
            }

            // for component
            container.findViewById<View>(componentBtnId)?.let { btn ->
                btn.setOnClickListener(VideoClickListener(btn, this@VideoItemActionBar))
            }
        }

        // When isZoneBc is true, neither the avatar nor the follow badge is added. Their ids still
        // go into the Group.
        if (!VideoFlags.isZoneBc()) {
            // author icon
            authorImageView.setOnClickListener(AuthorPortraitClickListener(authorImageView, this@VideoItemActionBar))
            var icon = viewModel.itemData.publisherAvatarOrEmpty
            // With useRecordedCover and a non-empty cache, the cached entry for this musicCode is
            // used, or the first cached entry if there is none for it. A null icon becomes an
            // empty string; an empty cache keeps the publisher avatar.
            if (useRecordedCover) {
                val responseCache = videoViewModel.responseCache
                if (responseCache.isNotEmpty()) {
                    icon = (responseCache[viewModel.musicCode] ?: responseCache.values.first()).icon ?: ""
                }
            }
            val imageLoader = authorImageView.context.imageLoader
            // Coil loads the avatar into the view, cropped to a circle with a 2dp stroke. It shows
            // the placeholder while loading and the default avatar on error.
            val request = ImageRequest.Builder(authorImageView.context)
                .data(icon)
                .target(authorImageView)
                .transformations(CircleBitmapTransformation(CircleBitmapTransformation.StrokeStyle(2f.dp.toFloat())))
                .placeholder(`R$drawable`.music_guidelines_avatar_placeholder)
                .error(`R$drawable`.music_guidelines_default_avatar)
                .build()
            imageLoader.enqueue(request)
            val authorIconParams = ConstraintLayout.LayoutParams(52f.dp, 52f.dp)
            authorIconParams.endToEnd = endGuide.id
            authorIconParams.startToStart = startGuide.id
            // The avatar sits 35dp above the component button when there is one, and above the
            // heart otherwise. The 52dp square fills the 52dp lane between the guides.
            authorIconParams.bottomToTop = if (componentBtnId == -1) heartImageView.id else componentBtnId
            authorIconParams.bottomMargin = 35f.dp
            authorImageView.layoutParams = authorIconParams
            container.addView(authorImageView)


            // herd icon
            herdImageView.setOnClickListener(AvatarClickListener(herdImageView, this@VideoItemActionBar))
            val herdIconParams = ConstraintLayout.LayoutParams(22f.dp, 22f.dp)
            herdIconParams.endToEnd = endGuide.id
            herdIconParams.startToStart = startGuide.id
            herdIconParams.bottomToBottom = authorImageView.id
            // The badge is 22dp, aligned to the avatar's bottom. The -11dp margin asks for half
            // its height to hang below the avatar's bottom edge.
            herdIconParams.bottomMargin = (-11f).dp
            herdImageView.layoutParams = herdIconParams
            container.addView(herdImageView)
        }

        // The Group is added after every referenced view. When it is laid out, its overridden
        // applyLayoutFeatures can hide the follow badge again.
        container.addView(group)
        // The download pair is referenced when tracing is on, and the report pair otherwise,
        // matching whichever pair addSideButtons created.
        group.setReferencedIds(
            intArrayOf(
                shareBtnId,
                shareCountBtnId,
                heartImageView.id,
                likeCountView.id,
                if (VideoFlags.isTraceEnabled()) downloadImageView.id else reportImageView.id,
                if (VideoFlags.isTraceEnabled()) downloadCountView.id else reportCountView.id,
                commentImageView.id,
                commentCountView.id,
                authorImageView.id,
                herdImageView.id,
                componentBtnId
            )
        )
    }

    /**
     * The lowest button pair sits 34dp above anchorId. Share sits 24dp above it, with its icon on
     * top of its label. Subclasses that override this must still create the view behind
     * shareBtnId, because the comment label anchors to it.
     */
    protected open fun addSideButtons(container: ConstraintLayout) {
        // The isTraceEnabled flag chooses between a download pair and a report pair in the same
        // slot. The Group and the share label's anchor read the same flag, so they stay in step.
        if (VideoFlags.isTraceEnabled()) {
            downloadCountView.setOnClickListener(object : ThrottledClickListener(1000) {
                override fun onClickThrottled(view: View) {
                    downloadImageView.callOnClick()
                }
            })
            downloadCountView.setTextSizeSp(12f)
            downloadCountView.applyBoldFont()
            // These labels show fixed strings from resources, not counts, and are centred under
            // their icons.
            downloadCountView.gravity = Gravity.CENTER_HORIZONTAL
            downloadCountView.text = downloadCountView.context.getString(com.albevo.music.modules.video.impl.`R$string`.music_video_download)
            val downloadCountParams = ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            downloadCountParams.bottomToTop = anchorId
            downloadCountParams.endToEnd = endGuide.id
            downloadCountParams.startToStart = startGuide.id
            downloadCountParams.bottomMargin = 34f.dp
            downloadCountView.layoutParams = downloadCountParams
            container.addView(downloadCountView)

            // The download handler calls onDownloadClick(false) with no login check, unlike the
            // report and share handlers.
            downloadImageView.setOnClickListener(object : ThrottledClickListener(1000) {
                override fun onClickThrottled(view: View) {
                    viewModel.onDownloadClick(false)
                }
            })
            val downloadImageLayoutParams = downloadImageView.layoutParams as ConstraintLayout.LayoutParams
            downloadImageLayoutParams.endToEnd = endGuide.id
            downloadImageLayoutParams.startToStart = startGuide.id
            downloadImageLayoutParams.bottomToTop = downloadCountView.id
            container.addView(downloadImageView)
        } else {
            reportCountView.setOnClickListener(object : ThrottledClickListener(1000) {
                override fun onClickThrottled(view: View) {
                    reportImageView.callOnClick()
                }
            })
            reportCountView.setTextSizeSp(12f)
            reportCountView.applyBoldFont()
            reportCountView.gravity = Gravity.CENTER_HORIZONTAL
            reportCountView.text = reportCountView.context.getString(com.albevo.music.modules.video.impl.`R$string`.music_video_report)
            val reportCountParams = ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            reportCountParams.bottomToTop = anchorId
            reportCountParams.endToEnd = endGuide.id
            reportCountParams.startToStart = startGuide.id
            reportCountParams.bottomMargin = 34f.dp
            reportCountView.layoutParams = reportCountParams
            container.addView(reportCountView)

            reportImageView.setOnClickListener(object : ThrottledClickListener(1000) {
                override fun onClickThrottled(view: View) {
                    // Like the other handlers, this proceeds only when ensureLoggedIn returns
                    // false. It reports "reportOrBlockOutside" and raises the ShareClickedProvider
                    // effect.
                    if (!viewModel.ensureLoggedIn()) {
                        viewModel.reportElementClick("reportOrBlockOutside")
                        viewModel.setEffect(ShareClickedProvider.INSTANCE)
                    }
                }
            })
            val reportImageLayoutParams = reportImageView.layoutParams as ConstraintLayout.LayoutParams
            reportImageLayoutParams.endToEnd = endGuide.id
            reportImageLayoutParams.startToStart = startGuide.id
            reportImageLayoutParams.bottomToTop = reportCountView.id
            container.addView(reportImageView)
        }

        shareCountView.setOnClickListener(object : ThrottledClickListener(1000) {
            override fun onClickThrottled(view: View) {
                shareComponentView.callOnClick()
            }
        })
        shareCountView.setTextSizeSp(12f)
        shareCountView.applyBoldFont()
        shareCountView.gravity = Gravity.CENTER_HORIZONTAL
        shareCountView.text = shareCountView.context.getString(com.albevo.music.modules.video.impl.`R$string`.music_video_share)
        val shareCountParams = ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        shareCountParams.endToEnd = endGuide.id
        shareCountParams.startToStart = startGuide.id
        // Share is anchored above whichever of download or report was built in the branch above.
        shareCountParams.bottomToTop = if (VideoFlags.isTraceEnabled()) downloadImageView.id else reportImageView.id
        shareCountParams.bottomMargin = 24f.dp
        shareCountView.layoutParams = shareCountParams
        container.addView(shareCountView)

        shareComponentView.setOnClickListener(object : ThrottledClickListener(1000) {
            override fun onClickThrottled(view: View) {
                // After reporting "more", the share dialog differs by owner: VideoActionsLayout
                // for the current user's own video, VideoItemActions for anyone else's.
                if (!viewModel.ensureLoggedIn()) {
                    viewModel.reportElementClick("more")
                    (if (viewModel.musicUserId == AppHelper.userInfo?.uid) ui.video.share.VideoActionsLayout(fragment, viewModel) else VideoItemActions(fragment, viewModel)).showShareDialog()
                }
            }
        })
        val shareLayoutParams = shareComponentView.layoutParams as ConstraintLayout.LayoutParams
        shareLayoutParams.endToEnd = endGuide.id
        shareLayoutParams.startToStart = startGuide.id
        shareLayoutParams.bottomToTop = shareCountView.id
        container.addView(shareComponentView)
    }

    /**
     * Sets only the badge's visibility and background. For example, ErrorState shows the following
     * icon and hides it again after 1000ms. States other than Loading, Empty and Error leave the
     * badge unchanged.
     */
    internal fun updateFollowState(state: VideoItemLoadState) {
        viewModel.musicName
        state.toString()
        toString()

        // The user's own video never shows a follow badge, whatever the state.
        if (viewModel.musicUserId == AppHelper.userInfo?.uid) {
            herdImageView.visibility = View.GONE
            return
        }
        // Hidden while the follow state is loading.
        if (state == VideoItemLoadState.LoadingState.INSTANCE) {
            herdImageView.visibility = View.GONE
        } else if (state == VideoItemLoadState.EmptyState.INSTANCE) {
            // EmptyState shows the badge with the un-follow icon. It is the one state the Group's
            // layout hook lets stay visible.
            herdImageView.visibility = View.VISIBLE
            herdImageView.setBackgroundResourceExt(com.albevo.music.modules.video.impl.`R$drawable`.music_video_un_follow_icon)
        } else if (state is VideoItemLoadState.ErrorState) {
            // The badge is shown with the following icon, and the postDelayed call hides it one
            // second later.
            herdImageView.visibility = View.VISIBLE
            herdImageView.setBackgroundResourceExt(com.albevo.music.modules.video.impl.`R$drawable`.music_video_following_icon)
            herdImageView.postDelayed({ herdImageView.visibility = View.GONE }, 1000L)
        }
    }
}
