/*
 * Keeps a HomeTabView in step with its HomeTabItem. Kotlin's ObservableProperty stores each new
 * item and then calls afterChange, which does all the view work. On the first qualifying change,
 * the icon, title, dot and badge are added and constrained once. After that, each change updates
 * the refresh spin or icon, the background, the dot or badge, and the tint and title colors from
 * the new item. The shared color pairs on HomeTabView and its lazy children are read here, so the
 * children are created on first use.
 */
package app.adapter;

import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.task.AppUtils;
import app.ui.view.TextViewExtKt;
import app.ui.view.ViewExtKt;
import app.util.dimen.ScreenMetrics;
import com.albevo.music.guidelines.R$color;
import shape.ShapeDrawableBuilder;
import home.tab.HomeTabItem;
import kotlin.jvm.internal.Intrinsics;
import app.crypto.HomeTabHelpers;
import kotlin.reflect.KProperty;

/**
 * The ObservableProperty that HomeTabView uses as the delegate behind homeTabItem.
 */
public final class TabStateObserver extends kotlin.properties.ObservableProperty<HomeTabItem> {
    /**
     * The view this observer builds and updates. It is also the thisRef of the delegated property.
     */
    public final HomeTabView homeTabView;

    public TabStateObserver(HomeTabItem homeTabItem, HomeTabView homeTabView2) {
        // The starting item becomes the stored value without afterChange being called.
        super(homeTabItem);
        this.homeTabView = homeTabView2;
    }

