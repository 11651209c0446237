/*
 * Drives a video's share sheet. Subclasses supply the item data, the share callback and the sheet
 * provider. showShareDialog copies item fields into a ShareInfo and picks a dim amount from the
 * hosting page. It then asks the provider for a sheet and shows it under this fragment. The sheet
 * calls back into addActionViews with its ConstraintLayout, which appends a row of four
 * icon-and-label actions. The four icons are lazily created once per panel and moved into each new
 * sheet, while the labels are rebuilt every time.
 */
package ui.video.share;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.content.model.VideoInfo;
import app.content.model.VideoItemData;

import app.share2.ShareInfo;
import app.share2.ShareSheetProvider;

import app.galdevel.VideoListHost;
import app.video.list.VideoListKt;

import app.util.dimen.ScreenMetrics;
import app.ui.view.TextViewExtKt;
import app.ui.view.ViewExtKt;

import share.ShareSheetDialog;
import sheet.ShareSheetProviderImpl;
import video.overlay.VideoFlags;

import com.albevo.music.modules.video.impl.R$drawable;
import com.albevo.music.modules.video.impl.R$string;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.Optional;

public abstract class VideoSharePanel {

    /**
     * Used for Context by the four icon factories, for the VideoListHost check, and for its child
     * FragmentManager when the sheet is shown.
     */
    public final Fragment fragment;

