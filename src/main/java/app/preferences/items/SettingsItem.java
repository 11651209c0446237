package app.preferences.items;

import al.Unit;
import ll.Function1;

/**
 * One settings row: icon and title resources, click callback, subtitle, and a children flag.
 */
public interface SettingsItem {
    int getIconRes();

    int getStringRes();

    Function1<SettingsItem, Unit> getOnClick();

    String getSubtitle();

    boolean getHasChildren();
}
