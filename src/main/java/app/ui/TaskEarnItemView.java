/*
 * Builds one task row for an earn/task list entirely in code, with no XML inflation, as a
 * ConstraintLayout tree: an optional title above a rounded content box, a thin accent strip, a
 * hidden overlay, and corner badges. The content box holds an icon column on the left, a title,
 * description, tag row and progress bar in the middle, and a right column with status texts above
 * an action button. Most children get a fixed R.id, and siblings are placed only by constraints
 * that name those ids. The constructor fills in no data, so texts, images and the visibility of
 * hidden parts must be set later by looking the views up by id.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
 * Keeps no fields; its whole state is the child view tree that the constructor attaches, reachable
 * only through the ids it assigns.
 */
public final class TaskEarnItemView extends ConstraintLayout {

    /**
     * Builds every child in a fixed order. Constraints may name a sibling id before that sibling
     * is added, because ConstraintLayout resolves ids when it lays out, not when the params are
     * set. The anchor and the views that name it must share a parent, though.
     */
    public TaskEarnItemView(@NonNull Context context) {
        super(context);
        // The root takes the full width and only the height its children need, so the row grows
        // with the title, description and tags.
        setId(R.id.taskLayout);
        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        );
        // 看
        int style7 = R.id.layoutEarnItem;
        // This overlay is laid over the content box (id style7) and is added to the root after it,
        // so while visible it covers the box.
        ConstraintLayout lookLayout = new ConstraintLayout(getContext());
        {
            // A size of 0 means match-constraints: with all four edges tied to the content box,
            // the overlay takes exactly that box's bounds.
            LayoutParams par4 = new LayoutParams(0, 0);
            par4.topToTop = style7;
            par4.bottomToBottom = style7;
            par4.startToStart = style7;
            par4.endToEnd = style7;
            // Color.parseColor throws IllegalArgumentException if the decrypted text is not a
            // color string it accepts, so the constructor would fail here.
            lookLayout.setBackgroundColor(Color.parseColor(app.crypto.AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{})));
            lookLayout.setLayoutParams(par4);
            lookLayout.setId(R.id.lookLayout);
            // Starts hidden; some other code must switch it to VISIBLE to show the overlay.
            lookLayout.setVisibility(GONE);
        }
        // 看图片
        {
            ImageView imageView = new ImageView(getContext());
            LayoutParams par = new LayoutParams(
                    DensityUtils.dpToPx(30), DensityUtils.dpToPx(30));
            // A value of 0 is ConstraintLayout's PARENT_ID, so tying all four edges to it centres
            // this icon (30 by 30 through dpToPx) inside the overlay.
            par.topToTop = 0;
            par.bottomToBottom = 0;
            par.startToStart = 0;
            par.endToEnd = 0;
            imageView.setLayoutParams(par);
            imageView.setImageResource(R.drawable.st_lw83_p3lf);
            lookLayout.addView(imageView);
        }
        //标题
        int earnOneTitleStyle = R.id.tvItemEarnOneTitle;
        {
            TextView titleTextView = new TextView(getContext());
            // The id is handed to the helper instead of set here; the content box below anchors
            // its top to R.id.tvItemEarnOneTitle.
            LayoutParams par = LayoutParamsHelper.createParams(titleTextView, earnOneTitleStyle,
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            par.startToStart = 0;
            par.topToTop = 0;
            // The title's bottom is tied to the content box's top, and the box's top is tied back
            // to the title's bottom. This pair of links forms a vertical chain between them.
            par.bottomToTop = style7;
            titleTextView.setLayoutParams(par);
            titleTextView.setTextSize(16);
            titleTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorFF121314));
            addView(titleTextView);
        }
        //左上的线
        {
            // A TextView held as a plain View, 12 tall through dpToPx, pinned to the top-start
            // corner with the same links as the title. It has no text or background set here.
            View topLineView = new TextView(getContext());
            topLineView.setId(R.id.viewItemEarnTopLine);
            LayoutParams par = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, DensityUtils.dpToPx(12));
            par.startToStart = 0;
            par.topToTop = 0;
            par.bottomToTop = style7;
            topLineView.setLayoutParams(par);
            addView(topLineView);
        }
        //内容框 style-7
        int style8 = R.id.ivItemEarnImg;
        {
            // The content box uses id style7, which the overlay, strip, badges and title name as
            // their anchor.
            ConstraintLayout contentLayout = new ConstraintLayout(getContext());
            contentLayout.setId(style7);
            // Width 0 with start and end tied to the parent stretches the box to the row width,
            // less the 16 side margins set below.
            LayoutParams contentPar = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
            contentPar.startToStart = 0;
            contentPar.endToEnd = 0;
            contentPar.topToBottom = earnOneTitleStyle;
            contentPar.bottomToBottom = 0;
            // The bottom margin of 12 leaves a gap below each row, since the box is also tied to
            // the parent's bottom.
            contentPar.setMargins(DensityUtils.dpToPx(16), 0, DensityUtils.dpToPx(16), DensityUtils.dpToPx(12));
            contentLayout.setLayoutParams(contentPar);
            // The vertical padding of 12 puts space between the box edge and the icon, which is
            // pinned to the box's top.
            contentLayout.setPadding(0, DensityUtils.dpToPx(12), 0, DensityUtils.dpToPx(12));
            contentLayout.setBackgroundResource(R.drawable.yb_qsvj_0x03);

            {
                // style8
                // 图标
                ImageView imageView = new ImageView(getContext());
                imageView.setId(style8);
                // The icon (40 by 40, 12 start margin) is the left-column anchor: the avatar
                // strip, participant pill, title and right column all align to it.
                LayoutParams GuaGuaTaskItemParams = new LayoutParams(
                        DensityUtils.dpToPx(40), DensityUtils.dpToPx(40));
                GuaGuaTaskItemParams.startToStart = 0;
                GuaGuaTaskItemParams.topToTop = 0;
                GuaGuaTaskItemParams.setMargins(DensityUtils.dpToPx(12), 0, 0, 0);
                imageView.setLayoutParams(GuaGuaTaskItemParams);
                contentLayout.addView(imageView);
            }

            {
                // 头像
                int style = R.id.ivItemEarnJoinPersonHeader;
                View imageView = new ImageView(getContext());
                imageView.setId(style);
                // The avatar strip matches the icon's width (40) and sits 4 below it. No image is
                // set here.
                LayoutParams GuaGuaTaskItemParams = new LayoutParams(
                        DensityUtils.dpToPx(40), DensityUtils.dpToPx(14));
                GuaGuaTaskItemParams.startToStart = style8;
                GuaGuaTaskItemParams.topToBottom = style8;
                GuaGuaTaskItemParams.setMargins(0, DensityUtils.dpToPx(4), 0, 0);
                imageView.setLayoutParams(GuaGuaTaskItemParams);
                contentLayout.addView(imageView);
            }
            String currentStyle = AdIconFactory.styleKeyA;
            {
                // 参与人数
                LinearLayout personLayout = new LinearLayout(getContext());
                personLayout.setId(R.id.llItemEarnPersonNum);
                // Width 0 with start and end tied to the icon makes the participant pill exactly
                // as wide as the icon. Its 15 top margin puts it under the icon as well.
                LayoutParams par = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
                par.startToStart = style8;
                par.endToEnd = style8;
                par.topToBottom = style8;
                par.setMargins(0, DensityUtils.dpToPx(15), 0, 0);
                personLayout.setLayoutParams(par);
                personLayout.setPadding(
                        DensityUtils.dpToPx(3),
                        DensityUtils.dpToPx(1),
                        DensityUtils.dpToPx(3),
                        DensityUtils.dpToPx(1)
                );
                personLayout.setBackgroundResource(
                        currentStyle.equals(currentStyle) || !AdIconFactory.styleKeyB.equals(currentStyle)
                                ? R.drawable.ek_t3in_82mm
                                : R.drawable.et_pvj1_7357
                );
                // Centre gravity in a horizontal LinearLayout keeps the small person icon and the
                // count together in the middle of the pill.
                personLayout.setGravity(Gravity.CENTER);
                personLayout.setOrientation(LinearLayout.HORIZONTAL);

                {
                    // 人头icon
                    ImageView imageView = new ImageView(getContext());
                    imageView.setId(R.id.ivItemEarnPersonNum);
                    // An 8 by 8 person glyph. The color filter below tints the mipmap image rather
                    // than replacing it.
                    LinearLayout.LayoutParams GuaGuaTaskItemParams = new LinearLayout.LayoutParams(
                            DensityUtils.dpToPx(8), DensityUtils.dpToPx(8));
                    imageView.setLayoutParams(GuaGuaTaskItemParams);
                    imageView.setImageResource(R.mipmap.jp_tyfi_d8o5);
                    // Same parseColor rule as above: a string it cannot parse throws during
                    // construction.
                    imageView.setColorFilter(Color.parseColor(app.crypto.AppUtils.xorDecrypt(new byte[]{},
                            new byte[]{})));
                    personLayout.addView(imageView);
                }

                {
                    // 人数
                    TextView personNumView = new TextView(getContext());
                    personNumView.setId(R.id.tvItemEarnPersonNum);
                    ViewGroup.MarginLayoutParams param = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );
                    param.setMargins(DensityUtils.dpToPx(3), 0, 0, 0);
                    personNumView.setLayoutParams(param);
                    // A single line with an ellipsis mode keeps large counts from wrapping inside
                    // the narrow pill. TruncateAt.valueOf throws unless the decrypted name exactly
                    // matches an enum constant.
                    personNumView.setMaxLines(1);
                    personNumView.setEllipsize(TextUtils.TruncateAt.valueOf(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
                    // setTextSize(float) reads its value in sp, so 10 here and the other sizes in
                    // this class scale with the user's font setting.
                    personNumView.setTextColor(Color.parseColor(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
                    personNumView.setTextSize(10);
                    personLayout.addView(personNumView);
                }
                contentLayout.addView(personLayout);
            }
            {
                //标题
                int style = R.id.tvItemEarnTitle;
                AppCompatTextView titleTextView = new AppCompatTextView(getContext());
                titleTextView.setId(style);
                // Width 0 between the icon's end and the right column's start gives the title
                // whatever width is left, with 10 margins on each side. R.id.layoutItemEnd is a
                // sibling added further down.
                LayoutParams valueTViewPa = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
                valueTViewPa.endToStart = R.id.layoutItemEnd;
                valueTViewPa.startToEnd = style8;
                valueTViewPa.topToTop = style8;
                valueTViewPa.setMargins(DensityUtils.dpToPx(10), 0, DensityUtils.dpToPx(10), 0);
                titleTextView.setLayoutParams(valueTViewPa);
                titleTextView.setEllipsize(TextUtils.TruncateAt.valueOf(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
                // setLineHeight gives a fixed line pitch of 20 (through dpToPx). It is set before
                // setTextSize, which does not change it.
                titleTextView.setLineHeight(DensityUtils.dpToPx(20));
                titleTextView.setTextSize(16);
                titleTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorFF121314));
                titleTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                contentLayout.addView(titleTextView);
            }
            {
                //描述
                int style = R.id.tvItemEarnDesc;
                AppCompatTextView titleTextView = new AppCompatTextView(getContext());
                titleTextView.setId(style);
                // The description lines up with the title's start and sits 5 below it. It shares
                // the same end limit at the right column, plus a 10 end margin.
                LayoutParams valueTViewPa = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
                valueTViewPa.endToStart = R.id.layoutItemEnd;
                valueTViewPa.startToStart = R.id.tvItemEarnTitle;
                valueTViewPa.topToBottom = R.id.tvItemEarnTitle;
                valueTViewPa.setMargins(0, DensityUtils.dpToPx(5), DensityUtils.dpToPx(10), 0);
                titleTextView.setLayoutParams(valueTViewPa);
                // Same valueOf rule as the other ellipsis settings.
                titleTextView.setEllipsize(TextUtils.TruncateAt.valueOf(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
                titleTextView.setLineHeight(DensityUtils.dpToPx(18));
                titleTextView.setTextSize(14);
                titleTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorFF9C9DA6));
                contentLayout.addView(titleTextView);
            }
            {
                // 右边部分
                int rightStyle = R.id.layoutItemEnd;
                ConstraintLayout playLayout = new ConstraintLayout(getContext());
                playLayout.setId(rightStyle);
                // The right column wraps its content and is tied to the icon's top and the
                // parent's bottom. With both links and the default 0.5 bias, it is centred in that
                // span whenever the middle column is taller.
                LayoutParams par = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                par.bottomToBottom = 0;
                par.endToEnd = 0;
                par.topToTop = style8;
                playLayout.setLayoutParams(par);
                {
                    // The clock line is built hidden. Each entry below is stacked by topToBottom
                    // on the one before it, all end-aligned with a 12 end margin.
                    int examplesTitleViewStyle = R.id.tvItemEarnClock;
                    TextView titleTextView = new TextView(getContext());
                    LayoutParams par2 = LayoutParamsHelper.createParams(titleTextView, examplesTitleViewStyle,
                            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    par2.endToEnd = 0;
                    par2.topToTop = 0;
                    par2.setMargins(0, 0, DensityUtils.dpToPx(12), 0);
                    titleTextView.setLayoutParams(par2);
                    AppUtils.setDrawableCompound(titleTextView, getContext().getResources(), R.mipmap.ej_52v0_1p9s, 14, 14, 1, 1);
                    titleTextView.setGravity(Gravity.CENTER_VERTICAL);
                    titleTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorFF793C));
                    titleTextView.setTextSize(12);
                    titleTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    // While this is GONE, ConstraintLayout collapses it to a point at its anchor.
                    // The next line then sits at the top of the right column.
                    titleTextView.setVisibility(View.GONE);
                    playLayout.addView(titleTextView);
                }
                {
                    int style = R.id.tvItemEarnTaskOld;
                    TextView titleTextView = new TextView(getContext());
                    LayoutParams par2 = LayoutParamsHelper.createParams(titleTextView, style,
                            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    par2.endToEnd = 0;
                    // Placed below the clock line, or at the column top while the clock is GONE.
                    par2.topToBottom = R.id.tvItemEarnClock;
                    par2.setMargins(0, 0, DensityUtils.dpToPx(12), 0);
                    titleTextView.setLayoutParams(par2);
                    AppUtils.setDrawableCompound(titleTextView, getContext().getResources(), R.mipmap.ue_ce4h_2d2f, 18, 18, 1, 1);
                    titleTextView.setGravity(Gravity.CENTER_VERTICAL);
                    titleTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.color8F9BBA));
                    titleTextView.setTextSize(14);
                    titleTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    playLayout.addView(titleTextView);
                }
                { // R.id.tvItemEarnTaskNew,
                    int style = R.id.tvItemEarnTaskNew;
                    TextView titleTextView = new TextView(getContext());
                    LayoutParams par2 = LayoutParamsHelper.createParams(titleTextView, style,
                            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    par2.endToEnd = 0;
                    // Same 18 by 18 compound image as the line above, placed under it. Its text
                    // color comes from a decrypted string parsed by Color.parseColor.
                    par2.topToBottom = R.id.tvItemEarnTaskOld;
                    par2.setMargins(0, 0, DensityUtils.dpToPx(12), 0);
                    titleTextView.setLayoutParams(par2);
                    AppUtils.setDrawableCompound(titleTextView, getContext().getResources(), R.mipmap.ue_ce4h_2d2f, 18, 18, 1, 1);
                    titleTextView.setGravity(Gravity.CENTER_VERTICAL);
                    titleTextView.setTextColor(Color.parseColor(app.crypto.AppUtils.xorDecrypt(new byte[]{},
                            new byte[]{})));
                    titleTextView.setTextSize(14);
                    titleTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    playLayout.addView(titleTextView);
                }

                {
                    // **** 去做 ****
                    int style = R.id.tvItemEarnGet;
                    TextView getButton = new TextView(getContext());
                    // The action button closes the right-column stack, 4 below the previous line.
                    // Its min width of 85 keeps short labels at a steady button size.
                    LayoutParams par2 = LayoutParamsHelper.createParams(getButton, style,
                            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    par2.endToEnd = 0;
                    par2.topToBottom = R.id.tvItemEarnTaskNew;
                    par2.setMargins(0, DensityUtils.dpToPx(4), DensityUtils.dpToPx(12), 0);
                    getButton.setLayoutParams(par2);
                    getButton.setGravity(Gravity.CENTER);
                    getButton.setPadding(
                            DensityUtils.dpToPx(4),
                            DensityUtils.dpToPx(3),
                            DensityUtils.dpToPx(4),
                            DensityUtils.dpToPx(3)
                    );

                    getButton.setTextColor(ContextCompat.getColor(getContext(), R.color.color_white));
                    getButton.setTextSize(14);
                    // Turning off font padding, together with the 3 vertical padding, keeps the
                    // button's height close to the text height.
                    getButton.setIncludeFontPadding(false);
                    getButton.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    getButton.setBackgroundResource(R.drawable.el_0mgq_tkw9);
                    getButton.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    getButton.setMinWidth(DensityUtils.dpToPx(85));
                    playLayout.addView(getButton);
                }
                contentLayout.addView(playLayout);
            }

            {
                View lineView = new View(getContext());
                lineView.setId(R.id.viewItemEarnLine);
                // A strip 4 wide and height 0 tied to the content box's top and bottom. It runs
                // the full height of the box along its start edge.
                LayoutParams par = new LayoutParams(DensityUtils.dpToPx(4), 0);
                par.bottomToBottom = style7;
                par.startToStart = style7;
                par.topToTop = style7;
                lineView.setLayoutParams(par);
                // Add order sets the drawing order: the content box first, then the strip over its
                // left edge, then the overlay over both. Once the overlay is shown, it covers the
                // strip too.
                addView(contentLayout);
                addView(lineView);
                addView(lookLayout);
            }
            // 新
            {
                // The badges are added after the overlay, so they draw above it. Both badges are
                // placed inside the content box's top-start corner.
                TextView newFlagView = new TextView(getContext());
                LayoutParams par = new LayoutParams(
                        DensityUtils.dpToPx(28), DensityUtils.dpToPx(14));
                par.startToStart = style7;
                par.topToTop = style7;
                // A start margin of 32 and top margin of 6 place the 28 by 14 "new" badge near the
                // icon's top edge.
                par.setMargins(DensityUtils.dpToPx(32), DensityUtils.dpToPx(6), 0, 0);
                newFlagView.setId(R.id.tvItemEarnNewFlag);
                newFlagView.setLayoutParams(par);
                newFlagView.setGravity(Gravity.CENTER);
                newFlagView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_white));
                newFlagView.setTextSize(8);
                newFlagView.setText(getContext().getString(R.string.earn_item_new_flag));
                newFlagView.setBackgroundResource(R.mipmap.iq_mqgy_hc7t);
                addView(newFlagView);
            }
            // 热
            {
                TextView hotFlagView = new TextView(getContext());
                LayoutParams par = new LayoutParams(
                        DensityUtils.dpToPx(38), DensityUtils.dpToPx(14));
                // The "hot" badge shares its end edge and top with the "new" badge. Being 38 wide
                // against 28, it reaches 10 further toward the start and covers the whole "new"
                // badge.
                par.endToEnd = R.id.tvItemEarnNewFlag;
                par.topToTop = R.id.tvItemEarnNewFlag;
                hotFlagView.setLayoutParams(par);
                hotFlagView.setId(R.id.tvItemEarnHotFlag);
                // The 15 start padding keeps the label clear of the image at the left part of the
                // badge background.
                hotFlagView.setPadding(
                        DensityUtils.dpToPx(15),
                        0,
                        0,
                        0
                );
                hotFlagView.setGravity(Gravity.CENTER_VERTICAL);
                hotFlagView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_white));
                hotFlagView.setTextSize(8);
                hotFlagView.setText(getContext().getString(R.string.earn_item_hot_flag));
                hotFlagView.setBackgroundResource(R.mipmap.bj_5rxx_npup);
                addView(hotFlagView);
            }

            {  // 标签
                // The tag row uses the description's width and sits 10 below it. Its 5 bottom
                // padding separates the tags from the progress bar.
                TagLayout llTagLayout = new TagLayout(getContext());
                LayoutParams par = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
                par.topToBottom = R.id.tvItemEarnDesc;
                par.startToStart = R.id.tvItemEarnDesc;
                par.endToEnd = R.id.tvItemEarnDesc;
                par.topMargin = DensityUtils.dpToPx(10);
                llTagLayout.setPadding(0, 0, 0, DensityUtils.dpToPx(5));
                llTagLayout.setLayoutParams(par);
                llTagLayout.setId(R.id.llTagLayout);
                contentLayout.addView(llTagLayout);
            }

            {//底部进度条
                // The horizontal progress style is passed through the defStyleAttr constructor
                // argument, so the bar is linear and shows a progress drawable.
                ProgressBar progressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
                LayoutParams par = new LayoutParams(0, DensityUtils.dpToPx(5));
                par.startToStart = R.id.tvItemEarnDesc;
                par.endToEnd = R.id.tvItemEarnDesc;
                par.topToBottom = R.id.llTagLayout;
                progressBar.setLayoutParams(par);
                // Hidden by default. Since it is the lowest view in the middle column, the GONE
                // state takes no height until it is shown.
                progressBar.setVisibility(View.GONE);
                progressBar.setId(R.id.taskBar);
                //线性进度条
                progressBar.setProgressDrawable(getContext().getDrawable(
                        currentStyle.equals(currentStyle) || !AdIconFactory.styleKeyB.equals(currentStyle)
                                ? R.drawable.xl_lzfu_vnhc
                                : R.drawable.nb_9ubx_lpda
                ));
                // The bar is added last, inside the content box, and uses the description's width.
                contentLayout.addView(progressBar);
            }
        }
    }
}
