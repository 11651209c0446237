/*
 * Builds a full-screen sign-in reward dialog in code: a grid of seven day cells filled from the
 * stages of signInData, a switch row, and a task card filled from the first offer under a cached
 * tag. initContent works out a cell width from the screen. It then calls createContentLayout,
 * which builds the grid and appends the card from buildTaskCard. The finished tree becomes the
 * content view, and the switch button is looked up by id and wired last. Callers must assign
 * signInData, with at least seven stages, and signedDays before initContent runs, because both are
 * read only while the views are built. The close button dismisses through onClick, while back
 * presses are swallowed.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import java.util.List;

import app.crash.ConfirmClickListener;
import app.crypto.AppUtils;
import app.model.Offer;
import app.model2.Stage;
import app.ads7.TaskRegistry;
import app.image.ImageLoader;
import json.JsonBuilder;
import app.display.DensityUtils;

import albevo.tick.kypolaris.R;

/**
 * Serves as its own click listener, but in the shown code only the close button is given this
 * listener; the switch and the task card get separate listener objects.
 */
public final class SignInDialog extends FullScreenDialog implements View.OnClickListener {
    /**
     * Stage index for day one's reward; days two to seven read the literal indexes 1 to 6 instead
     * of offsets from this constant.
     */
    public static final int INITIAL_INDEX = 0;
    /**
     * Source of the seven per-day rewards, read through getStages() during createContentLayout; if
     * it is still null at that point, the first dereference throws NullPointerException.
     */
    public Offer signInData;
    /**
     * Count of days already signed. Cell n (counting from 1) is drawn as signed when signedDays >
     * n - 1, so 0 marks none, 3 marks days one to three, and any value of 7 or more marks all
     * seven.
     */
    public int signedDays = 0;

    /**
     * Keeps nothing itself; the view tree is built later in initContent from the public fields set
     * after construction.
     */
    public SignInDialog(@NonNull Activity activityContext) {
        super(activityContext);
    }

    /**
     * Builds and installs the whole view tree in one pass, then attaches the switch listener by
     * looking the button up by id in the finished content layout rather than inside
     * createContentLayout.
     */
    @Override
    public final void initContent() {
        int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        // Four day cells per row, between the side margins and three gaps
        int availableWidth = screenWidth - 2 * DensityUtils.dpToPx(25) - 3 * DensityUtils.dpToPx(12);
        // Integer division truncates. For example, if the margin term came to 150 px and the gap
        // term to 108 px on a 1080 px screen, 822 / 4 gives 205 px per cell and the 2 px remainder
        // goes unused.
        int dayWidth = availableWidth / 4;

        // Full-screen root; the content column inside it centres itself vertically through its own
        // top and bottom parent constraints.
        ConstraintLayout rootLayout = new ConstraintLayout(getContext());
        rootLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // createContentLayout reads signInData and signedDays, so both fields must hold their
        // final values by this call.
        ConstraintLayout contentLayout = createContentLayout(dayWidth);
        rootLayout.addView(contentLayout);

        setContentView(rootLayout);

        // Uses the id assigned to the switch view in createContentLayout; ImageClickListener is
        // handed the same view it listens on.
        ImageView switchButton = contentLayout.findViewById(R.id.ivSwitch);
        switchButton.setOnClickListener(new ImageClickListener(switchButton));
    }

    /**
     * Builds the close button, the HTML title, the 4 + 3 day grid, the switch row and the task
     * card into one ConstraintLayout. Siblings are placed through id references, so each view that
     * others point to gets its id before a later view reads it with getId().
     */
    private ConstraintLayout createContentLayout(int dayWidth) {
        ConstraintLayout content = new ConstraintLayout(getContext());
        ConstraintLayout.LayoutParams clp = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // Pinning both top and bottom to the parent centres this wrap-content column vertically
        // inside the full-screen root.
        clp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        clp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        clp.leftMargin = DensityUtils.dpToPx(22);
        clp.rightMargin = DensityUtils.dpToPx(22);
        content.setLayoutParams(clp);

        ImageView closeButton = new ImageView(getContext());
        // A 24-unit square pinned to the top-end corner of the column; the title below hangs from
        // its bottom edge.
        ConstraintLayout.LayoutParams closeParams = new ConstraintLayout.LayoutParams(DensityUtils.dpToPx(24), DensityUtils.dpToPx(24));
        closeParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        closeParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        closeButton.setLayoutParams(closeParams);
        closeButton.setId(R.id.ivClose);
        closeButton.setImageResource(R.drawable.li_slpz_037x);
        content.addView(closeButton);

        TextView titleView = new TextView(getContext());
        ConstraintLayout.LayoutParams tp = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // closeButton already carries its id here. Reading getId() before setId would return
        // View.NO_ID, which equals the unset value -1 and so would drop the constraint.
        tp.topToBottom = closeButton.getId();
        titleView.setLayoutParams(tp);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(18);
        titleView.setGravity(Gravity.CENTER);
        titleView.setId(R.id.tvSignInTitle);
        String encryptedTitle = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        // The title string is run through Html.fromHtml, so inline markup in it is rendered rather
        // than shown as literal tags.
        titleView.setText(Html.fromHtml(encryptedTitle));

        content.addView(titleView);

        // Day one anchors the whole grid: it sits below the title at the parent's start, and every
        // other cell is placed relative to it directly or through a neighbour.
        ConstraintLayout day1Layout = new ConstraintLayout(getContext());
        ConstraintLayout.LayoutParams d1Params = new ConstraintLayout.LayoutParams(dayWidth,
                ConstraintLayout.LayoutParams.WRAP_CONTENT);
        d1Params.topToBottom = titleView.getId();
        d1Params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        d1Params.topMargin = DensityUtils.dpToPx(24);
        day1Layout.setLayoutParams(d1Params);
        day1Layout.setId(R.id.oneDayLayout);
        day1Layout.setBackgroundResource(R.drawable.xr_5knj_hjdw);
        content.addView(day1Layout);

        // Each cell repeats the same inner stack: a 24-unit title strip at the top, a 28-unit
        // image centred under it, and the reward label centred under the image.
        TextView dayTitle = new TextView(getContext());
        ConstraintLayout.LayoutParams dt = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(24));
        dt.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        dayTitle.setGravity(Gravity.CENTER);
        dayTitle.setTextSize(12);
        dayTitle.setBackgroundResource(R.drawable.vm_zqxo_jstd);
        dayTitle.setTextColor(Color.WHITE);
        String day1Text = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        dayTitle.setText(day1Text);
        dayTitle.setId(R.id.oneDayTitle);
        dayTitle.setLayoutParams(dt);
        day1Layout.addView(dayTitle);

