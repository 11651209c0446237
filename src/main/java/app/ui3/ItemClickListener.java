package app.ui3;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.preferences.items.SettingsItem;
import app.ui.view.ThrottledClickListener;

/**
 * Turns throttled clicks into a call to the bound SettingsItem's own onClick callback, passing the
 * item itself, so one callback can serve many items.
 */
public final class ItemClickListener extends ThrottledClickListener {
	public final View view;

	public final SettingsItem listener;

	public ItemClickListener(View view, SettingsItem settingsItem) {
		// 1000 is passed to ThrottledClickListener, which decides when onClickThrottled runs.
		super(1000);
		this.view = view;
		this.listener = settingsItem;
	}

	@Override
	public void onClickThrottled(View view) {
		Intrinsics.checkNotNullParameter(view, "view");
		SettingsItem settingsItem = this.listener;
		Function1<SettingsItem, Unit> onClick = settingsItem.getOnClick();
		onClick.invoke(settingsItem);
	}
}
