package app.ui;

import app.ad.HomeData;
import app.widget.ClickHandler;

/**
 * A tap on the earn page's floating activity icon: opens the activity banner the icon shows
 * (EarnFragment.activityBanner, the home data's banner of type 4), as a banner tap in the list does.
 */
public final class FloatingStatusListener implements ClickHandler {
    public final EarnFragment fragment;

    public FloatingStatusListener(EarnFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick() {
        HomeData.BannerItem banner = fragment.activityBanner;
        ActionDispatcher.getInstance().handleMessage(banner, false, fragment.getContext());
    }
}
