/*
 * Builds and drives a bottom-anchored detail dialog for a single Offer. onCreate builds the whole
 * view tree in code, sets isCreated and then calls bindTask, which fills the header, price, slide
 * banner, action button and either a rich description or a timeline of stage rows. While the
 * dialog exists it is registered with AdTracker as an EventSink: onTitle for the same offer
 * re-runs bindTask on the main thread, and dismiss unregisters it and stops the banner and
 * countdown. Taps go to AdClickHandler for the main button and to openLink for stage buttons;
 * openLink fills placeholders in a URL and hands the result to EventReporter2.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import app.callback.EventSink;
import app.config4.DeviceInfoCollector;
import app.context.MainThreadUtils;
import app.crypto.AppUtils;
import app.display.DensityUtils;
import json.JsonBuilder;
import app.image.ImageLoader;
import app.integrity.AdTracker;
import app.log.AppLogger;
import app.model.Offer;
import app.model2.RewardAmount;
import app.model2.Stage;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import albevo.tick.kypolaris.R;
import albevo.tick.kypolaris.render.ui.banner.Banner;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Of the EventSink callbacks, only onTitle does any work. The others are empty, so position,
 * range, action, removal and update events from AdTracker leave the dialog unchanged.
 */
public final class EarnDetailDialog extends Dialog implements View.OnClickListener, EventSink {

    public static final int ZERO = 0;

    /**
     * Set to true only at the end of onCreate. bindTask fills views only when this is true,
     * because every view field below stays null until onCreate has built it.
     */
    public boolean isCreated;

    public ImageView closeButton;

    /**
     * The main bottom button. bindTask and updateActionButton reset its background to the same
     * shape resource and then cast it to GradientDrawable to tint it. That cast only works while
     * the resource is a shape drawable.
     */
    public LinearLayout buttonLayout;

    /**
     * Shows the offer's total reward next to the coin icon. bindTask writes the same string here
     * as into priceText.
     */
    public TextView buttonText;

    public ImageView headerImage;

    public TextView newFlagText;

    public TextView hotFlagText;

    public AppCompatTextView titleText;

    public AppCompatTextView descText;

    public TextView priceText;

    public ImageView joinHeaderImage;

    public TextView personNumText;

    public Banner bannerView;

    public AppCompatTextView detailText;

    public AppCompatTextView startTipText;

    public AppCompatTextView endTipText;

    /**
     * The left-hand label of the main button. updateActionButton picks its text from the pending
     * state, and each countdown tick replaces it with a span that holds an icon and the remaining
     * time.
     */
    public TextView actionText;

    /**
     * Holds one row per stage. bindTask clears it and rebuilds it on every call, so binding again
     * never duplicates rows.
     */
    public LinearLayout stepLayout;

    /**
     * Created lazily by startCountdown and reused after that. dismiss cancels it and sets it to
     * null, so a countdown started later builds a fresh timer.
     */
    public CountDownTimer countdownTimer;

    /**
     * Hidden when created. DialogTask kind 2 shows it when the offer's prop has a landing URL and
     * is marked skippable.
     */
    public TextView retryText;

    /**
     * The list of slide URLs shared with the banner's ImageBindAdapter, which onCreate creates
     * around this very instance. bindTask clears and refills this list instead of replacing it, so
     * the adapter keeps seeing current content.
     */
    public ArrayList tagList;

    /**
     * The offer being shown. show, onCreate (through bindTask), getRemainingMillis and
     * updateActionButton dereference it without a null check, so bindTask must have received an
     * offer before the dialog is shown.
     */
    public Offer taskInfo;

    /**
     * Time in milliseconds of the last link accepted by openLink. Used to ignore taps that come
     * less than 800 ms apart.
     */
    public long lastClickTime = 0L;

    /**
     * Only applies the dark dialog style and sets up empty state. No views exist until onCreate
     * runs.
     */
    public EarnDetailDialog(@NonNull Context context) {
        super(context, R.style.WindowDarkDialogStyle);
        tagList = new ArrayList();
        taskInfo = null;
    }

    @Override
    public final void dismiss() {
        // Stops the banner, then unregisters from AdTracker so no later onTitle can post a rebind
        // to a dismissed dialog. Then it cancels the countdown and sets it to null so no tick
        // keeps writing to the button after the dialog is gone.
        bannerView.stop();
        AdTracker.unregister(this);
        CountDownTimer timer = this.countdownTimer;
        if (timer != null) {
            timer.cancel();
            this.countdownTimer = null;
        }
        super.dismiss();
    }

    @Override
    public final void onPositionChanged(Offer offer, int position) {
    }

    @Override
    public final void onRangeChanged(Offer offer, int count, int progress) {
    }

    @Override
    public final void onTitle(String title, Offer offer) {
        // The offer is matched on both offer id and bundle id. The rebind is posted through
        // MainThreadUtils, so the view work runs on the main thread whichever thread delivers the
        // callback.
        if (offer == null) {
            return;
        }
        if (offer.getOfferId().equals(taskInfo.getOfferId()) && taskInfo.getBundleId().equals(offer.getBundleId())) {
            MainThreadUtils.runOnMainThread(new DialogTask(this, 26));
        }
    }

