/*
 * Builds, in code, a full-screen dialog that shows how many coins were granted and closes when its
 * button is tapped. initContent creates a full-screen root holding a centered card with a shadow
 * view stretched behind it. It then stacks an image, a title, the amount with a coin icon, and a
 * button inside the card, top to bottom, using constraint links by id. The amount comes from
 * coinAmount, which the constructor stores and initContent reads, so it must be set before the
 * content is built.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.crypto.AppUtils;
import app.display.DensityUtils;
import albevo.tick.kypolaris.R;

public final class CoinRewardDialog extends FullScreenDialog implements View.OnClickListener {
    /**
     * Coin count shown in the amount line; it is read once when initContent builds the text, so
     * changing it later does not update a dialog already built.
     */
    public int coinAmount;

    public CoinRewardDialog(@NonNull Context context, int coinAmount) {
        super(context);
        this.coinAmount = coinAmount;
    }

    @Override
    public final void initContent() {
        ConstraintLayout _rl = new ConstraintLayout(getContext());
        _rl.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        _rl.setBackgroundColor(Color.parseColor(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));

        ConstraintLayout.LayoutParams _p;
        ConstraintLayout _coinLayout = new ConstraintLayout(getContext());
        // The card is a fixed 311 dp wide and as tall as its content; the four constraints to 0
        // (the parent) center it both ways.
        int _wdp = (int) DensityUtils.dpToPx(311f);
        _p = new ConstraintLayout.LayoutParams(_wdp, ViewGroup.LayoutParams.WRAP_CONTENT);
        _p.topToTop = 0;
        _p.bottomToBottom = 0;
        _p.startToStart = 0;
        _p.endToEnd = 0;
        // The card's id must be set here, before the shadow below reads getId() for its
        // constraints.
        _coinLayout.setId(R.id.coinLayout);
        _coinLayout.setLayoutParams(_p);
        // The 28 dp bottom padding leaves space under the button, which is the last child.
        _coinLayout.setPadding(0, 0, 0, (int) DensityUtils.dpToPx(28f));

        View _shadow = new View(getContext());
        // A size of 0 with both pairs of sides constrained means match-constraints, so the shadow
        // takes the card's size, with its top moved 20 dp lower than the card's top.
        _p = new ConstraintLayout.LayoutParams(0, 0);
        _p.topToTop = _coinLayout.getId();
        _p.bottomToBottom = _coinLayout.getId();
        _p.topMargin = (int) DensityUtils.dp2px(20f);
        _p.startToStart = _coinLayout.getId();
        _p.endToEnd = _coinLayout.getId();
        _shadow.setLayoutParams(_p);
        _shadow.setBackgroundResource(R.drawable.os_ysg1_nj7k);

        // The shadow is added to the root before the card, so it is drawn underneath it.
        _rl.addView(_shadow);

        _rl.addView(_coinLayout);
        ImageView _coinBg = new ImageView(getContext());
        // The background image is pinned to the card's top at 149 dp tall; the title is chained
        // below it through its id.
        int _coinBgH = (int) DensityUtils.dpToPx(149f);
        _p = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, _coinBgH);
        _p.topToTop = 0;
        _coinBg.setId(R.id.ivCoinBg);
        _coinBg.setImageResource(R.drawable.lt_wcqz_3w44);
        _coinBg.setLayoutParams(_p);
        _coinLayout.addView(_coinBg);

        TextView _titleTv = new TextView(getContext());
        _p = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        _p.topToBottom = _coinBg.getId();
        _p.startToStart = 0;
        _p.endToEnd = 0;
        _p.setMargins(0, (int) DensityUtils.dpToPx(20f), 0, 0);
        _titleTv.setText(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        _titleTv.setTextSize(22f);
        _titleTv.setId(R.id.tvCoinTitle);
        _titleTv.setTextColor(Color.parseColor(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
        _titleTv.setLayoutParams(_p);
        _coinLayout.addView(_titleTv);

        TextView _amountTv = new TextView(getContext());
        _p = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        _p.topToBottom = _titleTv.getId();
        _p.startToStart = 0;
        _p.endToEnd = 0;
        _p.setMargins(0, (int) DensityUtils.dpToPx(20f), 0, 0);
        _amountTv.setLayoutParams(_p);
        // Bounds must be set by hand because an image span draws the drawable at its bounds; 24 dp
        // square here.
        Drawable _dDrawable = getContext().getResources().getDrawable(R.drawable.xk_3hb8_ucij);
        int _size24 = (int) DensityUtils.dpToPx(24f);
        _dDrawable.setBounds(0, 0, _size24, _size24);
        VerticalCenteredImageSpan _coinSpan = new VerticalCenteredImageSpan(_dDrawable);
        // The amount is appended after a decrypted prefix, e.g. 150 gives the prefix followed by
        // "150". The span set next covers index 0 only, so that first character is drawn as the
        // coin icon.
        SpannableString _dStr = new SpannableString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + Math.round((float) coinAmount));
        _dStr.setSpan(_coinSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        _amountTv.setText(_dStr);
        _amountTv.setId(R.id.tvCoinAmount);
        _amountTv.setTextColor(Color.parseColor(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
        _amountTv.setTextSize(24f);

        _coinLayout.addView(_amountTv);

        TextView _earnTv = new TextView(getContext());
        // The button is a fixed 259 by 46 dp, placed 28 dp below the amount.
        _p = new ConstraintLayout.LayoutParams((int) DensityUtils.dpToPx(259f), (int) DensityUtils.dpToPx(46f));
        _p.topToBottom = _amountTv.getId();
        _p.startToStart = 0;
        _p.endToEnd = 0;
        _p.setMargins(0, (int) DensityUtils.dpToPx(28f), 0, 0);
        _earnTv.setLayoutParams(_p);
        _earnTv.setGravity(Gravity.CENTER);
        _earnTv.setTextSize(18f);
        _earnTv.setId(R.id.tvEarnButton);
        _earnTv.setTextColor(Color.WHITE);
        _earnTv.setText(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        _earnTv.setBackgroundResource(R.drawable.ev_u4om_tc6w);
        // The cast expects the background resource to be a GradientDrawable; setColor then changes
        // its fill while keeping its shape.
        GradientDrawable _d0 = ((GradientDrawable) _earnTv.getBackground());
        _d0.setColor(Color.parseColor(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
        _coinLayout.addView(_earnTv);
        _earnTv.setOnClickListener(this);

        // The root is set as content only after the whole tree is built.
        setContentView(_rl);
    }

    @Override
    public final void onClick(View view) {
        // Only the button is registered with this listener; any other id is ignored.
        if (view.getId() == R.id.tvEarnButton) {
            dismiss();
        }
    }
}
