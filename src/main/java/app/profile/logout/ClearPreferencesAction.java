/*
 * Runs as a no-argument callback for the logout page's settings icon: it hands the fragment's
 * current activity to the fragment's preferences binder, and does nothing when the fragment has no
 * activity.
 */
package app.profile.logout;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import ui.fragment.ActivityBinder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClearPreferencesAction extends Lambda implements Function0 {
	public final LogoutFragment fragment;

	@Override
	public final Object invoke() {
		FragmentActivity activity = fragment.getActivity();
		if (activity != null) {
			ActivityBinder preferences = fragment.preferences;
			if (preferences == null) {
				// An unset preferences field throws the uninitialized-property error here instead
				// of being skipped.
				Intrinsics.throwUninitializedPropertyAccessException("preferences");
				throw null;
			}
			preferences.bindActivity(activity);
		}
		return Unit.INSTANCE;
	}

	public ClearPreferencesAction(LogoutFragment profileFragment) {
		super(0);
		this.fragment = profileFragment;
	}
}
