package app.ui3;

import android.content.Context;
import android.widget.LinearLayout;

import app.preferences.items.SettingsCategory;

public final class CategoryRowView extends LinearLayout {

    public SettingsCategory category;

    public CategoryRowView(Context context) {
        super(context, null);
        // Header, items and divider stack top to bottom.
        setOrientation(LinearLayout.VERTICAL);
	 }
}