        ImageView dayImage = new ImageView(getContext());
        ConstraintLayout.LayoutParams di = new ConstraintLayout.LayoutParams(DensityUtils.dpToPx(28), DensityUtils.dpToPx(28));
        di.topToBottom = dayTitle.getId();
        di.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        di.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        di.topMargin = DensityUtils.dpToPx(4);
        dayImage.setLayoutParams(di);
        dayImage.setImageResource(R.drawable.tp_qudu_0r6z);
        dayImage.setId(R.id.ivOneDayImage);
        day1Layout.addView(dayImage);

        TextView coinText = new TextView(getContext());
        ConstraintLayout.LayoutParams cp1 = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        cp1.topToBottom = dayImage.getId();
        cp1.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        cp1.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        coinText.setLayoutParams(cp1);
        String colorStr = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        // Color.parseColor throws IllegalArgumentException for text it cannot parse, so every
        // colour string in this class must be a valid colour.
        coinText.setTextColor(Color.parseColor(colorStr));
        coinText.setTextSize(14);
        // The cell height is wrap-content, so this bottom padding on the last child is what gives
        // the cell its lower inset.
        coinText.setPadding(0, 0, 0, DensityUtils.dpToPx(10));
        // Shows the prefix text followed by the stage coin times 100 as a floating value; a coin
        // of 0.25 appears as the prefix plus 25.0. On an empty stage list, get throws
        // IndexOutOfBoundsException.
        coinText.setText(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + ((Stage) this.signInData.getStages().get(INITIAL_INDEX)).getCoin() * 100.0F);
        day1Layout.addView(coinText);

