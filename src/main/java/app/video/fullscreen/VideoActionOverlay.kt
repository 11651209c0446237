/*
 * Builds a column of action buttons on the right of a fullscreen video player. The buttons are
 * download or report, share, comment, like, an optional spacer, and a close/more pair. onEvent
 * creates each child view lazily on first access. It centers each view between two vertical
 * guidelines, stacks them upward from the view whose id is anchorId, and then registers most of
 * them in one ConstraintLayout Group. VideoFlags decides which bottom slot is used and whether
 * closeIcon and moreIcon are attached. onData and onState only store incoming values in delegated
 * properties, and the getters expose the created views and the current data.
 */
package app.video.fullscreen

import app.adposition.LikeImageView
import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.albevo.music.modules.video.impl.`R$string`
import com.albevo.music.modules.video.impl.ui.base.BaseGaldeVelViewModel
import app.util.dimen.ScreenMetrics
import app.content.model.VideoItemData
import video.overlay.VideoFlags
import app.player.PlayerState
import profile.ProfileBridge
import app.galdevel.SharedStateGetter
import app.ui.view.applyBoldFont
import app.ui.view.setTextSizeSp
import video.player.VodPlayerHost
import video.player.VodPlayerView

/**
 * 视频操作浮层视图
 */
class VideoActionOverlay(
    context: Context,
    playerWidget: VideoPlayerView,
    private val anchorId: Int,
    val rose: ProfileBridge
) : VodPlayerHost,
    BaseGaldeVelViewModel.ModelOwner {
    /**
     * This field is what getVideoPlayer returns. onEvent adds its views to the playerView it
     * receives, not to this field.
     */
    private val playerHost: VodPlayerView = playerWidget
    // 双击事件父布局
    val doubleClickLayout by lazy(DoubleClickLayoutFactory(context))
    // 喜欢切换
    @get:JvmName("actionIconLazy")
    private val actionIcon by lazy(ActionBarFactory(context))
    // 喜欢数值
    val favoriteLabel by lazy(AuthorTitleProvider(this))
    // 评论
    val favoriteIcon by lazy(CommentButtonFactory(context))
    // 评论数值
    val followLabel by lazy(TextViewFromHolderFactory(this))
    // 转发
    val shareIcon by lazy(ShareIconFactory(context))
    // 转发文字
    private val shareLabel by lazy(TitleTextProvider(this))
    // 举报
    val reportIcon by lazy(ReportViewFactory(context))
    // 举报文字
    private val reportLabel by lazy(TextViewFactory2(this))
    // 下载
    val downloadIcon by lazy(ActionIconFactory(context))
    // 下载
    private val downloadLabel by lazy(AuthorTextProvider(this))
    /**
     * The JvmName renames the generated getter so that it does not clash on the JVM with the
     * explicit getCloseIcon() below. The other renamed getters in this class exist for the same
     * reason.
     */
    @get:JvmName("closeIconLazy")
    private val closeIcon by lazy(ImageViewFactory(context))
    // 关注切换
    @get:JvmName("moreIconLazy")
    private val moreIcon by lazy(AvatarImageFactory(context))
    /**
     * ViewFromHolderFactory may return null. In that case onEvent skips the spacer, closeIcon
     * anchors directly to actionIcon, and the group gets View.NO_ID in the spacer's slot.
     */
    private val spacer: View? by lazy(ViewFromHolderFactory(this, context))
    // 竖直引导线，距末端 6dp
    @get:JvmName("topGuidelineLazy")
    private val topGuideline by lazy(GuidelineFactoryAlt(context))
    // 竖直引导线，距末端 58dp
    @get:JvmName("bottomGuidelineLazy")
    private val bottomGuideline by lazy(GuidelineFactory(context))
    // 操作按钮分组
    val actionGroup by lazy(GroupFactory(context))
    /**
     * SharedStateGetter(this) runs on the first getViewModel() call, and every later call returns
     * that same cached instance.
     */
    @get:JvmName("viewModelLazy")
    private val viewModel by lazy(SharedStateGetter(this))
    /**
     * Only onState writes this property, and each write goes through FollowStateProperty.
     */
    private var playerState by FollowStateProperty(this)
    /**
     * Starts from VideoItemData.createDefault(), so getCurrentVideoItemData() returns an object before
     * setVideoItemData is first called.
     */
    var videoItemData by AuthorInfoBinder(VideoItemData.createDefault(), this)
    @JvmField val tracker = SimpleTracker(context)

    /**
     * Each child view is created on its first access in this method and then added to playerView.
     * Calling this method a second time with the same views would make addView throw
     * IllegalStateException, because the views already have a parent.
     */
    override fun onEvent(playerView: VideoPlayerView) {
        doubleClickLayout.layoutParams = ConstraintLayout.LayoutParams(
            0, 0
        ).also {
            it.width = ConstraintLayout.LayoutParams.MATCH_PARENT
            it.height = ConstraintLayout.LayoutParams.MATCH_PARENT
        }
        // The layer is added first, so every button added later is drawn above it at equal
        // elevation and gets touches before it. Taps that miss the buttons fall through to this
        // full-size layer.
        playerView.addView(doubleClickLayout)


        topGuideline.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).also {
            it.orientation = ConstraintLayout.LayoutParams.VERTICAL
            // The guideline ends are 6dp and 58dp from the end, so the column between them is 58 -
            // 6 = 52dp wide. Every view constrained startToStart bottomGuideline and endToEnd
            // topGuideline is centered in that column, which also matches closeIcon's 52dp width.
            it.guideEnd = ScreenMetrics.dpToPx(6f)
        }
        playerView.addView(topGuideline)

        bottomGuideline.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).also {
            it.orientation = ConstraintLayout.LayoutParams.VERTICAL
            it.guideEnd = ScreenMetrics.dpToPx(58f)
        }
        playerView.addView(bottomGuideline)


        // 下载或举报
        if (VideoFlags.isTraceEnabled()) {
            // This label is the bottom of the stack, 34dp above anchorId. Its click listener
            // receives downloadIcon rather than the label itself, and this access is what creates
            // downloadIcon.
            downloadLabel.apply {
                setOnClickListener(
                    DownloadClickListener(downloadIcon, this@VideoActionOverlay)
                )
                setTextSizeSp(this, 12f)
                applyBoldFont(this)
                gravity = Gravity.CENTER_HORIZONTAL
                text = context.getString(`R$string`.music_video_download)
                layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                ).also {
                    it.bottomToTop = anchorId
                    it.endToEnd = topGuideline.id
                    it.startToStart = bottomGuideline.id
                    it.bottomMargin = ScreenMetrics.dpToPx(34f)
                }
                playerView.addView(this)
            }
            downloadIcon.apply {
                setOnClickListener(DownloadClickListener(this, this@VideoActionOverlay))
                (layoutParams as ConstraintLayout.LayoutParams).also {
                    it.endToEnd = topGuideline.id
                    it.startToStart = bottomGuideline.id
                    it.bottomToTop = downloadLabel.id
                }
                playerView.addView(this)
            }
        } else {
            // This branch mirrors the download one, except that the label's listener receives the
            // label itself rather than the icon.
            reportLabel.apply {
                setOnClickListener(ForwardClickToReportIcon(
                    this,
                    this@VideoActionOverlay
                ))
                setTextSizeSp(this, 12f)
                applyBoldFont(this)
                gravity = Gravity.CENTER_HORIZONTAL
                text = context.getString(`R$string`.music_video_report)
                layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                ).also {
                    it.bottomToTop = anchorId
                    it.endToEnd = topGuideline.id
                    it.startToStart = bottomGuideline.id
                    it.bottomMargin = ScreenMetrics.dpToPx(34f)
                }
                playerView.addView(this)
            }
            reportIcon.apply {
                setOnClickListener(ReportOrBlockClickListener(this, this@VideoActionOverlay))
                (layoutParams as ConstraintLayout.LayoutParams).also {
                    it.endToEnd = topGuideline.id
                    it.startToStart = bottomGuideline.id
                    it.bottomToTop = reportLabel.id
                }
                playerView.addView(this)
            }
        }
        // From here upward, each label sits 24dp above the icon below it and each icon sits
        // directly on its label. Bottom-up, the order is shareLabel, shareIcon, followLabel,
        // favoriteIcon, favoriteLabel, actionIcon.
        shareLabel.apply {
            setOnClickListener(ForwardClickToShareIcon(
                this,
                this@VideoActionOverlay
            ))
            setTextSizeSp(this, 12f)
            applyBoldFont(this)
            gravity = Gravity.CENTER_HORIZONTAL
            text = context.getString(`R$string`.music_video_share)
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).also {
                it.endToEnd = topGuideline.id
                it.startToStart = bottomGuideline.id
                // The anchor must match the branch above: the download icon when isTraceEnabled(),
                // otherwise the report icon.
                it.bottomToTop = if (VideoFlags.isTraceEnabled()) {
                    downloadIcon.id
                } else reportIcon.id
                it.bottomMargin = ScreenMetrics.dpToPx(24f)
            }
            playerView.addView(this)
        }
        shareIcon.apply {
            setOnClickListener(MoreClickListener(this, this@VideoActionOverlay))
            (layoutParams as ConstraintLayout.LayoutParams).also {
                it.endToEnd = topGuideline.id
                it.startToStart = bottomGuideline.id
                it.bottomToTop = shareLabel.id
            }
            playerView.addView(this)
        }
        // Unlike the other labels, followLabel and favoriteLabel get no text or gravity in this
        // method.
        followLabel.apply {
            setOnClickListener(
                ForwardClickToCommentIcon(
                    this,
                    this@VideoActionOverlay
                )
            )
            setTextSizeSp(this, 12f)
            applyBoldFont(this)
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).also {
                it.endToEnd = topGuideline.id
                it.startToStart = bottomGuideline.id
                it.bottomToTop = shareIcon.id
                it.bottomMargin = ScreenMetrics.dpToPx(24f)
            }
            playerView.addView(this)
        }
        favoriteIcon.apply {
            setOnClickListener(CommentClickListener(this, this@VideoActionOverlay))
            (layoutParams as ConstraintLayout.LayoutParams).also {
                it.endToEnd = topGuideline.id
                it.startToStart = bottomGuideline.id
                it.bottomToTop = followLabel.id
            }
            playerView.addView(this)
        }
        favoriteLabel.apply {
            setOnClickListener(
                ForwardClickToActionIcon(
                    this,
                    this@VideoActionOverlay
                )
            )
            setTextSizeSp(this, 12f)
            applyBoldFont(this)
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).also {
                it.endToEnd = topGuideline.id
                it.startToStart = bottomGuideline.id
                it.bottomToTop = favoriteIcon.id
                it.bottomMargin = ScreenMetrics.dpToPx(24f)
            }
            playerView.addView(this)
        }
        actionIcon.apply {
            setOnClickListener(LikeClickListener(this, this@VideoActionOverlay))
            (layoutParams as ConstraintLayout.LayoutParams).also {
                it.endToEnd = topGuideline.id
                it.startToStart = bottomGuideline.id
                it.bottomToTop = favoriteLabel.id
            }
            playerView.addView(this)
        }

        // The layout params start at 0 by 0 and are then set to WRAP_CONTENT. The spacer goes 24dp
        // above actionIcon, at the top of the main stack.
        spacer?.apply {
            layoutParams = ConstraintLayout.LayoutParams(
                0, 0
            ).also {
                it.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                it.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                it.endToEnd = topGuideline.id
                it.startToStart = bottomGuideline.id
                it.bottomToTop = actionIcon.id
                it.bottomMargin = ScreenMetrics.dpToPx(24f)
            }
            setOnClickListener(ShowUserClickListener(this, this@VideoActionOverlay))
            playerView.addView(this)
        }

        // When isZoneBc() is true, neither closeIcon nor moreIcon is added to playerView.
        if (!VideoFlags.isZoneBc()) {
            closeIcon.apply {
                setOnClickListener(AvatarClickListener(this, this@VideoActionOverlay))
                layoutParams = ConstraintLayout.LayoutParams(
                    ScreenMetrics.dpToPx(52f),
                    ScreenMetrics.dpToPx(52f)
                ).also {
                    it.endToEnd = topGuideline.id
                    it.startToStart = bottomGuideline.id
                    // closeIcon is placed 35dp above the spacer when one exists, otherwise above
                    // actionIcon.
                    it.bottomToTop = spacer?.id ?: actionIcon.id
                    it.bottomMargin = ScreenMetrics.dpToPx(35f)
                }
                playerView.addView(this)
            }
            // 叠放在 closeIcon 底部居中
            moreIcon.apply {
                setOnClickListener(FollowClickListener(this, this@VideoActionOverlay))
                layoutParams = ConstraintLayout.LayoutParams(
                    ScreenMetrics.dpToPx(22f),
                    ScreenMetrics.dpToPx(22f)
                ).also {
                    it.endToEnd = closeIcon.id
                    it.startToStart = closeIcon.id
                    it.bottomToBottom = closeIcon.id
                    // The start and end constraints center moreIcon horizontally on closeIcon. The
                    // -11dp margin is half of moreIcon's 22dp size, which targets its center at
                    // closeIcon's bottom edge.
                    it.bottomMargin = ScreenMetrics.dpToPx(-11f)
                }
                playerView.addView(this)
            }
        }

        // The Group applies its visibility to every referenced view, so hiding it hides the column
        // in one step. moreIcon and doubleClickLayout are not referenced and keep their own
        // visibility. The trace flag is read again here so that the ids match the branch taken
        // above.
        playerView.addView(actionGroup)
        actionGroup.setReferencedIds(
            arrayOf(
                shareIcon.id,
                shareLabel.id,
                actionIcon.id,
                favoriteLabel.id,
                if (VideoFlags.isTraceEnabled()) {
                    downloadIcon.id
                } else reportIcon.id,
                if (VideoFlags.isTraceEnabled()) downloadLabel.id else reportLabel.id,
                favoriteIcon.id,
                followLabel.id,
                closeIcon.id,
                spacer?.id ?: View.NO_ID
            ).toIntArray()
        )
    }

    override fun onData(data: VideoItemData) {
        // The value replaces the VideoItemData.createDefault() object held by the AuthorInfoBinder
        // delegate.
        videoItemData = data as VideoItemData
    }

    /**
     * Returns the view passed to the constructor as playerWidget.
     */
    override fun getVideoPlayer(): VodPlayerView = playerHost

    override fun onState(state: PlayerState) {
        playerState = state
    }

    /**
     * The first call triggers the lazy creation of the view model.
     */
    override fun getViewModel(): BaseGaldeVelViewModel = viewModel

    fun getCloseIcon(): AppCompatImageView = closeIcon

    fun getMoreIcon(): AppCompatImageView = moreIcon

    fun getBottomGuideline(): Guideline = bottomGuideline

    fun getTopGuideline(): Guideline = topGuideline

    /**
     * Like the other view getters, this creates the view if onEvent has not yet accessed it.
     */
    fun getActionIcon(): LikeImageView = actionIcon

    fun getCurrentVideoItemData(): VideoItemData = videoItemData
}
