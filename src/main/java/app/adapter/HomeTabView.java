/*
 * A ConstraintLayout for one home tab, with four lazily built children (icon, title, dot and
 * badge) and a homeTabItem property routed through TabStateObserver. Setting an item lays the
 * children out on first use and then refreshes the icon, badge and colors. The static color pairs
 * are shared by every instance and are indexed by the item's dark mode.
 */
package app.adapter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.flow.AppContext;
import com.albevo.music.guidelines.R$color;
import home.tab.HomeTabItem;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class HomeTabView extends ConstraintLayout {
    /**
     * Property references handed to the delegate's getValue and setValue, as Kotlin does for a
     * delegated property. Index 0 is homeTabItem.
     */
    public static final KProperty<Object>[] delegatedProperties;
    public static final Integer[] selectedColors;
    /**
     * Each pair is read at index 0 in dark mode and at index 1 otherwise. textColors supplies the
     * tab background, while selectedColors and unselectedColors supply the icon tint and title
     * color.
     */
    public static final Integer[] textColors;
    public static final Integer[] unselectedColors;
    public final Lazy badgeView;
    public final Lazy dotView;
    public final Lazy imageView;
    public final TabStateObserver itemDelegate;
    public final Lazy titleView;

    static {
        KProperty[] properties = new KProperty[1];
        MutablePropertyReference1Impl homeTabItemProperty = new MutablePropertyReference1Impl(HomeTabView.class, "homeTabItem", "getHomeTabItem$impl_release()Lcom/albevo/music/modules/hometab/provider/HomeTabItem;", 0);
        Reflection.mutableProperty1(homeTabItemProperty);
        properties[0] = homeTabItemProperty;
        delegatedProperties = properties;
        // Resolved once at class load through AppContext and stored as plain integers. Later reads
        // use these stored values, not the resources.
        Integer darkColor = AppContext.getAppContext().getColor(R$color.music_guidelines_FF13101A);
        Integer whiteColor = AppContext.getAppContext().getColor(R$color.music_guidelines_white);
        textColors = new Integer[]{darkColor, whiteColor};
        selectedColors = new Integer[]{AppContext.getAppContext().getColor(R$color.music_guidelines_white), AppContext.getAppContext().getColor(R$color.music_guidelines_FFFF247B)};
        unselectedColors = new Integer[]{AppContext.getAppContext().getColor(R$color.music_guidelines_80FFFFFF), AppContext.getAppContext().getColor(R$color.music_guidelines_FF13101A)};
    }

    public HomeTabView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Context context2 = getContext();
        // LazyThreadSafetyMode.NONE takes no lock, so these views must be read from a single
        // thread. Each creator runs only on the first getValue of its Lazy.
        this.imageView = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ImageViewCreator(context2));
        Context context3 = getContext();
        this.titleView = LazyKt.lazy(LazyThreadSafetyMode.NONE, new TitleViewCreator(context3));
        Context context4 = getContext();
        this.dotView = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewCreator(context4));
        Context context5 = getContext();
        this.badgeView = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BadgeViewCreator(context5));
        // ObservableProperty does not call afterChange for this starting item, so the tab stays
        // empty until setHomeTabItem is first called.
        this.itemDelegate = new TabStateObserver(new HomeTabItem(0, null, null, null, false, false, 255), this);
    }

    public final ImageView getImageView() {
        return (ImageView) this.imageView.getValue();
    }

    public final HomeTabItem getHomeTabItem() {
        // Returns the item last stored by the delegate, which is the starting item until a setter
        // call replaces it.
        return this.itemDelegate.getValue(this, delegatedProperties[0]);
    }

    public final void setHomeTabItem(HomeTabItem homeTabItem) {
        // The delegate stores the new item first and then runs afterChange, which builds or
        // refreshes the child views.
        this.itemDelegate.setValue(this, delegatedProperties[0], homeTabItem);
    }
}
