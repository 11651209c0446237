package app.ui3;

import android.view.View;

import core.Done;
import functions.Callback;
import kt.Checks;
import app.preferences.items.SettingsItem;
import app.ui.view.ThrottledClickListener;

public final class ItemClickListener extends ThrottledClickListener {
	public final View view;

	public final SettingsItem listener;

	public ItemClickListener(View view, SettingsItem settingsItem) {
		super(1000);
		this.view = view;
		this.listener = settingsItem;
	}

	@Override
	public void onClickThrottled(View view) {
		// The clicked view is only checked, never used; the item receives itself as the callback
		// argument.
		Checks.checkParameter(view, "view");
		SettingsItem settingsItem = this.listener;
		Callback<SettingsItem, Done> onClick = settingsItem.getOnClick();
		onClick.invoke(settingsItem);
	}
}