    /**
     * Stores the offer and schedules the retry link's visibility. The retry work is posted even
     * before onCreate, when retryText is still null; DialogTask kind 2 checks for that. The rest
     * runs only once the views exist, and onCreate calls this method again after building them.
     */
    public final void bindTask(Offer offer) {
        this.taskInfo = offer;
        // The retry link is shown only when the parsed prop has a non-empty landingUrl and
        // skippable is set. Otherwise TaskRunnable kind 5 runs instead, so binding again can
        // switch the link either way.
        AdResponse parse = AdResponse.parse(offer.getProp());
        MainThreadUtils.runOnMainThread(!TextUtils.isEmpty(parse.landingUrl) && parse.skippable
                ? new DialogTask(this, 2) : new TaskRunnable(this, 5));
        if (this.isCreated) {
            if (this.headerImage != null) {
                // Loads the offer icon with 8 dp rounded corners, showing the placeholder mipmap
                // until the load finishes.
                ImageLoader imageLoader = ImageLoader.getInstance();
                String icon = this.taskInfo.getIcon();
                int placeholderRes = R.mipmap.zt_lmgk_c1w6;
                int radius = DensityUtils.dpToPx(8.0f);
                ImageView imageView = this.headerImage;
                imageLoader.loadRoundedImage(icon, placeholderRes, radius, imageView);
            }
            // Each tag that matches one of the two compared strings shows one flag and hides the
            // other. The last matching tag in the list therefore wins. If tags exist but none
            // match, both flags keep the visibility they already had.
            List<String> tags = this.taskInfo.getTags();
            if (tags != null && this.taskInfo.getTags().size() > 0) {
                for (String tag : this.taskInfo.getTags()) {
                    if (AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).equalsIgnoreCase(tag)) {
                        this.newFlagText.setVisibility(View.VISIBLE);
                        this.hotFlagText.setVisibility(View.INVISIBLE);
                        continue;
                    }
                    if (AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).equalsIgnoreCase(tag)) {
                        this.newFlagText.setVisibility(View.INVISIBLE);
                        this.hotFlagText.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                this.newFlagText.setVisibility(View.INVISIBLE);
                this.hotFlagText.setVisibility(View.INVISIBLE);
            }
            AppLogger.debug(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + this.taskInfo.getTheme(), false);
            this.personNumText.setText(String.valueOf(this.taskInfo.getCompletedAt()));
            this.titleText.setText(this.taskInfo.getDisplayTitle());
            // The brief is rendered as HTML. A null or empty brief clears the text, so an earlier
            // offer's brief does not stay on screen.
            if (!TextUtils.isEmpty(this.taskInfo.getBrief())) {
                this.descText.setText(Html.fromHtml(this.taskInfo.getBrief()));
            } else {
                this.descText.setText("");
            }
            System.currentTimeMillis();
            List<Stage> stages = this.taskInfo.getStages();
            // Both texts are computed first. The branch below decides which one appears, based on
            // the promotion multiplier and how soon the promotion expires.
            String totalText = TextFormat.formatTotal(stages);
            float promotion = this.taskInfo.getPromotion();
            String scaledText = TextFormat.formatScaledTotal(this.taskInfo.getPromotion(), stages);
            // expiredAt is in seconds, because it is compared with currentTimeMillis / 1000. For
            // example, with now = 1,000,000 s and expiredAt = 1,300,000 s, remaining = 300,000,
            // which is under 604,800 and kept. With expiredAt = 2,000,000 s, remaining is
            // 1,000,000, which is at least 604,800, so it becomes 0. A past expiredAt is clamped
            // to 0 by Math.max.
            long expiredAt = this.taskInfo.getExpiredAt();
            long remaining;
            // Promotion only counts while it ends within the next seven days
            if (expiredAt == 0L || (remaining = Math.max(expiredAt - System.currentTimeMillis() / 1000L, 0L)) >= 604800L) {
                remaining = 0L;
            }
            // The scaled price appears only when the multiplier is above 1 and the promotion ends
            // within the coming week. Otherwise both the header price and the button show the
            // unscaled total.
            boolean promoted = promotion > 1.0f;
            if (promoted && remaining > 0L) {
                this.priceText.setText(scaledText);
                this.buttonText.setText(scaledText);
            } else {
                this.priceText.setText(totalText);
                this.buttonText.setText(totalText);
            }
            // The image under the icon is chosen anew by TextFormat.randomPlaceholder on every
            // bind.
            this.joinHeaderImage.setImageResource(TextFormat.randomPlaceholder());
            // The banner starts hidden. It becomes visible and starts only when at least one slide
            // is non-empty. Empty slide strings are dropped, so a list of blank slides behaves
            // like no slides.
            this.bannerView.setVisibility(View.GONE);
            if (this.taskInfo.getSlides() != null && this.taskInfo.getSlides().size() > 0) {
                this.tagList.clear();
                for (String slide : this.taskInfo.getSlides()) {
                    if (!TextUtils.isEmpty(slide)) {
                        this.tagList.add(slide);
                    }
                }
                if (this.tagList.size() > 0) {
                    this.bannerView.setVisibility(View.VISIBLE);
                    this.bannerView.start();
                } else {
                    this.bannerView.stop();
                }
            } else {
                this.tagList.clear();
                this.bannerView.stop();
            }
            // setData always receives the same tagList instance, which may be empty, so the banner
            // and its adapter stay in step with the list.
            this.bannerView.setData(this.tagList);
            // Resets the button background before it is tinted. This also covers an earlier bind
            // whose countdown had darkened the previous background.
            this.buttonLayout.setBackgroundResource(R.drawable.fl_ke4i_9nu1);
            ((GradientDrawable) this.buttonLayout.getBackground())
                    .setColor(Color.parseColor(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
            // Pending values 2 and 3 go straight to updateActionButton, which gives them a fixed
            // label and background. For any other value, a countdown is considered first.
            if (this.taskInfo.getPending() != 2 && this.taskInfo.getPending() != 3) {
                long now = System.currentTimeMillis();
                // A countdown is shown while a type 4 stage has not started yet
                boolean hasUpcomingStage = false;
                if (this.taskInfo.getStages() != null && this.taskInfo.getStages().size() != 0) {
                    for (Stage stage : this.taskInfo.getStages()) {
                        if (stage.getType() != 4) {
                            continue;
                        }
                        String state = stage.getState();
                        // A type 4 stage is skipped when its state matches the compared string,
                        // when it has expired, or when it has already started. Together the two
                        // startedAt tests mean now >= startedAt. The times are in seconds and are
                        // scaled by 1000 to compare with the millisecond clock.
                        if (AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).equals(state)
                                || now >= stage.getExpiredAt() * 1000L
                                || now > stage.getStartedAt() * 1000L || now >= stage.getStartedAt() * 1000L) {
                            continue;
                        }
                        hasUpcomingStage = true;
                        break;
                    }
                }
                // startCountdown itself measures the time to the next not-yet-started stage of any
                // type. The type 4 scan only decides whether a countdown begins at all.
                if (hasUpcomingStage) {
                    this.startCountdown();
                } else {
                    this.updateActionButton();
                }
            } else {
                this.updateActionButton();
            }
            // One layout value shows only the free-form description and hides the step timeline
            // and its two tip texts. Any other layout value shows the timeline instead.
            if (AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).equals(this.taskInfo.getLayout())) {
                this.startTipText.setVisibility(View.GONE);
                this.endTipText.setVisibility(View.GONE);
                this.stepLayout.setVisibility(View.GONE);
                if (TextUtils.isEmpty(this.taskInfo.getDescription())) {
                    this.detailText.setVisibility(View.GONE);
                } else {
                    this.detailText.setVisibility(View.VISIBLE);
                    // The description becomes a Spanned and is styled by SpanUtils with a callback
                    // bound to this dialog. An autoLink mask of 15 combines web, email, phone and
                    // map links (1 | 2 | 4 | 8). LinkMovementMethod is what makes the resulting
                    // link spans respond to taps.
                    Spanned spanned = TextFormat.toSpanned(this.taskInfo.getDescription());
                    this.detailText.setText(SpanUtils.buildStyledText(spanned, new androidx.constraintlayout.core.state.a_2(this, 13)));
                    this.detailText.setAutoLinkMask(15);
                    this.detailText.setMovementMethod(LinkMovementMethod.getInstance());
                }
            } else {
                this.startTipText.setVisibility(View.VISIBLE);
                this.endTipText.setVisibility(View.VISIBLE);
                this.stepLayout.setVisibility(View.VISIBLE);
                this.detailText.setVisibility(View.GONE);
                // Rebuilding starts from an empty container, because a rebind from onTitle calls
                // this method again on a dialog that already shows rows.
                this.stepLayout.removeAllViews();
                for (int index = 0; index < stages.size(); index++) {
                    // Every row reuses the same child ids. This works because ConstraintLayout
                    // resolves each constraint among the children of its own row, not across rows.
                    ConstraintLayout stepItem = new ConstraintLayout(this.getContext());
                    stepItem.setId(R.id.layoutEarnDetailStep);
                    stepItem.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    View lineTop = new View(this.getContext());
                    lineTop.setId(R.id.viewEarnDetailStepLineTop);
                    ConstraintLayout.LayoutParams lineTopParams = new ConstraintLayout.LayoutParams(DensityUtils.dpToPx(0.5f), DensityUtils.dpToPx(8.0f));
                    lineTopParams.startToStart = R.id.ivEarnDetailStep;
                    lineTopParams.endToEnd = R.id.ivEarnDetailStep;
                    lineTopParams.topToTop = 0;
                    lineTop.setLayoutParams(lineTopParams);
                    lineTop.setBackgroundColor(ContextCompat.getColor(this.getContext(), R.color.colorE0E5F2));
                    stepItem.addView(lineTop);
                    View lineBottom = new View(this.getContext());
                    lineBottom.setId(R.id.viewEarnDetailStepLineBottom);
                    // A height of 0 together with top and bottom constraints lets the lower line
                    // stretch to fill the space from under the icon to the bottom of the row.
                    ConstraintLayout.LayoutParams lineBottomParams = new ConstraintLayout.LayoutParams(DensityUtils.dpToPx(0.5f), 0);
                    lineBottomParams.startToStart = R.id.ivEarnDetailStep;
                    lineBottomParams.endToEnd = R.id.ivEarnDetailStep;
                    lineBottomParams.topToBottom = R.id.ivEarnDetailStep;
                    lineBottomParams.bottomToBottom = 0;
                    lineBottomParams.setMargins(0, DensityUtils.dpToPx(9.0f), 0, 0);
                    lineBottom.setLayoutParams(lineBottomParams);
                    lineBottom.setBackgroundColor(ContextCompat.getColor(this.getContext(), R.color.colorE0E5F2));
                    stepItem.addView(lineBottom);
                    ImageView stepIcon = new ImageView(this.getContext());
                    stepIcon.setId(R.id.ivEarnDetailStep);
                    ConstraintLayout.LayoutParams stepIconParams = new ConstraintLayout.LayoutParams(DensityUtils.dpToPx(20.0f), DensityUtils.dpToPx(20.0f));
                    stepIconParams.startToStart = 0;
                    stepIconParams.topToBottom = R.id.viewEarnDetailStepLineTop;
                    stepIconParams.setMargins(DensityUtils.dpToPx(16.0f), DensityUtils.dpToPx(9.0f), 0, 0);
                    stepIcon.setLayoutParams(stepIconParams);
                    stepItem.addView(stepIcon);
                    AppCompatTextView stepText = new AppCompatTextView(this.getContext());
                    stepText.setId(R.id.tvEarnDetailStep);
                    // Width 0 stretches the text between the icon and the reward text. -2 is
                    // WRAP_CONTENT, so the row grows with multi-line step text.
                    ConstraintLayout.LayoutParams stepTextParams = new ConstraintLayout.LayoutParams(0, -2);
                    stepTextParams.startToEnd = R.id.ivEarnDetailStep;
                    stepTextParams.endToStart = R.id.tvEarnTaskDetailStep;
                    stepTextParams.topToTop = R.id.ivEarnDetailStep;
                    stepTextParams.setMargins(DensityUtils.dpToPx(8.0f), 0, DensityUtils.dpToPx(16.0f), 0);
                    stepText.setPadding(DensityUtils.dpToPx(4.0f), 0, 0, 0);
                    stepText.setLayoutParams(stepTextParams);
                    stepText.setLineHeight(DensityUtils.dpToPx(22.0f));
                    stepText.setTextSize(14.0f);
                    stepText.setTextColor(ContextCompat.getColor(this.getContext(), R.color.colorFF121314));
                    stepItem.addView(stepText);
                    TextView rewardText = new TextView(this.getContext());
                    // The step text above ends at tvEarnTaskDetailStep, the id passed here
                    // together with the reward text. The reward text is pinned to the row's end
                    // and aligned with the icon's top.
                    ConstraintLayout.LayoutParams rewardParams = JsonBuilder.createLayoutParams(rewardText, R.id.tvEarnTaskDetailStep, 0, -2);
                    rewardParams.endToEnd = 0;
                    rewardParams.topToTop = R.id.ivEarnDetailStep;
                    rewardParams.setMargins(0, 0, DensityUtils.dpToPx(16.0f), 0);
                    rewardText.setLayoutParams(rewardParams);
                    // Adds the 20 × 20 coin image as a compound drawable of the reward text, sized
                    // through the values passed to setDrawableCompound.
                    app.task.AppUtils.setDrawableCompound(rewardText, this.getContext().getResources(), R.mipmap.ue_ce4h_2d2f, 20, 20, 1, 1);
                    rewardText.setTextSize(16f);
                    rewardText.setTextColor(Color.parseColor(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
                    rewardText.setTypeface(Typeface.defaultFromStyle(1));
                    stepItem.addView(rewardText);
                    // The first row hides its upper line and the last row hides its lower line, so
                    // the timeline starts and ends at an icon. A single stage hides both lines.
                    if (index == 0) {
                        lineTop.setVisibility(View.INVISIBLE);
                    } else {
                        lineTop.setVisibility(View.VISIBLE);
                    }
                    if (index == stages.size() - 1) {
                        lineBottom.setVisibility(View.INVISIBLE);
                    } else {
                        lineBottom.setVisibility(View.VISIBLE);
                    }
                    Stage stage = stages.get(index);
                    float coin;
                    // Uses the same promoted-and-expiring test as the header price. For example, a
                    // stage coin of 0.5 with a promotion of 1.5 gives 0.75, which becomes 75
                    // points below.
                    if (remaining > 0L && promoted) {
                        float stageCoin = stage.getCoin();
                        coin = this.taskInfo.getPromotion() * stageCoin;
                    } else {
                        coin = stage.getCoin();
                    }
                    // Converts coins to points by multiplying by 100 in BigDecimal. longValue then
                    // truncates toward zero, so 0.75 gives 75 and 0.009 gives 0.
                    long points = BigDecimal.valueOf(coin).multiply(BigDecimal.valueOf(100L)).longValue();
                    // Positive points get a string prefix. Zero and negative values are shown as
                    // the bare number, and negatives keep their minus sign.
                    if (points > 0L) {
                        rewardText.setText(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + points);
                    } else {
                        rewardText.setText("" + points);
                    }
                    stepText.setText(stage.getBrief());
                    // The state decides the icon and the row background. The third branch applies
                    // only when the state matches and the stage has a positive expiredAt already
                    // passed. It greys the texts and sets their paint flags to 16, the
                    // strike-through bit, which replaces any other paint flags.
                    if (stage.getState().equals(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
                        stepIcon.setImageResource(AdIconFactory.getIconRes());
                        stepItem.setBackgroundColor(ContextCompat.getColor(this.getContext(), R.color.color_white));
                    } else if (stage.getState().equals(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
                        stepIcon.setImageResource(AdIconFactory.getPlaceholderIcon());
                        stepItem.setBackgroundResource(R.drawable.ll_oip2_y19v);
                    } else if (stage.getState().equals(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})) && stage.getExpiredAt() > 0L
                            && System.currentTimeMillis() / 1000L > stage.getExpiredAt()) {
                        stepIcon.setImageResource(R.mipmap.gc_i7u8_qx5k);
                        stepItem.setBackgroundColor(ContextCompat.getColor(this.getContext(), R.color.color_white));
                        stepText.setTextColor(ContextCompat.getColor(this.getContext(), R.color.colorFF9C9DA6));
                        stepText.getPaint().setFlags(16);
                        rewardText.setTextColor(ContextCompat.getColor(this.getContext(), R.color.colorFF9C9DA6));
                        rewardText.getPaint().setFlags(16);
                    } else {
                        stepIcon.setImageResource(R.mipmap.pe_wqtf_xo8e);
                        stepItem.setBackgroundColor(ContextCompat.getColor(this.getContext(), R.color.color_white));
                    }
                    // A second greying for one layout value. Here expiredAt is compared without
                    // the positive check above, so a stage with expiredAt 0 counts as past unless
                    // its state matches the excluded value.
                    if (this.taskInfo.getLayout().equals(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))
                            && System.currentTimeMillis() > stage.getExpiredAt() * 1000L
                            && !stage.getState().equals(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
                        stepIcon.setColorFilter(Color.parseColor(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
                        rewardText.setTextColor(Color.parseColor(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
                        stepText.setTextColor(Color.parseColor(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
                    }
                    // Negative points switch the step text to white on a drawable background. Any
                    // other value gets a plain white background.
                    if (points < 0L) {
                        rewardText.setTextColor(Color.parseColor(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
                        stepText.setTextColor(ContextCompat.getColor(this.getContext(), R.color.color_white));
                        stepText.setBackgroundResource(R.drawable.eg_zvmy_q4d8);
                    } else {
                        stepText.setBackgroundColor(ContextCompat.getColor(this.getContext(), R.color.color_white));
                    }
                    // Only type 2 stages get an extra button under their step text. Its id, like
                    // the other row ids, is reused in every row.
                    if (stage.getType() == 2) {
                        ConstraintLayout stageButton = new ConstraintLayout(this.getContext());
                        ConstraintLayout.LayoutParams stageButtonParams = new ConstraintLayout.LayoutParams(-2, DensityUtils.dpToPx(26.0f));
                        stageButtonParams.topToBottom = stepText.getId();
                        stageButtonParams.startToStart = stepText.getId();
                        stageButtonParams.topMargin = DensityUtils.dpToPx(5.0f);
                        stageButton.setLayoutParams(stageButtonParams);
                        stageButton.setPadding(0, 0, DensityUtils.dpToPx(10.0f), 0);
                        stageButton.setId(R.id.updateLayout);
                        stageButton.setBackgroundResource(R.drawable.fl_ke4i_9nu1);
                        stepItem.addView(stageButton);
                        ImageView stageIcon = new ImageView(this.getContext());
                        ConstraintLayout.LayoutParams stageIconParams = new ConstraintLayout.LayoutParams(DensityUtils.dpToPx(16.0f), DensityUtils.dpToPx(16.0f));
                        stageIconParams.topToTop = 0;
                        stageIconParams.startToStart = 0;
                        stageIconParams.bottomToBottom = 0;
                        stageIconParams.leftMargin = DensityUtils.dpToPx(10.0f);
                        stageIcon.setLayoutParams(stageIconParams);
                        stageIcon.setId(R.id.ivStageView);
                        stageIcon.setImageResource(R.drawable.yc_oqof_zzza);
                        stageButton.addView(stageIcon);
                        TextView stageLabel = new TextView(this.getContext());
                        ConstraintLayout.LayoutParams stageLabelParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                        stageLabelParams.startToEnd = stageIcon.getId();
                        stageLabelParams.topToTop = 0;
                        stageLabelParams.bottomToBottom = 0;
                        stageLabelParams.leftMargin = DensityUtils.dpToPx(10.0f);
                        stageLabel.setTextSize(12f);
                        stageLabel.setTextColor(-1);
                        stageLabel.setLayoutParams(stageLabelParams);
                        stageLabel.setText(SdkHolder.applyFilter(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
                        stageButton.addView(stageLabel);
                        ((GradientDrawable) stageButton.getBackground())
                                .setColor(Color.parseColor(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
                        // canClaimNextStep looks at the first open type 2 stage of the whole
                        // offer, not at this row's stage. So every type 2 row that is not in one
                        // of the two excluded states shows the same enabled or disabled look.
                        if (!stage.getState().equals(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))
                                && !stage.getState().equals(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
                            boolean claimable = this.canClaimNextStep();
                            if (claimable) {
                                stageLabel.setText(SdkHolder.applyFilter(AppUtils.xorDecrypt(new byte[]{-24, 16, -39, 8, -46, 17}, new byte[]{})));
                            } else {
                                stageLabel.setText(SdkHolder.applyFilter(AppUtils.xorDecrypt(new byte[]{78, 111, 127, 119, 116, 110}, new byte[]{})));
                                stageLabel.setTextColor(Color.parseColor(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
                                stageButton.setBackgroundResource(R.drawable.wi_23uh_8w5j);
                            }
                        } else {
                            stageLabel.setText(SdkHolder.applyFilter(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
                            stageButton.setBackgroundResource(R.drawable.so_63ht_1s9b);
                        }
                        // The listener captures this row's stage and checks the state and
                        // canClaimNextStep again when tapped. A label drawn at bind time therefore
                        // cannot start a claim after the offer's stages have moved on.
                        stageButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View clicked) {
                                if (!stage.getState().equals(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))
                                        && !stage.getState().equals(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))
                                        && EarnDetailDialog.this.canClaimNextStep()) {
                                    int type = stage.getType();
                                    String prop = stage.getProp();
                                    String link = null;
                                    // A labelled block: breaking out of it skips the JSON parsing
                                    // and leaves link null. Type 1 breaks out when prop matches
                                    // the pattern. Types 3, and any type other than 2 and 4,
                                    // always break out. The button exists only for type 2 stages,
                                    // so such a stage reaches the JSON parsing whenever prop is
                                    // non-empty.
                                    parseProp: {
                                        if (prop != null && !prop.isEmpty()) {
                                            if (type == 1) {
                                                if (Pattern.compile(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).matcher(prop).matches()) {
                                                    Integer.parseInt(prop);
                                                    break parseProp;
                                                }
                                            } else if (type != 2 && (type == 3 || type != 4)) {
                                                break parseProp;
                                            }
                                            if (!TextUtils.isEmpty(prop)) {
                                                try {
                                                    // Of the JSON values read, only the string kept in
                                                    // link is used afterwards. Malformed JSON prints the
                                                    // stack trace and leaves link null, so openLink then
                                                    // opens nothing.
                                                    JSONObject json = new JSONObject(prop);
                                                    if (json.has(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
                                                        json.optInt(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                                                    }
                                                    if (json.has(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
                                                        link = json.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                                                    }
                                                    if (json.has(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
                                                        json.optInt(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                                                    }
                                                } catch (JSONException except) {
                                                    except.printStackTrace();
                                                }
                                            }
                                        }
                                    }
                                    // An analytics event is reported with the offer's landing URL
                                    // and a string joining the app name and offer id, before the
                                    // link is opened.
                                    analytics.AppUtils.reportEvent(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                                            AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), EarnDetailDialog.this.taskInfo.getLandingUrl(),
                                            JsonBuilder.builderOf("").append(EarnDetailDialog.this.taskInfo.getAppName())
                                                    .append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))
                                                    .append(EarnDetailDialog.this.taskInfo.getOfferId()).toString());
                                    EarnDetailDialog.this.openLink(link);
                                }
                            }
                        });
                    }
                    this.stepLayout.addView(stepItem);
                }
            }
        }
    }

    /**
     * Decides whether the first open type 2 stage can be claimed now. The answer is false when
     * there is no offer, no stage list, an empty list or no such stage.
     */
    public final boolean canClaimNextStep() {
        Offer task = this.taskInfo;
        boolean claimable = false;
        if (task == null) {
            return false;
        }
        if (task.getStages() == null) {
            return false;
        }
        if (this.taskInfo.getStages().size() == 0) {
            return false;
        }
        int index = 0;
        while (index < this.taskInfo.getStages().size()) {
            Stage currentStage = this.taskInfo.getStages().get(index);
            // Stages that are not type 2, and type 2 stages whose state matches the compared
            // string, are skipped. The loop then stops at the first remaining one.
            if (currentStage.getType() != 2 || AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).equals(currentStage.getState())) {
                index++;
                continue;
            }
            // Only the first open stage of type 2 decides
            Offer current = this.taskInfo;
            int stageIndex = index;
            if (current != null && current.getStages() != null && current.getStages().size() >= stageIndex && stageIndex >= 0) {
                Stage targetStage = current.getStages().get(stageIndex);
                if (!AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).equals(targetStage.getState())) {
                    // The first stage is always claimable. For a later stage, when the previous
                    // stage has no expiry or has not expired yet, the answer is whether the
                    // previous stage's state matches. When the previous stage has expired, the
                    // answer is true. For example, stage 2 with stage 1 expiredAt = 0 returns
                    // stage 1's state match.
                    if (stageIndex != 0) {
                        Stage prevStage = current.getStages().get(stageIndex - 1);
                        if (prevStage.getExpiredAt() <= 0L || System.currentTimeMillis() / 1000L <= prevStage.getExpiredAt()) {
                            return AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).equals(prevStage.getState());
                        }
                    }
                    claimable = true;
                }
            }
            break;
        }
        return claimable;
    }

    /**
     * Gives the main button its normal look for the current pending value. It restores the
     * background resource and the 18 sp size that countdown ticks overwrite.
     */
    public final void updateActionButton() {
        buttonLayout.setBackgroundResource(R.drawable.fl_ke4i_9nu1);
        ((GradientDrawable) buttonLayout.getBackground())
                .setColor(Color.parseColor(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
        this.actionText.setTextSize(18f);
        TextView label;
        String text;
        // Pending 0 picks one of two labels depending on hidden. 2 and 3 get a fixed label and
        // another background and return early. 1 and every other value each get their own label.
        // Every label goes through SdkHolder.applyFilter.
        if (taskInfo.getPending() == 0) {
            if (taskInfo.hidden) {
                label = this.actionText;
                text = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            } else {
                label = this.actionText;
                text = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            }
        } else {
            if (taskInfo.getPending() == 2 || taskInfo.getPending() == 3) {
                this.actionText.setText(SdkHolder.applyFilter(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
                buttonLayout.setBackgroundResource(R.drawable.so_63ht_1s9b);
                return;
            }
            if (taskInfo.getPending() == 1) {
                label = this.actionText;
                text = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            } else {
                label = this.actionText;
                text = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            }
        }
        label.setText(SdkHolder.applyFilter(text));
    }

    /**
     * A tap within 800 ms of the last accepted one is ignored. For example, taps at 1000, 1500 and
     * 1900 ms: 1500 is dropped because 500 < 800, and 1900 passes because 900 ≥ 800. The timestamp
     * is updated before the null check, so a tap with no link still starts a new window.
     */
    public final void openLink(String str) {
        if (System.currentTimeMillis() - lastClickTime < 800L) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        if (str != null && !str.isEmpty()) {
            // Without a current SDK config nothing happens. A config value is combined with the
            // link using one of two separators, chosen by whether the link already contains a
            // given string. The combined result comes from a_2.g.
            JSONObject config = SdkHolder.currentConfig();
            if (config == null) {
                return;
            }
            String configValue = config.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            StringBuilder builder;
            String separator;
            if (str.indexOf(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})) != -1) {
                builder = JsonBuilder.builderOf(str);
                separator = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            } else {
                builder = JsonBuilder.builderOf(str);
                separator = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            }
            String url = android.support.v4.media.a_2.g(builder, separator, configValue);
            Offer offer = this.taskInfo;
            if (offer != null) {
                List<String> macros = Arrays.asList(new String[]{});
                String charset = String.valueOf(StandardCharsets.UTF_8);
                try {
                    for (String macro : macros) {
                        String placeholder = AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + macro
                                + AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                        if (!url.contains(placeholder)) {
                            continue;
                        }
                        String value = "";
                        if (AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).equals(macro)) {
                            value = URLEncoder.encode(offer.getBundleId(), charset);
                        } else if (AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).equals(macro)) {
                            if (offer.getOfferId() != null) {
                                value = offer.getOfferId();
                            }
                            value = URLEncoder.encode(value, charset);
                        } else if (!AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).equals(macro)) {
                            if (AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).equals(macro)) {
                                if (offer.getBundleId() != null) {
                                    value = offer.getBundleId();
                                }
                                value = URLEncoder.encode(value, charset);
                            } else if (AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).equals(macro)) {
                                String adType = AdResponse.parse(offer.getProp()).adType;
                                if (adType != null) {
                                    value = adType;
                                }
                                value = URLEncoder.encode(value, charset);
                            }
                        } else {
                            if (offer.getOfferId() != null) {
                                value = offer.getOfferId();
                            }
                            value = URLEncoder.encode(value, charset);
                        }
                        while (url.contains(placeholder)) {
                            url = url.replace(placeholder, value);
                        }
                    }
                } catch (UnsupportedEncodingException ex) {
                    ex.printStackTrace();
                }
            }
            // An empty URL is turned into null. In that case null is what reaches reportSession.
            if (TextUtils.isEmpty(url)) {
                url = null;
            } else {
                // For every device-info key, keyPlaceholder is produced from the key by the two
                // calls above. Each placeholder found in the URL is replaced with its value, and
                // keys with a null value leave their placeholder in place.
                HashMap<String, String> params = DeviceInfoCollector.getInstance().getDeviceInfo();
                for (String key : params.keySet()) {
                    StringBuilder keyBuilder = new StringBuilder();
                    android.support.v4.media.session.h_2.o(new byte[]{-105}, new byte[]{}, keyBuilder, key);
                    String keyPlaceholder = android.support.v4.media.session.b_2.k(new byte[]{67}, new byte[]{}, keyBuilder, "");
                    if (url.contains(keyPlaceholder)) {
                        String keyValue = params.get(key);
                        if (keyValue == null) {
                            continue;
                        }
                        url = url.replace(keyPlaceholder, keyValue);
                    }
                }
                // This token is replaced only when the matching device-info entry is non-empty.
                // Otherwise the token stays in the URL.
                if (url.contains(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
                    String gaId = params.get(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    if (gaId != null && !TextUtils.isEmpty(gaId)) {
                        url = url.replace(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), gaId);
                    }
                }
                // The last two replacements swap fixed tokens for fixed strings, whatever the
                // device data holds.
                if (url.contains(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
                    String gaIdReplacement = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                    url = url.replace(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), gaIdReplacement);
                }
                if (url.contains(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
                    url = url.replace(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                            AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                }
            }
            // The final URL, or null, is handed to EventReporter2 for the session report. Nothing
            // here checks what it does with the value.
            EventReporter2.getInstance().reportSession(url);
        }
    }

    /**
     * With no stage still to start, this falls back to the normal button. Otherwise it reports an
     * event and runs a one-second ticker that redraws the remaining time until the next stage
     * start.
     */
    public final void startCountdown() {
        if (getRemainingMillis() <= 0L) {
            updateActionButton();
        } else {
            analytics.AppUtils.reportEvent(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                    AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), taskInfo.getLandingUrl(),
                    JsonBuilder.builderOf("").append(taskInfo.getAppName()).append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))
                            .append(taskInfo.getOfferId()).toString());
            if (countdownTimer == null) {
                // The duration is Integer.MAX_VALUE milliseconds, about 24.8 days, so the timer
                // effectively never finishes on its own. onTick cancels it once the wait is over.
                // Calling start on an existing timer restarts it from the full duration.
                countdownTimer = new CountDownTimer(2147483647L, 1000L) {
                    @Override
                    public final void onTick(long millis) {
                        EarnDetailDialog dialog = EarnDetailDialog.this;
                        // The remaining time is taken from the wall clock on every tick, not from
                        // the millis argument, so it stays right even after the timer has been
                        // restarted.
                        long remainingSeconds = dialog.getRemainingMillis() / 1000L;
                        if (remainingSeconds > 0L) {
                            // For example, 3725 remaining seconds give totalMinutes 62, hours 1,
                            // minutes 2 and seconds 5.
                            long totalMinutes = remainingSeconds / 60L;
                            int hours = (int) (totalMinutes / 60L);
                            int minutes = (int) (totalMinutes % 60L);
                            int seconds = (int) (remainingSeconds % 60L);
                            // The 22 dp icon replaces the first two characters of the text. The
                            // text therefore has to be at least two characters long for setSpan to
                            // accept the range 0 to 2. Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE.
                            Drawable drawable = dialog.getContext().getResources().getDrawable(R.drawable.gf_8s8a_lo0w);
                            drawable.setBounds(0, 0, DensityUtils.dpToPx(22.0f), DensityUtils.dpToPx(22.0f));
                            VerticalCenteredImageSpan imageSpan = new VerticalCenteredImageSpan(drawable);
                            SpannableString spannable = new SpannableString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})
                                    + String.format(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                                    Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds)));
                            spannable.setSpan(imageSpan, 0, 2, 17);
                            dialog.actionText.setText(spannable);
                            dialog.actionText.setTextSize(18f);
                            // The button background is darkened with a colour filter on every
                            // tick. updateActionButton later swaps in a fresh background resource.
                            dialog.buttonLayout.getBackground()
                                    .setColorFilter(Color.parseColor(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})), PorterDuff.Mode.DARKEN);
                        } else {
                            // Once the wait reaches zero, the normal button returns and the timer
                            // stops. The field is not cleared, so a later startCountdown reuses
                            // and restarts this same timer.
                            dialog.updateActionButton();
                            dialog.countdownTimer.cancel();
                        }
                    }

                    @Override
                    public final void onFinish() {
                    }
                };
            }
            countdownTimer.start();
        }
    }

    // Time until the next stage starts, or 0 when every stage has started
    public final long getRemainingMillis() {
        long now = System.currentTimeMillis();
        // Stages are read in list order, and the first one that has not started decides the
        // result. That is the soonest start only if the list is ordered by start time. For
        // example, now = 10,000,000 ms and startedAt = 10,060 s gives 60,000 ms.
        for (Stage stage : taskInfo.getStages()) {
            if (now < stage.getStartedAt() * 1000L) {
                return stage.getStartedAt() * 1000L - now;
            }
        }
        return 0L;
    }

    @Override
    public final void onAction(int action, String type, Offer task) {
    }

    @Override
    public final void onClick(View view) {
        // The close icon dismisses the dialog. The main button reports an extra event while a
        // stage start is still ahead, then always dispatches the offer to the shared
        // AdClickHandler, even during a countdown.
        int id = view.getId();
        if (id == R.id.ivEarnDetailClose) {
            dismiss();
        } else if (id == R.id.llEarnDetailButton) {
            if (getRemainingMillis() / 1000L > 0L) {
                analytics.AppUtils.reportEvent(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), taskInfo.getLandingUrl(),
                        JsonBuilder.builderOf("").append(taskInfo.getAppName()).append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))
                                .append(taskInfo.getOfferId()).toString());
            }
            String handlerTag = AdClickHandler.logTag;
            AdClickHandler handler;
            // The handler is created lazily under the class lock, so concurrent first taps still
            // end up sharing one instance.
            synchronized (AdClickHandler.class) {
                if (AdClickHandler.instance == null) {
                    AdClickHandler.instance = new AdClickHandler();
                }
                handler = AdClickHandler.instance;
            }
            handler.dispatchClick(taskInfo);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registers for offer events only once the dialog is created. dismiss undoes this.
        AdTracker.register(this);
        ConstraintLayout root = new ConstraintLayout(this.getContext());
        ViewGroup.LayoutParams rootParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        root.setLayoutParams(rootParams);
        int transparent = ContextCompat.getColor(this.getContext(), R.color.color_transparent);
        root.setBackgroundColor(transparent);
        // The 100 dp top padding on the transparent root keeps a strip of the screen above the
        // sheet uncovered.
        int paddingTop = DensityUtils.dpToPx(100.0f);
        root.setPadding(0, paddingTop, 0, 0);

        // Container
        ConstraintLayout container = new ConstraintLayout(this.getContext());
        ConstraintLayout.LayoutParams containerParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        containerParams.bottomToBottom = 0;
        containerParams.startToStart = 0;
        container.setLayoutParams(containerParams);
        container.setBackgroundResource(R.drawable.ge_hu5u_dddu);
        // ScrollView
        NestedScrollView scrollView = new NestedScrollView(this.getContext());
        scrollView.setId(R.id.scrollEarnDetail);
        ConstraintLayout.LayoutParams scrollParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        scrollParams.bottomToBottom = 0;
        scrollParams.topToTop = 0;
        scrollParams.startToStart = 0;
        scrollView.setLayoutParams(scrollParams);
        int scrollPaddingTop = DensityUtils.dpToPx(32.0f);
        int scrollPaddingBottom = DensityUtils.dpToPx(78.0f);
        // The 78 dp bottom padding lets the scrolled content end above the main button. The button
        // is 46 dp tall with a 16 dp bottom margin, 62 dp in total, and sits on top of the scroll
        // view at the bottom of the same container.
        scrollView.setPadding(0, scrollPaddingTop, 0, scrollPaddingBottom);
        container.addView(scrollView);

        // Inner container
        LinearLayout innerContainer = new LinearLayout(this.getContext());
        LinearLayout.LayoutParams innerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        innerContainer.setLayoutParams(innerParams);
        // LinearLayout orientation
        innerContainer.setOrientation(1);
        scrollView.addView(innerContainer);

        // Top section
        ConstraintLayout headerContainer = new ConstraintLayout(this.getContext());
        LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int headerMarginLeft = DensityUtils.dpToPx(16.0f);
        // top=0, right=0, bottom=0
        headerParams.setMargins(headerMarginLeft, 0, 0, 0);
        headerContainer.setLayoutParams(headerParams);
        innerContainer.addView(headerContainer);

        // Header image
        headerImage = new ImageView(this.getContext());
        headerImage.setId(R.id.ivEarnDetailImg);
        ConstraintLayout.LayoutParams imgParams = new ConstraintLayout.LayoutParams(DensityUtils.dpToPx(48.0f), DensityUtils.dpToPx(48.0f));
        imgParams.startToStart = 0;
        imgParams.topToTop = 0;
        int imgMarginTop = DensityUtils.dpToPx(15.0f);
        imgParams.setMargins(0, imgMarginTop, 0, 0);
        headerImage.setLayoutParams(imgParams);
        headerContainer.addView(headerImage);

        // New flag text
        newFlagText = new TextView(this.getContext());
        newFlagText.setId(R.id.tvEarnDetailNewFlag);
        // The new flag sits 26 dp in and 8 dp down, over the icon's corner. The hot flag below is
        // aligned to its end and top, so the two share one spot, and bindTask keeps only one of
        // them visible.
        ConstraintLayout.LayoutParams newFlagParams = new ConstraintLayout.LayoutParams(DensityUtils.dpToPx(28.0f), DensityUtils.dpToPx(14.0f));
        newFlagParams.startToStart = 0;
        newFlagParams.topToTop = 0;
        int flagLeftMargin = DensityUtils.dpToPx(26.0f);
        int flagTopMargin = DensityUtils.dpToPx(8.0f);
        newFlagParams.setMargins(flagLeftMargin, flagTopMargin, 0, 0);
        newFlagText.setLayoutParams(newFlagParams);
        String newFlagLabel = getContext().getString(R.string.earn_item_new_flag);
        newFlagText.setText(newFlagLabel);
        newFlagText.setTextSize(8.0f);
        int whiteColor = ContextCompat.getColor(this.getContext(), R.color.color_white);
        newFlagText.setTextColor(whiteColor);
        newFlagText.setBackgroundResource(R.mipmap.iq_mqgy_hc7t);
        // center gravity
        newFlagText.setGravity(17);
        headerContainer.addView(newFlagText);

        // Hot flag text
        hotFlagText = new TextView(this.getContext());
        hotFlagText.setId(R.id.tvEarnDetailHotFlag);
        ConstraintLayout.LayoutParams hotFlagParams = new ConstraintLayout.LayoutParams(DensityUtils.dpToPx(38.0f), DensityUtils.dpToPx(14.0f));
        hotFlagParams.endToEnd = R.id.tvEarnDetailNewFlag;
        hotFlagParams.topToTop = R.id.tvEarnDetailNewFlag;
        hotFlagText.setLayoutParams(hotFlagParams);
        String hotFlagLabel = getContext().getString(R.string.earn_item_hot_flag);
        hotFlagText.setText(hotFlagLabel);
        hotFlagText.setTextSize(8.0f);
        int hotFlagColor = ContextCompat.getColor(getContext(), R.color.color_white);
        hotFlagText.setTextColor(hotFlagColor);
        hotFlagText.setBackgroundResource(R.mipmap.bj_5rxx_npup);
        // vertical center alignment
        hotFlagText.setGravity(16);
        int hotFlagPadding = DensityUtils.dpToPx(15.0f);
        hotFlagText.setPadding(hotFlagPadding, 0, 0, 0);
        headerContainer.addView(hotFlagText);

        // Join header image
        joinHeaderImage = new ImageView(getContext());
        joinHeaderImage.setId(R.id.ivEarnDetailJoinHeader);
        // The joined-users image and the count pill both sit under the 48 dp icon. The pill's
        // width 0, constrained to the icon's start and end, makes it exactly as wide as the icon.
        ConstraintLayout.LayoutParams joinHeaderParams = new ConstraintLayout.LayoutParams(DensityUtils.dpToPx(48.0f), DensityUtils.dpToPx(14.0f));
        joinHeaderParams.startToStart = R.id.ivEarnDetailImg;
        joinHeaderParams.endToEnd = R.id.ivEarnDetailImg;
        joinHeaderParams.topToBottom = R.id.ivEarnDetailImg;
        int joinHeaderMarginTop = DensityUtils.dpToPx(4.0f);
        // top margin, no horizontal margin
        joinHeaderParams.setMargins(0, joinHeaderMarginTop, 0, 0);
        joinHeaderImage.setLayoutParams(joinHeaderParams);
        headerContainer.addView(joinHeaderImage);

        // Person num layout
        LinearLayout personNumLayout = new LinearLayout(getContext());
        personNumLayout.setId(R.id.llIEarnDetailPersonNum);
        ConstraintLayout.LayoutParams personNumParams = new ConstraintLayout.LayoutParams(0, -2);
        personNumParams.startToStart = R.id.ivEarnDetailImg;
        personNumParams.endToEnd = R.id.ivEarnDetailImg;
        personNumParams.topToBottom = R.id.ivEarnDetailImg;
        int personNumMarginTop = DensityUtils.dpToPx(20.0f);
        // top margin, no horizontal margin
        personNumParams.setMargins(0, personNumMarginTop, 0, 0);
        personNumLayout.setLayoutParams(personNumParams);
        personNumLayout.setBackgroundResource(R.drawable.xr_2dgc_jjun);
        // center gravity
        personNumLayout.setGravity(17);
        // horizontal layout
        personNumLayout.setOrientation(0);
        int persNumPaddingLeft = DensityUtils.dpToPx(3.0f);
        int persNumPaddingTop = DensityUtils.dpToPx(1.0f);
        int personNumPaddingRight = DensityUtils.dpToPx(3.0f);
        int persNumPaddingBottom = DensityUtils.dpToPx(1.0f);
        // left, top, right, bottom
        personNumLayout.setPadding(persNumPaddingLeft, persNumPaddingTop, personNumPaddingRight, persNumPaddingBottom);
        headerContainer.addView(personNumLayout);

        // Person num image
        ImageView personNumImage = new ImageView(getContext());
        personNumImage.setId(R.id.ivIEarnDetailPersonNum);
        LinearLayout.LayoutParams personNumImgParams = new LinearLayout.LayoutParams(DensityUtils.dpToPx(8.0f), DensityUtils.dpToPx(8.0f));
        personNumImage.setLayoutParams(personNumImgParams);
        personNumImage.setImageResource(R.mipmap.iv_2648_czvh);
        personNumLayout.addView(personNumImage);

        // Person num text
        personNumText = new TextView(getContext());
        personNumText.setId(R.id.tvEarnDetailPersonNum);
        LinearLayout.LayoutParams personNumTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int personNumTextMarginLeft = DensityUtils.dpToPx(3.0f);
        personNumTextParams.setMargins(personNumTextMarginLeft, 0, 0, 0);
        personNumText.setLayoutParams(personNumTextParams);
        // single line
        personNumText.setMaxLines(1);
        // TruncateAt.valueOf throws IllegalArgumentException unless the string names one of the
        // enum's constants, so this string must be an exact constant name.
        personNumText.setEllipsize(TextUtils.TruncateAt.valueOf(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
        int personNumTextColor = ContextCompat.getColor(getContext(), R.color.colorFF793C);
        personNumText.setTextColor(personNumTextColor);
        personNumText.setTextSize(10f);
        personNumLayout.addView(personNumText);

        // Title text
        titleText = new AppCompatTextView(getContext());
        titleText.setId(R.id.tvEarnDetailTitle);
        ConstraintLayout.LayoutParams titleParams = new ConstraintLayout.LayoutParams(0, -2);
        // The title ends before tvEarnDetailTask, the id passed to createLayoutParams together
        // with priceText further down. The title and the description below therefore stop short of
        // the price.
        titleParams.endToStart = R.id.tvEarnDetailTask;
        titleParams.startToEnd = R.id.ivEarnDetailImg;
        titleParams.topToTop = R.id.ivEarnDetailImg;
        int titleMarginLeft = DensityUtils.dpToPx(10.0f);
        int titleMarginRight = DensityUtils.dpToPx(6.0f);
        titleParams.setMargins(titleMarginLeft, 0, titleMarginRight, 0);
        titleText.setLayoutParams(titleParams);
        titleText.setMaxLines(2);
        titleText.setEllipsize(TextUtils.TruncateAt.valueOf(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
        int titleLineHeight = DensityUtils.dpToPx(20.0f);
        titleText.setLineHeight(titleLineHeight);
        int titleTextColor = ContextCompat.getColor(getContext(), R.color.colorFF121314);
        titleText.setTextColor(titleTextColor);
        titleText.setTextSize(14.0f);
        titleText.setTypeface(Typeface.defaultFromStyle(1));
        headerContainer.addView(titleText);

        // Description text
        descText = new AppCompatTextView(getContext());
        descText.setId(R.id.tvEarnDetailDesc);
        ConstraintLayout.LayoutParams descParams = new ConstraintLayout.LayoutParams(0, -2);
        descParams.endToStart = R.id.tvEarnDetailTask;
        descParams.startToStart = R.id.tvEarnDetailTitle;
        descParams.topToBottom = R.id.tvEarnDetailTitle;
        // top margin, right margin
        int descMarginTop = DensityUtils.dpToPx(5.0f);
        int descMarginRight = DensityUtils.dpToPx(6.0f);
        descParams.setMargins(0, descMarginTop, descMarginRight, 0);
        descText.setLayoutParams(descParams);
        // max 2 lines
        descText.setMaxLines(2);
        descText.setEllipsize(TextUtils.TruncateAt.valueOf(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
        // line height 18dp
        int descLineHeight = DensityUtils.dpToPx(18.0f);
        descText.setLineHeight(descLineHeight);
        int descTextColor = ContextCompat.getColor(getContext(), R.color.colorFF9C9DA6);
        descText.setTextColor(descTextColor);
        descText.setTextSize(11.0f);
        headerContainer.addView(descText);

        // Price text
        priceText = new TextView(getContext());
        ConstraintLayout.LayoutParams priceParams = JsonBuilder.createLayoutParams(priceText, R.id.tvEarnDetailTask, 0, -2);
        priceParams.bottomToBottom = 0;
        priceParams.endToEnd = 0;
        priceParams.topToTop = R.id.ivEarnDetailImg;
        int priceMarginEnd = DensityUtils.dpToPx(14.0f);
        priceParams.setMarginEnd(priceMarginEnd);
        priceText.setLayoutParams(priceParams);
        Resources resources = this.getContext().getResources();
        int coinDrawableId = R.mipmap.ue_ce4h_2d2f;
        int coinSize = 24;
        // The price shows a 24 × 24 coin as a compound drawable, through the same helper the step
        // rows use at 20 × 20.
        app.task.AppUtils.setDrawableCompound(priceText, resources, coinDrawableId, coinSize, coinSize, 1, 1);
        priceText.setGravity(16);
        priceText.setTextSize(18f);
        int priceColor = Color.parseColor(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        priceText.setTextColor(priceColor);
        priceText.setTypeface(Typeface.defaultFromStyle(1));
        headerContainer.addView(priceText);

        // Retry text
        retryText = new TextView(getContext());
        ConstraintLayout.LayoutParams retryParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        retryParams.endToEnd = 0;
        // The retry link sits under the price and stays hidden until DialogTask kind 2 shows it.
        retryParams.topToBottom = R.id.tvEarnDetailTask;
        int retryMarginTop = DensityUtils.dpToPx(10.0f);
        retryParams.topMargin = retryMarginTop;
        retryText.setLayoutParams(retryParams);
        int retryPaddingHorizontal = DensityUtils.dpToPx(10.0f);
        int retryPaddingVertical = DensityUtils.dpToPx(5.0f);
        // left, top, right, bottom
        retryText.setPadding(retryPaddingHorizontal, retryPaddingVertical, retryPaddingHorizontal, retryPaddingVertical);
        this.retryText.setText(SdkHolder.applyFilter(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
        int retryTextColor = Color.parseColor("#FFFFFF");
        this.retryText.setTextColor(retryTextColor);
        this.retryText.setBackgroundResource(R.drawable.xq_2p54_e43i);
        this.retryText.setVisibility(View.GONE);
        headerContainer.addView(this.retryText);
        View.OnClickListener retryClickListener = new com.applovin.impl.a.a_2.b_2(this, 12);
        this.retryText.setOnClickListener(retryClickListener);

        // Banner view
        this.bannerView = new Banner(this.getContext());
        bannerView.setId(R.id.bannerEarnDetail);
        // -1 is MATCH_PARENT, so the banner spans the width minus its 16 dp side margins at a
        // fixed 144 dp height. bindTask decides whether it is shown.
        LinearLayout.LayoutParams bannerParams = new LinearLayout.LayoutParams(-1, DensityUtils.dpToPx(144.0f));
        bannerParams.setMargins(DensityUtils.dpToPx(16.0f), DensityUtils.dpToPx(20.0f), DensityUtils.dpToPx(16.0f), 0);
        bannerView.setLayoutParams(bannerParams);
        bannerView.cornerRadius = DensityUtils.dpToPx(8.0f);
        innerContainer.addView(bannerView);

        // Detail text
        detailText = new AppCompatTextView(getContext());
        detailText.setId(R.id.tvEarnDetailDetail);
        LinearLayout.LayoutParams detailParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        detailParams.setMargins(DensityUtils.dpToPx(16.0f), DensityUtils.dpToPx(20.0f), DensityUtils.dpToPx(16.0f), 0);
        detailText.setLayoutParams(detailParams);
        detailText.setLineHeight(DensityUtils.dpToPx(24.0f));
        int detailTextColor = ContextCompat.getColor(this.getContext(), R.color.colorFF9C9DA6);
        detailText.setTextColor(detailTextColor);
        detailText.setTextSize(14.0f);
        innerContainer.addView(detailText);

        // Step detail
        LinearLayout stepDetailLayout = new LinearLayout(this.getContext());
        LinearLayout.LayoutParams stepDetailParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int stepDetailMarginTop = DensityUtils.dpToPx(20.0f);
        stepDetailParams.setMargins(0, stepDetailMarginTop, 0, 0);
        stepDetailLayout.setLayoutParams(stepDetailParams);
        // Orientation 1 is vertical, so the start tip, the step rows and the end tip stack in that
        // order.
        stepDetailLayout.setOrientation(1);
        innerContainer.addView(stepDetailLayout);

        // Start tip text
        startTipText = new AppCompatTextView(getContext());
        LinearLayout.LayoutParams startTipParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int startTipHorizontalMargin = DensityUtils.dpToPx(16.0f);
        startTipParams.setMargins(startTipHorizontalMargin, 0, startTipHorizontalMargin, 0);
        startTipText.setLayoutParams(startTipParams);
        int startTipLineHeight = DensityUtils.dpToPx(20.0f);
        startTipText.setLineHeight(startTipLineHeight);
        int startTipTextColor = Color.parseColor(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        startTipText.setTextColor(startTipTextColor);
        startTipText.setTextSize(12.0f);
        String startTipString = getContext().getString(R.string.earn_detail_step_start_tip);
        startTipText.setText(startTipString);
        stepDetailLayout.addView(startTipText);

        // Step layout
        stepLayout = new LinearLayout(getContext());
        stepLayout.setId(R.id.llEarnDetailStep);
        LinearLayout.LayoutParams stepParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int stepMarginTop = DensityUtils.dpToPx(12.0f);
        int stepMarginBottom = DensityUtils.dpToPx(16.0f);
        stepParams.setMargins(0, stepMarginTop, 0, stepMarginBottom);
        stepLayout.setLayoutParams(stepParams);
        // vertical orientation
        stepLayout.setOrientation(1);
        stepDetailLayout.addView(stepLayout);

        // End tip text
        endTipText = new AppCompatTextView(getContext());
        LinearLayout.LayoutParams endTipParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int endTipHorizontalMargin = DensityUtils.dpToPx(16.0f);
        endTipParams.setMargins(endTipHorizontalMargin, 0, endTipHorizontalMargin, 0);
        endTipText.setLayoutParams(endTipParams);
        int endTipLineHeight = DensityUtils.dpToPx(20.0f);
        endTipText.setLineHeight(endTipLineHeight);
        int endTipTextColor = ContextCompat.getColor(getContext(), R.color.colorFFF99F02);
        endTipText.setTextColor(endTipTextColor);
        endTipText.setTextSize(12.0f);
        String endTipString = getContext().getString(R.string.earn_detail_step_end_tip);
        endTipText.setText(endTipString);
        stepDetailLayout.addView(endTipText);

        View coverView = new View(getContext());
        ConstraintLayout.LayoutParams coverParams = new ConstraintLayout.LayoutParams(DensityUtils.dpToPx(40.0f), DensityUtils.dpToPx(6.0f));
        coverParams.endToEnd = 0;
        coverParams.startToStart = 0;
        coverParams.topToTop = 0;
        int coverMarginTop = DensityUtils.dpToPx(13.0f);
        coverParams.setMargins(0, coverMarginTop, 0, 0);
        coverView.setLayoutParams(coverParams);
        container.addView(coverView);

        // Close image view
        closeButton = new ImageView(getContext());
        closeButton.setId(R.id.ivEarnDetailClose);
        // A 36 dp square with 16 dp top and right padding leaves 20 dp for the close image.
        ConstraintLayout.LayoutParams closeParams = new ConstraintLayout.LayoutParams(DensityUtils.dpToPx(36.0f), DensityUtils.dpToPx(36.0f));
        closeParams.endToEnd = 0;
        closeParams.topToTop = 0;
        int closePaddingTop = DensityUtils.dpToPx(16.0f);
        int closePaddingRight = DensityUtils.dpToPx(16.0f);
        // left, top, right, bottom
        closeButton.setPadding(0, closePaddingTop, closePaddingRight, 0);
        closeButton.setLayoutParams(closeParams);
        closeButton.setImageResource(R.drawable.xj_q47f_qzev);
        container.addView(closeButton);

        // Button layout
        buttonLayout = new LinearLayout(getContext());
        buttonLayout.setId(R.id.llEarnDetailButton);
        // -1 is MATCH_PARENT, so the button fills the width minus its 16 dp side margins and stays
        // pinned to the container's bottom.
        ConstraintLayout.LayoutParams buttonLayoutParams = new ConstraintLayout.LayoutParams(-1, DensityUtils.dpToPx(46.0f));
        buttonLayoutParams.bottomToBottom = 0;
        buttonLayoutParams.startToStart = 0;
        int buttonLayoutMarginHorizontal = DensityUtils.dpToPx(16.0f);
        int buttonLayoutMarginBottom = DensityUtils.dpToPx(16.0f);
        buttonLayoutParams.setMargins(buttonLayoutMarginHorizontal, 0, buttonLayoutMarginHorizontal, buttonLayoutMarginBottom);
        buttonLayout.setLayoutParams(buttonLayoutParams);
        // center gravity
        buttonLayout.setGravity(17);
        // horizontal orientation
        buttonLayout.setOrientation(0);
        container.addView(buttonLayout);

        // Action text
        actionText = new TextView(getContext());
        LinearLayout.LayoutParams actionTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        actionText.setLayoutParams(actionTextParams);
        int actionTextColor = ContextCompat.getColor(getContext(), R.color.color_white);
        actionText.setTextColor(actionTextColor);
        actionText.setTextSize(18f);
        String actionTextString = getContext().getString(R.string.earn_invite_get);
        actionText.setText(actionTextString);
        actionText.setTypeface(Typeface.defaultFromStyle(1));
        buttonLayout.addView(actionText);

        // Reward icon
        ImageView rewardIcon = new ImageView(getContext());
        LinearLayout.LayoutParams rewardIconParams = new LinearLayout.LayoutParams(DensityUtils.dpToPx(20.0f), DensityUtils.dpToPx(20.0f));
        int rewardIconMarginLeft = DensityUtils.dpToPx(4.0f);
        int rewardIconMarginRight = DensityUtils.dpToPx(2.0f);
        rewardIconParams.setMargins(rewardIconMarginLeft, 0, rewardIconMarginRight, 0);
        rewardIcon.setLayoutParams(rewardIconParams);
        // The reward icon reuses the coin mipmap that the price text uses.
        rewardIcon.setImageResource(coinDrawableId);
        buttonLayout.addView(rewardIcon);

        // Button text
        buttonText = new TextView(getContext());
        buttonText.setId(R.id.tvEarnDeatilButton);
        LinearLayout.LayoutParams buttonTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        buttonText.setLayoutParams(buttonTextParams);
        int buttonTextColor = ContextCompat.getColor(getContext(), R.color.color_white);
        buttonText.setTextColor(buttonTextColor);
        buttonText.setTextSize(18f);
        buttonText.setTypeface(Typeface.defaultFromStyle(1));
        buttonLayout.addView(buttonText);

        root.addView(container);

        // Set content view
        this.setContentView(root);

        // Set click listeners
        this.closeButton.setOnClickListener(this);
        this.buttonLayout.setOnClickListener(this);

        // Configure window
        Window window = this.getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        windowParams.gravity = Gravity.BOTTOM;
        window.setAttributes(windowParams);
        window.setWindowAnimations(R.style.pop_animation);

        // Set dialog properties
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(false);

        // Setup banner
        bannerView.setAdapter(new ImageBindAdapter(this.tagList));
        Banner banner = this.bannerView;
        banner.autoLoop = false;
        CornerBadgeView markerView = new PageIndicatorView(this.getContext());
        // An existing indicator is cast to CornerBadgeView, has applyPlacement called on it and is
        // removed before the new page indicator is enabled and attached. This avoids two
        // indicators on the banner.
        MarkerInterface existingMarker = banner.indicator;
        if (existingMarker != null) {
            CornerBadgeView badgeView = (CornerBadgeView) existingMarker;
            badgeView.applyPlacement();
            banner.removeView(badgeView);
        }
        markerView.placement.enabled = true;
        banner.indicator = markerView;
        banner.attachIndicator();
        Banner banner0 = this.bannerView;
        // The slide click listener is set only if the banner already has an adapter, which the
        // setAdapter call above provides.
        SlideClickListener callback = new SlideClickListener();
        BaseAdapter adapter = banner0.adapter;
        if (adapter != null) {
            adapter.clickListener = callback;
        }
        // isCreated is set before this call so bindTask fills the new views. taskInfo must already
        // be non-null here, because bindTask reads offer.getProp() straight away.
        this.isCreated = true;
        this.bindTask(this.taskInfo);
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onRemove(Offer task) {
    }

    @Override
    public final void onUpdate(Offer task, String state, RewardAmount rewardAmount) {
    }

    @Override
    public final void show() {
        // super.show runs only when the dialog is not already showing. A repeated call still
        // reports the event and calls AdTracker.setActive(false) again.
        if (!this.isShowing()) {
            super.show();
        }
        analytics.AppUtils.reportEvent(
                AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                this.taskInfo.getLandingUrl(),
                JsonBuilder.builderOf("")
                        .append(this.taskInfo.getBundleId())
                        .append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))
                        .append(this.taskInfo.getOfferId())
                        .append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))
                        .append(this.taskInfo.getAppName())
                        .toString());
        AdTracker.setActive(false);
    }
    /**
     * The dialog's main-thread updates: kind 2 shows the retry link (the offer's prop names a
     * skippable landing page; TaskRunnable kind 5 hides it), kind 26 binds the offer again once one
     * of its stages has changed (onTitle).
     */
    public static final class DialogTask implements Runnable {
        public final EarnDetailDialog dialog;
        public final int kind;

        public DialogTask(EarnDetailDialog dialog, int kind) {
            this.dialog = dialog;
            this.kind = kind;
        }

        @Override
        public final void run() {
            switch (kind) {
                case 2:
                    if (dialog.retryText != null) {
                        dialog.retryText.setVisibility(View.VISIBLE);
                    }
                    return;
                case 26:
                    if (dialog.taskInfo != null) {
                        dialog.bindTask(dialog.taskInfo);
                    }
                    return;
                default:
                    throw new UnsupportedOperationException("DialogTask kind " + kind);
            }
        }
    }

    /** A tap on one of the offer's slides (a picture URL) opens the picture in the SDK's web dialog. */
    public static final class SlideClickListener implements ResultCallback<String> {
        @Override
        public final void onResult(Object result) {
            // Non-string results are ignored. 16777215 is 0xFFFFFF, which is passed to
            // toOpaqueColor before opening the URL.
            if (result instanceof String) {
                AdDialog.openUrl((String) result, true, app.ui.AppUtils.toOpaqueColor(16777215));
            }
        }
    }
}