        // Signed look for day one: darken the background with a colour filter, swap the image and
        // turn the label white. The same block repeats for each day with the threshold raised by
        // one.
        if (this.signedDays > 0) {
            day1Layout.getBackground().setColorFilter(Color.parseColor(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})), PorterDuff.Mode.DARKEN);
            dayImage.setImageResource(R.drawable.on_njpk_ozf8);
            coinText.setTextColor(Color.WHITE);
        }

        // Days two to four chain to the right, each top-aligned with its left neighbour and 12
        // units past it. These are the three gaps that initContent subtracts before splitting the
        // width.
        ConstraintLayout day2Layout = new ConstraintLayout(getContext());
        ConstraintLayout.LayoutParams d2Params = new ConstraintLayout.LayoutParams(dayWidth,
                ConstraintLayout.LayoutParams.WRAP_CONTENT);
        d2Params.topToTop = day1Layout.getId();
        d2Params.startToEnd = day1Layout.getId();
        d2Params.leftMargin = DensityUtils.dpToPx(12);
        day2Layout.setBackgroundResource(R.drawable.xr_5knj_hjdw);
        day2Layout.setLayoutParams(d2Params);
        day2Layout.setId(R.id.twoDayLayout);
        content.addView(day2Layout);

        TextView dayTitle2 = new TextView(getContext());
        ConstraintLayout.LayoutParams dt2 = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(24));
        dt2.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        dayTitle2.setGravity(Gravity.CENTER);
        dayTitle2.setTextSize(12);
        dayTitle2.setTextColor(Color.WHITE);
        String day2Text = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        dayTitle2.setText(day2Text);
        dayTitle2.setId(R.id.twoDayTitle);
        dayTitle2.setBackgroundResource(R.drawable.vm_zqxo_jstd);
        dayTitle2.setLayoutParams(dt2);
        day2Layout.addView(dayTitle2);

        ImageView dayImage2 = new ImageView(getContext());
        ConstraintLayout.LayoutParams di2 = new ConstraintLayout.LayoutParams(DensityUtils.dpToPx(28), DensityUtils.dpToPx(28));
        di2.topToBottom = dayTitle2.getId();
        di2.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        di2.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        di2.topMargin = DensityUtils.dpToPx(4);

        dayImage2.setLayoutParams(di2);
        dayImage2.setImageResource(R.drawable.tp_qudu_0r6z);
        dayImage2.setId(R.id.ivTwoDayImage);
        day2Layout.addView(dayImage2);

        TextView coinText2 = new TextView(getContext());
        ConstraintLayout.LayoutParams cp2 = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        cp2.topToBottom = dayImage2.getId();
        cp2.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        cp2.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        coinText2.setLayoutParams(cp2);
        String colorStr2 = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        coinText2.setTextColor(Color.parseColor(colorStr2));
        coinText2.setTextSize(14);
        coinText2.setPadding(0, 0, 0, DensityUtils.dpToPx(10));
        // get(1) needs a second stage; days three to seven read indexes 2 to 6 the same way, so
        // the list must hold at least seven entries.
        coinText2.setText(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + ((Stage) this.signInData.getStages().get(1)).getCoin() * 100.0F);
        day2Layout.addView(coinText2);

        // True when signedDays is 2 or more.
        if (this.signedDays > 1) {
            day2Layout.getBackground().setColorFilter(Color.parseColor(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})), PorterDuff.Mode.DARKEN);
            dayImage2.setImageResource(R.drawable.on_njpk_ozf8);
            coinText2.setTextColor(Color.WHITE);
        }

        // Third cell, chained to the end of day two and top-aligned with it.
        ConstraintLayout day3Layout = new ConstraintLayout(getContext());
        ConstraintLayout.LayoutParams d3Params = new ConstraintLayout.LayoutParams(dayWidth,
                ConstraintLayout.LayoutParams.WRAP_CONTENT);
        d3Params.startToEnd = day2Layout.getId();
        d3Params.topToTop = day2Layout.getId();
        d3Params.leftMargin = DensityUtils.dpToPx(12);
        day3Layout.setLayoutParams(d3Params);
        day3Layout.setBackgroundResource(R.drawable.xr_5knj_hjdw);
        day3Layout.setId(R.id.threeDayLayout);
        content.addView(day3Layout);

        TextView dayTitle3 = new TextView(getContext());
        ConstraintLayout.LayoutParams dt3 = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(24));
        dt3.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        dayTitle3.setGravity(Gravity.CENTER);
        dayTitle3.setTextSize(12);
        dayTitle3.setTextColor(Color.WHITE);
        String day3Text = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        dayTitle3.setText(day3Text);
        dayTitle3.setBackgroundResource(R.drawable.vm_zqxo_jstd);
        dayTitle3.setId(R.id.threeDayTitle);
        dayTitle3.setLayoutParams(dt3);
        day3Layout.addView(dayTitle3);

        ImageView dayImage3 = new ImageView(getContext());
        ConstraintLayout.LayoutParams di3 = new ConstraintLayout.LayoutParams(DensityUtils.dpToPx(28), DensityUtils.dpToPx(28));
        di3.topToBottom = dayTitle3.getId();
        di3.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        di3.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        di3.topMargin = DensityUtils.dpToPx(4);
        dayImage3.setLayoutParams(di3);
        dayImage3.setImageResource(R.drawable.tp_qudu_0r6z);
        dayImage3.setId(R.id.ivThreeDayImage);
        day3Layout.addView(dayImage3);

        TextView coinText3 = new TextView(getContext());
        ConstraintLayout.LayoutParams cp3 = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        cp3.topToBottom = dayImage3.getId();
        cp3.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        cp3.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        coinText3.setLayoutParams(cp3);
        coinText3.setTextColor(Color.parseColor(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
        coinText3.setTextSize(14);
        coinText3.setPadding(0, 0, 0, DensityUtils.dpToPx(10));
        coinText3.setText(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + ((Stage)this.signInData.getStages().get(2)).getCoin() * 100.0F);
        day3Layout.addView(coinText3);

        // True when signedDays is 3 or more.
        if (this.signedDays > 2) {
            day3Layout.getBackground().setColorFilter(Color.parseColor(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})), PorterDuff.Mode.DARKEN);
            dayImage3.setImageResource(R.drawable.on_njpk_ozf8);
            coinText3.setTextColor(Color.WHITE);
        }

        // Last cell of the first row, chained to the end of day three; no other view is
        // constrained to it.
        ConstraintLayout day4Layout = new ConstraintLayout(getContext());
        ConstraintLayout.LayoutParams d4Params = new ConstraintLayout.LayoutParams(dayWidth,
                ConstraintLayout.LayoutParams.WRAP_CONTENT);
        d4Params.topToTop = day3Layout.getId();
        d4Params.startToEnd = day3Layout.getId();
        d4Params.leftMargin = DensityUtils.dpToPx(12);
        day4Layout.setLayoutParams(d4Params);
        day4Layout.setBackgroundResource(R.drawable.xr_5knj_hjdw);
        content.addView(day4Layout);

        TextView dayTitle4 = new TextView(getContext());
        ConstraintLayout.LayoutParams dt4 = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(24));
        dt4.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        dayTitle4.setGravity(Gravity.CENTER);
        dayTitle4.setTextSize(12);
        dayTitle4.setTextColor(Color.WHITE);
        String day4Text = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        dayTitle4.setText(day4Text);
        dayTitle4.setBackgroundResource(R.drawable.vm_zqxo_jstd);
        dayTitle4.setId(R.id.fourDayTitle);
        dayTitle4.setLayoutParams(dt4);
        day4Layout.addView(dayTitle4);

        ImageView dayImage4 = new ImageView(getContext());
        ConstraintLayout.LayoutParams di4 = new ConstraintLayout.LayoutParams(DensityUtils.dpToPx(28), DensityUtils.dpToPx(28));
        di4.topToBottom = dayTitle4.getId();
        di4.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        di4.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        di4.topMargin = DensityUtils.dpToPx(4);
        dayImage4.setLayoutParams(di4);
        dayImage4.setImageResource(R.drawable.tp_qudu_0r6z);
        dayImage4.setId(R.id.ivFourDayImage);
        day4Layout.addView(dayImage4);

        TextView coinText4 = new TextView(getContext());
        ConstraintLayout.LayoutParams cp4 = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        cp4.topToBottom = dayImage4.getId();
        cp4.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        cp4.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        coinText4.setLayoutParams(cp4);
        coinText4.setTextColor(Color.parseColor(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
        coinText4.setTextSize(14);
        coinText4.setPadding(0, 0, 0, DensityUtils.dpToPx(10));
        coinText4.setText(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + ((Stage)this.signInData.getStages().get(3)).getCoin() * 100.0F);
        day4Layout.addView(coinText4);

        // True when signedDays is 4 or more.
        if (this.signedDays > 3) {
            day4Layout.getBackground().setColorFilter(Color.parseColor(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})), PorterDuff.Mode.DARKEN);
            dayImage4.setImageResource(R.drawable.on_njpk_ozf8);
            coinText4.setTextColor(Color.WHITE);
        }

        // Starts the second row directly under day one, aligned to its start edge, with the same
        // 12-unit spacing used between columns.
        ConstraintLayout day5Layout = new ConstraintLayout(getContext());
        ConstraintLayout.LayoutParams d5Params = new ConstraintLayout.LayoutParams(dayWidth,
                ConstraintLayout.LayoutParams.WRAP_CONTENT);
        d5Params.topToBottom = day1Layout.getId();
        d5Params.startToStart = day1Layout.getId();
        d5Params.topMargin = DensityUtils.dpToPx(12);
        day5Layout.setLayoutParams(d5Params);
        day5Layout.setBackgroundResource(R.drawable.xr_5knj_hjdw);
        day5Layout.setId(R.id.fiveDayLayout);
        content.addView(day5Layout);

        TextView dayTitle5 = new TextView(getContext());
        ConstraintLayout.LayoutParams dt5 = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(24));
        dt5.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        dayTitle5.setGravity(Gravity.CENTER);
        dayTitle5.setTextSize(12);
        dayTitle5.setTextColor(Color.WHITE);
        String day5Text = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        dayTitle5.setText(day5Text);
        dayTitle5.setBackgroundResource(R.drawable.vm_zqxo_jstd);
        dayTitle5.setId(R.id.fiveDayTitle);
        dayTitle5.setLayoutParams(dt5);
        day5Layout.addView(dayTitle5);

        ImageView dayImage5 = new ImageView(getContext());
        ConstraintLayout.LayoutParams di5 = new ConstraintLayout.LayoutParams(DensityUtils.dpToPx(28), DensityUtils.dpToPx(28));
        di5.topToBottom = dayTitle5.getId();
        di5.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        di5.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        di5.topMargin = DensityUtils.dpToPx(4);
        dayImage5.setLayoutParams(di5);
        dayImage5.setImageResource(R.drawable.tp_qudu_0r6z);
        dayImage5.setId(R.id.ivFiveDayImage);
        day5Layout.addView(dayImage5);

        TextView coinText5 = new TextView(getContext());
        ConstraintLayout.LayoutParams cp5 = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        cp5.topToBottom = dayImage5.getId();
        cp5.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        cp5.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        coinText5.setLayoutParams(cp5);
        coinText5.setTextColor(Color.parseColor(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
        coinText5.setTextSize(14);
        coinText5.setPadding(0, 0, 0, DensityUtils.dpToPx(10));
        coinText5.setText(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + ((Stage) this.signInData.getStages().get(4)).getCoin() * 100.0F);
        day5Layout.addView(coinText5);

        // True when signedDays is 5 or more.
        if (this.signedDays > 4) {
            day5Layout.getBackground().setColorFilter(Color.parseColor(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})), PorterDuff.Mode.DARKEN);
            dayImage5.setImageResource(R.drawable.on_njpk_ozf8);
            coinText5.setTextColor(Color.WHITE);
        }

        // Second cell of the lower row, chained to the end of day five and top-aligned with it.
        ConstraintLayout day6Layout = new ConstraintLayout(getContext());
        ConstraintLayout.LayoutParams d6Params = new ConstraintLayout.LayoutParams(dayWidth,
                ConstraintLayout.LayoutParams.WRAP_CONTENT);
        d6Params.topToTop = day5Layout.getId();
        d6Params.startToEnd = day5Layout.getId();
        d6Params.leftMargin = DensityUtils.dpToPx(12);
        day6Layout.setLayoutParams(d6Params);
        day6Layout.setId(R.id.sixDayLayout);
        day6Layout.setBackgroundResource(R.drawable.xr_5knj_hjdw);
        content.addView(day6Layout);

        TextView dayTitle6 = new TextView(getContext());
        ConstraintLayout.LayoutParams dt6 = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(24));
        dt6.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        dayTitle6.setGravity(Gravity.CENTER);
        dayTitle6.setTextSize(12);
        dayTitle6.setTextColor(Color.WHITE);
        String day6Text = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        dayTitle6.setText(day6Text);
        dayTitle6.setBackgroundResource(R.drawable.vm_zqxo_jstd);
        dayTitle6.setId(R.id.sixDayTitle);
        dayTitle6.setLayoutParams(dt6);
        day6Layout.addView(dayTitle6);

        ImageView dayImage6 = new ImageView(getContext());
        ConstraintLayout.LayoutParams di6 = new ConstraintLayout.LayoutParams(DensityUtils.dpToPx(28), DensityUtils.dpToPx(28));
        di6.topToBottom = dayTitle6.getId();
        di6.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        di6.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        di6.topMargin = DensityUtils.dpToPx(4);
        dayImage6.setLayoutParams(di6);
        dayImage6.setImageResource(R.drawable.tp_qudu_0r6z);
        dayImage6.setId(R.id.ivSixDayImage);
        day6Layout.addView(dayImage6);

        TextView coinText6 = new TextView(getContext());
        // Unlike days one to five, this label spans the full cell width and centres its text with
        // gravity instead of with wrap-content sizing.
        ConstraintLayout.LayoutParams cp6 = new ConstraintLayout.LayoutParams(dayWidth,
                ConstraintLayout.LayoutParams.WRAP_CONTENT);
        cp6.topToBottom = dayImage6.getId();
        cp6.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        cp6.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        coinText6.setLayoutParams(cp6);
        coinText6.setTextColor(Color.parseColor(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
        coinText6.setTextSize(14);
        coinText6.setPadding(0, 0, 0, DensityUtils.dpToPx(10));
        coinText6.setText(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + ((Stage) this.signInData.getStages().get(5)).getCoin() * 100.0F);
        coinText6.setGravity(Gravity.CENTER);
        day6Layout.addView(coinText6);

        // True when signedDays is 6 or more.
        if (this.signedDays > 5) {
            day6Layout.getBackground().setColorFilter(Color.parseColor(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})), PorterDuff.Mode.DARKEN);
            dayImage6.setImageResource(R.drawable.on_njpk_ozf8);
            coinText6.setTextColor(Color.WHITE);
        }

        // The seventh day spans two columns
        ConstraintLayout day7Layout = new ConstraintLayout(getContext());
        // Two cell widths plus the one gap between them. With the figures above that is 205 * 2 +
        // 36 = 446 px, so the right edge of this cell lines up with day four's.
        ConstraintLayout.LayoutParams d7Params = new ConstraintLayout.LayoutParams((dayWidth * 2) + DensityUtils.dpToPx(12),
                ConstraintLayout.LayoutParams.WRAP_CONTENT);
        d7Params.topToTop = day6Layout.getId();
        d7Params.startToEnd = day6Layout.getId();
        d7Params.leftMargin = DensityUtils.dpToPx(12);
        day7Layout.setLayoutParams(d7Params);
        day7Layout.setId(R.id.sevenDayLayout);
        day7Layout.setBackgroundResource(R.drawable.xr_5knj_hjdw);
        content.addView(day7Layout);

        ConstraintLayout.LayoutParams weekLp = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
                DensityUtils.dpToPx(24));
        weekLp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;

        // A plain view draws the title strip across the full double width, because the title
        // TextView itself is only one cell wide.
        View weekBg = new View(getContext());
        weekBg.setBackgroundResource(R.drawable.vm_zqxo_jstd);
        weekBg.setLayoutParams(weekLp);
        day7Layout.addView(weekBg);

        TextView dayTitle7 = new TextView(getContext());
        // With no horizontal constraint, ConstraintLayout places this title at the cell's left
        // edge, over the left half of the strip.
        ConstraintLayout.LayoutParams dt7 = new ConstraintLayout.LayoutParams(dayWidth,
                DensityUtils.dpToPx(24));
        dt7.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        dayTitle7.setGravity(Gravity.CENTER);
        dayTitle7.setTextSize(12);
        dayTitle7.setTextColor(Color.WHITE);
        String day7Text = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        dayTitle7.setText(day7Text);
        dayTitle7.setId(R.id.sevenDayTitle);
        dayTitle7.setLayoutParams(dt7);
        day7Layout.addView(dayTitle7);

        ImageView dayImage7 = new ImageView(getContext());
        ConstraintLayout.LayoutParams di7 = new ConstraintLayout.LayoutParams(DensityUtils.dpToPx(28), DensityUtils.dpToPx(28));
        di7.topToBottom = dayTitle7.getId();
        di7.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        di7.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        di7.topMargin = DensityUtils.dpToPx(4);
        dayImage7.setLayoutParams(di7);
        dayImage7.setImageResource(R.drawable.tp_qudu_0r6z);
        dayImage7.setId(R.id.ivSixDayImage);
        // INVISIBLE rather than GONE keeps the 28-unit slot, so the reward label below stays at
        // the same height as in the other six cells.
        dayImage7.setVisibility(View.INVISIBLE);
        day7Layout.addView(dayImage7);

        TextView coinText7 = new TextView(getContext());
        // One cell wide and tied only at the start, so the label centres within the left half
        // while the gift image fills the right half.
        ConstraintLayout.LayoutParams cp7 = new ConstraintLayout.LayoutParams(dayWidth,
                ConstraintLayout.LayoutParams.WRAP_CONTENT);
        cp7.topToBottom = dayImage7.getId();
        cp7.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        coinText7.setLayoutParams(cp7);
        coinText7.setTextColor(Color.parseColor(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
        coinText7.setTextSize(14);
        coinText7.setGravity(Gravity.CENTER);
        coinText7.setPadding(0, 0, 0, DensityUtils.dpToPx(10));
        coinText7.setText(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + ((Stage)this.signInData.getStages().get(6)).getCoin() * 100.0F);
        day7Layout.addView(coinText7);

        // A 60-unit square centred vertically at the right, 15 units in from the end, in the
        // second column of this double cell.
        ImageView gift = new ImageView(getContext());
        ConstraintLayout.LayoutParams giftParams = new ConstraintLayout.LayoutParams(DensityUtils.dpToPx(60), DensityUtils.dpToPx(60));
        giftParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        giftParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        giftParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        giftParams.rightMargin = DensityUtils.dpToPx(15);
        gift.setLayoutParams(giftParams);
        gift.setScaleType(ImageView.ScaleType.FIT_XY);
        gift.setImageResource(R.drawable.ce_ev2n_7odc);
        day7Layout.addView(gift);

        // True when signedDays is 7 or more. The gift image takes the signed picture here, because
        // this cell's regular day image is hidden.
        if (this.signedDays > 6) {
            day7Layout.getBackground().setColorFilter(Color.parseColor(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})), PorterDuff.Mode.DARKEN);
            gift.setImageResource(R.drawable.on_njpk_ozf8);
            coinText7.setTextColor(Color.WHITE);
        }

        // Sits 16 below day seven with its end aligned to day seven's end, which is the right edge
        // of the grid.
        ImageView switchBtn = new ImageView(getContext());
        ConstraintLayout.LayoutParams sp = new ConstraintLayout.LayoutParams(DensityUtils.dpToPx(48), DensityUtils.dpToPx(24));
        sp.topToBottom = day7Layout.getId();
        sp.endToEnd = day7Layout.getId();
        sp.topMargin = DensityUtils.dpToPx(16);
        switchBtn.setLayoutParams(sp);
        switchBtn.setImageResource(R.drawable.hu_is9y_qczc);
        switchBtn.setId(R.id.ivSwitch);
        content.addView(switchBtn);

        // Placed to the left of the switch and centred vertically on it through its top and bottom
        // constraints.
        TextView remmberLogin = new TextView(getContext());
        ConstraintLayout.LayoutParams rp = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT);
        rp.topToTop = switchBtn.getId();
        rp.bottomToBottom = switchBtn.getId();
        rp.endToStart = switchBtn.getId();
        rp.rightMargin = DensityUtils.dpToPx(10);
        remmberLogin.setLayoutParams(rp);
        String rememberText = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        remmberLogin.setText(rememberText);
        remmberLogin.setTextColor(Color.WHITE);
        remmberLogin.setTextSize(12);
        remmberLogin.setId(R.id.tvRemmber);
        content.addView(remmberLogin);

        // Clicks are routed to onClick, which dismisses when it sees the close button's id.
        closeButton.setOnClickListener(this);

        // The card is added to the same parent as the switch button, so its topToBottom constraint
        // on R.id.ivSwitch can find that sibling.
        content.addView(buildTaskCard());

        return content;
    }

    /**
     * Builds a 140-unit card of fixed views, then fills it from the first offer listed under a tag
     * read from CacheManager. The card stays GONE, and so takes no room in the column, when the
     * cached tag is empty or lists no offers.
     */
    public final ConstraintLayout buildTaskCard() {

        ConstraintLayout root = new ConstraintLayout(getContext());
        ConstraintLayout.LayoutParams rootLP = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(140));
        // Points at a sibling by its resource id constant; this resolves only because the card and
        // the switch share the content layout.
        rootLP.topToBottom = R.id.ivSwitch;
        rootLP.topMargin = DensityUtils.dpToPx(24);
        root.setLayoutParams(rootLP);
        root.setBackgroundResource(R.drawable.ip_a9bx_6lqn);



        ImageView ivItemEarnTip = new ImageView(getContext());
        ConstraintLayout.LayoutParams ivLifeLP = new ConstraintLayout.LayoutParams(DensityUtils.dpToPx(18), DensityUtils.dpToPx(18));
        // Refers to lvTaskLayout, which is added further down. ConstraintLayout resolves sibling
        // ids at layout time, so this forward reference works once all children are in place.
        ivLifeLP.bottomToTop = R.id.lvTaskLayout;
        ivLifeLP.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;

        ivLifeLP.leftMargin = DensityUtils.dpToPx(10);
        ivLifeLP.bottomMargin = DensityUtils.dpToPx(6);
        ivItemEarnTip.setLayoutParams(ivLifeLP);
        ivItemEarnTip.setId(R.id.ivTaskLife);
        ivItemEarnTip.setImageResource(R.drawable.lt_fzta_lsbk);
        root.addView(ivItemEarnTip);

        // Label beside the tip icon, aligned to the icon's bottom, so the pair forms one row just
        // above the inner card.
        TextView tvItemEarnTip = new TextView(getContext());
        ConstraintLayout.LayoutParams tvLifeLP = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        tvLifeLP.startToEnd = R.id.ivTaskLife;
        tvLifeLP.bottomToBottom = R.id.ivTaskLife;

        tvItemEarnTip.setTextColor(Color.WHITE);
        tvItemEarnTip.setTextSize(16);
        String taskCardText = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        tvItemEarnTip.setText(taskCardText);
        tvItemEarnTip.setId(R.id.tvFlashSale);
        tvItemEarnTip.setLayoutParams(tvLifeLP);
        root.addView(tvItemEarnTip);

        // Badge at the inner card's top-start corner, offset by 32 and 6 units.
        TextView tvItemEarnNewFlag = new TextView(getContext());
        tvItemEarnNewFlag.setId(R.id.tvItemEarnNewFlag);
        ConstraintLayout.LayoutParams layoutParamss = new ConstraintLayout.LayoutParams(DensityUtils.dpToPx(28), DensityUtils.dpToPx(14));


        layoutParamss.startToStart = R.id.lvTaskLayout;
        layoutParamss.topToTop = R.id.lvTaskLayout;
        layoutParamss.setMargins(DensityUtils.dpToPx(32), DensityUtils.dpToPx(6), 0, 0);
        tvItemEarnNewFlag.setLayoutParams(layoutParamss);
        tvItemEarnNewFlag.setGravity(Gravity.CENTER);
        tvItemEarnNewFlag.setTextColor(ContextCompat.getColor(getContext(), R.color.color_white));
        tvItemEarnNewFlag.setTextSize(8);
        tvItemEarnNewFlag.setText(getContext().getString(R.string.earn_item_new_flag));
        tvItemEarnNewFlag.setBackgroundResource(R.mipmap.iq_mqgy_hc7t);
        root.addView(tvItemEarnNewFlag);

        TextView tvItemEarnHotFlag = new TextView(getContext());
        tvItemEarnHotFlag.setId(R.id.tvItemEarnHotFlag);
        ConstraintLayout.LayoutParams layoutParams4 = new ConstraintLayout.LayoutParams(DensityUtils.dpToPx(38), DensityUtils.dpToPx(14));
        // End-aligned and top-aligned with tvItemEarnNewFlag, so the two badges share one corner.
        // Being 38 wide against 28, this one reaches 10 units further left. Visibility alone
        // decides which of them shows.
        layoutParams4.endToEnd = R.id.tvItemEarnNewFlag;
        layoutParams4.topToTop = R.id.tvItemEarnNewFlag;
        tvItemEarnHotFlag.setLayoutParams(layoutParams4);
        // The 15-unit left padding keeps the text clear of the left part of this badge's
        // background.
        tvItemEarnHotFlag.setPadding(DensityUtils.dpToPx(15), 0, 0, 0);
        tvItemEarnHotFlag.setGravity(Gravity.CENTER_VERTICAL);
        tvItemEarnHotFlag.setTextColor(ContextCompat.getColor(getContext(), R.color.color_white));
        tvItemEarnHotFlag.setTextSize(8);
        tvItemEarnHotFlag.setText(getContext().getString(R.string.earn_item_hot_flag));
        tvItemEarnHotFlag.setBackgroundResource(R.mipmap.bj_5rxx_npup);
        root.addView(tvItemEarnHotFlag);


        ConstraintLayout constraintLayout = new ConstraintLayout(getContext());
        // The inner card is 100 tall and pinned to the bottom of the 140-unit root, which leaves
        // 40 units above it for the tip row.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(100));
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        constraintLayout.setLayoutParams(layoutParams);
        constraintLayout.setBackgroundResource(R.drawable.sk_hhex_8219);
        // Darkens the inner card's background with a colour filter parsed from text, under the
        // same parseColor rule as the grid.
        constraintLayout.getBackground().setColorFilter(Color.parseColor(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})), PorterDuff.Mode.DARKEN);
        constraintLayout.setId(R.id.lvTaskLayout);
        constraintLayout.setPadding(0, DensityUtils.dpToPx(10), 0, 0);
        root.addView(constraintLayout);

        ImageView ivItemEarnImg = new ImageView(getContext());

        ivItemEarnImg.setId(R.id.ivItemEarnImg);
        // A 40-unit icon at the inner card's top-start corner, 12 units from the start; the title,
        // header image and count pill all hang off it.
        ConstraintLayout.LayoutParams layoutParams1 = new ConstraintLayout.LayoutParams(DensityUtils.dpToPx(40), DensityUtils.dpToPx(40));
        layoutParams1.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams1.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams1.setMargins(DensityUtils.dpToPx(12), 0, 0, 0);
        ivItemEarnImg.setLayoutParams(layoutParams1);
        constraintLayout.addView(ivItemEarnImg);

        ImageView ivItemEarnJoinPersonHeader = new ImageView(getContext());

        ivItemEarnJoinPersonHeader.setId(R.id.ivItemEarnJoinPersonHeader);
        ConstraintLayout.LayoutParams constraintLayoutParams = new ConstraintLayout.LayoutParams(DensityUtils.dpToPx(40), DensityUtils.dpToPx(14));
        constraintLayoutParams.startToStart = R.id.ivItemEarnImg;
        constraintLayoutParams.topToBottom = R.id.ivItemEarnImg;
        constraintLayoutParams.setMargins(0, DensityUtils.dpToPx(4), 0, 0);
        ivItemEarnJoinPersonHeader.setLayoutParams(constraintLayoutParams);
        constraintLayout.addView(ivItemEarnJoinPersonHeader);

        LinearLayout llItemEarnPersonNum = new LinearLayout(getContext());

        llItemEarnPersonNum.setId(R.id.llItemEarnPersonNum);
        // A width of 0 means match-constraint in ConstraintLayout, so with start and end tied to
        // the icon this pill takes the icon's 40-unit width.
        ConstraintLayout.LayoutParams llParam = new ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        llParam.startToStart = R.id.ivItemEarnImg;
        llParam.endToEnd = R.id.ivItemEarnImg;
        llParam.topToBottom = R.id.ivItemEarnImg;
        llParam.setMargins(0, DensityUtils.dpToPx(15), 0, 0);
        llItemEarnPersonNum.setLayoutParams(llParam);
        // Small padding around the icon-and-count row; the horizontal LinearLayout centres both
        // inside the pill.
        llItemEarnPersonNum.setPadding(DensityUtils.dpToPx(3), DensityUtils.dpToPx(1), DensityUtils.dpToPx(3), DensityUtils.dpToPx(1));
        llItemEarnPersonNum.setBackgroundResource(R.drawable.ek_t3in_82mm);
        llItemEarnPersonNum.setGravity(Gravity.CENTER);
        llItemEarnPersonNum.setOrientation(LinearLayout.HORIZONTAL);
        constraintLayout.addView(llItemEarnPersonNum);

        ImageView ivItemEarnPersonNum = new ImageView(getContext());
        ivItemEarnPersonNum.setId(R.id.ivItemEarnPersonNum);
        LinearLayout.LayoutParams ivItemEarnPersonNumParam = new LinearLayout.LayoutParams(DensityUtils.dpToPx(8), DensityUtils.dpToPx(8));
        ivItemEarnPersonNum.setLayoutParams(ivItemEarnPersonNumParam);
        ivItemEarnPersonNum.setImageResource(R.mipmap.jp_tyfi_d8o5);
        llItemEarnPersonNum.addView(ivItemEarnPersonNum);

        TextView tvItemEarnPersonNum = new TextView(getContext());
        tvItemEarnPersonNum.setId(R.id.tvItemEarnPersonNum);
        LinearLayout.LayoutParams tvPersonParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvPersonParam.setMargins(DensityUtils.dpToPx(3), 0, 0, 0);
        tvItemEarnPersonNum.setLayoutParams(tvPersonParam);
        tvItemEarnPersonNum.setMaxLines(1);
        // TruncateAt.valueOf needs the exact name of an enum constant; any other string throws
        // IllegalArgumentException while the card is being built.
        tvItemEarnPersonNum.setEllipsize(TextUtils.TruncateAt.valueOf(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
        tvItemEarnPersonNum.setTextColor(ContextCompat.getColor(getContext(), R.color.color00AF66));
        tvItemEarnPersonNum.setTextSize(10);
        llItemEarnPersonNum.addView(tvItemEarnPersonNum);

        AppCompatTextView tvItemEarnTitle = new AppCompatTextView(getContext());
        tvItemEarnTitle.setId(R.id.tvItemEarnTitle);
        // The zero width stretches the title between the icon's end and the right column's start,
        // less 10 units on each side, and lets it wrap to at most two lines.
        ConstraintLayout.LayoutParams layoutParams2 = new ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams2.endToStart = R.id.layoutItemEnd;
        layoutParams2.startToEnd = R.id.ivItemEarnImg;
        layoutParams2.topToTop = R.id.ivItemEarnImg;
        layoutParams2.setMargins(DensityUtils.dpToPx(10), 0, DensityUtils.dpToPx(10), 0);
        tvItemEarnTitle.setLayoutParams(layoutParams2);
        tvItemEarnTitle.setMaxLines(2);
        tvItemEarnTitle.setEllipsize(TextUtils.TruncateAt.valueOf(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));

        tvItemEarnTitle.setLineHeight(DensityUtils.dpToPx(20));
        tvItemEarnTitle.setTextSize(12);
        tvItemEarnTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.colorFF121314));
        tvItemEarnTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        constraintLayout.addView(tvItemEarnTitle);


        AppCompatTextView tvItemEarnDesc = new AppCompatTextView(getContext());
        tvItemEarnDesc.setId(R.id.tvItemEarnDesc);
        // The description starts under the title at the title's start and runs to the right
        // column's start, so its width tracks the title's left edge.
        ConstraintLayout.LayoutParams layoutParams3 = new ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams3.endToStart = R.id.layoutItemEnd;
        layoutParams3.startToStart = R.id.tvItemEarnTitle;
        layoutParams3.topToBottom = R.id.tvItemEarnTitle;
        layoutParams3.setMargins(0, DensityUtils.dpToPx(5), DensityUtils.dpToPx(10), 0);
        tvItemEarnDesc.setLayoutParams(layoutParams3);
        tvItemEarnDesc.setMaxLines(2);
        tvItemEarnDesc.setEllipsize(TextUtils.TruncateAt.valueOf(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));

        tvItemEarnDesc.setLineHeight(DensityUtils.dpToPx(18));
        tvItemEarnDesc.setTextSize(10);
        tvItemEarnDesc.setTextColor(ContextCompat.getColor(getContext(), R.color.colorFF9C9DA6));

        constraintLayout.addView(tvItemEarnDesc);

        // Right-hand column holding the hidden clock, the two totals and the action button,
        // stacked top to bottom.
        ConstraintLayout layoutItemEnd = new ConstraintLayout(getContext());

        layoutItemEnd.setId(R.id.layoutItemEnd);
        // Sized by its contents and pinned to the end and bottom, with its top level with the
        // icon; the title and description shrink to make room for it.
        ConstraintLayout.LayoutParams layoutParams6 = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams6.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams6.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams6.topToTop = R.id.ivItemEarnImg;
        layoutItemEnd.setLayoutParams(layoutParams6);

        constraintLayout.addView(layoutItemEnd);

        TextView tvItemEarnClock = new TextView(getContext());
        // JsonBuilder.createLayoutParams is handed the view and its id, and the returned params
        // are then constrained to the column's top-end corner.
        ConstraintLayout.LayoutParams layoutParams7 = JsonBuilder.createLayoutParams(tvItemEarnClock, R.id.tvItemEarnClock, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams7.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams7.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams7.setMargins(0, 0, DensityUtils.dpToPx(12), 0);
        tvItemEarnClock.setLayoutParams(layoutParams7);
        app.task.AppUtils.setDrawableCompound(tvItemEarnClock, getContext().getResources(), R.mipmap.ej_52v0_1p9s, 14, 14, 1, 1);
        tvItemEarnClock.setGravity(Gravity.CENTER_VERTICAL);
        tvItemEarnClock.setTextColor(ContextCompat.getColor(getContext(), R.color.colorFF793C));
        tvItemEarnClock.setTextSize(12);
        tvItemEarnClock.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Hidden from the start. ConstraintLayout collapses GONE views to a point, so the old
        // total constrained below it rises to the top of the column.
        tvItemEarnClock.setVisibility(View.GONE);
        layoutItemEnd.addView(tvItemEarnClock);

        TextView tvItemEarnTaskOld = new TextView(getContext());
        ConstraintLayout.LayoutParams layoutParams8 = JsonBuilder.createLayoutParams(tvItemEarnTaskOld, R.id.tvItemEarnTaskOld, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams8.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        // Hangs under the clock; this view's own visibility later decides whether the new total
        // moves up into its place.
        layoutParams8.topToBottom = R.id.tvItemEarnClock;
        layoutParams8.setMargins(0, 0, DensityUtils.dpToPx(12), 0);
        tvItemEarnTaskOld.setLayoutParams(layoutParams8);
        app.task.AppUtils.setDrawableCompound(tvItemEarnTaskOld, getContext().getResources(), R.mipmap.ue_ce4h_2d2f, 18, 18, 1, 1);
        tvItemEarnTaskOld.setGravity(Gravity.CENTER_VERTICAL);
        tvItemEarnTaskOld.setTextColor(ContextCompat.getColor(getContext(), R.color.color8F9BBA));
        tvItemEarnTaskOld.setTextSize(14);
        tvItemEarnTaskOld.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        layoutItemEnd.addView(tvItemEarnTaskOld);

        TextView tvItemEarnTaskNew = new TextView(getContext());
        ConstraintLayout.LayoutParams layoutParams10 = JsonBuilder.createLayoutParams(tvItemEarnTaskNew, R.id.tvItemEarnTaskNew, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        layoutParams10.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        // Sits under the old total; when the old total is GONE, this line moves up the same way.
        layoutParams10.topToBottom = R.id.tvItemEarnTaskOld;
        layoutParams10.setMargins(0, 0, DensityUtils.dpToPx(12), 0);
        tvItemEarnTaskNew.setLayoutParams(layoutParams10);
        app.task.AppUtils.setDrawableCompound(tvItemEarnTaskNew, getContext().getResources(), R.mipmap.ue_ce4h_2d2f, 18, 18, 1, 1);
        tvItemEarnTaskNew.setGravity(Gravity.CENTER_VERTICAL);
        tvItemEarnTaskNew.setTextColor(ContextCompat.getColor(getContext(), R.color.color00AF66));
        tvItemEarnTaskNew.setTextSize(14);
        tvItemEarnTaskNew.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        layoutItemEnd.addView(tvItemEarnTaskNew);

        TextView tvItemEarnGet = new TextView(getContext());
        tvItemEarnGet.setId(R.id.tvItemEarnGet);
        // A fixed 85-unit button placed 4 units below the new total and 12 in from the end.
        ConstraintLayout.LayoutParams layoutParams11 = new ConstraintLayout.LayoutParams(DensityUtils.dpToPx(85), ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams11.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams11.topToBottom = R.id.tvItemEarnTaskNew;
        layoutParams11.setMargins(0, DensityUtils.dpToPx(4), DensityUtils.dpToPx(12), 0);
        tvItemEarnGet.setLayoutParams(layoutParams11);
        tvItemEarnGet.setGravity(Gravity.CENTER);
        tvItemEarnGet.setPadding(0, DensityUtils.dpToPx(3), 0, DensityUtils.dpToPx(3));
        tvItemEarnGet.setTextColor(ContextCompat.getColor(getContext(), R.color.color_white));
        tvItemEarnGet.setTextSize(14);
        tvItemEarnGet.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvItemEarnGet.setBackgroundResource(R.drawable.el_0mgq_tkw9);
        tvItemEarnGet.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        layoutItemEnd.addView(tvItemEarnGet);


        // The cached value is used as the tag passed to TaskRegistry.listByTag. TextUtils.isEmpty
        // treats null and "" alike, so either leaves the card hidden.
        String content = CacheManager.getInstance().read(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        // Set GONE before any check, so each path that finds no data returns a hidden card.
        root.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(content)) {
            List<Offer> datas = TaskRegistry.listByTag(content);
            if (datas != null && datas.size() > 0) {
                root.setVisibility(View.VISIBLE);
                // Only the first listed offer is shown; any further entries are ignored.
                Offer model = datas.get(0);
                String iconUrl = model.getIcon();

                // Loads the offer icon into the 40-unit image, with a mipmap resource passed for
                // use while loading or on failure.
                ImageLoader.getInstance().load(iconUrl, R.mipmap.zt_lmgk_c1w6, 14, ivItemEarnImg);
                // The completedAt value is shown as its plain decimal string.
                tvItemEarnPersonNum.setText(String.valueOf(model.getCompletedAt()));

                // Only the first tag counts. A case-insensitive match with the fixed string shows
                // tvItemEarnNewFlag, any other first tag shows tvItemEarnHotFlag, and a null or
                // empty tag list hides both. INVISIBLE keeps each badge's space in every case.
                if (model.getTags() != null && model.getTags().size() > 0) {
                    String tagValue = model.getTags().get(0);
                    if (AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).equalsIgnoreCase(tagValue)) {
                        tvItemEarnNewFlag.setVisibility(View.VISIBLE);
                        tvItemEarnHotFlag.setVisibility(View.INVISIBLE);
                    } else {
                        tvItemEarnNewFlag.setVisibility(View.INVISIBLE);
                        tvItemEarnHotFlag.setVisibility(View.VISIBLE);
                    }
                } else {
                    tvItemEarnNewFlag.setVisibility(View.INVISIBLE);
                    tvItemEarnHotFlag.setVisibility(View.INVISIBLE);
                }

                // The title can take two lines before the end ellipsis set above applies.
                tvItemEarnTitle.setText(model.getDisplayTitle());
                String brief = model.getBrief();
                // A null or empty brief becomes "", and only a non-empty brief is parsed as HTML,
                // so Html.fromHtml never receives null.
                if (TextUtils.isEmpty(brief)) {
                    brief = "";
                }
                tvItemEarnDesc.setText(TextUtils.isEmpty(brief) ? "" : Html.fromHtml(brief));

                // Read once in milliseconds since the epoch; getExpiredAt must use the same unit
                // for the comparison below to mean anything.
                long currentTime = System.currentTimeMillis();
                List<Stage> stages = model.getStages();
                // Both totals come from the same stage list: one from formatTotal alone, and one
                // that also takes model.getPromotion().
                String stageString = TextFormat.formatTotal(stages);
                String stageTotalString = TextFormat.formatScaledTotal(model.getPromotion(), stages);


                // While the promotion lasts, the old total is shown struck through beside the new one
                if (model.getExpiredAt() > currentTime) {
                    // Both totals show: the plain one in the old-total view and the
                    // promotion-based one in the new-total view.
                    tvItemEarnTaskOld.setVisibility(View.VISIBLE);
                    tvItemEarnTaskOld.setText(stageString);
                    tvItemEarnTaskNew.setText(stageTotalString);
                } else {
                    // Once the expiry time is at or before now, only the plain total shows, moved
                    // into the new-total view, and the old-total view collapses.
                    tvItemEarnTaskOld.setVisibility(View.GONE);
                    tvItemEarnTaskNew.setText(stageString);
                }
                // The header image is chosen by TextFormat.randomPlaceholder, so it can change
                // each time the card is built.
                ivItemEarnJoinPersonHeader.setImageResource(TextFormat.randomPlaceholder());
                // setFlags replaces every paint flag with strike-through plus anti-alias, and this
                // runs whether or not the old total is visible.
                tvItemEarnTaskOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                tvItemEarnGet.setBackgroundResource(R.drawable.el_0mgq_tkw9);
                // Button label depends on the target type and the pending state
                String buttonText;
                // Target types 10, 11 and 12 skip the pending checks entirely and always get one
                // fixed label.
                if (model.getTarget().targetType != 11 && model.getTarget().targetType != 12 && model.getTarget().targetType != 10) {
                    // Pending 0 picks between two labels using model.hidden.
                    if (model.getPending() == 0) {
                        buttonText = model.hidden ? AppUtils.xorDecrypt(new byte[]{}, new byte[]{})
                                : AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                    } else if (model.getPending() == 2 || model.getPending() == 3) {
                        // Pending 2 or 3 also darkens the button background with a colour filter,
                        // on top of changing the label.
                        tvItemEarnGet.getBackground().setColorFilter(Color.parseColor(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})), PorterDuff.Mode.DARKEN);
                        buttonText = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                    } else {
                        // Any other pending value: 1 gets its own label, and every remaining
                        // value, negative or above 3, shares one label.
                        buttonText = model.getPending() == 1
                                ? AppUtils.xorDecrypt(new byte[]{}, new byte[]{})
                                : AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                    }
                } else {
                    // Label for target types 10, 11 and 12, whatever their pending value.
                    buttonText = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                }
                tvItemEarnGet.setText(buttonText);

                // The whole card becomes clickable only when an offer was found; the listener
                // receives this dialog, the shown offer and the value 2.
                root.setOnClickListener(new ConfirmClickListener(this, model, 2));
            }
        }
        // Always returns the card, visible or GONE, so the caller can add it without checking.
        return root;
    }

    /**
     * The empty body never calls super, so pressing back leaves the dialog open. The close button
     * is the shown way to dismiss it.
     */
    @Override
    public final void onBackPressed() {

    }

    /**
     * Acts only on the close button's id; a click from any other view given this listener does
     * nothing.
     */
    @Override
    public final void onClick(View v) {
        int vid = v.getId();
        if (vid == R.id.ivClose) {
            dismiss();
        }

    }
}
