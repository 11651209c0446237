/*
 * Builds a balance card in code inside a ConstraintLayout. A tip line runs across the top, and
 * below it a horizontal row holds the money amount, an equals sign, and a number with a compound
 * icon. A badge sits on the right, aligned with the row's bottom. The tip and the row stretch from
 * the parent start to the badge's start edge, so their width depends on whether the badge takes up
 * space. The badge is created GONE.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.display.DensityUtils;
import app.layout.LayoutParamsHelper;
import app.task.AppUtils;

import albevo.tick.kypolaris.R;

/**
 * Balance area built in code: a tip line, a row with the money amount, an
 * equals sign and a number with an icon, and a button that starts hidden.
 */
public final class EarnBalanceView extends ConstraintLayout {

    public static final String TAG = app.crypto.AppUtils.xorDecrypt(new byte[]{},
            new byte[]{});

    public TextView tipView;
    public LinearLayout balanceRow;
    public AppCompatTextView balanceMoneyView;
    public TextView equalsView;
    public TextView balanceNumView;
    public TextView badgeView;
    /**
     * The icon and the arrow of the withdraw action (shown in withdraw mode, hidden in exchange mode by
     * app.ads.tasks.BannerVisibilityTask); this card, built in code, has neither, so they stay null.
     */
    public android.view.View iconView;
    public android.view.View arrowView;

    public EarnBalanceView(@NonNull Context context) {
        super(context);
        Resources res = getResources();

        tipView = new TextView(context);
        // createParams receives tvEarnBalanceTip, which is the id the balance row's top constraint
        // refers to. MATCH_CONSTRAINT makes the width fill the space between the parent start and
        // the badge.
        LayoutParams tipLp = LayoutParamsHelper.createParams(tipView, R.id.tvEarnBalanceTip, LayoutParams.MATCH_CONSTRAINT, LayoutParams.WRAP_CONTENT);
        tipLp.startToStart = LayoutParams.PARENT_ID;
        // While the badge is GONE, ConstraintLayout collapses it to a point at its own end
        // constraint, the parent end. The tip then reaches across the full width.
        tipLp.endToStart = R.id.btnEarnBalance;
        tipLp.topToTop = LayoutParams.PARENT_ID;
        tipLp.topMargin = DensityUtils.dp2px(10.0F);
        tipView.setLayoutParams(tipLp);
        tipView.setTextColor(ContextCompat.getColor(context, R.color.colorB8FFFFFF));
        tipView.setTextSize(16);
        addView(tipView);

        balanceRow = new LinearLayout(context);
        LayoutParams rowLp = new LayoutParams(LayoutParams.MATCH_CONSTRAINT, LayoutParams.WRAP_CONTENT);
        rowLp.startToStart = LayoutParams.PARENT_ID;
        rowLp.endToStart = R.id.btnEarnBalance;
        // Stacks the row under the tip. The 6dp top margin set below is the gap between them.
        rowLp.topToBottom = R.id.tvEarnBalanceTip;
        rowLp.setMargins(0, DensityUtils.dp2px(6.0F), 0, 0);
        balanceRow.setLayoutParams(rowLp);
        balanceRow.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        // The badge's bottom constraint points at this id, so the row must carry it before layout.
        balanceRow.setId(R.id.llBalanceMoney);
        balanceRow.setOrientation(LinearLayout.HORIZONTAL);
        addView(balanceRow);

        balanceMoneyView = new AppCompatTextView(context);
        balanceMoneyView.setId(R.id.tvEarnBalanceMoney);
        LinearLayout.LayoutParams moneyLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        balanceMoneyView.setLayoutParams(moneyLp);
        balanceMoneyView.setTextColor(ContextCompat.getColor(context, R.color.color_white));
        balanceMoneyView.setTextSize(19);
        balanceMoneyView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        balanceMoneyView.setText(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        balanceRow.addView(balanceMoneyView);

        equalsView = new TextView(context);
        equalsView.setId(R.id.tvEarnBalanceEquals);
        LinearLayout.LayoutParams eqLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // 2dp on each side separates the equals sign from the amount and the number.
        eqLp.setMargins(DensityUtils.dp2px(2.0F), 0, DensityUtils.dp2px(2.0F), 0);
        equalsView.setLayoutParams(eqLp);
        equalsView.setText(res.getString(R.string.earn_balance_equals));
        equalsView.setTextColor(ContextCompat.getColor(context, R.color.colorA3FFFFFF));
        equalsView.setTextSize(18);
        balanceRow.addView(equalsView);

        balanceNumView = new TextView(context);
        balanceNumView.setId(R.id.tvEarnBalanceNum);
        LinearLayout.LayoutParams numLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        balanceNumView.setLayoutParams(numLp);
        balanceNumView.setGravity(Gravity.CENTER);
        AppUtils.setDrawableCompound(balanceNumView, res, R.mipmap.ue_ce4h_2d2f, 24, 24, 1, 2);
        balanceNumView.setTextColor(ContextCompat.getColor(context, R.color.color_white));
        balanceNumView.setTextSize(17);
        balanceNumView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        balanceNumView.setText(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        balanceRow.addView(balanceNumView);

        badgeView = new TextView(context);
        // Passes btnEarnBalance, the same id the tip and row end constraints use, so this badge is
        // the view they stop at.
        LayoutParams badgeLp = LayoutParamsHelper.createParams(badgeView, R.id.btnEarnBalance, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        badgeLp.endToEnd = LayoutParams.PARENT_ID;
        // Aligns the badge with the bottom of the balance row rather than the card, lifted 6dp. If
        // the tip text grows taller, the badge follows the row down.
        badgeLp.bottomToBottom = R.id.llBalanceMoney;
        badgeLp.bottomMargin = DensityUtils.dp2px(6.0F);
        badgeView.setLayoutParams(badgeLp);
        badgeView.setBackgroundResource(R.drawable.bn_pz0o_xdx0);
        badgeView.setPadding(DensityUtils.dp2px(12.0F), DensityUtils.dp2px(7.0F), DensityUtils.dp2px(12.0F), DensityUtils.dp2px(7.0F));
        // Color.parseColor throws IllegalArgumentException when the string it receives is not a
        // valid colour, and that would fail the whole constructor.
        badgeView.setTextColor(Color.parseColor(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
        badgeView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        badgeView.setTextSize(16);
        // Hidden from the start. In that state the tip and row widths extend to the parent end, as
        // described at the tip constraints.
        badgeView.setVisibility(GONE);
        addView(badgeView);
    }
}
