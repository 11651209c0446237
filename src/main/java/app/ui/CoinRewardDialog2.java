/*
 * Builds a full-screen coin reward popup entirely in code. It has a dimmed root, a vertically
 * centred wrapper and a card with a header band, a bold title, an amount line and a button. The
 * header image is layered over the card's top edge. The constructor stores coinCount and
 * initContent reads it once to build the amount text, so the count must be set before initContent
 * runs. The button's click goes to onClick, which dismisses the dialog.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.display.DensityUtils;
import albevo.tick.kypolaris.R;

public final class CoinRewardDialog2 extends FullScreenDialog implements View.OnClickListener {
    /**
     * Read only while initContent builds the amount text, so changing it afterwards does not
     * update a dialog that is already built.
     */
    public int coinCount;

    public CoinRewardDialog2(@NonNull Context context, int coinCount2) {
        super(context);
        this.coinCount = coinCount2;
    }

    @Override
    public final void initContent() {
        // The root fills the screen. Its background colour is parsed from a decoded string, and
        // Color.parseColor throws IllegalArgumentException if that string is not a valid colour.
        ConstraintLayout constraintLayout = new ConstraintLayout(getContext());
        constraintLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        constraintLayout.setBackgroundColor(Color.parseColor(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
        ConstraintLayout constraintLayout2 = new ConstraintLayout(getContext());
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // The wrapper is constrained to both the top and bottom of the root with a wrap_content
        // height, which centres it vertically; 0 is ConstraintLayout's parent id.
        layoutParams.topToTop = 0;
        layoutParams.bottomToBottom = 0;
        constraintLayout2.setLayoutParams(layoutParams);
        constraintLayout.addView(constraintLayout2);
        ImageView imageView = new ImageView(getContext());
        // The header is 187x156dp and pinned to the top centre of the wrapper. The card starts
        // 85dp down, so the image overlaps the card's top by 156 - 85 = 71dp.
        ConstraintLayout.LayoutParams layoutParams2 = new ConstraintLayout.LayoutParams(DensityUtils.dp(187.0f), DensityUtils.dp(156.0f));
        layoutParams2.topToTop = 0;
        layoutParams2.startToStart = 0;
        layoutParams2.endToEnd = 0;
        imageView.setLayoutParams(layoutParams2);
        imageView.setImageResource(R.drawable.pf_v31j_zerr);
        ConstraintLayout constraintLayout3 = new ConstraintLayout(getContext());
        ConstraintLayout.LayoutParams layoutParams3 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
        layoutParams3.topToTop = 0;
        layoutParams3.topMargin = DensityUtils.dp(85.0f);
        constraintLayout3.setLayoutParams(layoutParams3);
        ConstraintLayout constraintLayout4 = new ConstraintLayout(getContext());
        // The card is 311dp wide with wrap_content height. It needs the coinLayout id so that the
        // background view below can constrain all four edges to it.
        ConstraintLayout.LayoutParams layoutParams4 = new ConstraintLayout.LayoutParams(AppUtils.dpToPx(311.0f), -2);
        layoutParams4.topToTop = 0;
        layoutParams4.startToStart = 0;
        layoutParams4.endToEnd = 0;
        constraintLayout4.setId(R.id.coinLayout);
        constraintLayout4.setLayoutParams(layoutParams4);
        constraintLayout4.setPadding(0, 0, 0, AppUtils.dpToPx(28.0f));
        View view = new View(getContext());
        // A 0x0 size with all four edges tied to the card makes this view stretch to the card's
        // bounds, including the 28dp bottom padding. It is added before the card, so it draws
        // behind it as the card's background.
        ConstraintLayout.LayoutParams layoutParams5 = new ConstraintLayout.LayoutParams(0, 0);
        layoutParams5.topToTop = constraintLayout4.getId();
        layoutParams5.bottomToBottom = constraintLayout4.getId();
        layoutParams5.startToStart = constraintLayout4.getId();
        layoutParams5.endToEnd = constraintLayout4.getId();
        view.setLayoutParams(layoutParams5);
        view.setBackgroundResource(R.drawable.ws_0tya_iysl);
        constraintLayout3.addView(view);
        constraintLayout3.addView(constraintLayout4);
        ImageView imageView2 = new ImageView(getContext());
        // A full-width, 149dp band at the card's top; FIT_XY stretches the image to fill it.
        ConstraintLayout.LayoutParams layoutParams6 = new ConstraintLayout.LayoutParams(-1, AppUtils.dpToPx(149.0f));
        layoutParams6.topToTop = 0;
        imageView2.setId(R.id.ivCoinBg);
        imageView2.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView2.setImageResource(R.drawable.as_ipd2_ao90);
        imageView2.setLayoutParams(layoutParams6);
        constraintLayout4.addView(imageView2);
        TextView textView = new TextView(getContext());
        ConstraintLayout.LayoutParams layoutParams7 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        layoutParams7.topToTop = 0;
        layoutParams7.startToStart = 0;
        layoutParams7.endToEnd = 0;
        // The 120dp top margin puts the title inside the lower part of the 149dp band. Its id is
        // set so the amount line can sit below it.
        layoutParams7.setMargins(0, AppUtils.dpToPx(120.0f), 0, 0);
        textView.setText(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        textView.setTextSize(32.0f);
        textView.setId(R.id.tvCoinTitle);
        // Style 1 is Typeface.BOLD.
        textView.setTypeface(Typeface.defaultFromStyle(1));
        textView.setTextColor(Color.parseColor(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
        textView.setLayoutParams(layoutParams7);
        constraintLayout4.addView(textView);
        TextView textView2 = new TextView(getContext());
        ConstraintLayout.LayoutParams layoutParams8 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        layoutParams8.topToBottom = textView.getId();
        layoutParams8.startToStart = 0;
        layoutParams8.endToEnd = 0;
        layoutParams8.topMargin = DensityUtils.dp(20.0f);
        textView2.setLayoutParams(layoutParams8);
        // An image span draws its drawable using the drawable's bounds, so the icon is given a
        // fixed 30x30dp box first.
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.xk_3hb8_ucij);
        drawable.setBounds(0, 0, AppUtils.dpToPx(30.0f), AppUtils.dpToPx(30.0f));
        VerticalCenteredImageSpan coinIconSpan = new VerticalCenteredImageSpan(drawable);
        // The icon span covers index 0 to 1, so it replaces the first character of the decoded
        // prefix, and the rounded count follows it. For example, coinCount 250 gives the prefix,
        // then "250". The appended count always adds at least one character. Flag 17 is
        // SPAN_INCLUSIVE_EXCLUSIVE.
        SpannableString spannableString = new SpannableString(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + Math.round(this.coinCount));
        spannableString.setSpan(coinIconSpan, 0, 1, 17);
        textView2.setText(spannableString);
        textView2.setId(R.id.tvCoinAmount);
        textView2.setTextColor(Color.parseColor(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
        textView2.setTextSize(24.0f);
        textView2.setTypeface(Typeface.defaultFromStyle(1));
        constraintLayout4.addView(textView2);
        TextView textView3 = new TextView(getContext());
        // The button is 259x46dp and placed 28dp below the amount line. Gravity 17 centres its
        // text and colour -1 is white.
        ConstraintLayout.LayoutParams layoutParams9 = new ConstraintLayout.LayoutParams(AppUtils.dpToPx(259.0f), AppUtils.dpToPx(46.0f));
        layoutParams9.topToBottom = textView2.getId();
        layoutParams9.startToStart = 0;
        layoutParams9.endToEnd = 0;
        layoutParams9.setMargins(0, AppUtils.dpToPx(28.0f), 0, 0);
        textView3.setLayoutParams(layoutParams9);
        textView3.setGravity(17);
        textView3.setTextSize(18.0f);
        textView3.setId(R.id.tvEarnButton);
        textView3.setTextColor(-1);
        textView3.setText(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        // The background is cast to GradientDrawable before it is tinted, so the resource must
        // inflate as a shape drawable or the cast throws ClassCastException.
        textView3.setBackgroundResource(R.drawable.ev_u4om_tc6w);
        ((GradientDrawable) textView3.getBackground()).setColor(Color.parseColor(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
        constraintLayout4.addView(textView3);
        textView3.setOnClickListener(this);
        // The card is added before the header image so that the image is drawn on top of the card
        // where they overlap.
        constraintLayout2.addView(constraintLayout3);
        constraintLayout2.addView(imageView);
        this.setContentView(constraintLayout);
    }

    @Override
    public final void onClick(View view) {
        // Clicks are checked by id, so only the earn button closes the dialog.
        if (view.getId() == R.id.tvEarnButton) {
            dismiss();
        }
    }
}
