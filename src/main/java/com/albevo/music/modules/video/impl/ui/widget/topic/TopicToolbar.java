/*
 * Topic-page toolbar holding a status-bar spacer, a back button, and a centered icon and title.
 * The constructor creates each child from its factory Lazy, lays them out in one ConstraintLayout
 * and calls applyCollapsed(false). Assigning data runs DataObserver, which fills the icon and
 * title. Assigning collapsed runs CollapsedObserver, which restyles through applyCollapsed only on
 * a real change.
 */
package com.albevo.music.modules.video.impl.ui.widget.topic;

import kotlin.Lazy;
import kotlin.LazyKt;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.content.model.TopicHeaderData;

import com.albevo.music.foundation.widget.StatusBarPlaceHolder;
import com.albevo.music.modules.video.impl.R$drawable;

import app.util.dimen.ScreenMetrics;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

import app.ui.color.ColorStateListBuilder;

import app.ui.view.TextViewExtKt;
import app.ui.view.ViewExtKt;

import kotlin.reflect.KProperty;

public final class TopicToolbar extends Toolbar {
    /**
     * KProperty references for data (index 0) and collapsed (index 1), the form Kotlin passes as
     * the property argument to delegate hooks.
     */
    public static final KProperty<Object>[] $$delegatedProperties;
    /**
     * backButton, iconView and titleView are fields because applyCollapsed and DataObserver read
     * them after construction; the placeholder is needed only in the constructor.
     */
    public final Lazy<android.view.View> backButton;
    public final Lazy iconView;
    public final Lazy titleView;
    public final DataObserver dataDelegate;
    public final CollapsedObserver collapsedDelegate;

    static {
        // References to the delegated "data" and "collapsed" properties
        KProperty[] properties = new KProperty[2];
        properties[0] = new MutablePropertyReference1Impl(TopicToolbar.class, "data",
                "getData()Lcom/albevo/music/modules/video/impl/repository/data/TopicHeaderData;", 0);
        properties[1] = new MutablePropertyReference1Impl(TopicToolbar.class, "collapsed", "getCollapsed$impl_release()Z", 0);
        $$delegatedProperties = properties;
    }

    public TopicToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each child is created lazily from getContext(), but the constructor reads every Lazy
        // below, so all four views exist once construction ends.
        backButton = LazyKt.lazy(3, new BackIconFactory(getContext()));
        Lazy placeholder = LazyKt.lazy(3, new PlaceholderFactory(getContext()));
        iconView = LazyKt.lazy(3, new IconFactory(getContext()));
        titleView = LazyKt.lazy(3, new TitleFactory(getContext()));
        TopicHeaderData data = new TopicHeaderData(0);
        // The initial TopicHeaderData is not passed to afterChange, so no cover or title is shown
        // until data is first assigned.
        dataDelegate = new DataObserver(data, this);
        boolean collapsed = false;
        collapsedDelegate = new CollapsedObserver(Boolean.valueOf(collapsed), this);
        // Clears Toolbar's start and end content insets so the ConstraintLayout can span the full
        // width.
        setContentInsetsRelative(0, 0);
        // Content: status bar space, back button, topic icon and title
        ViewGroup root = new ConstraintLayout(getContext());
        addView(root, new Toolbar.LayoutParams(Toolbar.LayoutParams.MATCH_PARENT, Toolbar.LayoutParams.WRAP_CONTENT));

        View placeholderView = (StatusBarPlaceHolder) placeholder.getValue();
        ConstraintLayout.LayoutParams placeholderParams = new ConstraintLayout.LayoutParams(0, 0);
        placeholderParams.width = -1;
        placeholderParams.height = -2;
        placeholderParams.topToTop = 0;
        placeholderView.setLayoutParams(placeholderParams);
        root.addView(placeholderView);

