/*
 * Builds a closing tip block in code. A full-width container holds a 158dp image with a speech
 * bubble laid over its right side, and a bold, centred button-style label sits below the
 * container. The bubble is two stacked BubbleView layers in bubbleLayout: a tinted one behind and
 * a white one in front. Inside the white layer is a description TextView that gets no text here.
 * Ids are set on the container, image, outer bubble, description and label, so other views can
 * find them or be constrained to them.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.crypto.AppUtils;
import app.display.DensityUtils;
import albevo.tick.kypolaris.R;
import json.JsonBuilder;

public final class FinalTipView extends ConstraintLayout {

    public FinalTipView(@NonNull Context context) {
        super(context);
        // Sets MATCH_PARENT width and WRAP_CONTENT height; a parent that adds this view with its
        // own params replaces these.
        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        ConstraintLayout layoutFinal = new ConstraintLayout(getContext());
        layoutFinal.setId(R.id.layoutItemFinalTip);
        LayoutParams finalParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        finalParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        finalParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        // A 16dp top margin separates the tip from the top of this view.
        finalParams.setMargins(0, DensityUtils.dp2px(16), 0, 0);
        layoutFinal.setLayoutParams(finalParams);
        addView(layoutFinal);

        ImageView finalImage = new ImageView(getContext());
        finalImage.setId(R.id.ivItemFinalTip);
        LayoutParams imgParams = new LayoutParams(DensityUtils.dp2px(158), DensityUtils.dp2px(158));
        imgParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        imgParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        finalImage.setLayoutParams(imgParams);
        finalImage.setImageResource(R.mipmap.lr_tdz8_widb);
        layoutFinal.addView(finalImage);

        ConstraintLayout bubbleLayout = new ConstraintLayout(getContext());
        LayoutParams bubLayoutParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bubLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        bubLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        // A 141dp start margin on a 158dp image makes the bubble overlap the image's rightmost
        // 17dp. The end margin leaves 35dp to the container's edge.
        bubLayoutParams.setMargins(
                DensityUtils.dp2px(141), DensityUtils.dp2px(18), DensityUtils.dp2px(35), 0);
        bubbleLayout.setLayoutParams(bubLayoutParams);
        layoutFinal.addView(bubbleLayout);

        // The inner layer is added first, so it lies behind the outer one. Its colore0e5f2 fill
        // shows only where the outer layer's margins leave a gap.
        BubbleView bubbleIn = new BubbleView(getContext());
        // Height 0 with both top and bottom constrained is match-constraint. The inner layer
        // therefore stretches to bubbleLayout's height, which the outer layer determines.
        LayoutParams bubbleInParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0);
        bubbleInParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        bubbleInParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        bubbleInParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        bubbleIn.setLayoutParams(bubbleInParams);
        bubbleIn.triangleOffset = 0;
        bubbleIn.strokeOffset = 0;
        bubbleIn.fillColor = ContextCompat.getColor(getContext(), R.color.colore0e5f2);
        bubbleIn.radius = DensityUtils.dp2px(8);
        bubbleIn.bubbleDir = BubbleView.BubbleDirection.LEFT;
        bubbleIn.refresh();
        bubbleIn.triangleWidth = DensityUtils.dp2px(10);
        bubbleIn.triangleHeight = DensityUtils.dp2px(7);
        bubbleIn.refresh();
        bubbleIn.shadowWidth = DensityUtils.dp2px(18);
        bubbleIn.shadowColor = 0;
        bubbleIn.shadowX = 0;
        bubbleIn.shadowY = 0;
        bubbleLayout.addView(bubbleIn);

        BubbleView bubbleOut = new BubbleView(getContext());
        LayoutParams bubbleOutParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bubbleOutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        bubbleOutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        bubbleOutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        // Margins of 0 start, 1dp top, 1dp end and 3dp bottom inset the white layer. This leaves a
        // 1dp strip of the inner fill showing at the top and end and a 3dp strip at the bottom.
        bubbleOutParams.setMargins(
                0,
                DensityUtils.dp2px(1),
                DensityUtils.dp2px(1),
                DensityUtils.dp2px(3));
        bubbleOut.setLayoutParams(bubbleOutParams);
        bubbleOut.triangleOffset = 0;
        bubbleOut.strokeOffset = 0;
        bubbleOut.fillColor = ContextCompat.getColor(getContext(), R.color.color_white);
        bubbleOut.radius = DensityUtils.dp2px(8);
        bubbleOut.bubbleDir = BubbleView.BubbleDirection.LEFT;
        bubbleOut.refresh();
        bubbleOut.triangleWidth = DensityUtils.dp2px(13);
        bubbleOut.triangleHeight = DensityUtils.dp2px(10);
        bubbleOut.refresh();
        bubbleOut.shadowWidth = DensityUtils.dp2px(20);
        bubbleOut.shadowColor = 0;
        bubbleOut.shadowX = 0;
        bubbleOut.shadowY = 0;
        bubbleOut.setId(R.id.bubbleItemFinalOut);
        // The 80dp minimum gives the bubble its size even while the description is empty. Through
        // bubbleLayout's wrap height, it also sets the inner layer's height.
        bubbleOut.setMinimumHeight(DensityUtils.dp2px(80));
        bubbleLayout.addView(bubbleOut);


        TextView tvBubbleDesc = new TextView(getContext());
        tvBubbleDesc.setId(R.id.tvItemFinalBubbleDesc);
        // Uses FrameLayout params because the view is added directly into bubbleOut, not into a
        // ConstraintLayout.
        tvBubbleDesc.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bubbleOut.addView(tvBubbleDesc);

        TextView tvBackToTop = new TextView(getContext());
        LayoutParams tvBackParams = JsonBuilder.createLayoutParams(
                tvBackToTop,
                R.id.tvItemFinalBackToTop,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        tvBackParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        tvBackParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        // Placed below the whole tip container and centred horizontally; the 50dp bottom margin
        // keeps space under the label at the end of the block.
        tvBackParams.topToBottom = R.id.layoutItemFinalTip;
        tvBackParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        tvBackParams.setMargins(0, DensityUtils.dp2px(12), 0, DensityUtils.dp2px(50));
        tvBackToTop.setLayoutParams(tvBackParams);
        tvBackToTop.setPadding(DensityUtils.dp2px(30), DensityUtils.dp2px(6), DensityUtils.dp2px(30), DensityUtils.dp2px(6));
        tvBackToTop.setGravity(Gravity.CENTER);
        tvBackToTop.setTextColor(ContextCompat.getColor(getContext(), R.color.color_white));
        tvBackToTop.setTextSize(16);
        tvBackToTop.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // The button string passes through SdkHolder.applyFilter before it is displayed.
        tvBackToTop.setText(SdkHolder.applyFilter(getContext().getString(R.string.earn_item_final_button)));
        tvBackToTop.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // The cast below needs this drawable resource to inflate as a GradientDrawable; any other
        // type throws ClassCastException.
        tvBackToTop.setBackgroundResource(R.drawable.na_1vg4_mxxl);
        GradientDrawable bg = (GradientDrawable) tvBackToTop.getBackground();
        // Color.parseColor throws IllegalArgumentException if the string from AppUtils.xorDecrypt
        // is not a colour it accepts.
        bg.setColor(Color.parseColor(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
        addView(tvBackToTop);

    }
}