    @Override
    public void afterChange(KProperty property, HomeTabItem oldValue, HomeTabItem newValue) {
        HomeTabItem homeTabItem = (HomeTabItem) newValue;
        // The build runs when the old item's link is empty and the view has no children yet. After
        // the build the view has four children, so later changes skip this block. Icon size, title
        // text and title visibility are therefore taken only from the item that triggered the
        // build.
        if (((HomeTabItem) oldValue).link.length() == 0 && this.homeTabView.getChildCount() == 0) {
            HomeTabView homeTabView2 = this.homeTabView;
            // The first read of a lazy child here runs its creator.
            ImageView imageView = homeTabView2.getImageView();
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(0, 0);
            // The icon is 30 dp square when HomeTabHelpers.isActionTab passes for the current item, 26 dp otherwise.
            // The title is hidden in the same case.
            layoutParams.width = HomeTabHelpers.isActionTab(homeTabView2.getHomeTabItem()) ? ScreenMetrics.dpToPx(30.0f) : ScreenMetrics.dpToPx(26.0f);
            layoutParams.height = HomeTabHelpers.isActionTab(homeTabView2.getHomeTabItem()) ? ScreenMetrics.dpToPx(30.0f) : ScreenMetrics.dpToPx(26.0f);
            // In ConstraintLayout.LayoutParams, 0 is PARENT_ID, so the icon is centered
            // horizontally and pinned to the parent's top.
            layoutParams.startToStart = 0;
            layoutParams.endToEnd = 0;
            layoutParams.topToTop = 0;
            // Icon bottom to title top, plus title top to icon bottom, forms a vertical chain.
            // Style 2 is CHAIN_PACKED, which keeps the pair together and centered. The links hold
            // only when both views have ids other than View.NO_ID.
            layoutParams.bottomToTop = ((TextView) homeTabView2.titleView.getValue()).getId();
            layoutParams.verticalChainStyle = 2;
            imageView.setLayoutParams(layoutParams);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            homeTabView2.addView(imageView);
            TextView textView = (TextView) homeTabView2.titleView.getValue();
            ConstraintLayout.LayoutParams layoutParams2 = new ConstraintLayout.LayoutParams(0, 0);
            // -2 is WRAP_CONTENT, so the title sizes to its text in both directions.
            layoutParams2.width = -2;
            layoutParams2.height = -2;
            layoutParams2.startToStart = 0;
            layoutParams2.endToEnd = 0;
            layoutParams2.topToBottom = homeTabView2.getImageView().getId();
            layoutParams2.bottomToBottom = 0;
            textView.setLayoutParams(layoutParams2);
            TextViewExtKt.setTextSizeSp(textView, 10.0f);
            TextViewExtKt.applyRegularFillFont(textView);
            ViewExtKt.setVisibilityState(textView, !HomeTabHelpers.isActionTab(homeTabView2.getHomeTabItem()), false);
            // getHomeTabItem() already returns the new item here, because ObservableProperty
            // stores the value before afterChange runs.
            textView.setText(homeTabView2.getHomeTabItem().name);
            homeTabView2.addView(textView);
            View view = (View) homeTabView2.dotView.getValue();
            ConstraintLayout.LayoutParams layoutParams3 = new ConstraintLayout.LayoutParams(0, 0);
            // The dot is 8 dp square, placed 19 dp from the icon's start and 3 dp from the top.
            // With a 26 dp icon it spans 19 to 27 dp from the icon's start, across the icon's end
            // edge.
            layoutParams3.width = ScreenMetrics.dpToPx(8.0f);
            layoutParams3.height = ScreenMetrics.dpToPx(8.0f);
            layoutParams3.startToStart = homeTabView2.getImageView().getId();
            layoutParams3.topToTop = 0;
            layoutParams3.setMarginStart(ScreenMetrics.dpToPx(19.0f));
            layoutParams3.topMargin = ScreenMetrics.dpToPx(3.0f);
            view.setLayoutParams(layoutParams3);
            ShapeDrawableBuilder shapeDrawableBuilder = new ShapeDrawableBuilder();
            shapeDrawableBuilder.setShape(2);
            int music_guidelines_FFFF247B = R$color.music_guidelines_FFFF247B;
            shapeDrawableBuilder.solidColor(music_guidelines_FFFF247B);
            int music_guidelines_white = R$color.music_guidelines_white;
            shapeDrawableBuilder.setStroke(music_guidelines_white, 1.0f);
            view.setBackground(shapeDrawableBuilder.build());
            // The dot and badge are added after the icon, so they are drawn above it.
            homeTabView2.addView(view);
            TextView textView2 = (TextView) homeTabView2.badgeView.getValue();
            ConstraintLayout.LayoutParams layoutParams4 = new ConstraintLayout.LayoutParams(0, 0);
            layoutParams4.width = -2;
            // The badge uses the dot's anchor and margins, so the two occupy the same spot. Its
            // height is fixed at 14 dp and its width wraps the text.
            layoutParams4.height = ScreenMetrics.dpToPx(14.0f);
            layoutParams4.startToStart = homeTabView2.getImageView().getId();
            layoutParams4.topToTop = 0;
            layoutParams4.setMarginStart(ScreenMetrics.dpToPx(19.0f));
            layoutParams4.topMargin = ScreenMetrics.dpToPx(3.0f);
            textView2.setLayoutParams(layoutParams4);
            int startPadding = ScreenMetrics.dpToPx(4.0f);
            int endPadding = ScreenMetrics.dpToPx(4.0f);
            // Left and right padding become 4 dp each. Top and bottom keep the values the view
            // already had.
            textView2.setPadding(startPadding, textView2.getPaddingTop(), endPadding, textView2.getPaddingBottom());
            textView2.setGravity(Gravity.CENTER);
            textView2.setIncludeFontPadding(false);
            textView2.setMinWidth(ScreenMetrics.dpToPx(14.0f));
            TextViewExtKt.setTextColorRes(textView2, music_guidelines_white);
            ShapeDrawableBuilder shapeDrawableBuilder2 = new ShapeDrawableBuilder();
            // A corner radius of 7 is half the 14 used for height and minimum width, which rounds
            // the badge ends.
            shapeDrawableBuilder2.setCornerRadius(7.0f, true);
            shapeDrawableBuilder2.solidColor(music_guidelines_FFFF247B);
            shapeDrawableBuilder2.setStroke(music_guidelines_white, 1.0f);
            textView2.setBackground(shapeDrawableBuilder2.build());
            TextViewExtKt.setTextSizeDip(textView2, 10.0f);
            TextViewExtKt.applyRegularStrokeFont(textView2);
            homeTabView2.addView(textView2);
        }
        // areEqual against Boolean.TRUE treats a null refreshing value like false, so such an item
        // shows its normal icon.
        Boolean refreshing = homeTabItem.refreshing;
        if (Intrinsics.areEqual(refreshing, Boolean.TRUE)) {
            HomeTabHelpers.setSpinning(this.homeTabView.getImageView(), true);
            this.homeTabView.getImageView().setImageResource(com.albevo.music.modules.hometab.impl.R$drawable.music_hometab_home_refresh);
        } else {
            // The spin is switched off before the icon is set, so leaving the refresh state stops
            // the animation on the same view.
            HomeTabHelpers.setSpinning(this.homeTabView.getImageView(), false);
            // A non-empty iconUrl goes through the app image loader, with iconRes as the error
            // image. An empty one sets iconRes directly.
            if (homeTabItem.iconUrl.length() > 0) {
                ImageView iconView = this.homeTabView.getImageView();
                String url = homeTabItem.iconUrl;
                coil.ImageLoader imageLoader = coil.Coil.imageLoader(iconView.getContext());
                coil.request.ImageRequest.Builder imageRequestBuilder = new coil.request.ImageRequest.Builder(iconView.getContext());
                imageRequestBuilder.data(url);
                imageRequestBuilder.target(iconView);
                // enqueue returns at once. The loaded image, fading in over 100 ms, or iconRes on
                // error, is put on iconView later.
                imageRequestBuilder.crossfade(100);
                imageRequestBuilder.error(homeTabItem.iconRes);
                imageRequestBuilder.memoryCachePolicy(coil.request.CachePolicy.ENABLED);
                imageRequestBuilder.diskCachePolicy(coil.request.CachePolicy.ENABLED);
                imageRequestBuilder.networkCachePolicy(coil.request.CachePolicy.READ_ONLY);
                imageLoader.enqueue(imageRequestBuilder.build());
            } else {
                this.homeTabView.getImageView().setImageResource(homeTabItem.iconRes);
            }
        }
        // The index is 0 in dark mode and 1 otherwise. For example, darkMode false gives 1, so the
        // background is textColors[1], the music_guidelines_white color.
        int colorIndex = !homeTabItem.darkMode ? 1 : 0;
        int backgroundColor = HomeTabView.textColors[colorIndex];
        this.homeTabView.setBackgroundColor(backgroundColor);
        Integer badge = homeTabItem.badge;
        // The dot shows for a badge of exactly 0 and the text badge for any positive count. Null
        // or negative hides both: 0 shows the dot, 5 shows "5", and null shows neither.
        ViewExtKt.setVisibilityState((View) this.homeTabView.dotView.getValue(), badge != null && badge.intValue() == 0, false);
        ViewExtKt.setVisibilityState((TextView) this.homeTabView.badgeView.getValue(), (badge != null && badge.intValue() > 0), false);
        if (badge != null) {
            badge.intValue();
            TextView textView3 = (TextView) this.homeTabView.badgeView.getValue();
            // Counts above 99 show "•••" at 8 dip instead of the number at 10 dip. For example, 99
            // shows "99" while 120 shows "•••". The text is also set for a negative count, even
            // though the badge is hidden.
            String badgeText = badge <= 99 ? String.valueOf(badge) : "•••";
            if (badge > 99) {
                TextViewExtKt.setTextSizeDip((TextView) this.homeTabView.badgeView.getValue(), 8.0f);
            } else {
                TextViewExtKt.setTextSizeDip((TextView) this.homeTabView.badgeView.getValue(), 10.0f);
            }
            textView3.setText(badgeText);
        }
        // selected picks the pair and colorIndex picks within it. A selected tab in light mode
        // gets selectedColors[1], and an unselected tab in dark mode gets unselectedColors[0].
        Integer[] tabColors = homeTabItem.selected ? HomeTabView.selectedColors : HomeTabView.unselectedColors;
        // The tint is skipped when HomeTabHelpers.isActionTab passes, so that icon keeps its own colors. The title
        // color is still set.
        if (!HomeTabHelpers.isActionTab(homeTabItem)) {
            this.homeTabView.getImageView().setImageTintList(ColorStateList.valueOf(tabColors[colorIndex]));
        }
        ((TextView) this.homeTabView.titleView.getValue()).setTextColor(tabColors[colorIndex].intValue());
    }
}