        ImageView back = (ImageView) backButton.getValue();
        ConstraintLayout.LayoutParams backParams = new ConstraintLayout.LayoutParams(0, 0);
        backParams.width = ScreenMetrics.dpToPx(32.0F);
        backParams.height = ScreenMetrics.dpToPx(32.0F);
        backParams.startToStart = 0;
        // Centers the back button vertically in the area between the placeholder's bottom and the
        // parent's bottom, referring to the placeholder by its id.
        backParams.topToBottom = ((StatusBarPlaceHolder) placeholder.getValue()).getId();
        backParams.bottomToBottom = 0;
        backParams.setMarginStart(ScreenMetrics.dpToPx(11.0F));
        back.setLayoutParams(backParams);
        int paddingStart = ScreenMetrics.dpToPx(4.0F);
        int paddingEnd = ScreenMetrics.dpToPx(4.0F);
        // 4dp of padding on each side of the 32dp box leaves 24dp for the drawable.
        back.setPadding(paddingStart, ScreenMetrics.dpToPx(4.0F), paddingEnd, ScreenMetrics.dpToPx(4.0F));
        back.setImageResource(R$drawable.music_video_back);
        back.setScaleType(ImageView.ScaleType.CENTER_CROP);
        root.addView(back);

        ImageView icon = getIconView();
        ConstraintLayout.LayoutParams iconParams = new ConstraintLayout.LayoutParams(0, 0);
        iconParams.width = ScreenMetrics.dpToPx(24.0F);
        iconParams.height = ScreenMetrics.dpToPx(24.0F);
        iconParams.startToStart = 0;
        iconParams.endToStart = ((TextView) titleView.getValue()).getId();
        iconParams.topToBottom = ((StatusBarPlaceHolder) placeholder.getValue()).getId();
        iconParams.bottomToBottom = 0;
        // 2 is CHAIN_PACKED: the icon and title form one chain from parent start to parent end,
        // packed together and centered across the toolbar, with the title's 6dp margin between
        // them.
        iconParams.horizontalChainStyle = 2;
        icon.setLayoutParams(iconParams);
        icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        root.addView(icon);

        TextView title = (TextView) titleView.getValue();
        ConstraintLayout.LayoutParams titleParams = new ConstraintLayout.LayoutParams(0, 0);
        titleParams.width = -2;
        titleParams.height = -2;
        titleParams.topToTop = getIconView().getId();
        titleParams.bottomToBottom = getIconView().getId();
        titleParams.startToEnd = getIconView().getId();
        titleParams.endToEnd = 0;
        titleParams.setMarginStart(ScreenMetrics.dpToPx(6.0F));
        title.setLayoutParams(titleParams);
        TextViewExtKt.setTextColorRes(title, com.albevo.music.guidelines.R$color.music_guidelines_FF13101A);
        TextViewExtKt.setTextSizeSp(title, 16.0F);
        TextViewExtKt.applyBoldFont(title);
        title.setMaxLines(1);
        Context titleContext = title.getContext();
        // One line, at most half the screen width, ellipsized at the end; for example, on a screen
        // 1080px wide a long name is cut at 540px.
        title.setMaxWidth(ScreenMetrics.getScreenWidth(titleContext) / 2);
        title.setEllipsize(TextUtils.TruncateAt.END);
        root.addView(title);
        // Required because CollapsedObserver never applies its initial false, so the expanded
        // styling would otherwise be missing.
        applyCollapsed(false);
    }

    /**
     * Restyles for the given state: collapsed gives a white background and a dark back-button
     * tint, otherwise the background is transparent with a white tint. The same flag is handed to
     * setVisibilityState for both the icon and the title.
     */
    public final void applyCollapsed(boolean collapsed) {
        ViewExtKt.setBackgroundColorRes(collapsed
                ? com.albevo.music.guidelines.R$color.music_guidelines_white
                : com.albevo.music.guidelines.R$color.music_guidelines_transparent, this);
        ViewExtKt.setVisibilityState(getIconView(), collapsed, false);
        ViewExtKt.setVisibilityState((TextView) titleView.getValue(), collapsed, false);
        int tint = collapsed
                ? com.albevo.music.guidelines.R$color.music_guidelines_FF13101A
                : com.albevo.music.guidelines.R$color.music_guidelines_white;
        ColorStateListBuilder builder = new ColorStateListBuilder(tint);
        ((ImageView) backButton.getValue()).setImageTintList(builder.build());
        builder.build();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height is the status bar plus 44dp
        int measuredWidth = getMeasuredWidth();
        int statusBarHeight = ScreenMetrics.getSystemStatusBarHeight();
        // Replaces the height from super, so heightMeasureSpec has no effect; for example, a 72px
        // status bar plus 44dp as 132px gives 204px. The width from super is kept.
        setMeasuredDimension(measuredWidth, ScreenMetrics.dpToPx(44.0F) + statusBarHeight);
    }

    public final ImageView getIconView() {
        return (ImageView) iconView.getValue();
    }
}
