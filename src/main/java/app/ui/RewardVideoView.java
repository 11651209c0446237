/*
 * Builds a full-screen video ad in code from a VideoPage.VideoAd: a VideoPlayerView fills the root
 * and is overlaid by a bottom card holding an icon, a title, a brief and a row of button pieces.
 * The constructor adds the player, fills the card, adds the card, brings it to the front and
 * listens for taps on it. playAndReport resumes playback and reports an impression through the
 * TaskManager service and SdkHelper. onClick posts a click event, sets MediaPlayerManager's active
 * flag and hands a JSON summary to the callback held by AdCacheHolder. A live promotion starts a
 * CountdownTextTimer.
 */
package app.ui;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.ad.VideoPage;
import app.callback2.InfoParser;
import app.callback2.StringCallback;
import app.crypto.AppUtils;
import app.crypto.CommonUtils;
import app.di.AppHelper;
import app.display.DensityUtils;
import app.image.ImageLoader;
import app.model.Offer;
import app.task.TaskCallback;
import app.task.TaskParams;
import app.task.TaskService;
import app.util.EmptyUtils;

import java.lang.ref.SoftReference;
import java.util.concurrent.atomic.AtomicBoolean;

import albevo.tick.kypolaris.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class RewardVideoView extends ConstraintLayout implements VideoPlayerView.PlaybackCallback, View.OnClickListener {

    public final Context context;
    public VideoPlayerView videoPlayer;
    public VideoPage.VideoAd adInfo;
    public ConstraintLayout bottomView;
    public ImageView bottomImage;
    public LinearLayout buttonView;
    public TextView goldView;
    public TextView describeView;
    public ImageView coinIconView;
    public ImageView playIconView;
    public ImageView googleIconView;
    /**
     * Set only while a promotion is live; addButtonViews cancels and clears any earlier timer
     * before it rebuilds the row.
     */
    public CountdownTextTimer countDownTimer;
    /**
     * When non-null this must be an AreaInfoParser, because playAndReport and onClick cast it;
     * when it is null, neither method reports anything.
     */
    public final InfoParser listener;
    public AtomicBoolean stateFlag = new AtomicBoolean(false);

    static {
        AppUtils.xorDecrypt(new byte[]{},
                new byte[]{});
    }

    /**
     * videoAd must be non-null, since its fields are read during construction.
     */
    public RewardVideoView(Application context, VideoPage.VideoAd videoAd, boolean autoPlay, InfoParser listener) {
        super(context);
        this.context = context;
        adInfo = videoAd;
        this.listener = listener;
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The root id is assigned before any child params refer to it through this.getId().
        this.setId(R.id.vs_rootView);
        this.setLayoutParams(layoutParams);
        setBackgroundColor(ContextCompat.getColor(context, R.color.color_not_allow_black));

        // In a new instance this field is still null, so the player is always created here with
        // this view as its playback callback.
        if (videoPlayer == null) {
            videoPlayer = new VideoPlayerView(context,
                    adInfo.videoUrl,
                    autoPlay,
                    this);
        }
        LayoutParams lps = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Pinning all four edges to the root makes the player fill it.
        lps.endToEnd = this.getId();
        lps.startToStart = this.getId();
        lps.topToTop = this.getId();
        lps.bottomToBottom = this.getId();
        videoPlayer.setLayoutParams(lps);
        //添加视频
        this.addView(videoPlayer);

        bottomView = new ConstraintLayout(context);
        bottomView.setId(R.id.vs_bottomView);
        bottomView.setBackgroundResource(R.drawable.aw_sqzi_oge7);

        LayoutParams bottomPs = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The card is a fixed 278 dp wide and is anchored bottom-start with a 14 dp bottom margin
        // and a 13 dp start margin.
        bottomPs.width = DensityUtils.dpToPx(278);
        bottomPs.startToStart = this.getId();
        bottomPs.bottomToBottom = this.getId();
        bottomPs.bottomMargin = DensityUtils.dpToPx(14);
        bottomPs.setMarginStart(DensityUtils.dpToPx(13));
        bottomView.setLayoutParams(bottomPs);
        //添加广告标题
        addBottomImage();
        // The card's children constrain each other only by id: the icon sits beside the title and
        // the content and above the button row. Those ids must stay in step with the LayoutParams
        // in each add method.
        addTitle();
        addContent();
        addButtonViews();
        this.addView(bottomView);
        this.setLayoutParams(layoutParams);
        //确保bottomView显示在最上层
        bottomView.bringToFront();
        // Taps on the card, not on the video, are routed to onClick.
        bottomView.setOnClickListener(this);
    }

    public final boolean isVideoPlaying() {
        // Returns false when either the player view or its inner player is null.
        if (videoPlayer != null) {
            if (videoPlayer.player != null) {
                return videoPlayer.player.isPlaying();
            }
        }
        return false;
    }

    public final void playAndReport() {
        if (videoPlayer != null) {
            // play is called only when the player is not already playing.
            if (videoPlayer.player != null && !videoPlayer.player.isPlaying()) {
                videoPlayer.player.play();
            }
            if (listener != null) {
                AreaInfoParser parser = (AreaInfoParser) listener;
                // A null offer skips only the impression request; the SdkHelper event below is
                // still posted.
                Offer offer = TaskManager.parseTask(adInfo.landPage);
                if (offer != null) {
                    //上报曝光链接
                    TaskManager taskManager;
                    // Lazily creates the shared TaskManager under a class lock, so concurrent
                    // callers end up with one instance.
                    synchronized (TaskManager.class) {
                        if (TaskManager.sInstance == null) {
                            TaskManager.sInstance = new TaskManager();
                        }
                        taskManager = TaskManager.sInstance;
                    }
                    String impressLink = offer.getImpressLink();
                    // A null or empty impression link skips the request.
                    if (!TextUtils.isEmpty(impressLink)) {
                        TaskParams taskParams = new TaskParams();
                        taskParams.url = impressLink;
                        taskParams.label = "";
                        taskParams.extra = "";
                        TaskService service = (TaskService) taskManager.service;
                        if (!TextUtils.isEmpty(taskParams.url)) {
                            TaskService.Request request = service.new Request(taskParams);
                            // The request is recorded through TaskService.record first, then sent
                            // via CommonUtils.sendRequest with the service's client and a
                            // TaskCallback wrapping the request.
                            TaskService.record(service,
                                    AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), request.params, null);
                            CommonUtils.sendRequest(request.params.url, service.client, null, new TaskCallback(request));
                        }
                    }
                }
                // This event is posted whenever a listener exists, whether or not an offer or
                // impression link was found.
                AdParamsMap eaParams = new AdParamsMap(parser, adInfo);
                SdkHelper.postData(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                        eaParams);
            }
        }
    }

    public final void setStateFlag(boolean flag) {
        stateFlag.set(flag);
    }

    /**
     * Creates the row once, adds it to the card, stops any running countdown and clears old
     * children. It then adds each piece whose ad field is non-empty, in a fixed order: googleIcon,
     * playIcon, buttonDesc, coinIcon, coinNum.
     */
    public final void addButtonViews() {
        if (buttonView == null) {
            buttonView = new LinearLayout(context);
            buttonView.setId(R.id.vs_buttonView);
            buttonView.setGravity(Gravity.CENTER);
            buttonView.setOrientation(LinearLayout.HORIZONTAL);
            buttonView.setBackground(ContextCompat.getDrawable(context, R.drawable.dy_bmuy_2h0g));
            LayoutParams lps = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // Width 0 with start and end tied to the card means match constraints, so the row
            // stretches across the card inside its 8 dp margins.
            lps.width = 0;
            lps.startToStart = R.id.vs_bottomView;
            lps.endToEnd = R.id.vs_bottomView;
            lps.bottomToBottom = R.id.vs_bottomView;
            lps.setMarginStart(DensityUtils.dpToPx(8));
            lps.setMarginEnd(DensityUtils.dpToPx(8));
            lps.bottomMargin = DensityUtils.dpToPx(4);
            buttonView.setLayoutParams(lps);
        }
        // Android's addView throws IllegalStateException if the row already has a parent; in the
        // code shown, this method is called only from the constructor.
        bottomView.addView(buttonView);
        // The earlier promotion timer is cancelled before the row is rebuilt, so it does not keep
        // running alongside a new one.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (buttonView.getChildCount() > 0) {
            buttonView.removeAllViews();
        }
        if (!EmptyUtils.isEmptyCharSequence(adInfo.googleIcon)) {
            // Because the row was just emptied, this lookup only finds a view attached elsewhere
            // in this tree; otherwise a fresh ImageView is built.
            if (this.findViewById(R.id.vs_googleIconImg) == null) {
                googleIconView = new ImageView(context);
                googleIconView.setId(R.id.vs_googleIconImg);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                params.width = DensityUtils.dpToPx(82);
                params.height = DensityUtils.dpToPx(24);
                params.topMargin = DensityUtils.dpToPx(5);
                params.bottomMargin = DensityUtils.dpToPx(5);
                params.setMarginEnd(DensityUtils.dpToPx(8));
                googleIconView.setLayoutParams(params);
            }
            buttonView.addView(googleIconView);
            ImageLoader.getInstance().load(adInfo.googleIcon, 0, 0, googleIconView);
        }

        if (!EmptyUtils.isEmptyCharSequence(adInfo.playIcon)) {
            if (this.findViewById(R.id.vs_playIconImg) == null) {
                playIconView = new ImageView(context);
                playIconView.setId(R.id.vs_playIconImg);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                params.height = DensityUtils.dpToPx(18);
                params.width = DensityUtils.dpToPx(26);
                params.setMarginEnd(DensityUtils.dpToPx(8));
                playIconView.setLayoutParams(params);
            }
            buttonView.addView(playIconView);
            ImageLoader.getInstance().load(adInfo.playIcon, 0, 0, playIconView);
        }
        if (!EmptyUtils.isEmptyCharSequence(adInfo.buttonDesc)) {
            if (this.findViewById(R.id.vs_describeTv) == null) {
                describeView = new TextView(context);
                describeView.setId(R.id.vs_describeTv);
                describeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                describeView.setTextColor(ContextCompat.getColor(context, R.color.color_not_allow_white));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                params.topMargin = DensityUtils.dpToPx(6);
                params.bottomMargin = DensityUtils.dpToPx(6);
                describeView.setLayoutParams(params);
            }
            describeView.setText(adInfo.buttonDesc);
            buttonView.addView(describeView);
        }
        if (!EmptyUtils.isEmptyCharSequence(adInfo.coinIcon)) {
            if (this.findViewById(R.id.vs_coinIconImg) == null) {
                coinIconView = new ImageView(context);
                coinIconView.setId(R.id.vs_coinIconImg);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                params.width = DensityUtils.dpToPx(18);
                params.height = DensityUtils.dpToPx(18);
                params.topMargin = DensityUtils.dpToPx(8);
                params.bottomMargin = DensityUtils.dpToPx(8);
                params.setMarginStart(DensityUtils.dpToPx(2));
                params.setMarginEnd(DensityUtils.dpToPx(2));
                coinIconView.setLayoutParams(params);
            }
            buttonView.addView(coinIconView);
            ImageLoader.getInstance().load(adInfo.coinIcon, 0, 0, coinIconView);
        }
        if (!EmptyUtils.isEmptyCharSequence(adInfo.coinNum)) {
            if (this.findViewById(R.id.vs_goldTv) == null) {
                goldView = new TextView(context);
                goldView.setId(R.id.vs_goldTv);
                goldView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                goldView.setTextColor(ContextCompat.getColor(context, R.color.color_not_allow_white));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                params.topMargin = DensityUtils.dpToPx(6);
                params.bottomMargin = DensityUtils.dpToPx(6);
                goldView.setLayoutParams(params);
            }
            buttonView.addView(goldView);
            //默认的金币数量，没有限时活动
            int coinNum = Integer.parseInt(adInfo.coinNum);
            // The base amount is the count times 100; for example, coinNum "5" shows 500 after the
            // xorDecrypt prefix.
            goldView.setText(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + (coinNum * 100));
            //如果有限时活动
            if (adInfo.promotion != null && adInfo.expired * 1000L - System.currentTimeMillis() > 0 && adInfo.promotion > 0) {
                goldView.setText(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + Math.round(adInfo.promotion * (coinNum * 100)));
                //开启定时器
                long millisInFuture = adInfo.expired * 1000L - System.currentTimeMillis();
                countDownTimer = new CountdownTextTimer(this, millisInFuture, coinNum);
                countDownTimer.start();
            }
        }
    }

    public final void addContent() {
        if (!EmptyUtils.isEmptyCharSequence(adInfo.brief)) {
            // The view is built only if no view with this id is found; either way its text is set
            // and it is added to the card.
            TextView contentView = findViewById(R.id.vs_contentView);
            if (contentView == null) {
                contentView = new TextView(context);
                contentView.setId(R.id.vs_contentView);
                contentView.setGravity(Gravity.START);
                contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                // Briefs longer than two lines are cut with a trailing ellipsis.
                contentView.setMaxLines(2);
                contentView.setEllipsize(TextUtils.TruncateAt.END);
                contentView.setTextColor(ContextCompat.getColor(context, R.color.color_content_white));
                LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                // Width 0 stretches the text between the icon's end and the card's end, below the
                // title.
                params.width = 0;
                params.startToEnd = R.id.vs_bottomImgView;
                params.topToBottom = R.id.vs_titleView;
                params.endToEnd = R.id.vs_bottomView;
                params.setMarginStart(DensityUtils.dpToPx(8));
                params.setMarginEnd(DensityUtils.dpToPx(8));
                params.bottomMargin = DensityUtils.dpToPx(4);
                contentView.setLayoutParams(params);
            }
            contentView.setText(adInfo.brief);
            bottomView.addView(contentView);
        }
    }

    public final void addTitle() {
        if (!EmptyUtils.isEmptyCharSequence(adInfo.title)) {
            TextView titleView = findViewById(R.id.vs_titleView);
            if (titleView == null) {
                titleView = new TextView(context);
                titleView.setId(R.id.vs_titleView);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                titleView.setTypeface(null, Typeface.BOLD);
                titleView.setGravity(Gravity.TOP);
                titleView.setTextColor(ContextCompat.getColor(context, R.color.color_not_allow_white));
                LayoutParams lps = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lps.width = 0;
                lps.topToTop = R.id.vs_bottomView;
                lps.startToEnd = R.id.vs_bottomImgView;
                lps.endToEnd = R.id.vs_bottomView;
                // Title and content are tied to each other vertically, title bottom to content top
                // and content top to title bottom.
                lps.bottomToTop = R.id.vs_contentView;
                lps.bottomMargin = DensityUtils.dpToPx(2);
                lps.topMargin = DensityUtils.dpToPx(4);
                lps.setMarginStart(DensityUtils.dpToPx(8));
                lps.setMarginEnd(DensityUtils.dpToPx(8));
                titleView.setLayoutParams(lps);
            }
            titleView.setText(adInfo.title);
            bottomView.addView(titleView);
        }
    }

    public final void addBottomImage() {
        if (bottomImage == null) {
            bottomImage = new ImageView(context);
            bottomImage.setId(R.id.vs_bottomImgView);
            LayoutParams bottomImgPs = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            bottomImgPs.width = DensityUtils.dpToPx(44);
            bottomImgPs.height = DensityUtils.dpToPx(44);
            bottomImgPs.startToStart = bottomImgPs.topToTop = R.id.vs_bottomView;
            // The icon's bottom is tied to the button row's top with a 19 dp gap, which keeps it
            // above the row.
            bottomImgPs.bottomToTop = R.id.vs_buttonView;
            bottomImgPs.topMargin = DensityUtils.dpToPx(6);
            bottomImgPs.setMarginStart(DensityUtils.dpToPx(6));
            bottomImgPs.bottomMargin = DensityUtils.dpToPx(19);
            bottomImage.setLayoutParams(bottomImgPs);
        }
        bottomView.addView(bottomImage);
        // adInfo.icon is loaded without the emptiness check that the optional pieces use.
        ImageLoader.getInstance().load(adInfo.icon, 0, 0, bottomImage);
    }

    @Override
    public final void onClick(View v) {
        // With no listener, the tap does nothing.
        if (listener != null) {
            AreaInfoParser parser = (AreaInfoParser) listener;
            AdParamMap clickParams = new AdParamMap(parser, adInfo);
            SdkHelper.postData(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                    clickParams);
            try {
                // active is true only when adInfo.isSkip equals the xorDecrypt result; it is
                // pushed to MediaPlayerManager before any JSON is built.
                boolean active = AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).equals(adInfo.isSkip);
                MediaPlayerManager.getInstance().setActive(active);
                if (active) {
                    // When active, a small nested JSON object is built only to be logged through
                    // AppLogger.
                    JSONObject retrayInfoJson = new JSONObject();
                    retrayInfoJson.put(
                            AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                            AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    JSONObject paramsRetrayJson = new JSONObject();
                    paramsRetrayJson.put(
                            AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                            AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    retrayInfoJson.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), paramsRetrayJson);
                    app.log.AppLogger.logDebug(app.log.AppLogger.TAG, retrayInfoJson.toString(), false);
                }
                JSONObject clickInfoJson = new JSONObject();
                // If adInfo.toJson() is not valid JSON text, a JSONException jumps to the catch
                // below, and the callback is skipped.
                JSONObject jsonObject = new JSONObject(adInfo.toJson());
                String eventName = AreaInfoParser.eventName;
                clickInfoJson.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                        eventName);
                clickInfoJson.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), jsonObject);
                // The third key holds the offer parsed from the landing page, as serialized by
                // SdkHelper.toJsonString.
                clickInfoJson.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), SdkHelper.toJsonString(TaskManager.parseTask(adInfo.landPage)));
                String clickInfo = clickInfoJson.toString();
                // The callback is held through a SoftReference; a null reference or a cleared
                // target means the click info is built but not delivered.
                SoftReference<StringCallback> callbackRef = AdCacheHolder.getInstance().slotB;
                StringCallback callback = callbackRef == null ? null : callbackRef.get();
                if (callback != null) {
                    callback.onUpdate(eventName, clickInfo);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
