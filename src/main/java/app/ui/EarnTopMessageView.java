/*
 * Builds the earn page's top bar in code as a ConstraintLayout. A message icon sits at the start
 * edge. From the end edge inward come check text, join text, FAQ text and a turntable icon, each
 * anchored by id to the start of the one before it. Two 6dp dot views sit on the top-end corners
 * of the message icon and the check text. Every child is created with the application context and
 * sized through DensityUtils. Only the message icon and the FAQ text are visible after
 * construction; the rest start GONE and are reached through the public fields.
 */
package app.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.context.AppState;
import app.crypto.AppUtils;
import app.display.DensityUtils;
import albevo.tick.kypolaris.R;
import json.JsonBuilder;


/**
 * The public child fields let outside code change each part's visibility and text without looking
 * the views up by id.
 */
public final class EarnTopMessageView extends ConstraintLayout {
    public ImageView messageIcon;//信息图标
    public View messagePoint;//信息图标角标
    public TextView checkText;//查看
    public View checkPoint;//签到点
    public TextView joinText;//加入
    public TextView faqsText;//常见问题
    public ImageView turntableIcon;//转盘活动图标

    public EarnTopMessageView(@NonNull Context context) {
        super(context);
        // Children use the application context rather than the constructor's context, so they get
        // the application's theme; colours and sizes are therefore set explicitly below.
        messageIcon = new ImageView(AppState.getApplication().getApplicationContext());
        LayoutParams layoutParams = new LayoutParams(DensityUtils.dp2px(24), DensityUtils.dp2px(24));
        // Bound to the parent's start, top and bottom, the icon is pinned to the start edge and
        // centred vertically.
        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        messageIcon.setLayoutParams(layoutParams);
        messageIcon.setImageResource(R.mipmap.tb_612b_bmlr);
        // This id is the anchor for messagePoint's end and top constraints.
        messageIcon.setId(R.id.ivEarnTopMessageIcon);
        this.addView(messageIcon);

        messagePoint = new View(AppState.getApplication().getApplicationContext());
        messagePoint.setId(R.id.ivEarnTopMessagePoint);
        LayoutParams userimgParams = new LayoutParams(DensityUtils.dp2px(6), DensityUtils.dp2px(6));
        // End-to-end and top-to-top with the icon put the dot inside the icon's top-end corner
        // rather than outside it.
        userimgParams.endToEnd = R.id.ivEarnTopMessageIcon;
        userimgParams.topToTop = R.id.ivEarnTopMessageIcon;
        messagePoint.setLayoutParams(userimgParams);

        String styleFlag = AdIconFactory.styleKeyA;
        if (styleFlag.equals(styleFlag) || !AdIconFactory.styleKeyB.equals(styleFlag)) {
            messagePoint.setBackgroundResource(R.drawable.em_ih5z_h90f);
        } else {
            messagePoint.setBackgroundResource(R.drawable.on_i1kx_jege);
        }

        // Starts GONE; it carries no text, only its background dot.
        messagePoint.setVisibility(View.GONE);
        this.addView(messagePoint);

        checkPoint = new View(AppState.getApplication().getApplicationContext());
        checkPoint.setId(R.id.mIvEarnTopCheckPoint);
        LayoutParams checkPointParams = new LayoutParams(DensityUtils.dp2px(6), DensityUtils.dp2px(6));
        // Anchors to tvEarnTopCheck before checkText exists. ConstraintLayout looks anchors up by
        // id at layout time, so the order of the addView calls does not matter.
        checkPointParams.endToEnd = R.id.tvEarnTopCheck;
        checkPointParams.topToTop = R.id.tvEarnTopCheck;
        checkPoint.setLayoutParams(checkPointParams);

        if (styleFlag.equals(styleFlag) || !AdIconFactory.styleKeyB.equals(styleFlag)) {
            checkPoint.setBackgroundResource(R.drawable.em_ih5z_h90f);
        } else {
            checkPoint.setBackgroundResource(R.drawable.on_i1kx_jege);
        }

        checkPoint.setVisibility(View.GONE);
        this.addView(checkPoint);

        checkText = new TextView(AppState.getApplication().getApplicationContext());
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height. The id
        // tvEarnTopCheck given here is the one the check dot and the join text point at.
        LayoutParams checkParams = JsonBuilder.createLayoutParams(checkText, R.id.tvEarnTopCheck, -2, -2);
        checkParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        checkParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        checkParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        checkText.setLayoutParams(checkParams);
        checkText.setGravity(Gravity.CENTER);
        app.task.AppUtils.setDrawableCompound(checkText, AppState.getApplication().getApplicationContext().getResources(), R.mipmap.vu_d6nx_sqnu, 24, 24, 3, 2);
        checkText.setTextColor(ContextCompat.getColor(AppState.getApplication().getApplicationContext(), R.color.color_white));
        // setTextSize(float) takes scaled pixels, so the 9 follows the user's font scale.
        checkText.setTextSize(9);
        // Check text gets no text in this constructor and starts GONE.
        checkText.setVisibility(View.GONE);
        this.addView(checkText);

        joinText = new TextView(AppState.getApplication().getApplicationContext());
        LayoutParams joinTextParams = JsonBuilder.createLayoutParams(joinText, R.id.tvEarnTopJoin, -2, -2);
        // The join text's end is tied to the check text's start. While the check text is GONE,
        // ConstraintLayout collapses it to a point at the parent's end, so the join text moves up
        // to 12dp from that edge.
        joinTextParams.endToStart = R.id.tvEarnTopCheck;
        joinTextParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        joinTextParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        joinTextParams.setMarginEnd(DensityUtils.dp2px(12));
        joinText.setLayoutParams(joinTextParams);
        joinText.setGravity(Gravity.CENTER);
        app.task.AppUtils.setDrawableCompound(joinText, AppState.getApplication().getApplicationContext().getResources(), R.mipmap.yj_5ckw_snr5, 24, 24, 3, 2);
        joinText.setTextColor(ContextCompat.getColor(AppState.getApplication().getApplicationContext(), R.color.color_white));
        joinText.setTextSize(9);
        joinText.setVisibility(View.GONE);
        this.addView(joinText);

        faqsText = new TextView(AppState.getApplication().getApplicationContext());
        LayoutParams faqsParams = JsonBuilder.createLayoutParams(faqsText, R.id.tvEarnTopFaqs, -2, -2);
        // The FAQ text follows the same pattern: it sits 12dp left of the join text, or left of
        // the point the join text collapses to while it is GONE.
        faqsParams.endToStart = R.id.tvEarnTopJoin;
        faqsParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        faqsParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        faqsParams.setMarginEnd(DensityUtils.dp2px(12));
        faqsText.setLayoutParams(faqsParams);
        faqsText.setGravity(Gravity.CENTER);
        app.task.AppUtils.setDrawableCompound(faqsText, AppState.getApplication().getApplicationContext().getResources(), R.mipmap.un_x8wp_2gke, 24, 24, 3, 2);
        // The FAQ text is the only label given text here and the only TextView left visible.
        faqsText.setText(AppState.getApplication().getApplicationContext().getResources().getString(R.string.earn_top_faqs));
        faqsText.setTextColor(ContextCompat.getColor(AppState.getApplication().getApplicationContext(), R.color.color_white));
        faqsText.setTextSize(9);
        this.addView(faqsText);

        turntableIcon = new ImageView(AppState.getApplication().getApplicationContext());
        turntableIcon.setId(R.id.ivLargeTurntable);
        LayoutParams turntableParams = new LayoutParams(DensityUtils.dp2px(40), DensityUtils.dp2px(40));
        turntableParams.endToStart = R.id.tvEarnTopFaqs;
        // Its top and bottom are anchored to the check text, which centres the 40dp icon on that
        // label's row instead of on the parent.
        turntableParams.topToTop = R.id.tvEarnTopCheck;
        turntableParams.bottomToBottom = R.id.tvEarnTopCheck;
        turntableParams.setMarginEnd(DensityUtils.dp2px(10));
        turntableIcon.setLayoutParams(turntableParams);
        turntableIcon.setVisibility(View.GONE);
        this.addView(turntableIcon);
    }

    public static final String TAG = AppUtils.xorDecrypt(new byte[]{},
            new byte[]{});
}
