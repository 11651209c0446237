/*
 * Builds the settings row in code. The constructor adds the icon, title, subtitle and arrow in
 * that order and sets their fixed sizes and colours once; bind then fills them for one
 * SettingsItem. Because bind sets every child's content and visibility and replaces the click
 * listener, the same row can be bound again to another item without keeping anything from the last
 * one.
 */
package app.ui3;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.albevo.music.guidelines.R$color;
import com.albevo.music.guidelines.R$drawable;

import app.preferences.items.SettingsItem;
import app.ui.view.TextViewExtKt;
import app.util.dimen.ScreenMetrics;

/**
 * One settings row: the item's icon, its title, its subtitle (cache size, version...) when it has
 * one, and a right arrow when the item opens another screen. A tap runs the item's onClick.
 */
public final class AccountItemView extends LinearLayout {
    public final ImageView iconView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final ImageView arrowView;

    public AccountItemView(Context context) {
        // Passing null attrs gives a row built in code the same layout as one inflated through the
        // two-argument constructor.
        this(context, null);
    }

    public AccountItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = ScreenMetrics.dpToPx(15.0f);
        // Only the sides are padded; with 0 top and bottom, the row's height comes from its
        // tallest child or from the height its parent gives it.
        setPadding(padding, 0, padding, 0);

        iconView = new ImageView(context);
        int iconSize = ScreenMetrics.dpToPx(24.0f);
        addView(iconView, new LayoutParams(iconSize, iconSize));

        titleView = new AppCompatTextView(context);
        TextViewExtKt.setTextColorRes(titleView, R$color.music_guidelines_FF13101A);
        TextViewExtKt.setTextSizeSp(titleView, 15.0f);
        // Width 0 with weight 1 gives the title all the width the icon, subtitle and arrow leave.
        // So a long title is squeezed instead of pushing the subtitle and arrow off the row.
        LayoutParams titleParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f);
        titleParams.setMarginStart(ScreenMetrics.dpToPx(12.0f));
        addView(titleView, titleParams);

        subtitleView = new AppCompatTextView(context);
        TextViewExtKt.setTextColorRes(subtitleView, R$color.music_guidelines_FFA6A6A6);
        TextViewExtKt.setTextSizeSp(subtitleView, 13.0f);
        addView(subtitleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        arrowView = new ImageView(context);
        arrowView.setImageResource(R$drawable.music_guidelines_secondary_right_arrow);
        int arrowSize = ScreenMetrics.dpToPx(16.0f);
        LayoutParams arrowParams = new LayoutParams(arrowSize, arrowSize);
        arrowParams.setMarginStart(ScreenMetrics.dpToPx(4.0f));
        addView(arrowView, arrowParams);
    }

    public final void bind(SettingsItem item) {
        iconView.setImageResource(item.getIconRes());
        titleView.setText(item.getStringRes());
        String subtitle = item.getSubtitle();
        subtitleView.setText(subtitle);
        // GONE rather than INVISIBLE, so a missing subtitle takes no width and the title's share
        // grows; a null subtitle is first set as empty text.
        subtitleView.setVisibility(subtitle == null || subtitle.isEmpty() ? GONE : VISIBLE);
        arrowView.setVisibility(item.getHasChildren() ? VISIBLE : GONE);
        // A new listener on each bind replaces the previous one, so a rebound row runs only its
        // current item's action.
        setOnClickListener(new ItemClickListener(this, item));
    }
}
