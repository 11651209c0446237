/*
 * Contract for a settings section: a title string resource, whether it has a divider, and its
 * rows.
 */
package app.preferences.items;

import java.util.List;

public interface SettingsCategory {
    int getCategoryRes();

    boolean getHasDivider();

    List<SettingsItem> getItems();
}