    public VideoSharePanel(Fragment fragment) {
        this.fragment = fragment;
        // NONE mode means no locking. The first getValue runs the factory on the calling thread
        // and caches its view, so these getters must stay on one thread.
        shareIconLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ShareIconFactory(fragment));
        notInterestedIconLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new NotInterestedIconFactory(fragment));
        blockIconLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BlockIconFactory(fragment));
        downloadIconLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DownloadIconFactory(fragment));
    }

    /**
     * Every ShareInfo field is read from this item on each showShareDialog call.
     */
    public abstract VideoItemData getMusicItem();

    /**
     * Receives the share type string the sheet reports through its selection callback.
     */
    public abstract Function1<String, Unit> getOnShareSelected();

    public abstract Function1<View, Unit> getOnExtraClick();

    /**
     * Must be a ShareSheetProviderImpl; showShareDialog casts it and would throw
     * ClassCastException otherwise.
     */
    public abstract ShareSheetProvider getShareInfo();

    /**
     * Overwritten by each showShareDialog call, so it refers only to the latest sheet.
     */
    public ShareSheetDialog shareDialog;

    /**
     * Each Lazy holds one ImageView that every sheet from this panel reuses. addActionViews takes
     * it out of the earlier sheet's layout before adding it to the new one.
     */
    public final Lazy shareIconLazy;

    public final Lazy notInterestedIconLazy;

    public final Lazy blockIconLazy;

    public final Lazy downloadIconLazy;

    /**
     * The first call runs ShareIconFactory.invoke; later calls return the same cached view.
     */
    public final ImageView getShareIcon() {
        return (ImageView) shareIconLazy.getValue();
    }

    public final ImageView getNotInterestedIcon() {
        return (ImageView) notInterestedIconLazy.getValue();
    }

    public final ImageView getBlockIcon() {
        return (ImageView) blockIconLazy.getValue();
    }

    public final ImageView getDownloadIcon() {
        return (ImageView) downloadIconLazy.getValue();
    }

    public final void showShareDialog() {
        // In the ShareInfo below, the cover comes from the first entry of getVideoInfo. An empty
        // list gives null from getOrNull, and a null cover leaves the Optional empty; either way
        // the cover becomes "". A null channel likewise becomes "".
        ShareSheetProvider provider = getShareInfo();

        // 创建ShareInfo对象，填充所有必要的数据
        ShareInfo shareInfo = new ShareInfo(
            getMusicItem().getBasicInfoOrDefault().getTitle(),
            getMusicItem().getShareInfoOrEmpty(),
            getMusicItem().getPublisherNameOrEmpty(),
            Optional.ofNullable((VideoInfo) kotlin.collections.CollectionsKt.getOrNull(getMusicItem().getVideoInfo(), 0))
                    .map(VideoInfo::getCover)
                    .orElse(""),
            getMusicItem().getPublisherUidOrEmpty(),
            getMusicItem().getAbTagOrEmpty(),
            getMusicItem().getCodeOrEmpty(),
            getMusicItem().getPvIdOrEmpty(),
            Optional.ofNullable(getMusicItem().getChannel()).orElse("")
        );


        // 0.5 is the dim amount passed to createShareSheet unless the hosting list page qualifies
        // for 0 below.
        float dim = 0.5f;
        if (fragment instanceof VideoListHost) {
            RecyclerView recyclerView = ((VideoListHost) fragment).getRecyclerView();
            // The match is case-sensitive: a page title such as "video_details" drops dim to 0,
            // while "Details" keeps 0.5. A fragment that is not a VideoListHost, or a null
            // RecyclerView, also keeps 0.5.
            if (recyclerView != null && kotlin.text.StringsKt.contains(VideoListKt.getPageTitle(recyclerView), "details", false)) {
                dim = 0f;
            }
        }
        // The first callback forwards the chosen share type to getOnShareSelected. The second
        // passes the sheet's ConstraintLayout and the id of the view to anchor under to
        // addActionViews, so the action row is built inside the sheet.
        shareDialog = ((ShareSheetProviderImpl) provider).createShareSheet(shareInfo, null, null, dim, shareType -> {
            getOnShareSelected().invoke((String) shareType);
            return Unit.INSTANCE;
        }, (cl, topId) -> {
            addActionViews((ConstraintLayout) cl, ((Number) topId).intValue());
            return Unit.INSTANCE;
        });
        // The sheet is shown through the child FragmentManager under the tag "HomeShare".
        shareDialog.show(fragment.getChildFragmentManager(), "HomeShare");
    }

    /**
     * Appends four 44 dp icons in a row below topId, each with a 12 sp label 8 dp beneath it. From
     * left to right they are report, not interested, download and block. Each click listener is
     * given its view and this panel.
     */
    public void addActionViews(ConstraintLayout cl, int topId) {
        // 举报
        ImageView shareIcon = getShareIcon();
        // The slot named share icon carries the report drawable and label.
        shareIcon.setOnClickListener(new ImageDismissActionListener(shareIcon, this));
        shareIcon.setBackgroundResource(R$drawable.music_video_share_report);
        // The (0, 0) sizes are placeholders; width and height are overwritten just below.
        ConstraintLayout.LayoutParams shareIconLp1 = new ConstraintLayout.LayoutParams(0, 0);
        shareIconLp1.width = ScreenMetrics.dpToPx(44F);
        shareIconLp1.height = ScreenMetrics.dpToPx(44F);
        // Only this icon anchors to the sheet: 24 dp under topId and 12 dp from the parent start.
        // The other icons chain off it.
        shareIconLp1.topToBottom = topId;
        shareIconLp1.topMargin = ScreenMetrics.dpToPx(24F);
        shareIconLp1.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        shareIconLp1.leftMargin = ScreenMetrics.dpToPx(12F);
        shareIcon.setLayoutParams(shareIconLp1);
        // The reused icon may still sit in an earlier sheet's layout, and addView on a view that
        // already has a parent throws IllegalStateException, so it is detached first.
        detachFromParent(shareIcon);
        // addView without params keeps the LayoutParams set above, which survive removal from the
        // old parent.
        cl.addView(shareIcon);

        // Labels are created fresh on each call, so unlike the icons they never need detaching.
        AppCompatTextView shareText = new AppCompatTextView(cl.getContext());
        shareText.setOnClickListener(new ButtonActionListener(shareText, this));
        TextViewExtKt.setTextRes(shareText, R$string.music_video_report);
        TextViewExtKt.setTextColorRes(shareText, com.albevo.music.guidelines.R$color.music_guidelines_FF666666);
        TextViewExtKt.setTextSizeSp(shareText, 12F);
        ConstraintLayout.LayoutParams shareTextLp = new ConstraintLayout.LayoutParams(0, 0);
        shareTextLp.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        shareTextLp.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        // Top, start and end constraints on the icon's id centre the label 8 dp below it, so the
        // icon needs an id that ConstraintLayout can resolve.
        shareTextLp.topToBottom = getShareIcon().getId();
        shareTextLp.topMargin = ScreenMetrics.dpToPx(8F);
        shareTextLp.startToStart = getShareIcon().getId();
        shareTextLp.endToEnd = getShareIcon().getId();
        shareText.setLayoutParams(shareTextLp);
        cl.addView(shareText);

        // 不感兴趣
        ImageView notInterestedIcon = getNotInterestedIcon();
        notInterestedIcon.setOnClickListener(new ImageDismissClickListener(notInterestedIcon, this));
        notInterestedIcon.setBackgroundResource(R$drawable.music_video_share_not_interseted);
        ConstraintLayout.LayoutParams notInterestedIconLp =
                new ConstraintLayout.LayoutParams(0, 0);
        notInterestedIconLp.width = ScreenMetrics.dpToPx(44F);
        notInterestedIconLp.height = ScreenMetrics.dpToPx(44F);
        // topToTop and bottomToBottom on the first icon keep this icon vertically aligned with it;
        // startToEnd places it 24 dp to its right.
        notInterestedIconLp.topToTop = getShareIcon().getId();
        notInterestedIconLp.bottomToBottom = getShareIcon().getId();
        notInterestedIconLp.startToEnd = getShareIcon().getId();
        notInterestedIconLp.leftMargin = ScreenMetrics.dpToPx(24F);
        notInterestedIcon.setLayoutParams(notInterestedIconLp);
        // Detached for the same reason as the first icon.
        detachFromParent(notInterestedIcon);
        cl.addView(notInterestedIcon);

        AppCompatTextView notInterestedText = new AppCompatTextView(cl.getContext());
        notInterestedText.setOnClickListener(new ButtonClickListener(notInterestedText, this));
        TextViewExtKt.setTextRes(notInterestedText, R$string.music_video_not_interested);
        TextViewExtKt.setTextColorRes(notInterestedText, com.albevo.music.guidelines.R$color.music_guidelines_FF666666);
        TextViewExtKt.setTextSizeSp(notInterestedText, 12F);
        notInterestedText.setGravity(Gravity.CENTER_HORIZONTAL);
        ConstraintLayout.LayoutParams notInterestedTextLp =
                new ConstraintLayout.LayoutParams(0, 0);
        notInterestedTextLp.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        notInterestedTextLp.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        notInterestedTextLp.topToBottom = getNotInterestedIcon().getId();
        notInterestedTextLp.topMargin = ScreenMetrics.dpToPx(8F);
        notInterestedTextLp.startToStart = getNotInterestedIcon().getId();
        notInterestedTextLp.endToEnd = getNotInterestedIcon().getId();
        notInterestedText.setLayoutParams(notInterestedTextLp);
        cl.addView(notInterestedText);

        // 下载按钮
        ImageView downloadIcon = getDownloadIcon();
        downloadIcon.setOnClickListener(new ImageDismissTapListener(downloadIcon, this));
        downloadIcon.setBackgroundResource(R$drawable.music_video_share_download);
        ConstraintLayout.LayoutParams downloadIconLp = new ConstraintLayout.LayoutParams(0, 0);
        downloadIconLp.width = ScreenMetrics.dpToPx(44F);
        downloadIconLp.height = ScreenMetrics.dpToPx(44F);
        downloadIconLp.topToTop = getShareIcon().getId();
        downloadIconLp.bottomToBottom = getShareIcon().getId();
        // Third in the chain, 24 dp right of the not-interested icon and aligned with the first
        // icon.
        downloadIconLp.startToEnd = getNotInterestedIcon().getId();
        downloadIconLp.leftMargin = ScreenMetrics.dpToPx(24F);
        downloadIcon.setLayoutParams(downloadIconLp);
        // The download icon and its label follow VideoFlags.isTraceEnabled(). The block icon still
        // anchors to this icon either way.
        ViewExtKt.setVisibilityState(downloadIcon, VideoFlags.isTraceEnabled(), false);
        // The icon is detached and re-added whether it is visible or not.
        detachFromParent(downloadIcon);
        cl.addView(downloadIcon);

        AppCompatTextView downloadText = new AppCompatTextView(cl.getContext());
        downloadText.setOnClickListener(new ButtonTapListener(downloadText, this));
        TextViewExtKt.setTextRes(downloadText, R$string.music_video_save_to_album);
        TextViewExtKt.setTextColorRes(downloadText, com.albevo.music.guidelines.R$color.music_guidelines_FF666666);
        TextViewExtKt.setTextSizeSp(downloadText, 12F);
        downloadText.setGravity(Gravity.CENTER_HORIZONTAL);
        ConstraintLayout.LayoutParams downloadTextLp =
                new ConstraintLayout.LayoutParams(0, 0);
        downloadTextLp.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        downloadTextLp.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        // Anchored to the download icon's id like the other labels, and hidden or shown by the
        // same flag.
        downloadTextLp.topToBottom = getDownloadIcon().getId();
        downloadTextLp.topMargin = ScreenMetrics.dpToPx(8F);
        downloadTextLp.startToStart = getDownloadIcon().getId();
        downloadTextLp.endToEnd = getDownloadIcon().getId();
        downloadText.setLayoutParams(downloadTextLp);
        ViewExtKt.setVisibilityState(downloadText, VideoFlags.isTraceEnabled(), false);
        cl.addView(downloadText);

        // 拉黑
        ImageView blockIcon = getBlockIcon();
        blockIcon.setOnClickListener(new ImageDismissDialogListener(blockIcon, this));
        blockIcon.setBackgroundResource(R$drawable.music_video_share_block);
        ConstraintLayout.LayoutParams blockIconLp = new ConstraintLayout.LayoutParams(0, 0);
        blockIconLp.width = ScreenMetrics.dpToPx(44F);
        blockIconLp.height = ScreenMetrics.dpToPx(44F);
        blockIconLp.topToTop = getShareIcon().getId();
        blockIconLp.bottomToBottom = getShareIcon().getId();
        // Last in the chain, after the download icon.
        blockIconLp.startToEnd = getDownloadIcon().getId();
        blockIconLp.leftMargin = ScreenMetrics.dpToPx(24F);
        blockIcon.setLayoutParams(blockIconLp);
        // Detached before addView, like the other reused icons.
        detachFromParent(blockIcon);
        cl.addView(blockIcon);

        AppCompatTextView blockText = new AppCompatTextView(cl.getContext());
        blockText.setOnClickListener(new ButtonCallListener(blockText, this));
        // This label's text comes from the guidelines module's string resources rather than the
        // video module's.
        TextViewExtKt.setTextRes(blockText, com.albevo.music.guidelines.R$string.music_guidelines_block);
        TextViewExtKt.setTextColorRes(blockText, com.albevo.music.guidelines.R$color.music_guidelines_FF666666);
        TextViewExtKt.setTextSizeSp(blockText, 12F);
        blockText.setGravity(Gravity.CENTER_HORIZONTAL);
        ConstraintLayout.LayoutParams blockTextLp =
                new ConstraintLayout.LayoutParams(0, 0);
        blockTextLp.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        blockTextLp.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        blockTextLp.topToBottom = getBlockIcon().getId();
        blockTextLp.topMargin = ScreenMetrics.dpToPx(8F);
        blockTextLp.startToStart = getBlockIcon().getId();
        blockTextLp.endToEnd = getBlockIcon().getId();
        blockText.setLayoutParams(blockTextLp);
        cl.addView(blockText);
    }

    /**
     * Removes the view from a ViewGroup parent; with a null or non-ViewGroup parent it does
     * nothing.
     */
    private static void detachFromParent(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}
