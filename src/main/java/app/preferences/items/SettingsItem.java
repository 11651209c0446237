/*
 * Contract for one settings row: icon and title resources, a click handler that receives a row, a
 * subtitle, and a children flag.
 */
package app.preferences.items;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface SettingsItem {
    int getIconRes();

    int getStringRes();

    Function1<SettingsItem, Unit> getOnClick();

    String getSubtitle();

    boolean getHasChildren();
}
